package com.hl.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * <p>绘图、资源与存档的公共方法</p>
 */
public class TOOL {
	/** <p>存档所在的 SharedPreferences 名与键</p> */
	static final String SAVE_NAME = "ttdhd";
	static final String SAVE_KEY = "gamedata";

	public static void OutPut(String info) {
		Log.i(SAVE_NAME, info);
	}

	/** <p>读取 assets 下的图片，文件不存在时返回 null</p> */
	public static Bitmap readBitmapFromAssetFile(String path) {
		try (InputStream in = Data.context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			OutPut("image not found: " + path);
			return null;
		}
	}

	public static void freeImg(Bitmap im) {
		if (im != null && !im.isRecycled()) {
			im.recycle();
		}
	}

	public static void freeImgArr(Bitmap[] ims) {
		if (ims != null) {
			for (Bitmap im : ims) {
				freeImg(im);
			}
		}
	}

	/** <p>读取存档，没有存档时返回 ""</p> */
	public static String readString(Context context) {
		return context.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE).getString(SAVE_KEY, "");
	}

	public static boolean equalString(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static int strToInt(String s) {
		return Integer.parseInt(s.trim());
	}

	/** <p>按字面分隔符切分字符串（不是正则）</p> */
	public static String[] splitString(String s, String sign) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		int end;
		while ((end = s.indexOf(sign, start)) >= 0) {
			parts.add(s.substring(start, end));
			start = end + sign.length();
		}
		parts.add(s.substring(start));
		return parts.toArray(new String[parts.size()]);
	}

	/** <p>每个元素后都跟一个分隔符，最后一个也是</p> */
	public static String arrToStr(int[] arr, String sign) {
		StringBuilder sb = new StringBuilder();
		for (int v : arr) {
			sb.append(v).append(sign);
		}
		return sb.toString();
	}

	public static String getBuyShowText(String name, int price) {
		return "是否花费" + price + GameData.TOKEN_TYPE0_NAME + "购买" + name + "？";
	}

	/** <p>(cx, cy) 为 w x h 区域的中心</p> */
	public static boolean hitTestPoint1(float x, float y, int cx, int cy, int w, int h) {
		return Math.abs(x - cx) <= w / 2f && Math.abs(y - cy) <= h / 2f;
	}

	/** <p>左上角在 (x, y)</p> */
	public static void drawBitmap(Canvas g, Bitmap im, int x, int y, Paint paint) {
		g.drawBitmap(im, x, y, paint);
	}

	/** <p>以 (x, y) 为中心画在 w x h 的区域内</p> */
	public static void drawBitmap(Canvas g, Bitmap im, int x, int y, int w, int h, Paint paint) {
		g.drawBitmap(im, null, new Rect(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h), paint);
	}

	/** <p>图片上的点 (px, py) 落在 (x, y)，绕它旋转 angle 度</p> */
	public static void drawBitmapAngle(Canvas g, Bitmap im, int x, int y, float angle, float px, float py, Paint paint) {
		paintFRotateImage(im, g, x, y, px, py, 1, 1, angle, paint);
	}

	/** <p>把图片的 (srcX, srcY) 起 w x h 的部分画在左上角 (x, y)</p> */
	public static void paintImage(Canvas g, Bitmap im, float x, float y, float srcX, float srcY, float w, float h, Paint paint) {
		drawRegion(g, im, x, y, (int) srcX, (int) srcY, 0, 0, (int) w, (int) h, 1, 1, 0, paint);
	}

	/** <p>同 paintImage，但左右翻转</p> */
	public static void paintFImage(Canvas g, Bitmap im, int x, int y, int srcX, int srcY, int w, int h, Paint paint) {
		drawRegion(g, im, x + w, y, srcX, srcY, 0, 0, w, h, -1, 1, 0, paint);
	}

	/** <p>图片上的点 (px, py) 落在 (x, y)，绕它缩放 sf 倍</p> */
	public static void paintSF(Bitmap im, Canvas g, float x, float y, float px, float py, float sf, Paint paint) {
		paintFRotateImage(im, g, x, y, px, py, sf, sf, 0, paint);
	}

	/** <p>图片上的点 (px, py) 落在 (x, y)，绕它缩放 (sx, sy) 并旋转 angle 度</p> */
	public static void paintFRotateImage(Bitmap im, Canvas g, float x, float y, float px, float py, float sx, float sy, float angle, Paint paint) {
		drawRegion(g, im, x, y, 0, 0, px, py, im.getWidth(), im.getHeight(), sx, sy, angle, paint);
	}

	/**
	 * <p>把图片的 (srcX, srcY) 起 w x h 的部分画出：部分内的点 (px, py) 落在 (x, y)，绕它缩放 (sx, sy) 并旋转 angle 度</p>
	 */
	public static void drawRegion(Canvas g, Bitmap im, float x, float y, int srcX, int srcY, float px, float py, int w, int h, float sx, float sy, float angle, Paint paint) {
		if (w <= 0 || h <= 0) {
			return;
		}
		g.save();
		g.translate(x, y);
		g.rotate(angle);
		g.scale(sx, sy);
		g.drawBitmap(im, new Rect(srcX, srcY, srcX + w, srcY + h), new RectF(-px, -py, w - px, h - py), paint);
		g.restore();
	}

	/** <p>数字条图片切成 0-9 十格；anchor 1：以 (x, y) 为中心，2：右边在 x，其他：左边在 x</p> */
	public static void paintNums(Canvas g, Bitmap im, int num, int x, int y, byte anchor, Paint paint) {
		String s = String.valueOf(Math.abs(num));
		int w = im.getWidth() / 10;
		int h = im.getHeight();
		int left = anchor == 1 ? x - s.length() * w / 2 : anchor == 2 ? x - s.length() * w : x;
		for (int i = 0; i < s.length(); i++) {
			paintImage(g, im, left + i * w, y - h / 2, (s.charAt(i) - '0') * w, 0, w, h, paint);
		}
	}

	public static void drawText(Canvas g, String text, int x, int y, int size, Paint.Align align, int color, int alpha, Paint paint) {
		paint.setTextSize(size);
		paint.setTextAlign(align);
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawText(text, x, y, paint);
		paint.reset();
	}

	/** <p>先在右下 2 像素处画阴影色，再画文字色</p> */
	public static void drawTextAddShadow(Canvas g, String text, int x, int y, int size, Paint.Align align, int color, int shadowColor, int alpha, Paint paint) {
		drawText(g, text, x + 2, y + 2, size, align, shadowColor, alpha, paint);
		drawText(g, text, x, y, size, align, color, alpha, paint);
	}

	/** <p>在宽 w 内自动换行，行距为字号加 gap</p> */
	public static void paintString(Canvas g, String text, int x, int y, int w, int color, int size, int alpha, Paint.Align align, int gap, Paint paint) {
		paint.setTextSize(size);
		paint.setTextAlign(align);
		paint.setColor(color);
		paint.setAlpha(alpha);
		int line = 0;
		int start = 0;
		while (start < text.length()) {
			int n = Math.max(1, paint.breakText(text, start, text.length(), true, w, null));
			g.drawText(text, start, start + n, x, y + line * (size + gap), paint);
			start += n;
			line++;
		}
		paint.reset();
	}

	/** <p>size 字号下一个字的宽和高</p> */
	public static int[] getStrWH(Canvas g, Paint paint, int size) {
		Paint p = new Paint(paint);
		p.setTextSize(size);
		Paint.FontMetrics fm = p.getFontMetrics();
		return new int[] { (int) p.measureText("字"), (int) Math.ceil(fm.descent - fm.ascent) };
	}

	public static void paintRect(Canvas g, int x, int y, int w, int h, int color, int alpha, Paint paint) {
		drawRect(g, x, y, w, h, color, alpha, 1, paint);
	}

	/** <p>style 1 为实心，其他为空心</p> */
	public static void drawRect(Canvas g, int x, int y, int w, int h, int color, int alpha, int style, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, paint);
		paint.reset();
	}

	public static void drawLine(Canvas g, int x1, int y1, int x2, int y2, int color, int alpha, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawLine(x1, y1, x2, y2, paint);
		paint.reset();
	}
}
