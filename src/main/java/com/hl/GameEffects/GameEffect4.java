/*
 * Three-frame strip animation that holds each frame for three updates and loops the 0-1-2 cycle.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.Tools;

public class GameEffect4 extends GameEffect {
	public GameEffect4(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		// Five cycles of nine entries make 45, so play() sets destroy on the 45th update.
		int f[] = {0, 0, 0, 1, 1, 1, 2, 2, 2, 0, 0, 0, 1, 1, 1, 2, 2, 2, 0, 0, 0, 1, 1, 1, 2, 2, 2, 0, 0, 0, 1, 1, 1, 2, 2, 2, 0, 0, 0, 1, 1, 1, 2, 2, 2, };
		fs = f;
		fi = 0;
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		Tools.paintImage(canvas, image, x - (width / 2), y - (height / 2), (width * fs[fi]), 0, width, height, paint);
	}

	public void update() {
		play();
	}
}
