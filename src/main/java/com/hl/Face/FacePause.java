/*
 * Pause overlay with three buttons: continue (0), restart (1) and back to the dialog/menu face
 * (2). render darkens the whole screen, draws a panel with the current level number when curModel
 * is 0 or a pause caption otherwise, and draws the hand cursor at the selected button. Key and
 * touch input both set Option and call enterFun, which acts on the game and then calls ExitFace on
 * this face.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FacePause extends FaceBase {
	private Bitmap imMcBackRectSmall, imMcGoldBack, imTextGoon;
	private Bitmap imTextRestart, imTextMenu, imMcHand;

	public void InitClass(byte _eState) {
	}

	public void InitDatas(byte _eState) {
		switch (_eState) {
		case 1:
			Option = 0;
			// 按钮坐标配置数据 x,y,w,h
			btnPositionData = new int[][] { { 454, 338, 92, 100 },
					{ 640, 338, 92, 100 }, { 826, 338, 92, 100 } };
			initSfArrData();
			break;
		}
	}

	public void InitImage(byte _eState) {
		switch (_eState) {
		case 2:
			imMcBackRectSmall = TOOL
					.readBitmapFromAssetFile("uiTwos/imMcBackRectSmall.png");
			imMcGoldBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
			imTextGoon = TOOL.readBitmapFromAssetFile("uiGame/imTextGoon.png");
			imTextRestart = TOOL
					.readBitmapFromAssetFile("uiGame/imTextRestart.png");
			imTextMenu = TOOL.readBitmapFromAssetFile("uiGame/imTextMenu.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			break;
		}
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		TOOL.freeImg(imMcBackRectSmall);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imTextGoon);
		TOOL.freeImg(imTextRestart);
		TOOL.freeImg(imTextMenu);
		TOOL.freeImg(imMcHand);
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		// Full-screen black at alpha 180 leaves the paused game faintly visible behind the panel.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH,
				Color.BLACK, 180, paint);
		TOOL.drawBitmap(g, imMcBackRectSmall, 331, 152, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 495, 160, paint);
		paintButtonSf(g, imTextGoon, 0, paint);
		paintButtonSf(g, imTextRestart, 1, paint);
		paintButtonSf(g, imTextMenu, 2, paint);
		if (GameData.curModel == 0) {
			TOOL.drawText(g, "第" + GameData.curLv + "关", 640, 200, 35,
					Align.CENTER, -13095137, 255, paint);
		} else {
			TOOL.drawText(g, "游戏暂停", 640, 200, 35, Align.CENTER,
					-13095137, 255, paint);
		}
		// The cursor sits at the selected button's stored x,y, each shifted by
		// Data.instance.offsetY.
		TOOL.drawBitmap(g, imMcHand,
				btnPositionData[Option][0] + Data.instance.offsetY,
				btnPositionData[Option][1] + Data.instance.offsetY, paint);
	}

	public void upData(MC Mc) {
	}

	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Pause);
	}

	public void keyPressed(int _keyCode, MC Mc) {
		switch (_keyCode) {
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			// Down/Right and Left/Up wrap within 0..2; for example, Right from 2 goes to 0 and
			// Left from 0 goes to 2.
			Option++;
			if (Option > 2) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_UP:
			Option--;
			if (Option < 0) {
				Option = 2;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	public void enterFun(int _option) {
		// Storing the option here keeps the cursor in step with a touch that calls this directly.
		Option = _option;
		switch (Option) {
		case 0:
			Data.instance.Face.Game.setGameState(0);
			break;
		case 1:
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case 2:
			Data.instance.Face.Dialog.ComeFace(Data.instance);
			break;
		}
		// ExitFace runs after the target face has been entered, and it runs for every option.
		ExitFace(Data.instance);
	}

	public void exitFun() {
		// Back acts like Continue: the game state returns to 0 and the overlay exits.
		Data.instance.Face.Game.setGameState(0);
		ExitFace(Data.instance);
	}

	public void onTouchDown(float tempTouchDownX, float tempTouchDownY) {
		// Touches are ignored until InitDatas has built btnPositionData and called initSfArrData.
		if (btnPositionData == null || btn_sf == null) {
			return;
		} else {
			for (int i = 0; i < btnPositionData.length; i++) {
				// Each entry is tested as x,y,w,h. The first button hit plays the button sound and
				// fires at once, on touch down.
				if (TOOL.hitTestPoint1(tempTouchDownX, tempTouchDownY,
						btnPositionData[i][0], btnPositionData[i][1],
						btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
					enterFun(Option);
					return;
				}
			}
		}
	}

	public void onTouchUp(float tempTouchDownX, float tempTouchDownY) {

	}
}
