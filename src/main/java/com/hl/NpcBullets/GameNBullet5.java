/*
 * Enemy bullet that moves in a straight line at speed 40 along its spawn angle plus 45 degrees,
 * going left and down. It toggles between two frames on every update and is drawn rotated by the
 * spawn angle about its centre.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet5 extends GameNBullet {
	public GameNBullet5(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speedY = 0;
		this.speedX = 0;
		this.speed = 40;
		// In radians. For angle 0, speedX and speedY each come to about 40 × 0.707 ≈ 28.3.
		float angle = ((float) ((this.angle + 45) * Data.PI / 180));
		this.speedX = (float) (this.speed * Math.sin(angle));
		this.speedY = (float) (this.speed * Math.cos(angle));
		fi = 0;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		Tools.drawRegion(g, im, x, y, (int)(fi * width), 0, width / 2, height / 2,(int)width,
				(int)height, 1, 1, angle, p);
	}

	public void update(FaceGame Game) {
		play();
		this.x -= this.speedX;
		this.y += this.speedY;
		checkPoint();
	}

	public void play() {
		fi++;
		if (fi > 1) {
			fi = 0;
		}

	}
}
