/*
 * Enemy that drifts left at a speed from MathUtils.ranNumInt(2, 4) while Tween(6) bobs it, and
 * sets destroy once x reaches 0 or less. It draws one still image, an HP bar 3 pixels lower than
 * the base offset, and a water splash.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

public class GameNpc1 extends GameNpc {
	public GameNpc1(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id); // 总和当前的命
		time = 0;
		speed = MathUtils.ranNumInt(2, 4); // 移动速度
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {

		g
				.drawBitmap(im[0], x - width / 2, y - height / 2,

				paint);
		drawHp(g, 0, 3, 60, 6, paint); // 画出怪物的HP界面
		drawWater(g, game, paint, width);

	}

	@Override
	public void update(FaceGame game) {
		Tween(6);
		// 往左走
		x -= speed;
		if (x <= 0) {
			destroy = true;
		}
	}

	@Override
	public void play() {

	}

}
