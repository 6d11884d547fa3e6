package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Face.FaceGame;

/**
 * Base for enemy bullets; each subclass sets speed, frames and hurt in init(), which runs from
 * this constructor after the shared fields are assigned.
 */
public abstract class GameNBullet {
	public int id;
	// current position in the frame sequence
	public int fi;
	// frame sequence used by animated bullets
	public int[] fs;
	public float x;
	public float y;
	public int state;
	public int speed;
	public float speedX;
	public float speedY;
	public float width;
	public float height;
	public boolean destroy;
	public int num;
	public float angle;
	public int hurt;

	public GameNBullet(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		id = _id;
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		num = _num;
		angle = _angle;
		// Called last so subclasses read id, x, y, num and angle already set; subclass field
		// initializers have not run yet.
		init();
	}

	public abstract void init();

	public abstract void render(Canvas g, Paint paint, Bitmap im);

	public abstract void update(FaceGame Game);

	public abstract void play();
	
	// marks the bullet destroyed once it leaves the screen on the left or bottom
	public void checkPoint() {
		if (x < -width || y > Global.KF_SH + height ) {
			destroy = true;
		}
	}

}
