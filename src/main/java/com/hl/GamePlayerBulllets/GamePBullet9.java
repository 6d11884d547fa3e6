/*
 * A bullet that travels only horizontally, at a speed drawn once from MathUtils.ranNumInt(25, 30).
 * It deals a fixed 100 damage and is drawn centred on its position.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.MathUtils;

public class GamePBullet9 extends GamePBullet {

	public GamePBullet9(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		speed = 20;
		speedX = MathUtils.ranNumInt(25, 30);
		speedY = 5;
		hurt = 100;
	}

	@Override
	public void play() {

	}

	@Override
	public void render(Canvas g, Paint paint, Bitmap im) {
		g.drawBitmap(im, x - width / 2, y - height / 2, paint);
	}

	@Override
	public void update() {
		// Only x changes, so the bullet keeps its spawn height until it passes an edge.
		x += speedX;
		if (x > (Global.KF_SW + width) || x < (-width) || y >= (Global.KF_SH + height)
				|| y < (-height)) {
			destroy = true;
		}
	}

}
