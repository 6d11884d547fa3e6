/*
 * Floating number. It draws showNum with Tools.paintNums, rises 10 pixels per update with a random
 * sideways step, and is destroyed after 10 updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.Tools;

public class GameEffect5 extends GameEffect {
	private int showTime;
	private int speedX;
	private int speedY;

	public GameEffect5(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		showTime = 10;
		speedY = 10;
		speedX = MathUtils.ranNumInt(-3, 3);
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		// Zero or negative values are not drawn, but the countdown still runs.
		if (showNum > 0) {
			Tools.paintNums(canvas, image, showNum, x, y, (byte) 1, paint);
		}
	}

	public void update() {
		x += speedX;
		y -= speedY;
		showTime--;
		if (showTime <= 0) {
			destroy = true;
		}
	}

}
