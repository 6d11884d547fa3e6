/*
 * Drawing helpers that take an Android Canvas. renderFrame with a Paint draws a translucent
 * rounded box around a point, and WARN uses it for its frames.
 */
package com.hl.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.Image;

public class PaintUtils {
	public static void paintRollbackIamge(Canvas g, Image im, int _x, int _y,boolean isLeft){
		
	}
	
	public static void paintRegion(Canvas g, Bitmap src, int x_src, int y_src,
			int width, int height, int transform, int x_dest, int y_dest,
			int anchor) {			
		
	}
	
	public static void paintOneRegion(Canvas g,Bitmap src,int transform,int x_dest,int y_dest){
		
	}
	
	public static void renderStrip(Canvas g, Image im, byte fNum, byte fNow, int w, int x, int y) {
		
	}
	
	public static void renderStrip(Canvas g, Image im, byte fNum, byte fNow, int w, int x, int y, boolean fan) {
		
	}
		
	public static void renderFrame(Canvas g, Image im, int x, int y, int w, int h) {
	
	}
	
	public static void renderFrame(Canvas g, Image im1, Image im2, int color, int x, int y, int w, int h) {
		
	}
	
	public static void renderFrameX(Canvas g, int x, int y, int w, int h, byte ply, int R, int G, int B) {
		int xx = x - w / 2;
		int yy = y - h / 2;
		
				
	}
	
	/**
	 * x and y act as the box's centre measured from the right edge: the left edge sits at x - w/2
	 * - 6 and the right at x + w/2, e.g. x 640 with w 100 spans 584 to 690, with corners of radius
	 * 10.
	 */
	public static void renderFrame(Canvas g, int x, int y, int w, int h,int color,Paint paint) {
		
		paint.setAntiAlias(true);
		int xx = x - (w / 2+6);
		int yy = y - h / 2;
		// setAlpha after setColor replaces the colour's own alpha with 180 of 255. The Paint keeps
		// these settings, so callers reset it afterwards, as WARN does.
		paint.setColor(color);
		paint.setAlpha(180);
		g.drawRoundRect(new RectF(xx, yy, xx + w+6, yy+h), 10, 10, paint);
	}
	
	public static void renderFrameBook(Canvas g, int x, int y, int w, int h,boolean asin) {
		
		int xx = x - w / 2;
		int yy = y - h / 2;
	}
	
	public static void renderFrameImg(Canvas g,Image im1,Image im2,int color, int x, int y, int w, int h) {
		
	}
	
	public static void paintRect(Canvas g, int _color, int start_X, int start_Y, int _w, int _h, byte rect_w) {
		
	}
	
	public static void paintFrameRect(Canvas g, int outColour, int inColour, 
			int x, int y, int w, int h, int w2, int h2) {
		
	}

}
