/*
 * Draws the whole bitmap turned by angle at (x, y) for two updates. The first update raises fi to
 * 1, and the second takes it past 1 and sets destroy.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.Tools;

public class GameEffect10 extends GameEffect {

	public GameEffect10(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);

	}

	public void init() {
		destroy = false;
		fi = 0;

	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		if (!destroy) {
			// Hands Tools.paintRotateImage the point (x, y), the offsets 0 and height / 2, and the
			// angle.
			Tools.paintRotateImage(image, canvas, x, y, 0, height / 2, angle, paint);
		}
	}

	public void update() {
		play();
	}

	public void play() {
		fi++;
		if (fi > 1) {
			fi = 0;
			destroy = true;
		}
	}
}
