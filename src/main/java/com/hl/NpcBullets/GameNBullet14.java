/*
 * Enemy bullet that moves left 15 per update, centred on x,y, and switches between two sprite
 * frames on every update.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet14 extends GameNBullet {
	public GameNBullet14(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speed = 15;
		fs = new int[] { 0, 1 };
		fi = 0;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		// The frames are stacked vertically in the sheet, so the source y offset is the frame
		// index times height.
		Tools.paintImage(g, im, x - width / 2, y - height / 2, 0,
				fs[fi] * height, width, height, p);
	}

	public void update(FaceGame Game) {
		play();
		this.x -= this.speed;
		checkPoint();
	}

	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}

	}
}
