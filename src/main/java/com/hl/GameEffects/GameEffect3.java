/*
 * Sprite that climbs 8 pixels per update with a sideways step from MathUtils.ranNumInt(-3, 3),
 * fixed for its life. It is destroyed once y drops below 260.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.Tools;

public class GameEffect3 extends GameEffect {
	private int speed;
	private int speedX;

	public GameEffect3(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		int f[] = {0, 1, 2, 3, 4, 5};
		fs = f;
		fi = 0;
		speed = 8;
		speedX = MathUtils.ranNumInt(-3, 3);
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		// The column is chosen by showNum, not by fs, so showNum must index one of the three
		// frames the manager sizes.
		Tools.paintImage(canvas, image, x - (width / 2), y - (height / 2), (width * showNum), 0, width, height, paint);
	}

	public void update() {
		y -= speed;
		x += speedX;
		// Starting at y = 400, y is 256 after the 18th update, so it is removed then.
		if(y < 260){
			destroy = true;
		}
	}

}
