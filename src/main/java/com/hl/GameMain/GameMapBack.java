/*
 * Scrolls the sky, water and level scenery behind the action. Each layer is drawn twice, KF_SW
 * apart, and its x wraps back to 0 after one screen width, so the loop has no seam. Scrolling
 * stops when mainUI.gameTime reaches 0. A screen shake bobs the water and scenery and also starts
 * the same shake on the front water layer.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class GameMapBack {
	private Bitmap imMcSky;
	private Bitmap imHill;
	private Bitmap imMcWaterBack;
	public int sky_x;
	public int hill_x;
	public int hillY;
	int curMapID;
	int speed;
	
	private int offsetY = 0, offsetTime = 0;
	
	public void initData() {
		speed = 4;
		curMapID = GameData.curMapID;
		sky_x = 0;
		hill_x = 0;
		// Map 0's scenery is drawn 69 px lower than the others.
		hillY = GameData.curMapID == 0 ? 69 : 0;
	}
	
	public void initImage() {
		imMcSky = TOOL.readBitmapFromAssetFile("map/imMcSky.png");
		imHill = TOOL.readBitmapFromAssetFile("map/imMcHouse"+GameData.curMapID+".png");
		imMcWaterBack = TOOL.readBitmapFromAssetFile("map/imMcWaterBack.png");
		
	}
	
	public void render(Canvas g, Paint paint) {

		g.drawBitmap(imMcSky, sky_x, 0, paint);
		g.drawBitmap(imMcSky, sky_x+Global.KF_SW, 0, paint);
		g.drawBitmap(imMcWaterBack, hill_x, offsetY + 316, paint);
		g.drawBitmap(imMcWaterBack, hill_x+Global.KF_SW, offsetY + 316, paint);

		g.drawBitmap(imHill, hill_x, hillY + offsetY, paint);
		g.drawBitmap(imHill, hill_x+Global.KF_SW, hillY + offsetY, paint);
		
	}
	
	//震屏
	public void setScreenShake() {
		// A new shake is ignored while one is running; it lasts 10 updates.
		if (offsetTime <= 0) {
			Data.instance.Face.Game.mapUp.setScreenShake();
			offsetY = 4;
			offsetTime = 10;
        }
	}
	/**
	 * The offset alternates between 4 and 0 as offsetTime counts down from 9, and ends at 0.
	 */
	private void updateScreenShake() {
		if (offsetTime > 0) {
        	offsetTime--;
            if (offsetTime % 2 == 0) {
            	offsetY = 0;
            } else {
            	offsetY = 4;
            }
        } else {
        	offsetY = 0;
        	offsetTime = 0;
        }
	}

	public void update() {
		//震屏
		updateScreenShake();
		if(Data.instance.Face.Game.mainUI.gameTime>0){
			hill_x -= speed;
			if (hill_x <= -Global.KF_SW) {
				hill_x = 0;
			}
			// The sky moves at half speed, 2 px per update, which gives depth.
			sky_x -= speed/2;
			if (sky_x <= -Global.KF_SW) {
				sky_x = 0;
			}
		}
		
	}
	
	public void freeImage() {
		TOOL.freeImg(imMcSky);
		TOOL.freeImg(imHill);
		TOOL.freeImg(imMcWaterBack);
	}
}
