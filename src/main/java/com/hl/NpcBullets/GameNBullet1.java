/*
 * Enemy bullet that moves in a straight line at speed 40, going left and down along its spawn
 * angle plus 45 degrees. It is drawn rotated by the spawn angle and removed by checkPoint once it
 * leaves the screen.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet1 extends GameNBullet {
	public GameNBullet1(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speedY = 0;
		this.speedX = 0;
		this.speed = 40;
		// The spawn angle plus 45 degrees, converted to radians. For angle 0, sin and cos are both
		// about 0.707, so speedX and speedY each come to about 28.3.
		float angle = ((float) ((this.angle + 45) * Data.PI / 180));
		this.speedX = (float) (this.speed * Math.sin(angle));
		this.speedY = (float) (this.speed * Math.cos(angle));
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		Tools.paintRotateImage(im, g, x, y,
				im.getWidth() /2, im.getHeight() / 2, angle, p);
	}

	public void update(FaceGame Game) {
		this.x -= this.speedX;
		this.y += this.speedY;
		checkPoint();
	}

	public void play() {

	}

}
