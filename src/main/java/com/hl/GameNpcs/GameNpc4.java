/*
 * An enemy that rises out of the water. State 0 lifts it 3 units per update until its centre is
 * half its height above Global.WaterLine, and state 1 then holds it there, applies Tween(4) and
 * fires a spread of three bullets every 30 updates.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;

public class GameNpc4 extends GameNpc {

	public GameNpc4(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int frameIndex;
	private int[] frames;

	@Override
	public void init() {

		frames = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		speed = 3;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.save();
		// Clipping to the band that ends at the waterline hides whatever part of the bitmap is
		// still below the water while the enemy rises.
		g.clipRect(x - width / 2, Global.WaterLine - im[0].getHeight(), x + width / 2, Global.WaterLine);
		g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		g.restore();

		drawHp(g, 0, -10, 120, 6, paint);

		drawWater(g, game, paint, width);
	}

	public void update(FaceGame game) {
		play();

		switch (state) {
		case 0: // 升起
			if (y > (Global.WaterLine - height / 2)) {
				y -= speed;
			} else {
				y = (Global.WaterLine - height / 2);
				state = 1;
			}
			break;
		case 1:
			Tween(4);

			time++;
			if (time % 30 == 0) {
				// The three type 2 bullets are stepped 50 apart horizontally and 40 apart
				// vertically, with fourth arguments of -50, 0 and 50.
				game.nbulletM.createPBullet(2, x - 50, y, -50, 0);
				game.nbulletM.createPBullet(2, x, y - 40, 0, 0);
				game.nbulletM.createPBullet(2, x + 50, y - 80, 50, 0);
				// 播放声音
				SoundUtil.getDis().play(SoundUtil.sound_huojian, 0, 0, 1);
			}
			break;
		}
	}

	public void play() {
		frameIndex++;
		if (frameIndex > frames.length - 1) {
			frameIndex = 0;
		}
	}
}
