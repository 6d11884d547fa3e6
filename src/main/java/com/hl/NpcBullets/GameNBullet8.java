/*
 * Enemy bullet aimed at the player's position at spawn and fired at speed 40 along that line. Its
 * frame goes from 0 to 1 and stays there. It is destroyed by checkPoint or once it is 10 below the
 * waterline, with a screen shake but no effect.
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

public class GameNBullet8 extends GameNBullet {
	public GameNBullet8(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speed = 40;
		// The angle is computed once at creation and is also used as the draw rotation.
		this.angle = Data.instance.Face.Game.getAngle(Data.instance.Face.Game.player.x,
				Data.instance.Face.Game.player.y, this.x, this.y);
		float angle = ((float) (this.angle * Data.PI / 180));
		this.speedX = (float) (this.speed * Math.cos(angle));
		this.speedY = (float) (this.speed * Math.sin(angle));
		hurt = GameData.GetNpcBulletHurt(id);
		fi = 0;
	}

	public void render(Canvas g, Paint p, Bitmap im) {

		Tools.drawRegion(g, im, x, y, (int)(fi * width), 0, width / 2, height / 2,(int)width,
				(int)height, 1, 1, angle, p);
	}

	public void update(FaceGame Game) {
		play();
		// Both components are subtracted, so the actual direction depends on the sign of each
		// value from getAngle.
		this.x -= this.speedX;
		this.y -= this.speedY;
		checkPoint();
		if(this.y > Global.WaterLine + 10){
			Data.instance.Face.Game.map.setScreenShake();
			destroy = true;
		}
	}

	public void play() {
		// fi stops at 1 instead of wrapping, so the first frame shows only until the first update.
		if(fi < 1){
			fi++;
		}
	}

}
