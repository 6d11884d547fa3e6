package com.hl.Util;

import android.graphics.Canvas;
import android.graphics.Paint;

public class StrUtils {
		
	/**
	 * 带描边的文字
	 * 
	 * @param g
	 * @param str
	 * @param x
	 * @param y
	 * @param strColor
	 * @param bgColor
	 * @param style
	 *            0居左/1居中/2居右
	 * @param typeName
	 * @param size
	 * @param paint
	 */
	public static void drawEffString(Canvas g, String str, int x, int y, int strColor, int bgColor, int style, String typeName, int size, Paint paint) {
			
		// The outline colour is drawn first, then the text colour on top.
		paint.setAntiAlias(true);
		paint.setColor(bgColor);
		paint.setTextSize(size);
		paint.setTypeface(Tools.myTypeface(typeName));
		int width = 0;
		switch(style){
		case 0x00:
			width = 0;
			break;
		case 0x01:
			width = (int)Tools.getStrWidth(g, paint, str)/2;
			break;
		case 0x02:
			width = (int)Tools.getStrWidth(g, paint, str);
			break;

		}
		
		
		// Nine copies offset by up to one pixel around the anchor form a one-pixel outline.
		for (int tx=-1;tx<=1;tx++)
		{
			for(int ty=-1;ty<=1;ty++)
			{
				g.drawText(str, x-width+tx, y+ty, paint);
			}
		}
		
		// reset clears anti-aliasing, so the final text is drawn without it.
		paint.reset();
		paint.setColor(strColor);
		paint.setTextSize(size);
		paint.setTypeface(Tools.myTypeface(typeName));
		g.drawText(str, x-width, y, paint);

	}
	
}
