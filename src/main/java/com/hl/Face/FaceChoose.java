/*
 * Runs the level-select screen: twenty level buttons at fixed design coordinates, each unlocked
 * level drawn with its number and up to three filled stars from Data.starLv, plus a hand marking
 * the cursor. LoadFace calls InitClass, InitDatas and InitImage with the same step value, so the
 * layout is built on step 1 and the bitmaps and music on step 2. While the GameTaskStory popup is
 * showing, touches and keys go to it instead of the buttons. Choosing an unlocked level sets
 * GameData's current level and opens twosLv; a locked one shows a tip.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Tooltip.GameTaskStory;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

/**<p> 选关界面 </p>*/
public class FaceChoose extends FaceBase{
	private Bitmap imMcBack,
	               imMcCicle,
	               imMcNum,
	               imMcStar,
	               imMcStar1,
	               imMcHand;
	/**
	 * <p>星星位置的数据  {x,y}</p>
	 */
	private int[][] star;
	
	
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// 初始化按钮位置
			 Option=Data.MaxLv-1;//当前光标位置
			 btnPositionData=new int[][]{{281,73,50,52},
					                  {455,151,50,52},
					                  {247,179,50,52},
					                  {79,313,50,52},
					                  {405,279,50,52},
					                  {561,261,50,52},
					                  {691,185,50,52},
					                  {835,279,50,52},
					                  {1019,227,50,52},
					                  {1193,169,50,52},
					                  {1171,355,50,52},
					                  {953,389,50,52},
					                  {673,395,50,52},
					                  {375,441,50,52},
					                  {143,471,50,52},
					                  {269,571,50,52},
					                  {491,523,50,52},
					                  {731,545,50,52},
					                  {939,501,50,52},
					                  {1083,653,50,52}};
			// Gives every button a press scale of 1.0; onTouchDown shrinks the touched one to 0.9.
			initSfArrData();
			//星星的位置
			star=new int[][]{{-34,18},{-12,24},{8,18}};
			break;
		default:
			break;
		}

	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			// 初始化图片
			imMcBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcBack.jpg");
			imMcCicle = TOOL.readBitmapFromAssetFile("uiChoose/imMcCicle.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcNum.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcStar = TOOL.readBitmapFromAssetFile("uiChoose/imMcStar.png");
			imMcStar1 = TOOL.readBitmapFromAssetFile("uiChoose/imMcStar1.png");
			 
			MediaUtil.getDis().play(MediaUtil.music_choose,true);
			break;

		default :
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
		// 释放图片
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcCicle);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcStar);
		TOOL.freeImg(imMcStar1);
		

	}
	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		//绘制背景
		TOOL.drawBitmap(g, imMcBack, 0, 0, p);
		for (int i = 0; i < btnPositionData.length; i++) {
			// Only unlocked levels are drawn: with MaxLv 3, buttons 0 to 2 appear and the rest of
			// the map stays bare.
			if(Data.MaxLv>=i+1){
				//绘制关卡
				TOOL.drawBitmap(g, imMcCicle, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3], p);
				//绘制关卡的数字
				TOOL.paintNums(g, imMcNum, i+1, btnPositionData[i][0], btnPositionData[i][1],(byte) 1,p);
				//绘制关卡的星星
				for(int j=0;j<3;j++){
					//空星
					TOOL.drawBitmap(g, imMcStar, btnPositionData[i][0]+star[j][0], btnPositionData[i][1]+star[j][1], p);
					//实心星
					if(Data.starLv[i]>j){
						TOOL.drawBitmap(g, imMcStar1, btnPositionData[i][0]+star[j][0], btnPositionData[i][1]+star[j][1], p);
					}
				}
			}
		}
		// The hand follows Option and is shifted by the host's offsetY on both axes.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, p);

	}
	@Override
	public void upData(MC Mc) {
		
		// The flag is set before the story is shown so it appears only once; SaveData persists it
		// at field 2.
		if (Data.FirstPlayGame == 0) {
			Data.FirstPlayGame = 1;
			GameTaskStory.getDis().Show(0, 370);
		}

	}
	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);

	}
	/**
	 * Records the current screen index in eFace, then asks the host's Face to switch to
	 * Face_ChooseLv, passing {1,1,1,2}.
	 */
	public void ComeFace(MC Mc) {
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1, 1,1, 2}, FaceManager.Face_ChooseLv);
	}
	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	/**
	 * <p>扭子监听事件 </p>
	 */
	public void onTouchDown(float x, float y) {
		// The popup consumes the press, and the level buttons are not hit-tested.
		if(GameTaskStory.getDis().showView){
			GameTaskStory.getDis().onTouchDown(x, y);
		}else{
			if (null == btnPositionData || null == btn_sf) {
				return;
			}
			downOption = -1;
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(x,y,btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
					// 手指按下记录的按钮id
					downOption = Option;
					return;
				}
			}
		}
	}
	
	/**
	 * <p>扭子释放事件监听 </p>
	 */
	public void onTouchUp(float x, float y) {
		// While the story popup is shown, the press alone moves it on.
		if(!GameTaskStory.getDis().showView){
			if (null == btnPositionData || null == btn_sf) {
				return;
			}

			// Restores every button's scale to 1.0 before the hit test, undoing the 0.9 press
			// shrink.
			initSfArrData();

			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(x,y,btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					// A level opens only when press and release land on the same button; sliding
					// off to another button cancels it.
					if (downOption == Option) {
						enterFun(Option);
					}
					return;
				}
			}
		}
	}
	/**
	 * <p>按键点击 加屏蔽弹框按键</p>
	 */
	public void keyPressed(int keyCode, MC Mc) {
		if(GameTaskStory.getDis().showView){
			GameTaskStory.getDis().keyPressed(keyCode);
		}else{
			switch (keyCode) {
			case KEY.MY_KEY_DOWN:
			case KEY.MY_KEY_RIGHT:
				// The cursor stops at the ends instead of wrapping, staying within buttons 0 to
				// 19.
				if(Option<19){
					Option++;
				}
				break;
			case KEY.MY_KEY_LEFT:
			case KEY.MY_KEY_UP:
				if(Option>0){
					Option--;
				}
				break;
			case KeyEvent.KEYCODE_ENTER:
				enterFun(Option);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * <p>移动事件监听 </p>
	 */
	public void onTouchMove(float x, float y) {
	}
	
	/**
	 * Left empty; entry to this screen goes through the one-argument ComeFace.
	 */
	@Override
	public void ComeFace(MC Mc, int _intype) {
		
	}
	@Override
	public void enterFun(int _option){
		// 已解锁的关卡进入关卡界面，未解锁的弹出提示
		if(Option<Data.MaxLv){
			GameData.curModel=0;
			// Levels are numbered from 1, so button 0 is level 1.
			GameData.curLv=Option+1;
			Data.instance.twosLv.ComeFace();
		}else{
			Data.instance.twosTips.ComeFace("系统提示", "请先通过上一关卡！", 0, 0, 0);
		}
		
	}
	@Override
	public void exitFun(){
		// Back opens the Dialog held by the host's Face.
		Data.instance.Face.Dialog.ComeFace(Data.instance);
	}

}
