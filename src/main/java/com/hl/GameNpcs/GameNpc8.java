/*
 * Moves an enemy left at 3 units per update until its x reaches the screen width minus its width,
 * then holds it there and fires. init lowers it by 7 units, and render draws the body, its health
 * bar and the water effect.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;

public class GameNpc8 extends GameNpc{

	public GameNpc8(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		this.speed = 3;
		y += 7;
		fi = 0;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap []im) {
		g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		drawHp(g, 0, -15, 110, 6, paint);
		drawWater(g,game,paint,width);
	}

	@Override
	public void update(FaceGame game) {
		Tween(10);
		if(x > Global.KF_SW - width){
			x -= speed;
		}else {
			x = Global.KF_SW - width;
			// time only counts while the npc is parked, so shots come 20, 40, 60 ... updates after
			// arrival; each shot spawns bullet 5 up and to the left of the body and plays a sound.
			time += 1;
			if(time % 20 == 0){
				game.nbulletM.createPBullet(5, x - 20, y - 35, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_huojian, 0, 0, 1);
			}
		}
	}

	@Override
	public void play() {
	}

}
