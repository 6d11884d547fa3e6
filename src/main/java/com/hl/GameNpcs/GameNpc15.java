/*
 * Enemy with 1000 HP that slides left at 6 per frame until x is at most Global.KF_SW minus half
 * its width. It then spawns a type-13 NPC past the right edge every 100 frames. Its HP bar appears
 * only once GameData.dead1, dead2 and dead3 are all true.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

public class GameNpc15 extends GameNpc {

	public GameNpc15(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		totalHP = curHP = 1000;
		time = 0;
		speed = 6;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[0], x - width / 2, y - height / 2 + 7, paint);
		if (GameData.dead1 && GameData.dead2 && GameData.dead3) {
			drawHp(g, 0, 0, 200, 6, paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		if (x > Global.KF_SW - (int) (width / 2)) {
			x -= speed;
		} else {
			time++;
			if (time % 100 == 0) {
				game.npcM.createNpc(13, Global.KF_SW + 100, MathUtils.ranNumInt(150, 250));
			}
		}
	}

	@Override
	public void play() {

	}

}
