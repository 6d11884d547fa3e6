/*
 * Player bullet sent in a straight line along GamePlayer.Angle at speed 40, with damage looked up
 * for the current player. It is drawn rotated to that angle and marked destroyed once fully off
 * screen.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.GameMain.GamePlayer;
import com.hl.Util.Tools;

public class GamePBullet2 extends GamePBullet {

	public GamePBullet2(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		this.angle = GamePlayer.Angle;
		this.speed = 40;
		// Converts degrees to radians: an angle of 180 gives a velocity of (-40, 0).
		float j = (float) (GamePlayer.Angle * Data.PI / 180);
		speedX = (float) (speed * Math.cos(j));
		speedY = (float) (speed * Math.sin(j));
		hurt = GameData.GetPlayerBullet1(Data.curPlayerID);
	}

	@Override
	public void render(Canvas g, Paint paint, Bitmap im) {
		// im is used without a null check, so callers must pass a loaded image.
		Tools.paintRotateImage(im, g, x, y, im.getWidth() / 2,
				im.getHeight() / 2, angle, paint);
	}

	@Override
	public void update() {
		x += speedX;
		y += speedY;
		if (x > Global.KF_SW + width || x < -width || y >= Global.KF_SH + height || y < -height) {
			destroy = true;
		}
	}

	@Override
	public void play() {

	}

}
