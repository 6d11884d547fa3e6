/*
 * A straight-flying bullet aimed along the player's current angle at speed 40 and drawn rotated
 * about its image centre. It has no animation, so play does nothing.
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

public class GamePBullet8 extends GamePBullet {

	public GamePBullet8(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		angle = GamePlayer.Angle;
		speed = 40;
		// Velocity is fixed at creation: GamePlayer.Angle is read as degrees, so 0 gives (40, 0)
		// and 90 gives about (0, 40).
		float radian = (float) (GamePlayer.Angle * Data.PI / 180);
		speedX = (float) (speed * Math.cos(radian));
		speedY = (float) (speed * Math.sin(radian));
		hurt = GameData.GetPlayerBullet4(Data.curPlayerID);
	}

	@Override
	public void play() {

	}

	@Override
	public void render(Canvas g, Paint paint, Bitmap im) {
		Tools.paintRotateImage(im, g, x, y, im.getWidth() / 2,
				im.getHeight() / 2, angle, paint);

	}

	@Override
	public void update() {
		x += speedX;
		y += speedY;
		if (x > (Global.KF_SW + width) || x < (-width) || y >= (Global.KF_SH + height)
				|| y < (-height)) {
			destroy = true;
		}
	}

}
