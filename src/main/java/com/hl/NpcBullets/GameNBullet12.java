/*
 * Enemy bullet that rises straight up at speed 20, then moves to a column fixed at spawn and falls
 * back down until checkPoint removes it. state 0 is the rise and state 1 the fall; the two sprite
 * frames alternate on every update.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet12 extends GameNBullet {

	private float upX;

	public GameNBullet12(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.state = 0;
		this.speed = 20;
		fs = new int[] { 0, 1 };
		fi = 0;
		// The column is the player's x at spawn plus num, so the fall lands where the player was
		// when the bullet was created.
		upX = Data.instance.Face.Game.player.x + num;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		if (this.state == 0) {
			Tools.paintImage(g, im, this.x - width / 2, this.y - height / 2,
					fs[fi] * width, 0, width, height, p);
		} else {
			Tools.drawRegion(g, im, this.x, this.y, (int) (fs[fi]
					* width), 0, width / 2, height / 2, (int) width,
					(int) height, 1, -1, 0, p);
		}
	}

	public void update(FaceGame Game) {
		play();
		if (this.state == 0) {
			this.y -= this.speed;
			if (y < -height) {
				// y is left as it is, so the fall starts just above the top edge. In state 1 it is
				// drawn through drawRegion instead of paintImage.
				this.x = upX;
				this.state = 1;
			}
		} else {
			this.y += this.speed;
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
