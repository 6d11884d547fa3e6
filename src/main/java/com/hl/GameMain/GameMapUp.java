package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

/**
 * Foreground water layer drawn over the play area; it scrolls and shakes in step with GameMapBack.
 */
public class GameMapUp {
	Bitmap imMcWaterUp;

	int x;
	int speed;
	private int offerY = 0, offerTime = 0;
	
	public void initData(){
		speed = 4;
		x=0;
	}
	public void initImage(){
		imMcWaterUp = TOOL.readBitmapFromAssetFile("map/imMcWaterUp.png");
	}


	public void render(Canvas g, Paint paint) {
		g.drawBitmap(imMcWaterUp,x ,579 + offerY,paint);
		g.drawBitmap(imMcWaterUp,x+1280 ,579 + offerY,paint);
	}
	
	public void update(){
		updateScreenShank();
		if(Data.instance.Face.Game.mainUI.gameTime>0){
			x -= speed;
			// Wraps at one image width so the two copies tile without a gap.
			if(x <=-1280){
				x=0;
			}
		}
		
	}
	
	//震屏
	public void setScreenShank() {
		if (offerTime <= 0) {
			offerY = 4;
			offerTime = 10;
        }
	}
	private void updateScreenShank() {
		if (offerTime > 0) {
        	offerTime--;
            // Same 10-frame shake pattern as the background so the layers stay aligned.
            if (offerTime % 2 == 0) {
            	offerY = 0;
            } else {
            	offerY = 4;
            }
        } else {
        	offerY = 0;
        	offerTime = 0;
        }
	}
	
	public void freeImage( ) {
		TOOL.freeImg(imMcWaterUp);
	}
}
