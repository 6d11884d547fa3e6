/*
 * Runs the defeat panel: a results board slides down from above the screen, a back-light image
 * rotates behind it, and the kill count, gold reward and curGetSaoD are shown before two buttons
 * and a hand image appear. ComeFace records the face being left and asks the manager for
 * Face_Fail. The Init steps then set up data on time 1, and load images and play the fail sound on
 * time 2. upData drives curY and showAngle, which render, keyPressed and enterFun all read, so
 * selections only act once curY has reached 0.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceLose extends FaceBase{
	
	private int curY;//正常显示
	private Bitmap imMcBackLight;
	private Bitmap imMcStarBlue;
	private Bitmap imTextWin;
	private Bitmap imBtnUpLv;
	private Bitmap imBtnGoon;
	private Bitmap imMcInfoBack;
	private Bitmap imIconGold;
	private int rewardGold;//金币奖励
	private Bitmap imMcInfoBackBig;
	private Bitmap imIconNpc;
	private Bitmap imMcHand;
	private Bitmap imMcNum;
	private Bitmap imIconSD;
	private int curGetSaoD;
	private Bitmap imTextLoseinfo;
	
	private int[][] starPosition;
	private int showAngle;
	
	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;
			// Rects as x, y, width, height for hitTestPoint1. Rows 0 and 1 also place the hand for
			// Option 0 and 1. Row 2 can only be picked by touch, because the keys toggle between 0
			// and 1.
			btnPositionData = new int[][]{
					{453,666,218,86},
					{826,666,218,86},
					{1242,42,71,76}
			};
			initSfArrData();
			// Starts 720 above its resting place. upData adds 50 per frame, so curY is 30 after 15
			// frames, and the next frame clamps it to 0.
			curY = -720;
			curGetSaoD = 0;
			rewardGold = 0;
			rewardGold = 0;
			curGetSaoD = 0;
			starPosition = new int[][]{
					{516,83},	
					{640,83},
					{764,83}
			};
			showAngle = 0;
			//体力减少 
			Data.setStone(-1000);
			Data.SaveData();
			break;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBackLight = TOOL.readBitmapFromAssetFile("uiLast/imMcLightLose.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("uiLast/imMcStarBlue.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("uiLast/imMcInfoBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiUplv/imIconGold.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiUplv/imMcNum.png");
			imIconSD = TOOL.readBitmapFromAssetFile("uiTwos/imIconSD.png");
			imTextWin = TOOL.readBitmapFromAssetFile("uiLast/imMcLose.png");
			imMcInfoBackBig = TOOL.readBitmapFromAssetFile("uiLast/imMcInfoBackBig.png");
			imIconNpc = TOOL.readBitmapFromAssetFile("uiLast/imIconNpc.png");
			imBtnUpLv = TOOL.readBitmapFromAssetFile("uiLast/imBtnUpLv.png");
			imBtnGoon = TOOL.readBitmapFromAssetFile("uiLast/imBtnGoon.png");
			imTextLoseinfo = TOOL.readBitmapFromAssetFile("uiLast/imTextLoseinfo.png");
			SoundUtil.getDis().play(SoundUtil.sound_fail0, 0, 0, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcBackLight);
		TOOL.freeImg(imMcStarBlue);
		TOOL.freeImg(imMcInfoBack);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imIconSD);
		TOOL.freeImg(imTextWin);
		TOOL.freeImg(imBtnUpLv);
		TOOL.freeImg(imBtnGoon);
		
		TOOL.freeImg(imMcInfoBackBig);
		TOOL.freeImg(imIconNpc);
		TOOL.freeImg(imTextLoseinfo);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		//背景
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, paint);
		//动画背景光效
		TOOL.drawBitmapAngle(g, imMcBackLight, 640, curY+239, showAngle, imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
		//失败
		TOOL.drawBitmap(g, imTextWin, 640, curY + 229, imTextWin.getWidth(), imTextWin.getHeight(), paint);
		//背景星星
		for(int i=0; i<3; i++){
			TOOL.drawBitmap(g, imMcStarBlue, starPosition[i][0], curY+starPosition[i][1], imMcStarBlue.getWidth(), imMcStarBlue.getHeight(), paint);
		}
		
		
		//与NPC 
		TOOL.drawBitmap(g, imMcInfoBackBig, 43 ,  curY + 325, paint);
		TOOL.drawBitmap(g, imMcInfoBack, 133 , curY + 343, paint);
		TOOL.drawBitmap(g, imIconNpc, 133+4 , curY + 343-1, paint);
		TOOL.paintNums(g, imMcNum, GameData.GameCurKill, 386, curY + 365, (byte) 2, paint);
		
		//金币
		TOOL.drawBitmap(g, imMcInfoBack, 510 , curY + 343, paint);
		TOOL.drawBitmap(g, imIconGold, 510+7 , curY + 343+1, paint);
		// rewardGold and curGetSaoD are private, and nothing in this class changes them after
		// InitDatas zeroes them, so both display 0.
		TOOL.paintNums(g, imMcNum, rewardGold, 764, curY + 365, (byte) 2, paint);
		
		//死亡
		TOOL.drawBitmap(g, imMcInfoBack, 887 , curY + 343, paint);
		TOOL.drawBitmap(g, imIconSD, 887+9 , curY + 343, paint);
		TOOL.paintNums(g, imMcNum, curGetSaoD, 1140, curY + 365, (byte) 2, paint);
		//信息
		TOOL.drawBitmap(g, imTextLoseinfo, 151 , curY + 418, paint);
		// The buttons and hand use a fixed y rather than curY, so they appear only after the
		// slide. On the first such frame curY can still be 30, until upData clamps it.
		if(curY>= 0){
			//按钮
			 TOOL.drawBitmap(g, imBtnUpLv, 344 , 623, paint);
			 TOOL.drawBitmap(g, imBtnGoon, 717 , 623, paint);
			 //手
			 TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		// Once the board has arrived, the angle steps 60 per frame: 0, 60, …, 360. Then 420
		// exceeds 360 and the angle resets to 0.
		if(curY>= 0){
			curY = 0;
			showAngle += 60;
			if(showAngle > 360){
				showAngle = 0;
			}
		}else{
			curY += 50;
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		// CanvasIndex is read before GotoFace runs, so eFace holds the face that was showing.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2},FaceManager.Face_Fail);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if(curY>= 0){
			switch(pkey){
			case KEY.MY_KEY_DOWN:
			case KEY.MY_KEY_LEFT:
			case KEY.MY_KEY_RIGHT:
			case KEY.MY_KEY_UP:
				// Any arrow key flips Option between 0 and 1. If a touch left it at 2, the flip
				// gives 0.
				Option = (Option == 0?1:0);
				break;
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if(btnPositionData == null || btn_sf == null){
			return;
		}
		for(int i=0; i<btnPositionData.length; i++){
			// The first matching rect wins. The button sound plays even while the board is
			// sliding, but enterFun does nothing until curY reaches 0.
			if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
				enterFun(Option);
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		
	}

	@Override
	public void enterFun(int _option) {
		if(curY>= 0){
			// Options 0, 1 and 2 all open the same dialog.
			Data.instance.Face.Dialog.ComeFace(Data.instance);
		}
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
