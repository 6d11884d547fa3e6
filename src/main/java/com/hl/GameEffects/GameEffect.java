/*
 * Base for short-lived screen effects. The constructor stores position, frame size and angle, then
 * calls the overridable init(). Each update() moves fi one step through the frame list fs, and
 * sets destroy once fi runs past the last entry.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameEffect {
	public int id;
	public int x;
	public int y;
	public int showNum;
	public int width;
	public int height;
	public float angle;
	public int fi;
	public int[] fs;
	public int[][] fm;
	public boolean destroy;


	public GameEffect(int id, int x, int y, int showNum, int width, int height, float angle) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.showNum = showNum;
		this.width = width;
		this.height = height;
		this.angle = angle;
		// Runs before any subclass constructor body or field initializer, so subclass fields that
		// init() sets must not carry initializers, or those initializers would overwrite them.
		init();
	}

	public void init() {

	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {

	}

	public void update() {
		play();
	}

	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
		}
	}
}
