/*
 * Timed banner cycle: upData waits a random 100–200 frames, then slides x in from -200 at 15 per
 * frame, holds at 0 for 80 frames, slides out and repeats. state starts at its default 0.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

/**
 * 游戏系统信息的类
 * 
 */
public class GameSystemMessage {
	int x, y;
	int width, height;
	String infoTxt;
	int state;
	int speed;
	int intervalTime;

	public void initData() {
		x = -200;
		y = 5;
		intervalTime = MathUtils.ranNumInt(100, 200); // 每个100-200帧循环一次
		infoTxt = "";
		width = 0;
		speed = 15;
		height = 40;
	}

	public void initImage() {
	}

	public void render(Canvas g, Paint paint) {
		Tools.equalString(infoTxt, "");
	}

	public void upData() {
		switch (state) {
		case 0:
			infoTxt = "";
			intervalTime--;
			if (intervalTime <= 0) {
				detection();
				state = 1;
				intervalTime = 80;
			}
			break;
		case 1:
			// 滑入屏幕
			if (x < 0) {
				// From -200, x reaches 10 after 14 frames. The else branch then pins it to 0 and
				// starts the 80-frame hold.
				x = x + speed;
			} else {
				x = 0;
				intervalTime--;
				if (intervalTime <= 0) {
					state = 2;
				}
			}
			break;
		case 2:
			// 滑出
			if (x > -(width / 2)) {
				x = x - speed;
			} else {
				state = 0;
				x = -200;
				intervalTime = MathUtils.ranNumInt(100, 200);
			}
			break;
		}
	}

	private void detection() {

	}

	public void keyPressed(int pkey, MC Mc) {
	}

	public void freeImage() {

	}
}
