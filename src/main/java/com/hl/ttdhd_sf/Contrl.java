/*
 * A virtual joystick centred on (X, Y). A touch within R_ZUO of the centre starts a drag, while a
 * touch inside R_PY starts one but keeps angle at its current value. While dragging, the direction
 * of the touch goes into the shared static angle, in degrees. render draws the knob R_PY from the
 * centre toward angle, or at the centre while angle holds the NO sentinel.
 */
package com.hl.ttdhd_sf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;

public class Contrl {
	Bitmap im;
	public final static int X = 150, Y = 665, R_PY = 55, R_TOU = 55, R_ZUO = 150, NO = -1000000;
	boolean isDown;

	public void initClass() {

	}

	public void initData() {
		angle = NO;
		isDown = false;
	}

	public void initImage() {

	}

	public void freeImage() {

	}

	public void render(Canvas g, Paint paint) {
		paint.setAlpha(180);

		if (angle == NO) {
			g.drawBitmap(im, X - R_PY, Y - R_PY, paint);
		} else {
			float j = (float) (angle * Data.PI / 180);
			float x = (float) (X + Math.sin(j) * R_PY);
			float y = (float) (Y - Math.cos(j) * R_PY);
			g.drawBitmap(im, x - R_PY, y - R_PY, paint);
		}

		paint.reset();
	}

	public void onTouchDown(float tx, float ty) {
		float r = (float) Math.sqrt(((tx - X) * (tx - X)) + ((ty - Y) * (ty - Y)));
		if (r < R_PY) {
			isDown = true;
		} else {
			if (r < R_ZUO) {
				isDown = true;
				// atan2(dx, upward distance) makes 0° straight up and 90° to the right. For
				// example, a touch at (250, 665) gives atan2(100, 0) = 90°, so the knob is drawn
				// centred at (205, 665).
				float j = (float) Math.atan2((tx - X), (Y - ty));
				angle = (float) (180 * j / Data.PI);
			}
		}
	}

	public void onTouchUp(float tx, float ty) {
		isDown = false;
		angle = NO;
	}

	public void onTouchMove(float tx, float ty) {
		if (isDown) {
			float r = (float) Math.sqrt(((tx - X) * (tx - X)) + ((ty - Y) * (ty - Y)));
			if (r < R_PY) {
				angle = NO;
			} else {

				float j = (float) Math.atan2((tx - X), (Y - ty));
				angle = (float) (180 * j / Data.PI);

			}
		}
	}

	public static float	angle;
}
