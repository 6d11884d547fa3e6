/*
 * Enemy with 70 HP that accelerates left. speed gains 1 per frame up to 15, and curDistance sums
 * it: 105 after 14 frames, 120 after 15. At 120, render switches to the two-frame strip, and from
 * the next frame update also climbs 4 per frame. While x is positive it fires a type-7 bullet
 * every tenth frame.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.Tools;

/**
 * 刺秦者的飞剑
 * 
 */
public class GameNpc14 extends GameNpc {
	private int curDistance;
	private int speedY;
	int soundTime;

	public GameNpc14(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		totalHP = curHP = 70;
		time = 0;
		speed = 0;
		curDistance = 0;
		speedY = 4;
		fs = new int[] { 0, 1 };
		fi = 0;
		soundTime = 0;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		if (curDistance < 110) {// 充电
			g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		} else {// 飞剑
			Tools.paintImage(g, im[1], x - width / 2, y - height / 2,
					fs[fi] * (im[1].getWidth() / 2), 0,
					im[1].getWidth() / 2, im[1].getHeight(),
					paint);
		}
		drawHp(g, 0, -15, 70, 6, paint);
	}

	@Override
	public void update(FaceGame game) {
		play();
		if (speed < 15) {// 逐渐加速
			speed++;
		}
		if (curDistance > 110) {// 向上移动
			y -= speedY;
		}
		if (x > -width) {
			x -= speed;
			curDistance += speed;
			time++;
			if (x > 0) {
				if (time % 10 == 0) {
					game.nbulletM.createPBullet(7, x, y, 0, 0);

				}
			}
		} else {
			destroy = true;
		}

	}

	@Override
	public void play() {
		fi++;
		if (fi > 1) {
			fi = 0;
		}
		// soundTime becomes 1 on the first call and nothing resets it, so sound_zibaoji plays
		// once.
		if (soundTime == 0) {
			soundTime++;

			if (soundTime != 0) {
				SoundUtil.getDis().play(SoundUtil.sound_zibaoji, 0, 0, 1);
			} else if (soundTime >= 10) {
				soundTime = -1;
			}
		}
	}
}
