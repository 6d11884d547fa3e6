/*
 * Enemy bullet that moves at speed 40 straight along the angle it was given, without the 45 degree
 * offset used elsewhere. It is drawn rotated by that angle and destroyed when it passes 10 below
 * the waterline, the left edge, or the bounds in checkPoint.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet9 extends GameNBullet {
	public GameNBullet9(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speedY = 0;
		this.speedX = 0;
		this.speed = 40;
		float angle = ((float) (this.angle * Data.PI / 180));
		// Both components are subtracted in update. For angle 0, speedX is 40 and speedY is 0, so
		// the bullet moves purely left.
		this.speedX = (float) (this.speed * Math.cos(angle));
		this.speedY = (float) (this.speed * Math.sin(angle));
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		Tools.paintRotateImage(im, g, x, y, width / 2, height / 2, angle, p);

	}

	public void update(FaceGame Game) {
		this.x -= this.speedX;
		this.y -= this.speedY;
		checkPoint();
		if (this.y > Global.WaterLine + 10 || x < -width) {
			destroy = true;
		}

	}

	public void play() {

	}

}
