/*
 * Five-frame strip animation drawn centred on (x, y). The inherited play() wraps fi and sets
 * destroy on the fifth update.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.Tools;

public class GameEffect1 extends GameEffect {

	public GameEffect1(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		destroy = false;
		int f[] = {0, 1, 2, 3, 4};
		fs = f;
		fi = 0;
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		// The frame starts at width * fs[fi] in the strip: a 500-pixel bitmap gives width 100, so
		// frame 3 is read from 300.
		Tools.paintImage(canvas, image, x - (width / 2), y - (height / 2), (width * fs[fi]), 0, width, height, paint);
	}
}
