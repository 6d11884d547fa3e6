/*
 * Draws the in-battle HUD (health and energy bars, medal count, distance track, skill buttons and
 * selection hand) and drives level progress each frame. update runs, in order, the pending result
 * delay, the progress and boss timer, the win check, energy drain and the optional air strike,
 * then advances the flash frame index. Touch and key input set Option and call enterFun, which
 * charges medals through Data for skills 0–2 and forwards the rest to the player or the upgrade
 * card. Pause is shown at once, but win and lose go through setDelay, so the result screen opens
 * on the next update. initData must run before render or input, since it builds btnPositionData
 * and fmMp.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceGame;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

public class GameMainUI extends FaceBase{
	
	private Bitmap imMcHead;
	private Bitmap imMcRectBack;
	private Bitmap imMcHp;
	private Bitmap imMcMp;
	private Bitmap imMcGoldBack;
	private Bitmap imMcIcon0;
	private Bitmap imMcIcon1;
	private Bitmap imMcIcon2;
	private Bitmap imIconGold;
	private Bitmap imMcHand;
	private Bitmap imMcNum;
	private Bitmap imMcDistance;
	private Bitmap imIconShip;
	private Bitmap imMcMpEff;
	private Bitmap imMcMask;
	private Bitmap imMcUpLv;
	
	/**
	 * Energy bar fill, 0..totalMp; it grows through setMp while mpState is 0 and drains by 2 per
	 * update while mpState is 1.
	 */
	public int curMp;
	public int totalMp;
	//蓝冲状态
	public int mpState;
	/**
	 * Flash frames, one row each: {srcX, srcY, width, height, extra x, extra y}, drawn at (extra x
	 * + 125, extra y + 60).
	 */
	public int[][] fmMp;
	/**
	 * Frame order for the flash; fiMp indexes into it and wraps to 0 in update.
	 */
	public int[] fsMp;
	public int fiMp;
	/**
	 * Selected button, indexing btnPositionData; keys cycle it over 0–3, while touch can also set
	 * 4 or 5.
	 */
	private int Option = 0;
	public GamePlayerHart Hart;
	/**
	 * runInterval counts down updates between ship steps and is reloaded from fixation; progressX
	 * is the ship icon offset, 0..343; delay is -1 when no result is pending.
	 */
	private int  runInterval,fixation, progressX,delay,delayToDoType = 0;
	
	/**
	 * GameEnd latches so the win fires once; IsBossCreated stops the mode-0 boss from spawning
	 * again.
	 */
	private boolean GameEnd,IsBossCreated;
	
	
	/**
	 * Positive while the mode-0 journey runs and set to 0 when the ship reaches the end; the map
	 * layers stop scrolling once it is 0.
	 */
	public int gameTime;
	/**
	 * Update counter, used to time the boss spawns in modes 1–3.
	 */
	public int gamePlayTime = 0;

	public void initData() {
		Option = 0;
		GameEnd = false;
		IsBossCreated = false;
		gameTime = 10;
		// The ship moves 2 px every curLv+1 updates; reaching 343 takes 172 steps, so at curLv 0
		// that is 172 updates and at curLv 2 it is 516.
		fixation = runInterval = GameData.curLv + 1;
		progressX = 0;
		gameTime = 80;
		gamePlayTime = 0;
		delay = -1;
		// Hit rectangles {x, y, width, height}: the first four are the skill and upgrade buttons,
		// and the last two are the larger areas that fire the player's barrages.
		btnPositionData = new int[][]{
				{858,664,117,128},
				{975,664,117,128},
				{1092,664,117,128},
				{1209,664,117,128},
				{160,435,319,190},
				{160,625,319,190}
		};
		initSfArrData();
		
		curMp = 0;
        totalMp = 394;
        mpState = 0;
        fmMp = new int[][]{
                {0, 0, 443, 82 ,0, 0},
                {0, 85, 443, 80 ,0, 0},
                {0, 168, 443, 79 ,0, 0},
                {0, 251, 443, 80 ,0, 0},
                {0, 332, 443, 83 ,0, 0}
       };
        fsMp = new int[]{0, 1, 2, 3, 4};
        fiMp = 0;
	}
	
    /**
     * Gains are ignored while the bar is full and draining. Example: curMp 390 plus 10 is clamped
     * to 394 and mpState becomes 1.
     */
    public void setMp(int num) {
        if (mpState == 0) {
        	curMp+=num;
            if (curMp >= totalMp) {
            	curMp = totalMp;
                mpState = 1;
            }
        }
    }


	@Override
	public void InitDatas(byte time) {
	}

	@Override
	public void InitImage(byte time) {
	}
	
	/**
	 * Must run before render, because drawUi reads the bar images' widths.
	 */
	public void initImage(){
		imMcHead = Tools.readBitmapFromAssetFile("uiGame/imMcHead.png");
		imMcRectBack = Tools.readBitmapFromAssetFile("uiGame/imMcRectBack.png");
		imMcHp = Tools.readBitmapFromAssetFile("uiGame/imMcHp.png");
		imMcMp = Tools.readBitmapFromAssetFile("uiGame/imMcMp.png");
		imMcGoldBack = Tools.readBitmapFromAssetFile("uiGame/imMcGoldBack.png");
		imMcIcon0 = Tools.readBitmapFromAssetFile("uiGame/imMcIcon0.png");
		imMcIcon1 = Tools.readBitmapFromAssetFile("uiGame/imMcIcon1.png");
		imMcIcon2 = Tools.readBitmapFromAssetFile("uiGame/imMcIcon2.png");
		imIconGold = Tools.readBitmapFromAssetFile("uiUplv/imIconGold.png");
		imMcHand = Tools.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcNum = Tools.readBitmapFromAssetFile("uiUplv/imMcNum.png");
		imMcDistance = Tools.readBitmapFromAssetFile("uiGame/imMcDistance.png");
		imIconShip = Tools.readBitmapFromAssetFile("uiGame/imIconShip.png");
		imMcMpEff = Tools.readBitmapFromAssetFile("uiGame/imMcMpEff.png");
		imMcMask = Tools.readBitmapFromAssetFile("uiGame/imMcMask.png");
		imMcUpLv = Tools.readBitmapFromAssetFile("uiGame/imMcUpLv.png");
	};

	/**
	 * The air strike is drawn after the HUD, so it appears on top of it.
	 */
	public void render(Canvas g, Paint paint, FaceGame game){
		drawUi(g, paint, game);
		if(Hart!=null){
			Hart.render(g, paint, game);
		}
	}

	private void drawUi(Canvas g, Paint paint, FaceGame game) {
		TOOL.drawBitmap(g, imMcHead, 0,0, paint);
		TOOL.drawBitmap(g, imMcRectBack, 139, 19, paint);
		TOOL.drawBitmap(g, imMcRectBack, 139, 76, paint);
		TOOL.drawText(g, "能 量 收 集 槽", 320, 105, 25, Paint.Align.CENTER, 0xFFFFC64C, 200, paint);
		// The HP bar is drawn from the left edge of the image, up to the width that getCurHpWidth
		// returns for current HP, total HP and full width; the energy bar below is drawn the same
		// way.
		Tools.paintImage(g, imMcHp, 145, 23, 0, 0, Tools.getCurHpWidth(game.player.curHP, game.player.totalHP, imMcHp.getWidth()), imMcHp.getHeight(), paint);
		//蓝条
		if (mpState == 1) {
            // The flash frame is picked through fsMp[fiMp] and only appears while the bar is full
            // or draining.
            TOOL.paintImage(g, imMcMpEff, fmMp[fsMp[fiMp]][4] + 125, fmMp[fsMp[fiMp]][5] + 60, fmMp[fsMp[fiMp]][0], fmMp[fsMp[fiMp]][1], fmMp[fsMp[fiMp]][2], fmMp[fsMp[fiMp]][3], paint);//蓝条闪光
        }
		Tools.paintImage(g, imMcMp, 144, 80, 0, 0, Tools.getCurHpWidth(curMp, totalMp, imMcMp.getWidth()), imMcMp.getHeight(), paint);
		TOOL.drawBitmap(g, imMcGoldBack, 571, 15, paint);
		TOOL.drawBitmap(g, imIconGold, 571, 13, paint);
		TOOL.paintNums(g, imMcNum, Data.getStone(), 840, 37, (byte)2, paint);
		// The distance track shows only in mode 0, the only mode that moves progressX.
		if(GameData.curModel == 0){
			TOOL.drawBitmap(g, imMcDistance, 37, 636, paint);
			TOOL.drawBitmap(g, imIconShip, 25+progressX, 630, paint);
		}
		
		//技能
		TOOL.drawBitmap(g, imMcIcon0, 800, 600, paint);
		TOOL.drawBitmap(g, imMcIcon1, 917, 600, paint);
		TOOL.drawBitmap(g, imMcIcon2, 1034, 600, paint);
		TOOL.drawBitmap(g, imMcUpLv, 1151, 600, paint);
		//UI
		if(GameData.gameStart && Option <= 3){
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
		}
	}
	

	/**
	 * delayUpdate runs first, so a result requested by updateGamePlan in one update fires in the
	 * next.
	 */
	public void update(FaceGame game) {
		delayUpdate();
		updateGameTime();
		updateGamePlan();
		updateMp();
		if(Hart!=null){
			Hart.update(game);
			// Runs after Hart.update, so a strike that finishes this update is freed straight
			// away.
			updateFreeHart();
		}
		gamePlayTime++;

		// The flash frame advances on every update, whether or not the flash is shown.
		fiMp++;
		if (fiMp > fsMp.length - 1) {
            fiMp = 0;
        }
	}

	/**
	 * From full (394), the bar takes 197 updates to empty, after which setMp fills it again.
	 */
	private void updateMp() {
		if (mpState == 1) {
        	curMp-=2;
            if (curMp <= 0) {
            	curMp = 0;
                mpState = 0;
            }
        }
	}

	private void updateFreeHart() {
		if(Hart.destroy){
			Hart.freeImage();
			Hart= null;
		}
	}
	//游戏气氛以及BOSS出场
	private void updateGameTime() {
		// Mode 0 spawns a single boss once the journey ends. Modes 1–3 spawn one every 600, 400 or
		// 200 updates, including the first update, because gamePlayTime is still 0 at that point.
		switch (GameData.curModel) {
		case 0:
			if(gameTime>0){
				runInterval--;
				if(runInterval<=0){
					runInterval = fixation;
					progressX += 2;
					if(progressX>343){
						progressX=343;
						gameTime=0;
					}
				}
			}else if(!IsBossCreated){
				IsBossCreated=true;
				Data.instance.Face.Game.npcM.createBoss();
			}
			break;
			
		case 1:
			if (gamePlayTime % 600 == 0) {
				Data.instance.Face.Game.npcM.createBoss();
        	} 
			break;
		case 2:
			if (gamePlayTime % 400 == 0) {
				Data.instance.Face.Game.npcM.createBoss();
        	} 
			break;
		case 3:
			if (gamePlayTime % 200 == 0) {
				Data.instance.Face.Game.npcM.createBoss();
        	} 
			break;
		default:
			break;
		}
		
	}
	//是否打赢场景
	private void updateGamePlan() {
		// IsBossCreated is only set in mode 0, so this win check can only succeed in that mode,
		// once every NPC is destroyed.
		if(!GameEnd && gameTime<=0 && IsBossCreated && getNpcDeadAll())
		{
			GameEnd=true;
			setGameState(1);
		}
		
	}

	
	
	
	/**
	 * Null slots count as dead, so an empty or all-null array returns true.
	 */
	private boolean getNpcDeadAll(){
		for(int i=0;i<Data.instance.Face.Game.npcM.npc.length;i++){
			if(Data.instance.Face.Game.npcM.npc[i]!=null)
			{
				if(!Data.instance.Face.Game.npcM.npc[i].destroy){
					return false;
				}
			}
		}
		return true;
	}

	public void freeData() {
		
	}

	/**
	 * Also tears down an active air strike, marking it destroyed before freeing its image.
	 */
	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcHead);
		TOOL.freeImg(imMcRectBack);
		TOOL.freeImg(imMcHp);
		TOOL.freeImg(imMcMp);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imMcIcon0);
		TOOL.freeImg(imMcIcon1);
		TOOL.freeImg(imMcIcon2);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imMcDistance);
		TOOL.freeImg(imIconShip);
		TOOL.freeImg(imMcMpEff);
		TOOL.freeImg(imMcMask);
		TOOL.freeImg(imMcUpLv);
		if(Hart!=null){
			Hart.destroy = true;
			Hart.freeImage();
			Hart = null;
		}
	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeClass() {
		
	}
	
	@Override
	public void exitFun() {
		setGameState(0);
	}
	
	@Override
	public void upData(MC mc) {
			
	}

	@Override
	public void ComeFace(MC mc, int _intype) {
		
	}

	@Override
	public void enterFun(int _option) {
	}

	@Override
	public void InitClass(byte time) {
		
	}
	
	/**
	 * The first rectangle containing the point wins; nothing happens until both btnPositionData
	 * and btn_sf exist.
	 */
	@Override
	public void onTouchDown(float ex,float ey) {
		if(btnPositionData==null || btn_sf == null)return;
		for(int j=0;j<btnPositionData.length;j++){
			if(TOOL.hitTestPoint1(ex, ey, btnPositionData[j][0] , btnPositionData[j][1],btnPositionData[j][2], btnPositionData[j][3])){
				Option = j;
				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
				enterFun();
				break;
			}
		}
    }
	@Override
	public void onTouchUp(float ex,float ey) {}
	/**
	 * Only Options 0–2 have a price. For the others priceTemp stays 0, so they take the action
	 * branch whenever the stone count is not negative.
	 */
	public void enterFun(){
		String[] name = new String[]{"远程修复","电磁防护","空中打击"};
		int[] price = new int[]{2000,3000,5000};
		int priceTemp = 0;
		switch (Option) {
			case 0:
			case 1:
			case 2:
				priceTemp = price[Option];
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			default:
				break;
		}
		if(Data.getStone()>=priceTemp){
			switch (Option) {
				case 0://远程修复
					// Medals are charged only when the effect applies. Example: with totalHP 1000
					// and the player damaged, setHp receives 200 and 2000 is deducted.
					if(Data.instance.Face.Game.player.curHP<Data.instance.Face.Game.player.totalHP){
						Data.instance.Face.Game.player.setHp(Data.instance.Face.Game.player.totalHP /5);
						Data.setStone(-priceTemp);
					}
					break;
				case 1://电磁防护
					// The shield can only be bought when the current one has run out.
					if(Data.instance.Face.Game.player.SaveTime<=0){
						Data.instance.Face.Game.player.setSaveTime(200);
						Data.setStone(-priceTemp);
					}
					break;
				case 2://空中打击
					// Only one strike may exist at a time; the new object is stored on the game's
					// mainUI and updated through update.
					if(Data.instance.Face.Game.player.HartTime<=0 && Data.instance.Face.Game.mainUI.Hart == null){
						Data.instance.Face.Game.mainUI.Hart = new GamePlayerHart();
						Data.instance.Face.Game.player.setHartTime(200);
						Data.setStone(-priceTemp);
					}
					break;
				case 3://升级英雄
					Data.instance.twosCard.ComeFace();
					break;
				case 4://弹幕1
					Data.instance.Face.Game.player.keyPressed(18);
					break;
				case 5://弹幕2
					Data.instance.Face.Game.player.keyPressed(12);
					break;
				default:
					break;
			}
		}else{
			// Reached only when a price is positive, so Option is 0–2 and name[Option] is in
			// range.
			Data.instance.twosTips.ComeFace("系统提示",  name[Option] + "需要" + priceTemp + "勋章"+"，当前"+"勋章"+"不足，是否马上获得" +"勋章"+"？",1,0,0);
		}
	};
	/**
	 * Left and right wrap the selection within 0–3.
	 */
	public void keyPress(int keyCode, MC mc) {
		switch (keyCode) {
			case KEY.MY_KEY_LEFT:
				Option--;
				if(Option < 0) Option = 3;
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if(Option > 3) Option = 0;
				break;
			case KEY.MY_KEY_ENTER:
				enterFun();
				break;
			default:
				break;
			}
	}
	//游戏状态 0:暂停1:胜利2:失败
	public void setGameState(int gameState){
		switch (gameState) {
			case 0:
				gamePause();
				break;
			case 1:
				setDelay(1,0);
				break;
			case 2:
				setDelay(1,1);
				break;
		}
	}
	/**
	 * A request is dropped while another is still pending (delay is not -1).
	 */
	private void setDelay(int time,int doType){
		if(delay == -1){
			delay =time;
			delayToDoType = doType;
		}
	}
	
	/**
	 * When the countdown reaches 0, doType 0 shows the win screen and anything else shows the lose
	 * screen; delay then returns to -1.
	 */
	private void delayUpdate(){
		if(delay>0){
			delay--;
			if(delay == 0){
				if(delayToDoType == 0){
					gameWin();
				}else{
					gameLose();
				}
				delay= -1;
			}
		}
	}
	
	private void gamePause(){
		Data.instance.Face.Game.setGameState(1);
		Data.instance.Face.Game.pause.InitDatas((byte)1);
		Data.instance.Face.Game.pause.InitImage((byte)2);
	}
	
	/**
	 * Records the result, switches the game to state 2 and prepares the win screen's data before
	 * its images; gameLose does the same with result 0.
	 */
	private void gameWin(){
		GameData.gameResult = 1;
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.win.InitDatas((byte)1);
		Data.instance.Face.Game.win.InitImage((byte)2);
	}
	
	private void gameLose(){
		GameData.gameResult = 0;
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.lose.InitDatas((byte)1);
		Data.instance.Face.Game.lose.InitImage((byte)2);
	}

	@Override
	public void render(Canvas g, Paint paint, MC mc) {
		
	}
}
