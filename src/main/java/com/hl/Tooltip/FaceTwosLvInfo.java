/*
 * Shows a level-info popup for GameData.curLv that grows in before offering start, sweep or close.
 * ComeFace records the caller in eFace and loads hit boxes and images. upData raises backSf each
 * frame until the panel is full size, and only then does render draw the text, buttons and hand.
 * enterFun launches the game face, runs a sweep that spends a ticket for medals, or closes, and
 * exitFun hides the popup and frees its images.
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
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

/**
 * 选择关卡-提示过关条件
 */
public class FaceTwosLvInfo extends FaceBase {

	private Bitmap imMcBackRectSmall;//背景
	private Bitmap imMcGoldBack;//金色背景
	private Bitmap imBtnClose;//关闭按钮
	private Bitmap imBtnSaodang;//扫荡按钮
	private Bitmap imBtnStart;//勇往直前
	private Bitmap imMcHand;//手指
	
	private float backSf;//背景缩放比例
	
	public boolean show;
	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		//初始化数据
		Option = 0;//默认选择为勇往直前
		//碰撞盒的位置
		btnPositionData = new int[][] { { 500, 512, 200, 80 },//勇往直前
								        { 780, 512, 200, 80 },//扫荡
								        { 918, 185, 51, 55 } //关闭按钮
		};
		initSfArrData();
		// This is the starting scale for the grow-in; upData adds 0.1 per frame, so the content
		// appears after about three frames.
		backSf=0.7f;//背景缩放
	}

	@Override
	public void InitImage(byte time) {
		imMcBackRectSmall=TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectSmall.png");//背景
		imMcGoldBack=TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");//金色背景
		imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");//手指
		imBtnClose=TOOL.readBitmapFromAssetFile("uiTwos/imBtnClose.png");//关闭按钮
		imBtnSaodang=TOOL.readBitmapFromAssetFile("uiTwos/imBtnSaodang.png");//扫荡按钮
		imBtnStart=TOOL.readBitmapFromAssetFile("uiTwos/imBtnStart.png");//开始按钮
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcBackRectSmall);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imBtnClose);
		TOOL.freeImg(imBtnSaodang);
		TOOL.freeImg(imBtnStart);
		TOOL.freeImg(imMcHand);
	}

	@Override
	public void render(Canvas g, Paint mypaint, MC mc) {
		if(show){
			//背景图片
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 100, 1, mypaint);
			// The panel centre, offset by (331,152), and its half size are passed with backSf as
			// the scale.
			TOOL.paintSF(imMcBackRectSmall, g, imMcBackRectSmall.getWidth()/2+331, imMcBackRectSmall.getHeight()/2+152, imMcBackRectSmall.getWidth()/2, imMcBackRectSmall.getHeight()/2, backSf, mypaint);
			if(backSf>=1){//动画完毕
			
				TOOL.drawBitmap(g, imMcGoldBack, 495, 160, mypaint);
				//第？关
				TOOL.drawText(g, "第"+GameData.curLv+"关", 640, 200, 35, Paint.Align.CENTER, -12829635, 255, mypaint);
				//过关条件：消灭所有海盗
				TOOL.drawText(g, "过关条件：消灭所有海盗", 640, 280, 30, Paint.Align.CENTER, -65536, 255, mypaint);
				TOOL.drawText(g, "关卡掉落：勋章、扫荡券", 640, 350, 30, Paint.Align.CENTER,  -15512662, 255, mypaint);
				//当前扫荡券：10（三星评分可进行关卡扫荡）
				TOOL.drawText(g, "当前扫荡券："+Data.getSaoDqNum()+"(三星评分可进行关卡扫荡)", 640, 420, 25, Paint.Align.CENTER,  -65536, 255, mypaint);
				//开始战斗
				TOOL.drawBitmap(g, imBtnStart, 400, 472, mypaint);
				//关卡扫荡
				TOOL.drawBitmap(g, imBtnSaodang, 680, 472, mypaint);
				TOOL.drawBitmap(g, imBtnClose, 893, 158, mypaint);
				TOOL.drawBitmap(g, imMcHand, 
						btnPositionData[Option][0]+Data.instance.offsetY,
						btnPositionData[Option][1]+Data.instance.offsetY, mypaint);
			}
		}
		
	}

	@Override
	public void upData(MC mc) {
		if(show){
			if(backSf<1){
				backSf+=0.1f;
			}else{
				// Clamping to exactly 1 drops the float overshoot of repeated 0.1 steps.
				backSf=1;
			}
		}
	}

	public void LoadFace() {
		InitClass((byte)1);
		InitDatas((byte)1);
		InitImage((byte)1);

	}

	/**
	 * There is no show guard here: each call reloads the images and resets Option to 0 and backSf
	 * to 0.7, which replays the grow-in.
	 */
	public void ComeFace() {
		eFace=FaceManager.CanvasIndex;
		LoadFace();
		show = true;
	}

	@Override
	public void ComeFace(MC mc, int _intype) {

	}

	@Override
	public void onTouchMove(float tx,float ty) {

	}

	@Override
	public void ExitFace(MC mc) {
		FreeImage();
		FreeDatas();
		FreeClass();

	}

	private void cancelFun(){//取消
		
	}

	@Override
	public void keyPressed(int pkey, MC mc) {
		switch(pkey){
		// Down and up jump between the button row and the close button (2). From close they
		// return to the start button.
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_UP:
			switch(Option){
			case 0:
			case 1:
				Option=2;//关闭
				break;
			case 2:
				Option=0;//勇往直前
				break;
			}
			break;
			
		// Left and right swap between start and sweep. From close they go back to start.
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			switch(Option){
			case 0:
			case 1:
				Option=Option==0?1:0;
				break;
			case 2:
				Option=0;//勇往直前
				break;
			}
			break;
		
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option=_option;//当前选择
		switch(Option){
		case 0://开始游戏
			// curModel is set before the game face is entered, and the popup then closes itself.
			GameData.curModel=0;
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			exitFun();
			break;
		case 1:
			// starLv is indexed by curLv-1, so levels count from 1. Fewer than three stars only
			// shows a tip.
			if(Data.starLv[GameData.curLv-1]<3){
				Data.instance.twosTips.ComeFace("系统提示", "关卡评价三星才能进行扫荡，您当前关卡评价为"+Data.starLv[GameData.curLv-1]+"星", 0, 0, 0);
			}else{
				if(Data.getSaoDqNum()<=0){//判断让其购买扫荡券
					// When no tickets are left, the tip opens with type 5 instead of 0.
					Data.instance.twosTips.ComeFace("系统提示", "您当前扫荡券不足，无法进行扫荡！(提示：扫荡券可从首充礼包、幸运转盘中获得)是否马上获得扫荡券?", 5, 0, 0);
				}else{
					// Both setters take amounts to add. -1 spends one ticket, then curLv*10+40
					// medals are added (level 5 gives 90), plus one ticket back when the roll is
					// below 10.
					Data.setSaoDqNum(-1);//销毁数量
					int getStones=GameData.curLv*10+40;//获得勋章
					int is=MathUtils.ranNumInt(0, 100);//随机概率是否获得扫荡券
					int saoNums=0;
					if(is<10)saoNums=1;
					Data.setStone(getStones);
					Data.setSaoDqNum(saoNums);
					
					//通知获得
					if(saoNums==0){
						Data.instance.twosEffect.ComeFace(0,
								new String[]{getStones+"勋章"},
								new String[]{"uiTwos/imIconStones.png"});
					}else{
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"勋章"+getStones,"扫荡券X"+saoNums},
								new String[]{"uiTwos/imIconStones.png","uiTwos/imIconSD.png"});
					}
				}
			}
			break;
		case 2:
			exitFun();
			break;
		
		}
	}

	@Override
	public void exitFun() {
		// There is no busy check here, so closing always hides and frees at once, and cancelFun
		// does nothing.
		show = false;
		ExitFace(Data.instance);
		cancelFun();//判断返回
	}

}
