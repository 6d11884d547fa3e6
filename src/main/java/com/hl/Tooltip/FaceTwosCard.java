/*
 * Shows a full-screen ship upgrade panel for the ship in Data.curPlayerID. Each upgrade slot is a
 * row of five level boxes with two buttons: a normal upgrade paid in stones and a max upgrade paid
 * as a purchase. ComeFace runs LoadFace, where InitDatas must run before InitImage because the big
 * icon's file name uses curChooseID. Key and touch input move Option through btnPositionData,
 * where entry 0 is the close button and each later pair is one row's normal and max buttons;
 * enterFun then acts on Option. Levels are read from and written to the shared Data.ShipData1–4
 * arrays.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

//战舰升级
public class FaceTwosCard extends FaceBase {

	private Bitmap imMcBigback;//大背景
	private Bitmap imMcMiddleback;//中背景
	private Bitmap imMcTextBack;//文本box背景

	/**
	 * Horizontal shift added into the button and icon coordinates when InitDatas builds them;
	 * render also adds it directly for the backgrounds and rows, so changing it later does not
	 * move the tables already built.
	 */
	private int moveX;
	private Bitmap imBtnChoose;
	private Bitmap imMcHand;//手指
	
	/**
	 * Gates render and enterFun; ComeFace sets it after loading and exitFun clears it.
	 */
	public boolean show;
	private Bitmap imMcGoldBack;//金色背景
	private Bitmap imTextAdd;//附加属性
	private Bitmap imTextTitle;//加成标题
	private Bitmap imBtnMore;//更多
	private Bitmap imBtnUplv;//普通升级
	private Bitmap imBtnMacLv;//极限升级
	
	private Bitmap imIconBig;//大图标
	/**
	 * Top-left of the big ship icon, one entry per ship id, so only ids 0–3 have a position.
	 */
	private int[][] shipPosition;
	private Bitmap imMcRectBack;//升级框背景
	private Bitmap imMcRectUp;//升级框升级
	private Bitmap imBtnBack;//返回按钮
	

	private int curChooseID;//当前选择战舰种类
	private Bitmap imMcNum;
	private Bitmap imMcTx;
	private Bitmap imBtnClose;//关闭按钮

	/**
	 * 初始化类
	 */
	@Override
	public void InitClass(byte time){
		
	}

	/*
	 * 初始化数据
	 */
	@Override
	public void InitDatas(byte time) {
		moveX=-100;
		// Starts the selection on the first row's normal upgrade button, not on close.
		Option=1;
		curChooseID=Data.curPlayerID;
		
		//第0个为关闭按钮，之后每行依次为普通升级、极限升级
		switch (curChooseID) {
		// Rows per ship are 2 for id 0, 4 for 1, 6 for 2 and 7 for 3, the same counts render
		// passes to renderShipLv; each table holds 1 + 2 × rows entries, e.g. 5 for id 0.
		case 0:
			// Each entry is x, y, width, height for hit testing: the close entry is 110, 84, 43,
			// 57 and every upgrade button is 102 by 60.
			btnPositionData=new int[][]{{94+16,68+16,78-35,98-41},
					{moveX+885+16,305+16,136-34,94-34},{moveX+987+16,305+16,136-34,94-34},
					{moveX+885+16,366+16,136-34,94-34},{moveX+987+16,366+16,136-34,94-34}
			};
			break;
		case 1:
			btnPositionData=new int[][]{{94+16,68+16,78-35,98-41},
					{moveX+901+16,246+16,136-34,94-34},{moveX+1003+16,246+16,136-34,94-34},
					{moveX+901+16,305+16,136-34,94-34},{moveX+1003+16,305+16,136-34,94-34},
					{moveX+901+16,364+16,136-34,94-34},{moveX+1003+16,364+16,136-34,94-34},
					{moveX+901+16,423+16,136-34,94-34},{moveX+1003+16,423+16,136-34,94-34}
			};
			break;
		case 2:
			btnPositionData=new int[][]{{94+16,68+16,78-35,98-41},
					{moveX+927+16,191+16,136-34,94-34},{moveX+1029+16,191+16,136-34,94-34},
					{moveX+927+16,250+16,136-34,94-34},{moveX+1029+16,250+16,136-34,94-34},
					{moveX+927+16,309+16,136-34,94-34},{moveX+1029+16,309+16,136-34,94-34},
					{moveX+927+16,368+16,136-34,94-34},{moveX+1029+16,368+16,136-34,94-34},
					{moveX+927+16,427+16,136-34,94-34},{moveX+1029+16,427+16,136-34,94-34},
					{moveX+927+16,486+16,136-34,94-34},{moveX+1029+16,486+16,136-34,94-34}
			};
			break;
		case 3:
			btnPositionData=new int[][]{{94+16,68+16,78-35,98-41},
					{moveX+927+16,160+16,136-34,94-34},{moveX+1029+16,160+16,136-34,94-34},
					{moveX+927+16,219+16,136-34,94-34},{moveX+1029+16,219+16,136-34,94-34},
					{moveX+927+16,278+16,136-34,94-34},{moveX+1029+16,278+16,136-34,94-34},
					{moveX+927+16,337+16,136-34,94-34},{moveX+1029+16,337+16,136-34,94-34},
					{moveX+927+16,396+16,136-34,94-34},{moveX+1029+16,396+16,136-34,94-34},
					{moveX+927+16,455+16,136-34,94-34},{moveX+1029+16,455+16,136-34,94-34},
					{moveX+927+16,514+16,136-34,94-34},{moveX+1029+16,514+16,136-34,94-34}
			};
			break;
		

		default:
			break;
		}
		initSfArrData();
		
		shipPosition=new int[][]{
				{moveX+397+16,265+16},
				{moveX+383+16,236+16},
				{moveX+356+16,171+16},
				{moveX+322+16,158+16},
		};
	}
	
	

	@Override
	public void InitImage(byte time) {
		imBtnBack = TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");
		imBtnChoose = TOOL.readBitmapFromAssetFile("uiUplv/imBtnChoose.png");
		imBtnMacLv= TOOL.readBitmapFromAssetFile("uiUplv/imBtnMacLv.png");
		imBtnMore= TOOL.readBitmapFromAssetFile("uiUplv/imBtnMore.png");
		imBtnUplv= TOOL.readBitmapFromAssetFile("uiUplv/imBtnUplv.png");
		
		// Uses curChooseID, which InitDatas sets; LoadFace calls InitDatas first so the matching
		// ship icon is loaded.
		imIconBig= TOOL.readBitmapFromAssetFile("uiUplv/imIconBig"+curChooseID+".png");
		imMcBigback= TOOL.readBitmapFromAssetFile("uiUplv/imMcBigback.png");
		imMcGoldBack= TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
		imMcMiddleback = TOOL.readBitmapFromAssetFile("uiUplv/imMcMiddleback.png");
		imMcRectBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcRectBack.png");
		imMcRectUp = TOOL.readBitmapFromAssetFile("uiUplv/imMcRectUp.png");
		imMcTextBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcTextBack.png");
		
		imTextAdd= TOOL.readBitmapFromAssetFile("uiUplv/imTextAdd.png");
		imTextTitle= TOOL.readBitmapFromAssetFile("uiUplv/imTextTitle.png");
		imMcHand= TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		
		imMcTx= TOOL.readBitmapFromAssetFile("uiUplv/imMcTx.png");
		imMcNum= TOOL.readBitmapFromAssetFile("uiUplv/imMcNum.png");
	
		imBtnClose= TOOL.readBitmapFromAssetFile("uiTwos/imBtnClose.png");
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
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imBtnChoose);
		TOOL.freeImg(imBtnMacLv);
		TOOL.freeImg(imBtnMore);
		TOOL.freeImg(imBtnUplv);
		
		TOOL.freeImg(imIconBig);
		TOOL.freeImg(imMcBigback);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imMcMiddleback);
		TOOL.freeImg(imMcRectBack);
		TOOL.freeImg(imMcRectUp);
		TOOL.freeImg(imMcTextBack);
		
		TOOL.freeImg(imTextAdd);
		TOOL.freeImg(imTextTitle);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcTx);
		TOOL.freeImg(imMcNum);
		
		TOOL.freeImg(imBtnClose);
	}

	/*
	 * 画到界面
	 */
	@Override
	public void render(Canvas canvas, Paint paint, MC mc) {
		if(show){
			// Dims the whole screen with black at alpha 200 before the panel is drawn over it.
			TOOL.drawRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, 1,paint);
			//战舰背景
			TOOL.drawBitmap(canvas, imMcBigback, 22+69, 54+16, paint);
			TOOL.drawBitmap(canvas, imMcMiddleback, moveX+293+16, 59+32, paint);
			TOOL.drawBitmap(canvas, imIconBig, shipPosition[curChooseID][0], shipPosition[curChooseID][1], paint);
			
			// Row count and start point per ship; the counts match the rows built into
			// btnPositionData.
			switch (curChooseID) {
			case 0:
				renderShipLv(canvas,2,moveX+688+16,263+32,paint);
				break;
			case 1:
				renderShipLv(canvas,4,moveX+703+16,204+32,paint);
				break;
			case 2:
				renderShipLv(canvas,6,moveX+729+16,149+32,paint);
				break;
			case 3:
				renderShipLv(canvas,7,moveX+727+16,118+32,paint);
				break;

			default:
				break;
			}
			
			
			
			
			//关闭按钮
			TOOL.drawBitmap(canvas, imBtnClose, 67+16, 41+16, paint);
			// Marks the selected entry with the hand; Data.instance.offsetY is added to both
			// coordinates.
			TOOL.drawBitmap(canvas, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY,  btnPositionData[Option][1]+Data.instance.offsetY, paint);
			
			//金色背景
			TOOL.drawBitmap(canvas, imMcGoldBack, 495, 30+16, paint);
			TOOL.drawText(canvas, "战 舰 升 级", 640, 81, 35, Align.CENTER, 0xFF522C00, 255, paint);
		}
		
	
		
	}

	/**
	 * Draws line rows 59 px apart from startX, startY: five boxes 31 px apart, filled up to the
	 * row's level, then the normal button with its stone price and the max button with the price
	 * of pay item curChooseID+12. At level 3, boxes 0–2 get the filled overlay, inset 3, 2 inside
	 * the back box.
	 */
	private void renderShipLv(Canvas canvas,int line,int startX,int startY,Paint paint) {
		for (int i = 0; i < line; i++) {
			for (int j = 0; j < 5; j++) {
				TOOL.drawBitmap(canvas, imMcRectBack, j*31+startX, i*59+startY, paint);
				if(getCurLv(i)>j){
					TOOL.drawBitmap(canvas, imMcRectUp, j*31+startX+3, i*59+startY+2, paint);
				}
			}
			TOOL.drawBitmap(canvas, imBtnUplv, startX+147, i*59+startY-4, paint);
			// The stone price depends only on the ship, so every row shows the same figure.
			int upPrice=GameData.getUpLvNeedStoneNum(curChooseID);
			TOOL.drawText(canvas, ""+upPrice, startX+147+90, i*59+startY+20, 20, Align.RIGHT, 0xFFA74E00, 255, paint);
			
			TOOL.drawBitmap(canvas, imBtnMacLv, startX+249, i*59+startY-4, paint);
			TOOL.drawText(canvas, GameData.getPayToken(curChooseID+12)+"元", startX+249+90, i*59+startY+20, 20, Align.RIGHT, 0xFFA74E00, 255, paint);
		}
	}

	/**
	 * Picks the ship's Data array by curChooseID and returns row index's level; an id outside 0–3
	 * reads the fresh zeroed array and gets 0.
	 */
	private int getCurLv(int index){
		int[] data=new int[7];
		switch (curChooseID) {
		case 0:
			data=Data.ShipData1;
			break;
		case 1:
			data=Data.ShipData2;
			break;
		case 2:
			data=Data.ShipData3;
			break;
		case 3:
			data=Data.ShipData4;
			break;
		default:
			break;
		}
		return data[index];
	}
	
	/**
	 * Raises row index by one in place; data refers to the Data array itself, so getCurLv and
	 * every other reader see the change. For an id outside 0–3 only the local array changes.
	 */
	private void setCurLv(int index){
		int[] data=new int[7];
		switch (curChooseID) {
		case 0:
			data=Data.ShipData1;
			break;
		case 1:
			data=Data.ShipData2;
			break;
		case 2:
			data=Data.ShipData3;
			break;
		case 3:
			data=Data.ShipData4;
			break;
		default:
			break;
		}
		data[index]++;
	}
	
	/*
	 * 更新数据
	 */
	@Override
	public void upData(MC mc) {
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
	public void ComeFace() {
		// Stores the current canvas face in eFace, loads, and only then sets show, so render's
		// show check does not pass before the tables and images exist.
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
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
		switch (pkey) {
		case KEY.MY_KEY_UP:// 上
			// Up moves two entries back, staying in the same column; from the top row it wraps to
			// the last row. With 5 entries, Option 1 becomes -1, which is odd, so it lands on 3;
			// Option 2 becomes 0 and lands on 4. From close it goes to 1.
			switch (Option) {
			case 0:
				Option=1;
				return;

			default:
				Option-=2;
				if(Option<=0){
					Option=Option%2!=0?btnPositionData.length-2:btnPositionData.length-1;
				}return;
			}
		case KEY.MY_KEY_LEFT:// 左
			// Left and right step through every entry in index order, close included, wrapping at
			// both ends.
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_RIGHT:// 右
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:// 确定
			enterFun(Option);
			break;
		case KEY.MY_KEY_DOWN:// 下
			// Down moves two entries forward; past the end it returns to the top row in the same
			// column. With 5 entries, 3 becomes 5 and wraps to 1; 4 becomes 6 and wraps to 2.
			switch (Option) {
			case 0:
				Option=1;return;

			default:
				Option+=2;
				if(Option>=btnPositionData.length){
					Option=Option%2==0?2:1;
				}return;
			}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null)
			return;
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Shrinks the pressed entry's scale to 0.9 as press feedback; downOption stays -1
				// when the press hits nothing.
				btn_sf[Option] = 0.9f;
				downOption=Option;
				break;
			}
		}
	}

	/*
	 * 松开
	 */
	@Override
	public void onTouchUp(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null)
			return;

		// Runs before hit testing, so it happens even when the release misses every button.
		initSfArrData();
		
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Fires only if the press began on the same button, so sliding onto a button and
				// releasing does nothing.
				if(downOption==Option){
					enterFun(Option);
				}
				break;
			}
		}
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
		if(!show){
			return;
		}
	// Acts on the field Option, which keyPressed and onTouchUp set to the chosen entry.
	switch (Option) {
	case 0:
		exitFun();
		break;
	default:
		if(Option<1){
			break;
		}
		// A ship whose ShipData entry is 0 or less is locked and can't be upgraded.
		if(Data.ShipData[curChooseID]<=0){
			Data.instance.twosTips.ComeFace("系统提示", "请先解锁该战舰", 0, 0, 0);
			break;	
		}
		// Two buttons per row, so Options 3 and 4 both map to row 1; odd Options are normal
		// upgrades and even ones are max upgrades.
		int index=(Option-1)/2;//第几行
		// Five is the cap, matching the five boxes drawn per row.
		if(getCurLv(index)>=5){
			Data.instance.twosTips.ComeFace("系统消息", "已经满级！", 0, 0, 0);
			break;	
		}
		
		if(Option%2!=0){
			
			//普通
			int upPrice=GameData.getUpLvNeedStoneNum(curChooseID);
			// Only when stones cover the price is the negated price passed to Data.setStone and
			// the row raised; otherwise a type-1 tip offers to get more medals.
			if(Data.getStone()>=upPrice){
				Data.setStone(-upPrice);
				setCurLv(index);
			}else{
				Data.instance.twosTips.ComeFace("系统提示", "战舰升级所需勋章不足，是否马上获得勋章？", 1, 0, 0);
			}
			
		}else{
			//极限
			String name=GameData.getPayName(curChooseID+12);
			int price=GameData.getPayToken(curChooseID+12);
			// Pay item curChooseID+12 supplies both label and price, and the row index is passed
			// as the last argument.
			Data.instance.twosWindow.ComeFace("系统提示", TOOL.getBuyShowText(name, price), curChooseID+12, price, 0, index);//调用充值
		}
		
		break;
		}
	}

	
	

	@Override
	public void ComeFace(MC mc, int _intype) {

	}

	@Override
	public void exitFun() {
		// Clears show before freeing the images so render and enterFun stop using them.
		show=false;
		ExitFace(Data.instance);
		cancelFun();
	}
	
	
}
