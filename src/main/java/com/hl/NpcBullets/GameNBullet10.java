/*
 * Enemy bullet that rises up and to the left, then drops straight down from above the screen once
 * it passes the top edge. state 0 is the rise and state 1 the drop, and both render and update
 * branch on it.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet10 extends GameNBullet {
	private float upX;

	public GameNBullet10(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speedY = 10;
		this.speedX = 10;
		// Each frame index is listed three times, so the two sprite frames switch every three
		// updates.
		fs = new int[] { 0, 0, 0, 1, 1, 1 };
		fi = 0;
		// The drop column is the player's x at spawn time plus num, not the player's x when the
		// drop begins.
		upX = Data.instance.Face.Game.player.x + num;
		hurt = GameData.GetNpcBulletHurt(id);
		state = 0;
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		if (state == 0) {
			Tools.paintImage(g,im,x - width / 2,y - height / 2, fs[fi]* width, 0, width, height, p);
		}else{
			Tools.drawRegion(g, im, x, y, (int)(fs[fi]* width),0, width / 2, height / 2, (int)width, (int)height, 1, 1,220, p);
		}
	}

	public void update(FaceGame Game) {
		play();
		if (state == 0) {
			this.x -= this.speedX;
			this.y -= this.speedY;
			if (y < -height) {
				state = 1;
				this.x = upX;
				// The bullet restarts a further 100 above its own height off screen, so it takes a
				// few updates before it shows.
				this.y = -(height + 100);
			}
		}else{
			this.y += this.speedY;
			checkPoint();
		}
	}

	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}

	}

}
