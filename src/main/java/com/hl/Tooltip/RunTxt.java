/*
 * Holds a single timed message in static fields. ComeFace sets its text, duration, colour and
 * position. Each upData call counts War_time down and clears the text when it reaches 0. A centre
 * D-pad press clears it at once through ExitFace.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.ttdhd_sf.MC;

public class RunTxt {

	/* 警告框用到的图片 */
	static Bitmap imRect, imPeople, imBad;

	/* 警告类型 */
	static int type;

	/*
	 * 信息内容
	 */
	public static String Warn_Info = "";

	/* 颜色 */
	static int color;

	/* 时长 */
	static byte War_time = 0;

	static int x, y;

	public void render(Canvas g, Paint paint) {}

	public void upData() {
		// A time of 0 means no countdown, so a message set with time 0 stays until ExitFace.
		if (War_time != 0) {
			War_time--;
			if (War_time <= 0) {
				War_time = 0;
				Warn_Info = "";
			}
		}
	}

	public static void ComeFace(int _type, String info, byte _time, int _color,
			int _x, int _y) {
		type = _type;
		Warn_Info = info;
		War_time = _time;
		color = _color;
		x = _x;
		y = _y;
	}

	public void ExitFace() {
		Warn_Info = "";
		imBad = null;
		imPeople = null;
		imRect = null;
	}

	public void keyPressed(int pkey, MC mc) {
		switch (pkey) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			ExitFace();
			break;
		}
	}

}
