/*
 * Enemy that walks left at 5 pixels per frame and sets destroy once x reaches 0 or less. Its frame
 * list shows each of two images for two frames. It draws itself centred on x, y, a 60 by 6 HP bar,
 * and a water splash as wide as itself.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;

/**
 * 向左移动的怪物
 * 
 */
public class GameNpc0 extends GameNpc {
	public GameNpc0(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id); // 总和当前的命
		fs = new int[] { 0, 0, 1, 1 }; // 动画帧数
		fi = 0;
		time = 0;
		speed = 5; // 移动速度
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {

		g.drawBitmap(im[fs[fi]], x - width / 2, y - height / 2,
				paint);
		drawHp(g, 0, 0, 60, 6, paint); // 画出怪物的HP界面
		drawWater(g, game, paint, width);

	}

	@Override
	public void update(FaceGame game) {
		play();
		// 往左走
		x -= speed;
		if (x <= 0) {
			destroy = true;
		}
	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}

}
