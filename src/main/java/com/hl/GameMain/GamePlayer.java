/*
 * Runs the player's ship: its position, hit points, turret angle, animation frames and firing.
 * Data.curPlayerID (0 to 3) picks which of four ship layouts every method uses. resetData must run
 * before update or render, because initImage sets y, width and the bitmaps those methods read.
 * Each update tick moves and bobs the ship, advances the frame counters, spawns bullets and muzzle
 * effects through the game's managers, and ticks the helper, shield and plane timers. render then
 * draws the layers from back to front. setHp applies damage or healing and handles a sunk ship
 * according to GameData.curModel.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

//------------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------------
// GamePlayer 玩家战船
//------------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------------
//------------------------------------------------------------------------------------------------
public class GamePlayer 
{
	/**
	 * Hull bitmap; its size becomes width and height, which centre every draw on (x, y).
	 */
	private Bitmap	imPlayer;
	private Bitmap	imMcSave;
	public int		x;
	public int		y;
	/**
	 * Each row's columns 0 to 3 go to TOOL.paintImage with imMcSave, and columns 4 and 5 are
	 * offsets added to x and y.
	 */
	private int[][]	fmSave;
	private int[]	fsSave;
	private int		fiSave;
	/**
	 * Ticks left during which setHp ignores damage and render draws the save effect.
	 */
	public  int		SaveTime;
	private Bitmap	imWave[];
	/**
	 * Four wave images with each shown for two ticks, so the eight entries loop every eight
	 * updates.
	 */
	private int[]	fsWave;
	private int		fiWave;
	private int		YWave;
	private Bitmap	imGun1[];
	/**
	 * Read per tick through fiGun1; the value 1 marks the tick on which gun 1 fires (ships 1 to 3)
	 * and flashes, so {0,0,0,1} means once every four ticks.
	 */
	private int[]	fmGun1;
	private int		fiGun1;
	private Bitmap	imGun2[];
	/**
	 * 24 entries with a single 1 at index 20; createBullet fires gun 2 when fiGun2 equals 20, once
	 * per 24 ticks.
	 */
	private int[]	fsGun2;
	private int		fiGun2;
	/**
	 * Countdown for the rear launcher shots, reloaded to 60 after each salvo.
	 */
	private int		ct2;
	// plan
	private Bitmap 	plan;
	/**
	 * Plane state machine for ship 3: 0 follow, 1 climb, 2 fly right and shoot, 3 return from the
	 * left, 4 descend.
	 */
	private int 	planState;
	private int 	planTime;
	private int		planX;
	private int		planY;
	// gun3 PLAYER2
	private Bitmap	imGun3[];
	/**
	 * Alternates 0 and 1, so gun 3's muzzle effect appears every other tick.
	 */
	private int[]	fmGun3;
	private int		fiGun3;
	// des
	public  int		width;
	public  int		height;
	/**
	 * Countdown for the rapid guns of ships 0, 2 and 3, reloaded to 4.
	 */
	private int		ct0;
	/**
	 * Helper for ships 2 and 3 only; null until updateHelp creates it.
	 */
	private GamePlayerHelp help;
	// state
	public int 		HartTime;
	// tmp
	public int		keyTime;
	private boolean	isUp;
	private boolean	isDown;
	// total HP
	public  int		curHP;
	public  int 	totalHP;
	// fi
	public  int		fi;
	// tween
	private int 	timeTween;
	// speed
	public int		speed;
	// createTime
	private int		createTime;
	
	/**
	 * Static, so it is shared by every instance and survives until initData zeroes it; turret
	 * angle in degrees, kept near -180 to 20.
	 */
	public 	static float Angle;
	/**
	 * initData must come first: initImage copies x into planX, and initData sets x to -100.
	 */
	public void resetData()
	{
		initData ();
		initImage();
	}
	public void initData()
	{
		// tween
		isDown	  = false;
		isUp   	  = false;
		timeTween = 0;
		// save
		fmSave = new int[][]{{0,0,382,382,-196,-191},{396,3,371,376,-185,-188},{776,3,376,383,-190,-188},{1166,3,373,395,-185,-188},{1546,3,379,395,-190,-188}};
		fsSave = new int[]{0,1,2,3,4};
		fiSave = 0;
		// wave
		fsWave = new int[]{0,0,1,1,2,2,3,3};
		fiWave = 0;
		// x
		x  = -100;
		// create Bullet Time
		ct2 = 0;
		ct0 = 0;
		Angle = 0;
		fi = 0;
		//speed
		speed = 15;
		// gun1
		switch(Data.curPlayerID)
		{
			case 0: fmGun1 = new int[]{0,0,0,1};break;
			case 1: fmGun1 = new int[]{0,0,0,1};fsGun2 = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,0,0,0};break;
			case 2: fmGun1 = new int[]{0,0,0,1};fsGun2 = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,0,0,0};fmGun3=new int[]{0,1};break;
			case 3: fmGun1 = new int[]{0,0,0,1};fsGun2 = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,0,0,0};fmGun3=new int[]{0,1};break;
		}
		fiGun2 = 0;
		fiGun1 = 0;
		// key Time
		keyTime = 2;
		// initPlayerBaseData
		initPlayerBaseData();
	}
	public void initPlayerBaseData()
	{// initPlayerBaseData
		// The bonus divides by 100 before multiplying, so the remainder is dropped: base 1250 with
		// a title bonus of 10 gives 1250 + 12*10 = 1370.
		curHP   = GameData.GetPlayerHP(Data.curPlayerID) + (GameData.GetPlayerHP(Data.curPlayerID)/100) * GameData.getTitleAddHp(Data.curTitleID);
		totalHP = curHP;
	}
	public void initImage()
	{// initImage
		imPlayer = Tools.readBitmapFromAssetFile("ship" + Data.curPlayerID + "/ship.png");
		// wave
		imWave  = new Bitmap[4];
		// The wave images come from the ship2 folder for every ship.
		for(int i=0;i<imWave.length;i++)imWave[i] = Tools.readBitmapFromAssetFile("ship2/water" + i + ".png");
		switch(Data.curPlayerID)
		{// player image
			case 0: 
				// gun 1
				imGun1 = new Bitmap[2];
				for(int i=0;i<imGun1.length;i++) imGun1[i] = Tools.readBitmapFromAssetFile("ship0/gun0" + i + ((".png")));
				break;
			case 1:
				// gun 1
				imGun1 = new Bitmap[2];
				for(int i=0;i<imGun1.length;i++) imGun1[i] = Tools.readBitmapFromAssetFile("ship1/gun0" + i + ((".png")));
				// gun 2
				imGun2 = new Bitmap[2];
				for(int i=0;i<imGun2.length;i++) imGun2[i] = Tools.readBitmapFromAssetFile("ship1/gun1" + i + ((".png")));
				break;
				// case 1:
			case 2:
				// gun 1
				imGun1 = new Bitmap[2];
				for(int i=0;i<imGun1.length;i++) imGun1[i] = Tools.readBitmapFromAssetFile("ship2/gun0" + i + ((".png")));
				// gun 2
				imGun2 = new Bitmap[2];
				for(int i=0;i<imGun2.length;i++) imGun2[i] = Tools.readBitmapFromAssetFile("ship2/gun1" + i + ((".png")));
				// gun 3
				imGun3 = new Bitmap[2];
				for(int i=0;i<imGun2.length;i++)  imGun3[i]=Tools.readBitmapFromAssetFile("ship2/gun2"+i+((".png")));
				break;
				// case 2:
			case 3:
				// gun 1
				imGun1 = new Bitmap[2];
				// Ship 3 reuses ship 2's gun images and adds only the plane bitmap.
				for(int i=0;i<imGun1.length;i++) imGun1[i] = Tools.readBitmapFromAssetFile("ship2/gun0" + i + ((".png")));
				// gun 2
				imGun2 = new Bitmap[2];
				for(int i=0;i<imGun2.length;i++) imGun2[i] = Tools.readBitmapFromAssetFile("ship2/gun1" + i + ((".png")));
				// gun 3
				imGun3 = new Bitmap[2];
				for(int i=0;i<imGun2.length;i++) imGun3[i] = Tools.readBitmapFromAssetFile("ship2/gun2" + i + ((".png")));
				// plan
				plan = TOOL.readBitmapFromAssetFile("ship3/plan.png");
				break;
				// case 3:
		}//player image
		imMcSave = TOOL.readBitmapFromAssetFile("uiGame/imMcSave.png");
		// width
		width  = imPlayer.getWidth ();
		height = imPlayer.getHeight();
		// y
		y = Global.WaterLine - height/2;
		YWave = Global.WaterLine + 4;
		// plan
		planX 	 = x;
		planY 	 = y - 10;
		planState = 0;
		planTime = 0;
	}
	// render
	public void render(Canvas g,Paint paint)
	{

		// Draw order sets the layers: gun 1 goes under the hull, and gun 2, the save effect, the
		// helper, the plane and the wave go on top.
		renderGun1(g,paint);
		
		g.drawBitmap(imPlayer, (x-width/2), (y-height/2), paint);

		// == gun 2
		renderGun2(g,paint);
		// == save Effect
		if(SaveTime>0)TOOL.paintImage(g, imMcSave, x + fmSave[fsSave[fiSave]][4], y + fmSave[fsSave[fiSave]][5], fmSave[fsSave[fiSave]][0],fmSave[fsSave[fiSave]][1],fmSave[fsSave[fiSave]][2],fmSave[fsSave[fiSave]][3],paint);
		switch(Data.curPlayerID)
		{// plaer2
			case 2:	if(help!=null)help.render(g,paint,Data.instance.Face.Game);break;
			case 3: // player3
				    if(help!=null)help.render(g,paint,Data.instance.Face.Game);
					TOOL.drawBitmap(g, plan, planX, planY, paint);
					break;
			// case 3:
		}// plaer2	
		// wave, scaled per ship
		TOOL.paintSF(imWave[fsWave[fiWave]],g, (float)x, (float)(YWave), (float)(imWave[fsWave[fiWave]].getWidth()/2), (float)(imWave[fsWave[fiWave]].getHeight()), (new float[]{0.6f,0.7f,1,1})[Data.curPlayerID], paint);
	}
	private void renderGun1(Canvas g,Paint paint)
	{
		// gun1
		paint.setAntiAlias(true);
		switch(Data.curPlayerID)
		{// gun 1 id = 0 ~ 3
			case 0: 
				// These anchor points match the bullet spawns in createBullet and the effect
				// origins in creatEffect, so all three must change together.
				Tools.paintRotateImage(imGun1[fmGun1[fiGun1]], g, x+42,  y-3, 10,imGun1[fmGun1[fiGun1]].getHeight()/2, Angle, paint);
				break;
			case 1: 
				Tools.paintRotateImage(imGun1[fmGun1[fiGun1]], g, x + 70, y-14, 10,imGun1[fmGun1[fiGun1]].getHeight()/2, Angle, paint);
				break;
			case 2:
				Tools.paintRotateImage(imGun1[fmGun1[fiGun1]], g, x + 87, y - 13, 15,imGun1[fmGun1[fiGun1]].getHeight()/2, Angle, paint);
				// gun3
				Tools.paintRotateImage(imGun3[fmGun3[fiGun3]], g, x - 6,  y-69, 15, imGun3[fmGun3[fiGun3]].getHeight()/2, Angle, paint);
				break;
			case 3: 
				// Ship 3 uses ship 2's gun positions shifted by (+50, +10) for gun 1 and (-47,
				// -15) for gun 3.
				Tools.paintRotateImage(imGun1[fmGun1[fiGun1]], g, x + 87 + 50, y - 13 + 10, 15, imGun1[fmGun1[fiGun1]].getHeight()/2, Angle, paint);
				Tools.paintRotateImage(imGun3[fmGun3[fiGun3]], g, x - 6 - 47, y - 69 - 15, 15, imGun3[fmGun3[fiGun3]].getHeight()/2, Angle, paint);
				break;
		}
	}
	// renderGun2
	private void renderGun2(Canvas g,Paint paint)
	{
		switch(Data.curPlayerID)
		{// gun 2 id = 1 ~ 3
			case 0: 
				break;
			case 1: g.drawBitmap(imGun2[fsGun2[fiGun2]], x, y + 17, paint);
			case 2: g.drawBitmap(imGun2[fsGun2[fiGun2]], x, y + 17, paint);
				break;
			case 3: g.drawBitmap(imGun2[fsGun2[fiGun2]], x + 51, y + 19, paint);
				break;
		}
	}
	// update
	public void update(FaceGame game)
	{
		// Advances the ship until it stops at x = 300.
		x+=speed;if(x>300)x=300;
		// tween
		playerTween();
		// wave
		wavePlay();
		// gun frames
		gunPlay();
		// createBullet
		createBullet(game);
		// creatEffect
		creatEffect(game);
		// help
		updateHelp();
		// save time
		updateSaveTime();
		// hart time
		updateHartTime();
		// other
		switch(Data.curPlayerID)
		{
			case 2:	if(help!=null)help.update(Data.instance.Face.Game);
					break;
			case 3:// plan
					if(help!=null)help.update(Data.instance.Face.Game);
					switch(planState)
					{
						// The plane waits 200 ticks riding along with the ship before it climbs.
						case 0:	// follow ship, wait
								planX = x;
								planY = y - 28;
								planTime++;
								if(planTime>200){planState = 1;planTime = 0;}
								break;
						case 1:	// y-
								planY-=10;
								// Climbs 10 pixels a tick and stops at y = 170.
								if(planY<=170){planY = 170;planState=2;}
								break;
						case 2:	// bullet
								planX+=5;
								if(planX>520)
								{
									// Past x = 520 it shoots only when the random draw is 0 or 1.
									int ran = MathUtils.ranNumInt(0, 20);
									if(ran<=1)Data.instance.Face.Game.pbulletM.createPBullet(10, planX+60, planY+20, 0);
								}
								// On leaving the screen it wraps to x = -120 and then flies right
								// until it reaches the ship again.
								if(planX>Global.KF_SW){planState = 3;planX= -120;}
								break;
						case 3:	// x+
								planX+=10;
								if(planX>=x){planX=x;planState = 4;}
								break;
						case 4:	// y+
								planY+=10;
								// Descends back to the follow height, which restarts the 200-tick
								// wait.
								if(planY>(y - 28)){planY=(y - 28);planState = 0;}
								break;
					}// plan
					break;
			// case 3:
		}// plasyer
		// tmp
		playerGunRotion();
	}
	private void playerGunRotion()
	{
		// Each press gives two ticks of rotation, GameData.shipAngle per tick. Up lowers the angle
		// and down raises it. The limits are checked before each step, so the angle can go one
		// step past -180 or 20.
		if(isUp)
		{
			if(keyTime>0)
			{keyTime--;if(Angle>-180)Angle-=GameData.shipAngle;}
			else isUp=false;
		}else if(isDown){
			if(keyTime>0)
			{keyTime--;if(Angle<20)Angle+=GameData.shipAngle;}
			else isDown=false;
		}
	}
	private void playerTween()
	{
		// Bobbing for ship 0: timeTween runs 1,2,3,4,5,6,7,0. Values below 4 (1, 2, 3, 0) move up
		// and 4 to 7 move down, so y is back where it started every 8 ticks.
		timeTween++;
		switch(Data.curPlayerID)
		{
			case 0:	if(timeTween>=8)timeTween = 0;
					if(timeTween<4)y--;
					else y++;
					break;
			case 1: if(timeTween>=10)timeTween = 0;
					if(timeTween<5)y--;
					else y++;
					break;
			case 2:
			case 3: if(timeTween>=14)timeTween = 0;
					if(timeTween<7)y--;
					else y++;
					break;
		}
	}
	private void wavePlay()
	{
		fiWave++;
		// gunPlay runs before createBullet in update, so the firing checks see the frame index
		// after it has advanced.
		if(fiWave>fsWave.length-1)fiWave=0;
	}
	private void gunPlay()
	{
		// gun1
		fiGun1++;
		if(fiGun1>fmGun1.length-1)fiGun1=0;
		if(fsGun2!=null)
		{
			fiGun2++;
			if(fiGun2>fsGun2.length-1)fiGun2=0;
		}
		if(fmGun3!=null)
		{
			fiGun3++;
			if(fiGun3>fmGun3.length-1)fiGun3=0;
		}
	}
	private void createBullet(FaceGame game)
	{
		// When mpState is 1, each shot becomes a three-bullet spread 20 pixels apart; otherwise
		// only the centre bullet is spawned, with the same timing.
		if(game.mainUI.mpState==1)
		{			
			switch(Data.curPlayerID)
			{// create Bullet
				// ct0 starts at 0, so the gun fires on the first tick and then every fourth tick.
				case 0: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(0, x + 42, y - 3-20, 0);
							game.pbulletM.createPBullet(0, x + 42, y - 3, 0);
							game.pbulletM.createPBullet(0, x + 42, y - 3+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						break;
				case 1: if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(1, x + 70, y - 14-20, 0);
							game.pbulletM.createPBullet(1, x + 70, y - 14, 0);
							game.pbulletM.createPBullet(1, x + 70, y - 14+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 100, y + 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						// ct2 starts at 0, so the launcher fires at once and then every 60 ticks.
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(5, x - 117, y - 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						break;
				case 2: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(2, x-6, y-69-20, 0);
							game.pbulletM.createPBullet(2, x-6, y-69, 0);
							game.pbulletM.createPBullet(2, x-6, y-69+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 100, y + 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(6, x - 90, y - 46, 0);
							game.pbulletM.createPBullet(6, x - 81, y - 44, 0);
							game.pbulletM.createPBullet(6, x - 76, y - 29, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(7, x + 87, y - 13-20, 0);
							game.pbulletM.createPBullet(7, x + 87, y - 13, 0);
							game.pbulletM.createPBullet(7, x + 87, y - 13+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						break;
				// The same pattern as ship 2, with ship 3's shifted anchors.
				case 3: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(2, x-6-47, y-69-15-20, 0);
							game.pbulletM.createPBullet(2, x-6-47, y-69-15, 0);
							game.pbulletM.createPBullet(2, x-6-47, y-69-15+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 150, y + 32, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(6, x - 90, y - 46, 0);
							game.pbulletM.createPBullet(6, x - 81, y - 44, 0);
							game.pbulletM.createPBullet(6, x - 76, y - 29, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(7, x + 87 + 50, y - 13 + 10-20, 0);
							game.pbulletM.createPBullet(7, x + 87 + 50, y - 13 + 10, 0);
							game.pbulletM.createPBullet(7, x + 87 + 50, y - 13 + 10+20, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						break;
			}// create Bullet
		}else
		{
			// Single-bullet version of the branch above, with the same counters and sounds.
			switch(Data.curPlayerID)
			{// create Bullet
				case 0: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(0, x + 42, y - 3, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						break;
				case 1: if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(1, x + 70, y - 14, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 100, y + 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(5, x - 117, y - 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						break;
				case 2: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(2, x-6, y-69, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 100, y + 30, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(6, x - 90, y - 46, 0);
							game.pbulletM.createPBullet(6, x - 81, y - 44, 0);
							game.pbulletM.createPBullet(6, x - 76, y - 29, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(7, x + 87, y - 13, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						break;
				case 3: ct0--;
						if(ct0<=0)
						{
							ct0 = 4;
							game.pbulletM.createPBullet(2, x-6-47, y-69-15, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_gun0,0,0,1);
						}
						if(fiGun2==20)
						{
							game.pbulletM.createPBullet(3, x + 150, y + 32, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						ct2--;
						if(ct2<=0)
						{
							ct2 = 60;
							game.pbulletM.createPBullet(6, x - 90, y - 46, 0);
							game.pbulletM.createPBullet(6, x - 81, y - 44, 0);
							game.pbulletM.createPBullet(6, x - 76, y - 29, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_huojian,0,0,1);
						}
						if(fmGun1[fiGun1]==1)
						{
							game.pbulletM.createPBullet(7, x + 87 + 50, y - 13 + 10, 0);
							// sound
							SoundUtil.getDis().play(SoundUtil.sound_pao,0,0,1);
						}
						break;
			}// create Bullet
		}
	}
	/**
	 * Each flash sits at the gun's pivot plus a barrel length along Angle. For ship 0 at Angle 0
	 * the cosine is 1 and the sine is 0, so the flash lands at (x + 81, y - 3).
	 */
	private void creatEffect(FaceGame game)
	{ // fire
		switch(Data.curPlayerID)
		{
			case 0: 
				if(fmGun1[fiGun1]==1)
				game.effectM.createEffect(9, (int)(x + 42 + 39 * Math.cos(Angle*Data.PI/180)) , (int)(y - 3 + 39 * Math.sin(Angle*Data.PI/180)), 0, Angle);break;
			case 1: 
				if(fmGun1[fiGun1]==1)// Angle
				game.effectM.createEffect(10, (int)(x + 70 + 48 * Math.cos(Angle*Data.PI/180)), (int)(y - 14 + 48 * Math.sin(Angle*Data.PI/180)), 0, Angle);
				if(fiGun2==20)
				game.effectM.createEffect(13, x + 57, y + 38, 0, 0);break;
			case 2:
				if(fmGun3[fiGun3]==1)// Angle
				game.effectM.createEffect(11, (int)(x - 6 + 40 * Math.cos(Angle*Data.PI/180)), (int)(y - 69 + 40 * Math.sin(Angle*Data.PI/180)), 0, Angle);
				if(fiGun2==20)
				game.effectM.createEffect(13, x + 74, y + 38, 0, 0);
				if(fmGun1[fiGun1]==1)
				game.effectM.createEffect(12, (int)(x + 85+46* Math.cos(Angle*Data.PI/180)), (int)(y - 13 + 40 * Math.sin(Angle*Data.PI/180)), 0, Angle);break;
			case 3: 
				if(fmGun3[fiGun3]==1)
				game.effectM.createEffect(11, (int)(x - 6 - 47 + 40 * Math.cos(Angle*Data.PI/180)), (int)(y - 69 - 15+ 40* Math.sin(Angle*Data.PI/180)), 0, Angle);
				if(fiGun2==20)
				game.effectM.createEffect(13, x + 113, y + 37, 0, 0);
				if(fmGun1[fiGun1]==1)
				game.effectM.createEffect(12, (int)(x + 85 + 50+ 46*Math.cos(Angle*Data.PI/180)), (int)(y - 13 + 10+40* Math.sin(Angle*Data.PI/180)), 0, Angle);break;
		}
	}
	private void updateHelp()
	{// plaer2
		// Every 600 ticks it spawns a helper, but only if the ship is below full HP. The counter
		// resets even when no helper is made, and it keeps counting only while there is no helper.
		if((Data.curPlayerID==2)||(Data.curPlayerID==3))
		{
			if(help==null)
			{// create help only while hurt
				createTime++;
				if(createTime>=600)
				{
					createTime = 0;
					if(curHP<totalHP)help = new GamePlayerHelp();
				}
			}else if(help.destroy)
			{
				// A helper that has set destroy gives up its images and frees the slot, so the
				// 600-tick count starts again.
				help.freeImage();
				help = null;
			}
		}
	}
	/**
	 * A negative num is damage and a positive num heals.
	 */
	public void setHp(int num)
	{// setHp
		if((SaveTime>0)&&(num<0))return;
		// save hp
		if((GameData.curLv==1)&&(GameData.curModel==0)&&(curHP<(totalHP/3)))
		{setSaveTime(200);}else
		{
			// Passes the positive size of the hit to effect 4 at the ship's position.
			if(num<0)Data.instance.Face.Game.effectM.createEffect(4, x, y, num*(-1), 0);
			// At 0 HP further damage is skipped, but healing still applies.
			if((curHP>0)||(num>=0))
			{// hp down and enemy
				curHP+=num;if(curHP<=0)
				{// 0
					curHP=0;
					switch(GameData.curModel)
					{// curModel
						case 0: // normal
								relive();
								break;
						case 1:
								relive();
								break;
						case 2: //switch ship 
								// The game is over once the current ship is the highest owned one.
								if(Data.curPlayerID>=getMaxIndexShip())
								{// gameover
									Data.instance.Face.Game.mainUI.setGameState(1);
								}else
								{// switch next ship
									// Takes the next owned ship above the current one; one exists
									// because the current index is below the highest owned one.
									for(int i=Data.curPlayerID+1;i<Data.ShipData.length;i++)
									{// find next ship
										if(Data.ShipData[i]>0){Data.curPlayerID = i;break;}
									}// find next ship
									// the sunk ship's images go; resetData loads the next ship's
									freeShipImage();
									// reset data
									resetData();
								}// switch next ship
								break;
						case 3:
								relive();
								break;
					}// curModel
				}// 0
				// Healing never takes HP past totalHP.
				if(curHP>totalHP)curHP = totalHP;
			}
		}
	}
	/**
	 * The highest index of an owned ship in Data.ShipData; 0 when only ship 0 is owned.
	 */
	private int getMaxIndexShip()
	{
		// Starts at 0 and never tests index 0, so ship 0 counts as the fallback.
		int index=0;
		for(int i=1;i<Data.ShipData.length;i++)
		{
			if(Data.ShipData[i]>0)index=i;
		}
		return index;
	}
	private void relive()
	{
		// Opens the purchase window for item 19 with its name and token price; HP is not restored
		// here.
		String title 	= GameData.getPayName(19);
		int    showNum 	= GameData.getPayToken(19);
		Data.instance.twosWindow.ComeFace
		(title,
		 TOOL.getBuyShowText(title, showNum),
		 19, 
		 showNum, 0, 0);
	}
	public void setHartTime(int num)
	{// setHartTime
		HartTime = num;
	}
	private void updateHartTime()
	{// updateHartTime
		if(HartTime>0)HartTime--;
	}
	public void setSaveTime(int num)
	{// setSaveTime
		SaveTime = num;
	}
	private void updateSaveTime()
	{// updateSaveTime
		// Each tick of save also advances the effect frame; the else keeps SaveTime from staying
		// below zero.
		if(SaveTime>0){SaveTime--;playSave();}else{SaveTime = 0;}
	}
	private void playSave()
	{// playSave
		fiSave++;
		if(fiSave>fsSave.length-1)fiSave=0;
	}
	public void onTouchDown(final float TX,final float TY)
	{
	}
	public void onTouchUp(final float TX,final float TY)
	{
	}
	/**
	 * A press starts a new two-tick rotation window, and keyReleased does nothing, so only presses
	 * turn the gun.
	 */
	public void keyPressed(int keyCode)
	{
		switch(keyCode)
		{// keyCode
			case KEY.MY_KEY_DOWN:
				isDown=true;
				keyTime=2;					break;
			case KEY.MY_KEY_UP:
				isUp=true;
				keyTime=2;					break;
			default:
				break;
		}// keyCode
	}
	public void keyReleased(int keyCode)
	{
	}
	/**
	 * The helper is marked destroyed before its images are freed and the reference is dropped.
	 */
	public void freeImage()
	{
		freeShipImage();
		// help
		if(help!=null){help.destroy = true;help.freeImage();help = null;}
	}
	/** The ship's own images; the helper keeps its own. */
	private void freeShipImage()
	{
		// resetData reloads every one of these, which is why the ship switch in setHp calls this
		// first.
		TOOL.freeImg(imPlayer);
		TOOL.freeImgArr(imWave);
		TOOL.freeImgArr(imGun1);
		TOOL.freeImgArr(imGun2);
		TOOL.freeImgArr(imGun3);
		TOOL.freeImg(plan);
		TOOL.freeImg(imMcSave);
	}
}
