/*
 * Enemy that drops to the water, then floats left. In state 0 it falls 15 per frame, drawn scaled
 * from 0.4 up to 1, and snaps to its rest height on arrival. In state 1 it bobs with Tween(4),
 * moves left 3 per frame, and is destroyed at x of -width or less.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

/**
 * 从空中落到水面后漂浮向左移动的敌人
 * 
 */
public class GameNpc10 extends GameNpc {
	float scaleFactor;

	public GameNpc10(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id); // 总和当前的命

		time = 0;
		speed = 3; // 移动速度
		scaleFactor = 0.4f;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		switch (state) {
		case 0:
			Tools.paintSF(im[0], g, x, y, width / 2, height / 2, scaleFactor,
					paint);
			break;
		case 1:
			g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
			break;
		}
		drawHp(g, 0, -10, 40, 6, paint); // 画出怪物的HP界面
	}

	@Override
	public void update(FaceGame game) {
		switch (state) {
		case 0:
			// 下落并逐渐放大
			if (y < Global.WaterLine - height / 2) {
				y = y + speed * 5;
				// Growth per frame is 10 over the distance from npcM.curY to the rest height. For
				// a 300-pixel distance that is 1/30 per frame, so 0.4 reaches the cap of 1 in 18
				// frames.
				scaleFactor = scaleFactor
						+ 1
						/ ((Global.WaterLine - height / 2 - game.npcM.curY) / 10);
				if (scaleFactor >= 1) {
					scaleFactor = 1;
				}
			} else {
				y = Global.WaterLine - height / 2;
				state = 1;
			}
			break;
		case 1:
			// 飘浮
			Tween(4);
			x -= speed;
			if (x <= -width) {
				destroy = true;
			}
			break;
		}

	}

	@Override
	public void play() {

	}

}
