/*
 * Static helpers for game logic: date and time stamps, clock formatting of a seconds count,
 * integer square root, random ranges, and several rectangle-overlap tests that differ in how
 * rectangles are described and whether touching edges count.
 */
package com.hl.Util;

import com.hl.CommData.GameData;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class MathUtils {
		
	public static String getCurDate(){
		return getCurrentDate()+getCurrentTime();
	}
	
	/**
	 * Builds HHmmss on a 24-hour clock in GMT+08:00 by adding 12 to the 12-hour HOUR in the
	 * afternoon, e.g. 3:07:09 PM gives 150709.
	 */
	public static final String getCurrentTime() {
		TimeZone t=TimeZone.getTimeZone("GMT+08:00");
		Calendar calendar = Calendar.getInstance(t);
		int hour = calendar.get(Calendar.HOUR); // 得到小时
		int min = calendar.get(Calendar.MINUTE); // 得到分钟
		int sec = calendar.get(Calendar.SECOND); // 得到秒

		int apm = calendar.get(Calendar.AM_PM);
		if (apm == 1) {
			hour = hour + 12;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(hour < 10 ? "0" : "").append(hour);
		sb.append(min < 10 ? "0" : "").append(min);
		sb.append(sec < 10 ? "0" : "").append(sec);
		return sb.toString();
	}

	public static final String getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// 获取当前日期的月份，月份从0开始 0表示一月 ，依次 1 2 3 ....
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取当天是几号
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append(month < 10 ? "0" : "").append(month);
		sb.append(day < 10 ? "0" : "").append(day);
		return sb.toString();
	}
	
	/**
	 * Splits seconds into zero-padded hours, minutes and seconds joined by full-width colons: 3725
	 * gives 01：02：05, and hours past 99 print all their digits.
	 */
	public static String getSMH(int second){
		String smh = "";

		int h = second / 3600;
		if(h < 10){
		smh += "0" + h + "：";
		}else{
		smh += h + "：";
		}
		int m = (second % 3600) / 60 ;
		if(m < 10){
		smh += "0" + m + "：";
		}else{
		smh += m + "：";
		}
		int s = (second % 3600) % 60 ;
		if(s < 10){
		smh += "0" + s ;
		}else{
		smh += s ;
		}
		
		return smh;
		}

	/**
	 * Computes the floor of the square root bit by bit from the highest even bit down, e.g. 10
	 * gives 3; a negative input never passes the test and gives 0.
	 */
	public static int sqrt(int x) {
		int b = 0x40000000;
		int y = 0;
		while (b > 0) {
			if (x >= y + b) {
				x -= y + b;
				y >>= 1;
				y += b;
			} else {
				y >>= 1;
			}
			b >>= 2;

		}
		return (y);
	}

	public static byte ranNumByte(byte min, byte max) {
		Random random = new Random();
		return  (byte) (Math.abs(random.nextInt() % (max - min + 1)) + min);
	}

	/**
	 * The remainder lies between -(max-min) and max-min, so its absolute value plus min lands in
	 * [min, max]: for 50 and 100 the results span 50 to 100.
	 */
	public static int ranNumInt(int min, int max) {
		return  ( Math.abs(GameData.ran.nextInt() % (max - min + 1)) + min);
	}

	public static int abs(int num1, int num2) {
		return Math.abs(num1 - num2);
	}

	public static double intToDouble(int num) {
		return (num + 0.0);
	}



	public static boolean hitPointToRect(int pointX, int pointY, int rectX,
			int rectY, int rectWid, int rectHei) {

		return (pointX >=rectX) && (pointY >= rectY) && (pointX <= rectX + rectWid)
				&& (pointY <= rectY + rectHei);
	}
	/**
	 * Strict overlap of spans x1..x2, y1..y3 against x5..x6, y5..y7, so rectangles that only share
	 * an edge don't hit.
	 */
	public static boolean hitFourPoint(int x1,int y1,int x2,int y3,int x5,int y5,int x6,int y7){
		return x2>x5 && x1<x6 && y3> y5 && y1<y7;
	}

	public static boolean hitPoint(int x1, int y1, int width1, int height1,
			int x2, int y2, int width2, int height2) {
		return (x1 + width1 / 2) > (x2 - width2 / 2)
				&& (x1 - width1 / 2) < (x2 + width2 / 2)
				&& (y1 + height1 / 2) > (y2 - height2 / 2)
				&& (y1 - height1 / 2) < (y2 + height2 / 2);
	}
	/**
	 * The bonus counts whole hundreds only: 250 gives 2 times 50..100, so 350 to 450, and any
	 * value under 100 comes back unchanged.
	 */
	public static int getHeightAc(int _ac){
		int add=(_ac/100)*ranNumInt(50, 100);
		return _ac+add;
	}
	
	public static boolean isColliding(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
	    return ay <= by + bh && by <= ay + ah && ax <= bx + bw && bx <= ax + aw;
	}

    public static boolean IsRectCrossing(int[] rect1, int[] rect2)
    {
        return rect1[0] <= rect2[2] && rect1[2] >= rect2[0] && rect1[1] <= rect2[3] && rect1[3] >= rect2[1];
    }
}
