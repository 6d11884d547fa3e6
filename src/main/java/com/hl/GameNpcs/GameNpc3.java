/*
 * A ship enemy that slides left at 3 units per update to a random stop between 550 and 850 and
 * fires a type 1 bullet every 10 updates while in state 0. A negative value passed to listerHit
 * switches it to state -1, which shows the hit bitmap im[1] and stops it firing until time reaches
 * 5, when it returns to state 0.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

public class GameNpc3 extends GameNpc {

	public GameNpc3(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int minX;

	@Override
	public void init() {
		state = 0;

		curHP = totalHP = GameData.GetNpcHP(id);

		fs = new int[] { 0, 0, 1, 1 };
		fi = 0;
		time = 0;
		speed = 3;
		minX = MathUtils.ranNumInt(550, 850);
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		if (state == -1) {
			g.drawBitmap(im[1], x - width / 2, y - height / 2, paint);
		} else {
			g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		}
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

		switch (state) {
		case 0:
			time++;
			if (time % 10 == 0) {
				game.nbulletM.createPBullet(1, x - 80, y - 25, 0, 0);
			}
			break;
		case -1: // 被子弹打到
			time++;
			if (time >= 5) {
				setState(0);
			}
			break;
		}
	}

	public void listerHit(int num) {
		if (num < 0) {
			setState(-1);
		}
	}

	public void play() {
	}
}
