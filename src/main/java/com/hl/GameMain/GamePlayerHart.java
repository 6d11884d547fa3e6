/*
 * Runs the bought air strike as a three-phase flight. The plane enters from the left at x -155,
 * firing type 8 bullets every 7 updates and, once past x 400, type 9 bullets with sound every 3
 * updates. At x 1000 it climbs toward y 70 and fires type 9 bullets every 4 updates. After 60
 * updates it leaves right at triple speed and sets destroy, which the HUD checks to free it.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.R;

public class GamePlayerHart{

	Bitmap im;
	int time,x,y,speedX,speedY,state;
	boolean destroy;
	
	public GamePlayerHart() {
		initData();
		initImages();
	}
	
	public void initData(){
		x =-155;y=200;state=0;//0:往前开火 1:往上开火 2:加速飞走
		speedX = 12;speedY =7;
	}
	public void initImages(){
		im = Tools.readBitMap(Data.context, R.drawable.bigfly);
	}
	public void render(Canvas g, Paint paint,FaceGame game){
		// x and y are the plane's centre.
		g.drawBitmap(im,x - im.getWidth() / 2,y - im.getHeight() / 2, paint);
	}
	
	public void update(FaceGame game){
		play();
		switch (state) {
			case 0:
				time++;
				if(time%7 == 0){
					game.pbulletM.createPBullet(8,x,y+MathUtils.ranNumInt(0, 30),0);
				}
				x +=speedX;
				if(x>400){
					if(time%3 ==0){
						game.pbulletM.createPBullet(9,x,y+MathUtils.ranNumInt(-30, 30),0);
						SoundUtil.getDis().play(SoundUtil.sound_toudan, 0, 0, 1);
					}
				}
				// Reaching x 1000 starts the climb, and setState resets the update counter.
				if(x>=1000){
					x=1000;setState(1);
				}
				break;
			case 1:
				// The climb rate is random, 5–10 px per update, and stops at y 70.
				y-=MathUtils.ranNumInt(5, 10);
				if(y<=70){
					y=70;
				}
				time++;
				if(time%4==0){
					game.pbulletM.createPBullet(9,x+MathUtils.ranNumInt(-60, 60),y,0);
					SoundUtil.getDis().play(SoundUtil.sound_toudan, 0, 0, 1);
				}
				if(time>60){setState(2);}
				break;
			case 2:
				x+=speedX*3;
				// destroy is set only once the plane is a full image width past the right edge.
				if(x>=im.getWidth()+Global.KF_SW){
					destroy=true;
				}
				break;
				
			default:
				break;
			}
	}
	
	/**
	 * The counter resets only on a real change of phase, so the per-phase timings start from 0.
	 */
	private void setState(int _state){
		if(state!=_state){
			state = _state;
			time=0;
		}
	} 
	private void play(){
	}
	public void freeImage(){
		TOOL.freeImg(im);
	}
}
