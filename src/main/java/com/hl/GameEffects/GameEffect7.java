/*
 * Spray of MathUtils.ranNumInt(3, 5) copies of the bitmap, each with its own scale, angle and
 * sideways drift. They rise under gravity until one halts, then fall together. The effect lives
 * for exactly 40 updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.Tools;

public class GameEffect7 extends GameEffect {
	private int num;
	private int gravity;
	private int[][] dataP;
	private int state;
	private int time;

	public GameEffect7(int id, int x, int y, int showNum, int width, int height, float angle) {
		super(id, x, y, showNum, width, height, angle);
	}

	public void init() {
		num = MathUtils.ranNumInt(3, 5);
		// x偏移位置,y偏移位置, x位置,y位置, 规模, 角度
		int[][] dp = {new int[6], new int[6], new int[6], new int[6], new int[6]};
		dataP = dp;
		for (int i = 0; i < num; i++) {
			// x偏移位置
			dataP[i][0] = MathUtils.ranNumInt(-5, 5);

			// y偏移位置
			dataP[i][1] = MathUtils.ranNumInt(15, 30);

			// x位置
			dataP[i][2] = x;

			// y位置
			dataP[i][3] = y;

			// 规模
			dataP[i][4] = MathUtils.ranNumInt(1, 10);

			// 角度
			dataP[i][5] = MathUtils.ranNumInt(0, 360);
		}
		gravity = 3;
		state = 0;
		// 时间
		time = 40;
	}

	public void render(Canvas canvas, Paint paint, Bitmap image) {
		for (int i = 0; i < num; i++) {
			// Only copies above Global.WaterLine, meaning a smaller y, are drawn.
			if (dataP[i][3] < Global.WaterLine) {
				// Dividing scale by 10.0f maps 1 to 10 onto factors 0.1 to 1.0.
				Tools.paintFRotateImage(image, canvas, dataP[i][2], dataP[i][3], width / 2, height / 2, dataP[i][4] / 10.0f, dataP[i][4] / 10.0f, dataP[i][5], paint);
			}
		}
	}

	public void update() {
		time--;
		// time is checked first, so movement still happens on the update that sets destroy.
		if (time <= 0) {
			destroy=true;
		}
		switch (state) {
			case 0:

				for (int i = 0; i < num; i++) {
					// Starting at speed 30, the copy climbs 30, 27, … 3 over ten updates, 165
					// pixels, with speed 0 after the tenth.
					dataP[i][3] -= dataP[i][1];
					dataP[i][1] -= gravity;
					dataP[i][2] += dataP[i][0];
					if (dataP[i][1] <= 0) {
						dataP[i][1] = 0;
						// One copy hitting zero turns the shared state to falling for all copies
						// on the following update, keeping each copy's remaining speed.
						state = 1;
					}
				}
				break;
			case 1:
				for (int i = 0; i < num; i++) {
					dataP[i][3] += dataP[i][1];
					dataP[i][1] += gravity;
					dataP[i][2] += dataP[i][0];
				}
				break;
		}
	}
}
