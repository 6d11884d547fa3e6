/*
 * Enemy bullet that moves left 30 per update and switches between two side-by-side sprite frames
 * on every update.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet4 extends GameNBullet {
	public GameNBullet4(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speed = 30;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		// fi is used directly as the frame column; no fs table is involved. The sprite is drawn
		// from its top-left corner.
		Tools.paintImage(g, im, x, y, fi * width, 0, width, height, p);
	}

	public void update(FaceGame Game) {
		play();
		this.x -= this.speed;
		checkPoint();
	}

	public void play() {
		// fi goes 0, 1, 0, 1.
		fi++;
		if (fi > 1) {
			fi = 0;
		}

	}
}
