/*
 * Five-frame strip animation drawn centred on (x, y). It is destroyed when play() runs fi past 4.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.Tools;

public class GameEffect9 extends GameEffect {
	public GameEffect9(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		destroy = false;
		int f[] = {0, 1, 2, 3, 4};
		fs = f;
		fi = 0;
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		// The frame is read from width * fs[fi]: with width 80, frame 4 starts at 320.
		Tools.paintImage(canvas, image, x - (width / 2), y - (height / 2), (width * fs[fi]), 0, width, height, paint);
	}
}
