/*
 * Runs a lucky-draw wheel popup over the current canvas. ComeFace loads the hit boxes and images
 * and sets show. keyPressed moves the hand between the spin and exit boxes, and enterFun either
 * opens the pay window or calls startZhuan. startZhuan picks a prize ranID and a stop angle; each
 * upData call then adds speed to angle until it reaches targetAngle, grants the prize, raises
 * Data.LuckTime and saves. render draws the wheel rotated by angle, and exitFun frees the images
 * unless a spin is running.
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
 * 幸运抽奖
 */
public class FaceTwosLuck extends FaceBase {

	private Bitmap imMcZhuanBack;//背景图片
	private Bitmap imMcZhuanUp;//转盘
	private Bitmap imBtnBack;//退出
	private Bitmap imMcHand;//选择手指
	private Bitmap imMcTips;//提示图片
	public boolean show;//显示
	private boolean isZhuan;//是否在转
	private int angle;//转到的角度
	private int speed;//转动的速度（帧）
	private int frameCount=0;//帧数统计
	private int ranQuan;//随机圈数
	private int ranID;//随机到的位置  
	private int targetAngle;//转到的位置
						   //1：16666勋章，2：10扫荡券，3：Iphone6s兑换券，
						   //4：8888勋章，5：30扫荡券
	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {

		Option=0;//默认选择位置
		//碰撞盒的位置
		btnPositionData = new int[][] { { 649, 312, 177, 177 },//转动
								        { 50, 666, 71, 76 } //退出按钮
		};
		initSfArrData();
		isZhuan=false;//没有转
	}

	//开始转动
	public void startZhuan(){
		// A second Enter during a spin only shows the warning, so ranID and targetAngle cannot
		// change mid-spin.
		if(!isZhuan){
			angle=0;//默认从零点开始转动
			ranID=2;//默认位置（下面填充）
			//确定转动到的位置：约10%落在1或5，其余落在2或4
			if(MathUtils.ranNumInt(0, 100)<=10){

				//1：16666勋章，5：30扫荡券
				int[] temp01=new int[]{1,5};
				ranID=temp01[MathUtils.ranNumInt(0,1)];
			}else{

				//2：10扫荡券，4：8888勋章
				int[] temp01=new int[]{2,4};
				ranID=temp01[MathUtils.ranNumInt(0,1)];
			}
			
			
			
			// The free-draw override runs after the random pick and replaces it: with LuckTime at
			// zero or below, the prize is the exchange voucher (3) while fewer than 9 are held,
			// and otherwise 10 sweep tickets (2).
			if(Data.LuckTime<=0){
				int type=2;
				//兑换券未满9张时给Iphone兑换券
				if(Data.IphoneExchangeNum<9)type=3;
				ranID=type;//免费抽奖固定奖项
			}
			ranQuan=MathUtils.ranNumInt(2, 3);//随机转圈数，每个奖项区间60度
			speed=40;//初速度
			// angle restarts at 0, so this is an absolute rotation; each prize owns a 60-degree
			// slice. Example: ranQuan 2 and ranID 3 give 720 plus a value between 195 and 225,
			// minus 30, so the wheel stops between 885 and 915.
			targetAngle=360*ranQuan+MathUtils.ranNumInt(ranID*60+15, ranID*60+45)-30;//转到指定位置
			frameCount=0;//帧数统计
			isZhuan=true;//在转
		}else{
			WARN.ComeFace("抽奖中，请稍等~", 20, 0, 0);
		}
	}
	
	@Override
	public void InitImage(byte time) {
		imMcZhuanBack=TOOL.readBitmapFromAssetFile("uiTwos/imMcZhuanBack.png");//背景
		imMcZhuanUp=TOOL.readBitmapFromAssetFile("uiTwos/imMcZhuanUp.png");//转盘
		imBtnBack=TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");//退出
		imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");//手
		imMcTips=TOOL.readBitmapFromAssetFile("uiTwos/imMcTips.png");//提示
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcTips);
		TOOL.freeImg(imMcZhuanBack);
		TOOL.freeImg(imMcZhuanUp);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcHand);
	}

	@Override
	public void render(Canvas g, Paint mypaint, MC mc) {
		if(show){
			//背景
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 150, 1, mypaint);
			//转盘背景
			TOOL.drawBitmap(g, imMcZhuanBack,279, 43, mypaint);
			//转盘核心
			TOOL.drawBitmapAngle(g, imMcZhuanUp,649, 312, angle, 93f, 163f, mypaint);
			//返回按钮
			TOOL.drawBitmap(g, imBtnBack,15, 628, mypaint);
			//手指指示
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY,
					btnPositionData[Option][1]+Data.instance.offsetY, mypaint);
			//显示Iphone兑换券
			TOOL.drawText(g, "当前Iphone6s兑换券:"+Data.IphoneExchangeNum, 640, 675, 20,Paint.Align.CENTER, -65536, 255, mypaint);
			
			if(Data.LuckTime>0){//抽奖花费
				TOOL.drawText(g, "当前抽奖花费" + GameData.getPayToken(11)+"元", 640, 705, 15, Paint.Align.CENTER, -1, 200, mypaint);
			}else{
				TOOL.drawText(g, "当前抽奖免费！", 640, 705, 15, Paint.Align.CENTER, -1, 200, mypaint);
			}
			
			
			TOOL.drawBitmap(g, imMcTips, 970+Data.instance.offsetY, 266, mypaint);
		}
	}

	@Override
	public void upData(MC mc) {
		if(show){
			if(isZhuan){
				// The stop check comes before the step, so the last step may overshoot and is
				// clamped back. Clearing isZhuan in this branch grants the prize once.
				if(angle>=targetAngle){
				    angle=targetAngle;//停止转角
					//1：16666勋章，2：10扫荡券，3：Iphone6s兑换券，
					//4：8888勋章，5：30扫荡券
					switch(ranID){
					case 1:			
						Data.setStone(16666);
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"16666勋章"},
								new String[]{"uiTwos/imIconStones.png"});
						break;
					case 2:		
						Data.setSaoDqNum(10);
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"扫荡券X10"},
								new String[]{"uiTwos/imIconSD.png"});
						break;
					case 3:				
						Data.IphoneExchangeNum++;
						// Incrementing from 9 gives 10, which is set back to 9, so the voucher
						// count never passes 9.
						if(Data.IphoneExchangeNum>=10)Data.IphoneExchangeNum=9;
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"Iphone6s兑换券X1"},
								new String[]{"uiTwos/imIconPhone.png"});
						break;	
						
					case 4:								
						Data.setStone(8888);
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"8888勋章"},
								new String[]{"uiTwos/imIconStones.png"});
						break;
					case 5:			
						Data.setSaoDqNum(30);
						Data.instance.twosEffect.ComeFace(0,
								new String[]{"扫荡券X30"},
								new String[]{"uiTwos/imIconSD.png"});
						break;
					}
					// The draw is counted after the prize. Once LuckTime is above zero, render
					// shows the price and enterFun sends option 0 to the pay window instead.
					Data.LuckTime++;//抽奖次数+1
					Data.SaveData();
					isZhuan=false;//停止转动
				}else{
					// speed starts at 40 and drops by 5 after every fifth frame. Frames 1-5 add
					// 40, 6-10 add 35, 11-15 add 30 and 16-20 add 25, which is 650 degrees; after
					// that each frame adds 20.
					angle+=speed;
					frameCount++;
					if(frameCount%5==0){
						speed-=5;
						if(speed<20)speed=20;
					}
				}
			}
		}
	}

	public void LoadFace() {
		InitClass((byte)1);
		InitDatas((byte)1);
		InitImage((byte)1);

	}

	public void ComeFace() {
		// The show guard stops a repeat call from reloading images or overwriting eFace.
		if(!show){
			eFace=FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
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
		// Closing reaches the game's win panel through goonFun only when the current canvas is the
		// game face.
		if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
			Data.instance.Face.Game.win.goonFun();
		}
	}

	@Override
	public void keyPressed(int pkey, MC mc) {
		switch(pkey){
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
		case KEY.MY_KEY_UP:
			// All four arrows toggle between the spin button (0) and exit (1). Option indexes
			// btnPositionData, so it must stay 0 or 1.
			if(!isZhuan)Option=Option==0?1:0;//转动时不移动选择手指
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		switch (Option) {
		case 0:
			// Paid draws open the purchase window with pay item 11 and its price rather than
			// spinning here.
			if(Data.LuckTime>0){//收费
				int index=11;
				String Name = GameData.getPayName(index);
				int Token = GameData.getPayToken(index);

				Data.instance.twosWindow.ComeFace("系统提示",TOOL.getBuyShowText(Name, Token), index, Token, 0, 0);
			}else{
				startZhuan();
			}
			break;
		case 1:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		// upData only acts while show is true, so exit is refused mid-spin to keep the prize from
		// being dropped.
		if(!isZhuan){
			show = false;
			ExitFace(Data.instance);
			cancelFun();//判断返回
		}else{
			WARN.ComeFace("抽奖中，请稍等~", 20, 0, 0);
		}
	}

}
