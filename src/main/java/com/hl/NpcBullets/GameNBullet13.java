/*
 * Plain enemy bullet that moves left 35 per update. It is drawn from its top-left corner and
 * destroyed by checkPoint once it is past the left edge.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;

public class GameNBullet13 extends GameNBullet {
	public GameNBullet13(int _id, float _x, float _y, float _width, float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speed = 35;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		g.drawBitmap(im, x, y, p);
	}

	public void update(FaceGame Game) {
		this.x -= this.speed;
		checkPoint();
	}

	public void play() {

	}
}
