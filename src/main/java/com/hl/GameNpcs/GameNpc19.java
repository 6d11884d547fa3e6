/*
 * A spinning object that falls 6 units per update until it reaches Global.WaterLine, then stays on
 * that line and drifts left, marking itself destroyed once x is at or below -width. play() turns
 * it 80 degrees further back on each update, and the splash is drawn only while it sits on the
 * water.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNpc19 extends GameNpc {

	public GameNpc19(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	float angle;

	@Override
	public void init() {
		state = 0;
		totalHP = 10000;
		curHP = totalHP;
		time = 0;
		speed = 6;
		angle = 0;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		paint.setAntiAlias(true);
		// 绘制bg图片
		Tools.paintRotateImage(im[0], g, x, y - height / 2, width / 2, height / 2, angle, paint);

		drawHp(g, 0, (int) (-height / 2), 40, 6, paint);

		if (y >= Global.WaterLine) {
			drawWater(g, game, paint, width);
		}
	}

	public void update(FaceGame game) {
		play();
		if (y < Global.WaterLine) {
			y += speed;
		} else if (y >= Global.WaterLine) {
			y = Global.WaterLine;
			x -= speed;
			if (x <= -width) {
				destroy = true;
			}
		}
	}

	public void play() {
		angle -= 80;
	}
}
