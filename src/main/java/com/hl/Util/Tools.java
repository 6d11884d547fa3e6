package com.hl.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.hl.CommData.Data;

/**
 * <p>TOOL 的方法之外，只由 Tools 这个名字调用的公共方法</p>
 */
public class Tools extends TOOL {

	public static void traceInfo(String info) {
		OutPut(info);
	}

	/** <p>存档，readString 读回</p> */
	public static void Save(String data, Context context) {
		context.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE).edit().putString(SAVE_KEY, data).commit();
	}

	/** <p>名为 name + i 的 drawable 的 id</p> */
	public static int Imgid(String name, int i) {
		return Data.context.getResources().getIdentifier(name + i, "drawable", Data.context.getPackageName());
	}

	public static Bitmap readBitMap(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	public static Typeface myTypeface(String path) {
		return Typeface.createFromAsset(Data.context.getAssets(), path);
	}

	/** <p>cur / total 占 width 的宽度，限制在 0 到 width 之间</p> */
	public static int getCurHpWidth(int cur, int total, int width) {
		return Math.max(0, Math.min(width, (int) ((long) cur * width / total)));
	}

	public static float getStrWidth(Canvas g, Paint paint, String str) {
		return paint.measureText(str);
	}

	/** <p>左右翻转，左上角在 (x, y)</p> */
	public static void paintFImage(Bitmap im, Canvas g, float x, float y, Paint paint) {
		paintFRotateImage(im, g, x + im.getWidth(), y, 0, 0, -1, 1, 0, paint);
	}

	/** <p>图片上的点 (px, py) 落在 (x, y)，绕它旋转 angle 度</p> */
	public static void paintRotateImage(Bitmap im, Canvas g, float x, float y, float px, float py, float angle, Paint paint) {
		paintFRotateImage(im, g, x, y, px, py, 1, 1, angle, paint);
	}

	/** <p>以 alpha 透明度画一块 color 色的矩形</p> */
	public static void setAlpha(Canvas g, int color, int alpha, int x, int y, int w, int h, Paint paint) {
		paintRect(g, x, y, w, h, color, alpha, paint);
	}

	/** <p>用 assets 下的字体 font，在宽 w 内自动换行</p> */
	public static void paintString(Canvas g, int color, String str, int x, int y, int w, int size, String font, Paint.Align align, Paint paint) {
		paint.setTypeface(myTypeface(font));
		paintString(g, str, x, y, w, color, size, 255, align, 0, paint);
	}
}
