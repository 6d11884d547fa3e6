/*
 * Shows one timed warning message at a time in a translucent rounded frame. The message, countdown
 * and position live in static fields, so ComeFace, called without an instance, arms whatever WARN
 * object renders. Each upData call ticks the countdown, and render draws only while it is
 * positive. The call after it reaches zero clears everything, as do the centre key and any touch
 * on screen.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.CommData.Global;
import com.hl.Util.PaintUtils;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

public class WARN {

	static  int Warn_Time = -1;
	
	public static  String Warn_Info = "";
	 
	static boolean Warn_bool = false;
	
	static int x,y;
	public boolean IfAppear(){
		return Warn_bool;
	}
	
	public void render(Canvas g, Paint paint){
		// Messages wider than 640 by this estimate go in a fixed wide frame centred at (640, 345);
		// shorter ones are framed around the stored point.
		if (Warn_Info != "" && Warn_Time > 0) {
			if(Warn_Info.length()*(Tools.getStrWH(g, paint, 30)[0])>640)
			{
				PaintUtils.renderFrame(g, 640, 345, 760, Tools.getStrWH(g, paint, 30)[1], 151244, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(30);
				g.drawText(Warn_Info, (Global.KF_SW-Tools.getStrWidth(g, paint,Warn_Info))/2f, 345, paint);
				paint.reset();
			}
			else
			{
				int str_W = (int) Tools.getStrWidth(g, paint,Warn_Info);
				int str_H = Tools.getStrWH(g, paint, 30)[1];
				PaintUtils.renderFrame(g, x, y-15, str_W + 30, str_H + 30, 505355, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(30);
				g.drawText(Warn_Info, x-Tools.getStrWidth(g, paint,Warn_Info)/2f, y, paint);
				paint.reset();
			}
		}
	}

	public void upData(){
		if (Warn_Time > 0) {
			Warn_Time--;
		} else if (Warn_Time == 0) {
			ExitFace();
		}
	}
	
	
	public static void ComeFace(String info, int time,int _x,int _y){
		Warn_Info = info;
		Warn_Time = time;
		Warn_bool = true;
		x=_x;y=_y;
		// A zero in either coordinate falls back to (640, 360), so neither axis can be placed at
		// zero.
		if(x==0||y==0)
		{
			x=640;
			y=360;
		}
	}
	public void ExitFace()
	{
		Warn_Info = "";
		Warn_Time = -1;
		Warn_bool = false;
	}

	public void keyPressed(int pkey, MC Mc){
		switch (pkey) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			ExitFace();
			break;
		   default:
			   break;
		}
	}
	
	public void onTouchDown(float tx,float ty)
	{
		
		if(tx >= 0 && tx <= Global.KF_SW && ty >=0 && ty<=Global.KF_SH)
		{
			ExitFace();
		}
		
	}

}
