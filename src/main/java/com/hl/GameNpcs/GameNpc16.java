/*
 * Enemy with 10000 HP that moves left at 6 per frame while x is above 1152 (1080 + 72). After that
 * it fires three type-9 bullets from offsets around itself every 30 frames and plays sound_daodan.
 * Once setCurHp sets destroy, render draws only the im[1] layer. update then only sets
 * GameData.dead1, one of the three flags GameNpc15 checks before showing its HP bar.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;

/**
 * 召唤兽
 * 
 */
public class GameNpc16 extends GameNpc {

	public GameNpc16(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		totalHP = curHP = 10000;
		time = 0;
		speed = 6;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		if (destroy) {
			g.drawBitmap(im[1], x - im[1].getWidth() / 2+10, y - im[1].getHeight() / 2 + 10,
					paint);
		} else {
			g.drawBitmap(im[1], x - im[1].getWidth() / 2+10, y - im[1].getHeight() / 2 + 10,
					paint);
			g.drawBitmap(im[0], x - im[0].getWidth() / 2, y - im[0].getHeight() / 2,
					paint);
			drawHp(g, 0, -15, 90, 6, paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		if(!destroy){
			if (x > 1080 + 72) {
				x -= speed;
			} else {
				time++;
				if (time % 30 == 0) {
					game.nbulletM.createPBullet(9, x - 20, y, -150, 0);
					game.nbulletM.createPBullet(9, x + 15, y - 26, -50, 0);
					game.nbulletM.createPBullet(9, x + 10, y + 4, -100, 0);
					SoundUtil.getDis().play(SoundUtil.sound_daodan, 0, 0, 1);
				}
			}
		}else{
			GameData.dead1 = true;
		}

	}

	@Override
	public void play() {

	}

}
