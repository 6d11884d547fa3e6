/*
 * Player bullet that moves right 20 and down 10 per update until it reaches 4 units above the
 * water line, then skims along that line to the right. render clips its lower half while it skims.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;

public class GamePBullet4 extends GamePBullet{

	public GamePBullet4(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		speedX = 20;	
		speedY = 10;
		hurt = GameData.GetPlayerBullet2(Data.curPlayerID);
	}

	@Override
	public void render(Canvas g, Paint paint,Bitmap im) {
		// Exact equality holds because update assigns this value directly; the clip keeps the part
		// from the sprite's top down to the line.
		if(y == Global.WaterLine - 4){
			g.save();
			g.clipRect(x- width/2, Global.WaterLine - 4- height/2, x + width/2, Global.WaterLine - 4);
			g.drawBitmap(im, x - width /2 , y - height /2, paint);
			g.restore();
		}else{
			g.drawBitmap(im, x - width /2 , y - height /2 , paint);
		}
	}

	@Override
	public void update() {
		x += speedX;
		// The test uses y before the step, so y can pass the line by less than 10 for one update
		// before being pinned. For example, WaterLine - 5 becomes WaterLine + 5, then WaterLine -
		// 4.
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
