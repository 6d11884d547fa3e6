/*
 * Falling bomb that drifts sideways by a random step of -4 to 4 and falls 15 units per update.
 * Once it passes 10 units below the water line, it shakes the screen, spawns effect 8 at its
 * position and is destroyed.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;

public class GamePBullet10 extends GamePBullet {

	public GamePBullet10(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		this.speed = 10;
		speedX = MathUtils.ranNumInt(-4, 4);
		speedY = 15;
		hurt = 100;
	}

	@Override
	public void render(Canvas g, Paint paint, Bitmap im) {
		g.drawBitmap(im, x - width / 2, y - height / 2, paint);
	}

	@Override
	public void update() {
		x += speedX;
		y += speedY;
		if (y > Global.WaterLine + 10) {
			Data.instance.Face.Game.map.setScreenShake();
			Data.instance.Face.Game.effectM.createEffect(8, (int) x, (int) y, 0, 0);
			destroy = true;
		}
		// Off-screen check padded by the bullet's size, covering bombs that leave sideways before
		// reaching the water.
		if (x > Global.KF_SW + width || x < -width || y >= Global.KF_SH + height || y < -height) {
			destroy = true;
		}
	}

	@Override
	public void play() {
		// init does not set fs, so it must be assigned before play is called.
		fi += 1;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}

}
