/*
 * A stationary launcher that slides in to x = 1076, then keeps shrinking the drawn height of its
 * inner bitmap and spawns an NPC of type 19 below itself once per cycle. paintH is the state
 * shared between the two methods: update lowers it and render crops im[1] to it. When destroyed it
 * shows the right halves of both bitmaps and sets GameData.dead3.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNpc18 extends GameNpc {

	public GameNpc18(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int paintH;

	@Override
	public void init() {
		state = 0;
		totalHP = 20000;
		curHP = totalHP;
		time = 0;
		speed = 6;

		// This is the full height of the cropped bitmap, and it must stay even so that steps of 2
		// land exactly on 20.
		paintH = 52;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		if (!destroy) {
			paint.setColor(Color.BLACK);
			g.drawRect(x - im[1].getWidth()/4, y - im[1].getHeight() / 2 + 10, x - im[1].getWidth()/4 + 79, y - im[1].getHeight() / 2 + 63, paint);

			// 绘制bg图片
			Tools.paintImage(g, im[0], x - im[0].getWidth()/4, y - im[0].getHeight() / 2, 0, 0, im[0].getWidth()/2, im[0].getHeight(), paint);

			Tools.paintImage(g, im[1], x - im[1].getWidth()/4, y - im[1].getHeight() / 2 + 14, 0, 0, im[1].getWidth()/2, paintH, paint);
			// 渲染BOSS血条
			drawHp(g, 0, -12, 130, 6, paint);
		} else {
			Tools.paintImage(g, im[0], x - im[0].getWidth()/4, y - im[0].getHeight() / 2, im[0].getWidth()/2, 0, im[0].getWidth()/2, im[0].getHeight(), paint);
			Tools.paintImage(g, im[1], x - im[1].getWidth()/4, y - im[1].getHeight() / 2 + 14, im[1].getWidth()/2, 0, im[1].getWidth()/2, im[1].getHeight(), paint);
		}
	}

	public void update(FaceGame game) {
		if (!destroy) {
			if (x > 1076) {
				x -= speed;
			} else {
				// 逐帧缩短绘制高度, 到一定高度时生成一个NPC
				paintH -= 2;
				// Starting from 52, sixteen steps reach 20 and spawn one NPC, and ten more reach 0
				// and reset, so there is one spawn every 26 updates.
				if (paintH == 20) {
					game.npcM.createNpc(19, x, y + 53);
				} else if (paintH <= 0) {
					paintH = 52;
				}
			}
		} else {
			GameData.dead3 = true;
		}
	}

	public void play() {
	}
}
