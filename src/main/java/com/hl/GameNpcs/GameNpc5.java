/*
 * A ship enemy that slides left at 6 units per update to a random stop between 650 and 950. Every
 * 5 updates it fires a type 3 bullet from (x - 60, y - 18) and plays a sound.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;

public class GameNpc5 extends GameNpc {

	public GameNpc5(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int minX;

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		speed = 6;
		minX = MathUtils.ranNumInt(650, 950);
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		drawHp(g, 0, -10, 60, 6, paint);
		drawWater(g, game, paint, width);
	}

	public void update(FaceGame game) {
		Tween(4);
		if (x > minX) {
			x -= speed;
		} else {
			x = minX;
		}
		// time counts from spawn whatever the position, so the ship also shoots while it is still
		// approaching.
		time++;
		if (time % 5 == 0) {
			game.nbulletM.createPBullet(3, x - 60, y - 18, 0, 0);
			// 播放声音
			SoundUtil.getDis().play(SoundUtil.sound_pao, 0, 0, 1);
		}
	}

	public void play() {
	}
}
