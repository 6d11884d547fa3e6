/*
 * Player bullet that moves right 5 and down 9 per update until it reaches 4 units above the water
 * line, then slides right along it until it leaves the screen.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;

public class GamePBullet5 extends GamePBullet{

	public GamePBullet5(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		speedX = 5;	
		speedY = 9;
		hurt = GameData.GetPlayerBullet2(Data.curPlayerID);
	}

	@Override
	public void render(Canvas g, Paint paint,Bitmap im) {
		g.drawBitmap(im, x - width /2 , y - height /2 , paint);
	}

	@Override
	public void update() {
		x += speedX;
		// The test uses y before the step, so a bullet at WaterLine - 5 lands at WaterLine + 4 for
		// one update before being pinned at WaterLine - 4.
		if(y<Global.WaterLine - 4){
			y+=speedY;
		}else{
			y=Global.WaterLine-4;
		}
		if(x>Global.KF_SW+width || x<-width || y>=Global.KF_SH+height || y<-height){
			destroy = true;
		}
	}

	@Override
	public void play() {
		
	}
	
}
