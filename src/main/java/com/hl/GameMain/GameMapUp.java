/*
 * Scrolls the front water strip, drawn twice KF_SW apart and wrapped after one screen width; it
 * stops when mainUI.gameTime reaches 0. Its shake is started from GameMapBack and alternates a 4
 * px drop for 10 updates.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class GameMapUp {
	Bitmap imMcWaterUp;

	int x;
	int speed;
	private int offsetY = 0, offsetTime = 0;
	
	public void initData(){
		speed = 4;
		x=0;
	}
	public void initImage(){
		imMcWaterUp = TOOL.readBitmapFromAssetFile("map/imMcWaterUp.png");
	}


	public void render(Canvas g, Paint paint) {
		// Fixed at y 579, shifted down by the shake offset.
		g.drawBitmap(imMcWaterUp,x ,579 + offsetY,paint);
		g.drawBitmap(imMcWaterUp,x+Global.KF_SW ,579 + offsetY,paint);
	}
	
	public void update(){
		updateScreenShake();
		if(Data.instance.Face.Game.mainUI.gameTime>0){
			x -= speed;
			if(x <=-Global.KF_SW){
				x=0;
			}
		}
		
	}
	
	//震屏
	public void setScreenShake() {
		// Ignored while a shake is already running.
		if (offsetTime <= 0) {
			offsetY = 4;
			offsetTime = 10;
        }
	}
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
	
	public void freeImage( ) {
		TOOL.freeImg(imMcWaterUp);
	}
}
