/*
 * Runs a purchase confirmation popup. ComeFace stores the request and, only for ids 10, 19 and 20
 * with ets 0, loads the images and sets show. Every other request goes straight to
 * GameData.startPay with no window. While shown, render draws a dimmed overlay, the panel, an
 * id-specific preview, the two buttons and a hand cursor on the selected button. Arrow keys toggle
 * Option between confirm (0) and close (1). Confirming starts payment; closing also runs
 * cancelFun, which resumes the game for some ids. Both paths free the images.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceTwosWindow extends FaceBase {
	/**
	 * Drawn centred at the top of the panel.
	 */
	public String titleText;
	/**
	 * Wrapped text under the preview, 530 pixels wide.
	 */
	public String infoText;
	public String name;
	public int price, priceType;
	/**
	 * Pay item id, in use 0 to 21: it picks the preview image, the render layout, whether a window
	 * appears at all, and the cancel action.
	 */
	public int id;
	/**
	 * Passed through to GameData.startPay; for ids 10, 19 and 20 a value of 0 means the window is
	 * shown first.
	 */
	public int ets;
	/**
	 * Gates all drawing in render; cleared before ExitFace on both the confirm and the close path.
	 */
	public boolean show;

	private Bitmap imMcBackRectSmall, imMcGoldBack,imMcHand,imBtnEnter,imBtnClose;
	private Bitmap imShow0,imShow1,imShow2;
	/* 界面放大缩小比例 */
	private float backSf;
		
	@Override
	public void InitClass(byte time) {}
		
	@Override
	public void InitDatas(byte time) {
		Option = 0;
		// Row 0 is the enter button and row 1 the close button, so Option indexes this table
		// directly; only the first two values of a row feed the hand cursor.
		btnPositionData=new int[][]{
				{631, 512, 200, 80},  { 918, 185, 51, 55 },
		} ;
		initSfArrData();
		// Scale passed to paintSF for the panel; at 1 the panel is drawn at its natural size.
		backSf = 1f;
	}
	
	@Override
	public void InitImage(byte time) {
		imMcBackRectSmall = TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectSmall.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("uiTwos/imBtnClose.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcGoldBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
		imBtnEnter = TOOL.readBitmapFromAssetFile("uiTwos/imBtnEnter.png");
		imShow0 = TOOL.readBitmapFromAssetFile("uiUplv/imMcShipBack.png");
	
		switch(id){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imIconStones.png");
			break;
		case 6:
		case 7:
		case 8:
			// Ids 6, 7 and 8 map to imIconShop1 to imIconShop3.
			imShow1 = TOOL.readBitmapFromAssetFile("uiUplv/imIconShop"+(id-5)+".png");
			break;
		case 9:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imIconVip.png");
			break;
		case 10:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcBoy0.jpg");
			break;
		case 11:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imIconLuck.png");
			break;
		case 12:
		case 13:
		case 14:
		case 15:
			// Ids 12 to 15 map to imIconShop0 to imIconShop3, plus a badge that render overlays at
			// 668,302.
			imShow1 = TOOL.readBitmapFromAssetFile("uiUplv/imIconShop"+(id-12)+".png");
			imShow2 = TOOL.readBitmapFromAssetFile("uiTwos/imIconMaxlv.png");
			break;
		case 16:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcUnlock0.png");
			break;
		case 17:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcUnlock1.png");
			break;
		case 18:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcUnlock2.png");
			break;
		case 19:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcBoy1.jpg");
			break;
		case 20:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcBoy2.jpg");
			break;
		case 21:
			imShow1 = TOOL.readBitmapFromAssetFile("uiTwos/imIconOpenBox.png");
			break;
		}
	}
	
	@Override
	public void FreeClass() {}
	
	@Override
	public void FreeDatas() {}
	
	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcBackRectSmall);
		TOOL.freeImg(imBtnClose);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imBtnEnter);
		TOOL.freeImg(imShow0);
		TOOL.freeImg(imShow1);
		TOOL.freeImg(imShow2);
	}
	
	@Override
	public void render(Canvas g, Paint paint,MC mc) {
		if(show){
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xFF000000, 100, 1, paint);
			// The pivot is the image centre offset by 331,152, so at scale 1 the panel's top-left
			// corner sits at 331,152.
			TOOL.paintSF(imMcBackRectSmall, g, imMcBackRectSmall.getWidth()/2+331,imMcBackRectSmall.getHeight()/2+152,imMcBackRectSmall.getWidth()/2,imMcBackRectSmall.getHeight()/2, backSf, paint);
			TOOL.drawBitmap(g, imMcGoldBack, 495, 160, paint);
			TOOL.drawText(g, titleText, 640, 200, 35, Paint.Align.CENTER, 0xFF382F1F, 255, paint);
			
			switch(id){
			case 10:
			case 19:
			case 20:
				if(ets==0){
					// With ets 0 these ids show the full imShow1 image at 340,160 instead of the
					// small preview slot.
					TOOL.drawBitmap(g, imShow1, 340, 160, paint);
				}else{
					TOOL.drawBitmap(g, imShow0, 546, 225, paint);
					// The other branch shrinks the same image to a quarter size, centred at
					// 640,290.
					TOOL.paintSF(imShow1, g,640,290,imShow1.getWidth()/2,imShow1.getHeight()/2,0.25f,paint);
					TOOL.drawText(g, name, 640, 370, 20, Paint.Align.CENTER, 0xFF0654A3, 255, paint);	
					TOOL.paintString(g, infoText, 640, 410, 530,0xFF0654A3, 25, 255, Paint.Align.CENTER,0 ,  paint);
				}
				break;
			case 6:
			case 7:
			case 8:
				TOOL.drawBitmap(g, imShow0, 546, 225, paint);
				TOOL.drawBitmap(g, imShow1, 640, 290,imShow1.getWidth(),imShow1.getHeight(),paint);
				TOOL.drawText(g, name, 640, 370, 20, Paint.Align.CENTER, 0xFF0654A3, 255, paint);	
				TOOL.paintString(g, infoText, 640, 410, 530,0xFF0654A3, 25, 255, Paint.Align.CENTER,0 ,  paint);
				break;
			case 12:
			case 13:
			case 14:
			case 15:
				TOOL.drawBitmap(g, imShow0, 546, 225, paint);
				TOOL.drawBitmap(g, imShow1, 640, 290,imShow1.getWidth(),imShow1.getHeight(),paint);
				TOOL.drawBitmap(g, imShow2, 668, 302, paint);
				TOOL.drawText(g, name, 640, 370, 20, Paint.Align.CENTER, 0xFF0654A3, 255, paint);	
				TOOL.paintString(g, infoText, 640, 410, 530,0xFF0654A3, 25, 255, Paint.Align.CENTER,0 ,  paint);
				break;
			default:
				TOOL.drawBitmap(g, imShow0, 546, 225, paint);
				TOOL.drawBitmap(g, imShow1, 640, 290,imShow1.getWidth(),imShow1.getHeight(),paint);
				TOOL.drawText(g, name, 640, 370, 20, Paint.Align.CENTER, 0xFF0654A3, 255, paint);	
				TOOL.paintString(g, infoText, 640, 410, 530,0xFF0654A3, 25, 255, Paint.Align.CENTER,0 ,  paint);
				break;
			}		
			TOOL.drawBitmap(g, imBtnEnter, 531, 472, paint);
			TOOL.drawBitmap(g, imBtnClose, 893, 158, paint);
			
			// Data.instance.offsetY is added to both the x and the y of the selected row.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+ Data.instance.offsetY, btnPositionData[Option][1]+ Data.instance.offsetY, paint);
		}
	}
	
	@Override
	public void upData(MC mc) {}

	public void LoadFace() {
		InitClass((byte)1);
		// InitDatas resets Option to 0, so each time the window opens the hand starts on the enter
		// button.
		InitDatas((byte)1);
		InitImage((byte)1);
	}
	
	public void ComeFace(String _titleText,String _infoText,int _id,int _price,int _priceType,int _ets) {
		eFace = FaceManager.CanvasIndex;
		
		titleText = _titleText;
		infoText = _infoText;
		id=_id;
		price=_price;
		priceType=_priceType;
		// The display name comes from GameData for this id, not from the caller.
		name=GameData.getPayName(id);
		ets=_ets;
		// 10, 19, 20 with ets 0 show this window first; everything else goes straight to payment
		if(id == 19|| id == 20|| id == 10){
			if(ets == 0){
				LoadFace();
				show = true;
				return;
			}
		}
	
		// This path skips LoadFace, so no images are loaded and show is left unchanged.
		GameData.startPay(id, ets);
	}

	@Override
	public void keyPressed(int pkey, MC mc) {
		switch (pkey) {
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
		case KEY.MY_KEY_UP:
			// Any arrow direction flips between the two buttons, since only two options exist.
			Option = (Option == 0 ? 1 : 0);
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
		
	}
	
	@Override
	public void enterFun(int _option) {
		Option=_option;
		if(Option==0){
			// BuyItem only starts payment for ids 0 to 21; any other id closes the window without
			// paying.
			BuyItem(Data.instance);
			show=false;
			ExitFace(Data.instance);
		}else{
			exitFun();
		}
		
	}
	
	@Override
	public void exitFun() {
		show=false;
		ExitFace(Data.instance);
		// Runs after the images are freed; cancelFun reads only id and global game state.
		cancelFun();
	}

	@Override
	public void ExitFace(MC mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void onTouchMove(float tx, float ty) {}

	public void BuyItem(MC mc) {
		switch(id){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			GameData.startPay(id, ets);
			break;
		}
	}
	
	@Override
	public void ComeFace(MC mc,int _intype) {}

	private void cancelFun(){
		switch(id){
		case 10:
			// The win dialog is resumed only when the game face is the current canvas.
			if(FaceManager.CanvasIndex == FaceManager.Face_Game){
				Data.instance.Face.Game.win.goonFun();
			}
			break;
		case 19:
			// Model 0 sets game state 2 and models 1 to 3 set state 1; any other model leaves the
			// state alone.
			switch(GameData.curModel){
			case 0:
				Data.instance.Face.Game.mainUI.setGameState(2);
				break;
			case 1:
				Data.instance.Face.Game.mainUI.setGameState(1);
				break;
			case 2:
				Data.instance.Face.Game.mainUI.setGameState(1);
				break;
			case 3:
				Data.instance.Face.Game.mainUI.setGameState(1);
				break;
			}
			break;
		}
		
	}
}
