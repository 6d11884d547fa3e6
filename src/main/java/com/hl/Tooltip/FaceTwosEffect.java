/*
 * Shows a reward popup with one to five items, each drawn as a spinning glow behind a scaled
 * backing and the item image, with its name below. ComeFace stores the names and image paths in
 * static fields. LoadFace then lays out positions by name count and loads one bitmap per path, and
 * only after that is show set. upData turns the glow and closes the popup on its own after 41
 * updates; a key or touch closes it sooner through enterFun and exitFun.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

/**
 * 获得物品提示
 */
public class FaceTwosEffect extends FaceBase{
	
	/**
	 * All state is static, so every instance shares one item list, layout and set of bitmaps.
	 */
	private static int id;
	
	public boolean show;
	private static Bitmap imMcGlobaEffTitle;
	private static Bitmap imMcEffSmall;
	private static Bitmap imMcShipBack;
	
	private static Bitmap imBtnEnter;
	private static Bitmap imMcHand; //手指
	private static Bitmap[] imMc;
	
	private static String[] urlArr; //图片路径
	private static int[][] positionArr;
	private static String[] nameArr; //文字
	
	private static int showAngle;//资源转动角度
	/**
	 * InitDatas sets this to 1 on each load, so names are drawn and exitFun's check passes.
	 */
	private static float showSf=0.1f; //缩放
	private static int showTime;
	/*
	 * 初始化类
	 */
	@Override
	public void InitClass(byte time){
	
	}
	
	/*
	 * 初始化数据
	 */
	@Override
	public void InitDatas(byte time){
		showTime=0;
		showAngle=0;
		showSf=1f;
		btnPositionData=new int[][] {
				{640, 598, 218, 86}
		};

		
		// Items sit in one row at y 370, centred on x 641 and about 202 px apart; 3 items give x
		// 438, 641 and 843. A count of 0 or more than 5 leaves positionArr as it was.
		int num=nameArr.length;
		int y=370;
		switch (num) {
		case 1:
			positionArr=new int[][]{{639+2,y}};
			break;
		case 2:
			positionArr=new int[][]{{537+2,y},{739+2,y}};
			break;
		case 3:
			positionArr=new int[][]{{436+2,y},{639+2,y},{841+2,y}};
			break;
		case 4:
			positionArr=new int[][]{{335+2,y},{538+2,y},{740+2,y},{942+2,y}};
			break;
		case 5:
			positionArr=new int[][]{{234+2,y},{436+2,y},{639+2,y},{841+2,y},{1043+2,y}};
			break;
		

		default:
			break;
		}
		
	}
	/*
	 * 初始化图片
	 */
	@Override
	public void InitImage(byte time){
		imMcGlobaEffTitle= TOOL.readBitmapFromAssetFile("uiTwos/imMcGlobaEffTitle.png");
		imMcEffSmall= TOOL.readBitmapFromAssetFile("uiTwos/imMcEffSmall.png");
		imMcShipBack= TOOL.readBitmapFromAssetFile("uiUplv/imMcShipBack.png");
		
		imBtnEnter= TOOL.readBitmapFromAssetFile("uiTwos/imBtnEnter.png");
		imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		// One bitmap per path; render indexes these by item position, so there must be at least as
		// many paths as names.
		imMc=new Bitmap[urlArr.length];
		for (int i = 0; i < imMc.length; i++) {
			imMc[i]=TOOL.readBitmapFromAssetFile(urlArr[i]);
		}
	
		
	}
	

	 
	/*
	 * 释放类
	 */
	@Override
	public void FreeClass() {
	}

	/*
	 * 释放数据
	 */
	@Override
	public void FreeDatas() {
	}

	/*
	 * 释放图片
	 */
	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcGlobaEffTitle);
		TOOL.freeImg(imMcEffSmall);
		TOOL.freeImg(imMcShipBack);
		TOOL.freeImg(imBtnEnter);
		TOOL.freeImg(imMcHand);
		TOOL.freeImgArr(imMc);
	}

	/*
	 * 画到界面
	 */
	@Override
	public void render(Canvas canvas, Paint paint,MC mc) {
		// Also hidden while the gaps face is the current canvas.
		if(show&&FaceManager.CanvasIndex!=FaceManager.Face_Gaps){
			TOOL.drawRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, 1,paint);
			//标题
			TOOL.drawBitmap(canvas, imMcGlobaEffTitle, 326+25, 0, paint);
			
			//描述
			TOOL.drawText(canvas, "恭喜您获得以下物品", 640, 220, 45, Align.CENTER, 0xFFFFFF00, 255, paint);
			for (int i = 0; i < positionArr.length; i++) {
				// The glow turns by showAngle about its own centre at each item position.
				TOOL.drawBitmapAngle(canvas, imMcEffSmall, positionArr[i][0], positionArr[i][1], showAngle, imMcEffSmall.getWidth()/2, imMcEffSmall.getHeight()/2, paint);
				TOOL.paintSF(imMcShipBack, canvas,positionArr[i][0] , positionArr[i][1], imMcShipBack.getWidth()/2, imMcShipBack.getHeight()/2, showSf, paint);
				TOOL.paintSF(imMc[i], canvas,positionArr[i][0] , positionArr[i][1], imMc[i].getWidth()/2, imMc[i].getHeight()/2, showSf, paint);
				
				if(showSf>=1){
					//图片描述	
					TOOL.drawText(canvas,nameArr[i], positionArr[i][0], positionArr[i][1]+100, 25, Align.CENTER, 0xFFFFFF00, 255, paint);
				}
				
				
			}
			
			
			
		}
	}

	/*
	 * 更新数据
	 */
	@Override
	public void upData(MC mc) {
		if(show){
			
			// Sixty degrees per update gives a full turn every six updates.
			showAngle+=60;
			if(showAngle>=360){
				showAngle=0;
			}
			
			showTime++;
			// Closes on the 41st update after showTime was last reset.
			if(showTime>40){
				showTime=0;
				enterFun(0);
			}
		}
	}

	/*
	 * 加载窗体
	 */
	public void LoadFace() {
		InitClass((byte)1);
		InitDatas((byte)1);
		InitImage((byte)1);
		
	}
	
	/*
	 * 显示部件
	 */
	 public void ComeFace(int _id,String[] _name,String[] _url) {
		 id=_id;
		 nameArr=_name;
		 urlArr=_url;
		 LoadFace();
		 show=true;
		 SoundUtil.getDis().play(SoundUtil.sound_getitem, 0, 0, 1);
	}
	 
	@Override
	public void ExitFace(MC mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	
	/*
	 * 取消事件
	 */
	private void cancelFun() {

	}
	


	/*
	 * 按键
	 */
	@Override
	public void keyPressed(int pkey,MC mc) {
		// Any key, like any touch down anywhere, closes the popup.
		enterFun(0);
		
	}

	
	
	@Override
	public void onTouchDown(float tx, float ty) {
		enterFun(0);
	}

	/* 
	* 移动
	*/
	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	

	
	/**
	 * 确定
	 * */
	@Override
	public void enterFun(int _option) {
		exitFun();
	}

	@Override
	public void ComeFace(MC mc, int _intype) {
		
	}

	@Override
	public void exitFun() {
		// Closing is allowed only once the scale has reached full size.
		if(showSf>=1){
			show=false;
			ExitFace(Data.instance);
			cancelFun();
		}
	}
}
