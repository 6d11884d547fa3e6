/*
 * Draws and drives a ship upgrade screen: four ship entries on the left, a row of function buttons
 * along the bottom, and an upgrade grid for the selected ship. Focus is one index, Option, into
 * btnPositionData, which setCurChooseID swaps for each ship; entries 0–3 are ships, 4–11 the
 * bottom row, and 12 upward are upgrade pairs. Keys and touches both move Option and end in
 * enterFun, which opens other faces or popups or spends stones on upgrades. upData slides the
 * bottom buttons up with a stagger and steps two sprite animations. Input and the focus hand stay
 * inactive until the last button (y7) has arrived.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceDialogue extends FaceBase {

	private Bitmap imBtnBack, imBtnChoose, imBtnMacLv, imBtnMore, imBtnUplv;
	// 战船界面
	private Bitmap[] imIconBig;
	private Bitmap imIconGold;
	private Bitmap imIconShop0, imIconShop1, imIconShop2, imIconShop3;
	private Bitmap imMcBack, imMcBigback, imMcGoldBack, imMcMiddleback,
			imMcRectBack, imMcRectUp, imMcShipBack, imMcTextBack;

	private Bitmap imTextAdd, imTextTitle, imBtnWrite, imBtnShop, imBtnPay, imBtnItem,
			imBtnLuck, imMcHand, imMcTx, imMcNum, imMcLock;
	private Bitmap[] imMcTitle;

	/**
	 * One top-left position per ship index, used to place the large ship image in renderShoip.
	 */
	private int[][] shipPosition;
	private int curChooseID;// 当前选择的战舰编号

	private int time;
	/**
	 * Vertical offsets for the eight bottom buttons, added to their y in render. Each starts at
	 * 110 and drops by 20 per tick in upData. y7 also gates input and the focus hand.
	 */
	private int y0, y1, y2, y3, y4, y5, y6, y7;

	/**
	 * fsTx is the frame sequence for the imMcTx overlay and fiTx is the current position in it.
	 */
	private int fiTx, fsTx[];

	/**
	 * fiTitle steps through fsTitle, and each fsTitle entry picks one row of fmTitle for the
	 * animated title 14.
	 */
	private int fiTitle, fsTitle[], fmTitle[][];

	/**
	 * One draw position per title id, indexed by Data.curTitleID like imMcTitle, so both hold
	 * twenty entries.
	 */
	private int titlePositionArr[][];

	private boolean hasShowTwos;
	/**
	 * True only when the stored sign-in date equals today and Data.SignInVipTime is above zero.
	 */
	public boolean hasGet;

	/** 初始化完成后赋值 */
	@Override
	public void InitClass(byte time) {

	}

	/** 赋值 */
	@Override
	public void InitDatas(byte _inType) {
		switch (_inType) {
		case 1: {
			// Focus starts on button 11, the ship-switch button in enterFun.
			Option = 11;
			// Setting -1 first makes the next call see a change, so a button table is always built
			// on entry.
			curChooseID = -1;
			setCurChooseID(getCurMaxShipIndex());

			shipPosition = new int[][] { { 413, 281 }, { 399, 252 },
					{ 372, 187 }, { 338, 174 }, };

			// Each of the eight frames is listed twice, so each one stays on screen for two ticks.
			fsTx = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7 };
			fiTx = 0;
			hasGet = TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
			
			if(hasGet){
				if(Data.SignInVipTime<=0){
					hasGet =false;
				}
			}

			// All eight buttons start 110 px below their rest position and slide up in upData.
			y0 = y1 = y2 = y3 = y4 = y5 = y6 = y7 = 110;
			time = 0;
			hasShowTwos = false;
			// 称号界面
			titlePositionArr = new int[][] { { 574, 16 }, { 574, 16 },
					{ 574, 16 }, { 574, 16 }, { 566, 17 }, { 574, 16 },
					{ 574, 16 }, { 574, 16 }, { 566, 17 }, { 566, 17 },
					{ 566, 17 }, { 566, 17 }, { 566, 17 }, { 566, 17 },
					{ 655, 55 }, { 574, 16 }, { 574, 16 }, { 574, 16 },
					{ 566, 17 }, { 566, 17 } };

			fmTitle = new int[4][];
			// The first four values of each row go to the same paintImage arguments that imMcTx
			// uses for its frame offset and 105x95 size. The rows step down the strip at 0, 97,
			// 181 and 262. The last two values are added to title 14's stored position.
			fmTitle[0] = new int[] { 1, 0, 180, 86, -87, -80 };
			fmTitle[1] = new int[] { 3, 97, 176, 76, -85, -70 };
			fmTitle[2] = new int[] { 4, 181, 177, 80, -84, -73 };
			fmTitle[3] = new int[] { 0, 262, 177, 85, -88, -79 };

			fsTitle = new int[] { 0, 1, 2, 3 };
			fiTitle = 0;
		}
			break;

		default:
			break;
		}

	}

	/** 获取当前最大的战舰编号 */
	private int getCurMaxShipIndex() {
		int ret = 0;
		// The highest owned index; with ShipData = {1,1,0,1} it returns 3, and 0 when only ship 0
		// is owned.
		for (int i = 1; i < Data.ShipData.length; i++) {
			if (Data.ShipData[i] > 0) {
				ret = i;
			}
		}
		return ret;
	}

	private void setCurChooseID(int _id) {
		// Choosing the ship already shown leaves btnPositionData and initSfArrData untouched.
		if (curChooseID != _id) {
			curChooseID = _id;
			/** [x, y, w, h] */
			switch (curChooseID) {
			case 0://冲锋号
				btnPositionData = new int[][] { { 215, 155, 189, 130 },
						{ 215, 280, 189, 130 }, { 215, 405, 189, 130 },
						{ 215, 530, 189, 130 }, { 50, 666, 71, 76 },
						{ 174, 666, 105, 95 }, { 309, 666, 105, 95 },
						{ 444, 666, 105, 95 }, { 580, 666, 105, 95 },
						{ 715, 666, 105, 95 }, { 913, 666, 218, 86 },
						{ 1156, 666, 218, 86 }, { 901, 321, 102, 60 },
						{ 1003, 321, 102, 60 }, { 901, 382, 102, 60 },
						{ 1003, 382, 102, 60 } };
				break;
			case 1://无畏号
				btnPositionData = new int[][] { { 215, 155, 189, 130 },
						{ 215, 280, 189, 130 }, { 215, 405, 189, 130 },
						{ 215, 530, 189, 130 }, { 50, 666, 71, 76 },
						{ 174, 666, 105, 95 }, { 309, 666, 105, 95 },
						{ 444, 666, 105, 95 }, { 580, 666, 105, 95 },
						{ 715, 666, 105, 95 }, { 913, 666, 218, 86 },
						{ 1156, 666, 218, 86 }, { 917, 262, 102, 60 },
						{ 1019, 262, 102, 60 }, { 917, 321, 102, 60 },
						{ 1019, 321, 102, 60 }, { 917, 380, 102, 60 },
						{ 1019, 380, 102, 60 }, { 917, 439, 102, 60 },
						{ 1019, 439, 102, 60 } };
				break;
			case 2://战神号
				btnPositionData = new int[][] { { 215, 155, 189, 130 },
						{ 215, 280, 189, 130 }, { 215, 405, 189, 130 },
						{ 215, 530, 189, 130 }, { 50, 666, 71, 76 },
						{ 174, 666, 105, 95 }, { 309, 666, 105, 95 },
						{ 444, 666, 105, 95 }, { 580, 666, 105, 95 },
						{ 715, 666, 105, 95 }, { 913, 666, 218, 86 },
						{ 1156, 666, 218, 86 }, { 943, 207, 102, 60 },
						{ 1045, 207, 102, 60 }, { 943, 266, 102, 60 },
						{ 1045, 266, 102, 60 }, { 943, 325, 102, 60 },
						{ 1045, 325, 102, 60 }, { 943, 384, 102, 60 },
						{ 1045, 384, 102, 60 }, { 943, 443, 102, 60 },
						{ 1045, 443, 102, 60 }, { 943, 502, 102, 60 },
						{ 1045, 502, 102, 60 }, };
				break;
			case 3://无敌号
				btnPositionData = new int[][] { { 215, 155, 189, 130 },
						{ 215, 280, 189, 130 }, { 215, 405, 189, 130 },
						{ 215, 530, 189, 130 }, { 50, 666, 71, 76 },
						{ 174, 666, 105, 95 }, { 309, 666, 105, 95 },
						{ 444, 666, 105, 95 }, { 580, 666, 105, 95 },
						{ 715, 666, 105, 95 }, { 913, 666, 218, 86 },
						{ 1156, 666, 218, 86 }, { 943, 176, 102, 60 },
						{ 1045, 176, 102, 60 }, { 943, 235, 102, 60 },
						{ 1045, 235, 102, 60 }, { 943, 294, 102, 60 },
						{ 1045, 294, 102, 60 }, { 943, 353, 102, 60 },
						{ 1045, 353, 102, 60 }, { 943, 412, 102, 60 },
						{ 1045, 412, 102, 60 }, { 943, 471, 102, 60 },
						{ 1045, 471, 102, 60 }, { 943, 530, 102, 60 },
						{ 1045, 530, 102, 60 } };
				break;
			}
			// Runs only when the table was actually replaced.
			initSfArrData();
		}

	}

	/** 加载图片 */
	@Override
	public void InitImage(byte _inType) {
		switch (_inType) {
		case 2: {
			imBtnBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imBtnBack.png");
			imBtnChoose = TOOL
					.readBitmapFromAssetFile("uiUplv/imBtnChoose.png");
			imBtnMacLv = TOOL
					.readBitmapFromAssetFile("uiUplv/imBtnMacLv.png");
			imBtnMore = TOOL
					.readBitmapFromAssetFile("uiUplv/imBtnMore.png");
			imBtnUplv = TOOL
					.readBitmapFromAssetFile("uiUplv/imBtnUplv.png");

			// 战船界面
			imIconBig = new Bitmap[4];
			imIconBig[0] = TOOL.readBitmapFromAssetFile("uiUplv/imIconBig0.png");
			imIconBig[1] = TOOL.readBitmapFromAssetFile("uiUplv/imIconBig1.png");
			imIconBig[2] = TOOL.readBitmapFromAssetFile("uiUplv/imIconBig2.png");
			imIconBig[3] = TOOL.readBitmapFromAssetFile("uiUplv/imIconBig3.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiUplv/imIconGold.png");
			imIconShop0 = TOOL
					.readBitmapFromAssetFile("uiUplv/imIconShop0.png");
			imIconShop1 = TOOL
					.readBitmapFromAssetFile("uiUplv/imIconShop1.png");
			imIconShop2 = TOOL
					.readBitmapFromAssetFile("uiUplv/imIconShop2.png");
			imIconShop3 = TOOL
					.readBitmapFromAssetFile("uiUplv/imIconShop3.png");
			imMcBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcBack.jpg");
			imMcBigback = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcBigback.png");
			imMcGoldBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
			imMcMiddleback = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcMiddleback.png");
			imMcRectBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcRectBack.png");
			imMcRectUp = TOOL.readBitmapFromAssetFile("uiUplv/imMcRectUp.png");
			imMcShipBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcShipBack.png");
			imMcTextBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcTextBack.png");

			imTextAdd = TOOL
					.readBitmapFromAssetFile("uiUplv/imTextAdd.png");
			imTextTitle = TOOL
					.readBitmapFromAssetFile("uiUplv/imTextTitle.png");
			 imBtnWrite =
			 TOOL.readBitmapFromAssetFile("uiUplv/imBtnWrite.png");
			 imBtnShop = TOOL.readBitmapFromAssetFile("uiUplv/imBtnShop.png");
			 imBtnPay = TOOL.readBitmapFromAssetFile("uiUplv/imBtnPay.png");
			 imBtnItem = TOOL.readBitmapFromAssetFile("uiUplv/imBtnItem.png");
			 imBtnLuck = TOOL.readBitmapFromAssetFile("uiUplv/imBtnLuck.png");

			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcTx = TOOL.readBitmapFromAssetFile("uiUplv/imMcTx.png");

			imMcNum = TOOL.readBitmapFromAssetFile("uiUplv/imMcNum.png");

			imMcTitle = new Bitmap[20];
			// Loads twenty title images, named by index, to match the twenty rows of
			// titlePositionArr.
			for (int i = 0; i < imMcTitle.length; i++) {
				imMcTitle[i] = TOOL.readBitmapFromAssetFile("uiUplv/imMcTitle"
						+ i + ".png");
			}

			imMcLock = TOOL.readBitmapFromAssetFile("uiTwos/imMcLock.png");

			// Only load type 2 loads images and starts music_menu looping.
			MediaUtil.getDis().play(MediaUtil.music_menu, true);
		}
			break;

		}
	}

	@Override
	public void render(Canvas g, Paint pn, MC Mc) {

		TOOL.drawBitmap(g, imMcBack, 0, 0, pn);

		TOOL.drawBitmap(g, imMcGoldBack, 94, 12, pn);
		TOOL.drawBitmap(g, imMcGoldBack, 462, 12, pn);
		TOOL.drawBitmap(g, imMcTextBack, 829, 12, pn);

		TOOL.drawBitmap(g, imIconGold, 111, 14, pn);
		TOOL.drawBitmap(g, imTextTitle, 482, 19, pn);
		TOOL.drawBitmap(g, imTextAdd, 847, 19, pn);

		// Draws the current stone count from Data.getStone.
		TOOL.paintNums(g, imMcNum, Data.getStone(), 364, 37, (byte) 2, pn);

		// 称号
		if (Data.curTitleID != 14) {
			TOOL.drawBitmap(g, imMcTitle[Data.curTitleID],
					titlePositionArr[Data.curTitleID][0],
					titlePositionArr[Data.curTitleID][1], pn);
		} else {
			TOOL.paintImage(g, imMcTitle[Data.curTitleID],
					titlePositionArr[Data.curTitleID][0] + fmTitle[fsTitle[fiTitle]][4],
					titlePositionArr[Data.curTitleID][1] + fmTitle[fsTitle[fiTitle]][5], fmTitle[fsTitle[fiTitle]][0],
					fmTitle[fsTitle[fiTitle]][1], fmTitle[fsTitle[fiTitle]][2], fmTitle[fsTitle[fiTitle]][3], pn);

		}

	
		
		// Shows the HP bonus that GameData gives for the current title.
		TOOL.paintNums(g, imMcNum, GameData.getTitleAddHp(Data.curTitleID), 1105, 37, (byte)1, pn);
	
		//战船升级
		TOOL.drawBitmap(g, imMcBigback, 91, 70, pn);
		TOOL.drawBitmap(g, imMcShipBack, 117, 89, pn);
		TOOL.drawBitmap(g, imMcShipBack, 117, 215, pn);
		TOOL.drawBitmap(g, imMcShipBack, 117, 340, pn);
		TOOL.drawBitmap(g, imMcShipBack, 117, 466, pn);

		TOOL.drawBitmap(g, imIconShop0, 139, 108, pn);
		TOOL.drawBitmap(g, imIconShop1, 130, 229, pn);
		TOOL.drawBitmap(g, imIconShop2, 123, 347, pn);
		TOOL.drawBitmap(g, imIconShop3, 120, 482, pn);

		// Ships 1–3 get a lock and a price while unowned. They use pay ids 6–8, the same ids
		// enterFun uses to sell them.
		if(Data.ShipData[1]==0){
			TOOL.drawBitmap(g, imMcLock, 184,254, pn);
			TOOL.drawText(g, ""+GameData.getPayToken(6)+"元", 292, 237, 13, Align.RIGHT, -1, 255, pn);
		}
		
		if(Data.ShipData[2]==0){
			TOOL.drawBitmap(g, imMcLock, 184,378, pn);
			TOOL.drawText(g, ""+GameData.getPayToken(7)+"元", 292, 362, 13, Align.RIGHT, -1, 255, pn);
		}
		
		if(Data.ShipData[3]==0){
			TOOL.drawBitmap(g, imMcLock, 184,508, pn);
			TOOL.drawText(g, ""+GameData.getPayToken(8)+"元", 292, 488, 13, Align.RIGHT, -1, 255, pn);
		}
		
	
		renderShoip(g, pn);

		TOOL.drawBitmap(g, imBtnBack, 15, y0 + 628, pn);
		TOOL.drawBitmap(g, imBtnWrite, 122, y1 + 618, pn);
		TOOL.drawBitmap(g, imBtnShop, 257, y2 + 618, pn);
		TOOL.drawBitmap(g, imBtnPay, 392, y3 + 618, pn);
		TOOL.drawBitmap(g, imBtnItem, 528, y4 + 618, pn);
		TOOL.drawBitmap(g, imBtnLuck, 663, y5 + 618, pn);
		
		TOOL.drawBitmap(g, imBtnMore, 804, y6 + 623, pn);
		TOOL.drawBitmap(g, imBtnChoose, 1047, y7 + 623, pn);

		// The frame overlay uses the Pay and Luck buttons' x and y offsets, so it slides in with
		// them.
		TOOL.paintImage(g, imMcTx, 392, y3+618, fsTx[fiTx] * 105, 0, 105, 95, pn);
		TOOL.paintImage(g, imMcTx, 663, y5+618, fsTx[fiTx] * 105, 0, 105, 95, pn);

		// The focus hand appears only once the last button has finished sliding.
		if (y7<=0) {
			TOOL.drawBitmap(g, imMcHand,
					btnPositionData[Option][0]+Data.instance.offsetY,
					btnPositionData[Option][1]+Data.instance.offsetY, pn);
		}

	}

	/** 绘制战船升级主页面 */
	private void renderShoip(Canvas g, Paint pn) {
		// 背景
		TOOL.drawBitmap(g, imMcMiddleback, 309, 91, pn);

		// 当前战舰大图
		TOOL.drawBitmap(g, imIconBig[curChooseID],
				shipPosition[curChooseID][0], shipPosition[curChooseID][1], pn);

		// The number of level lines per ship matches the upgrade pairs in that ship's button
		// table.
		switch (curChooseID) {
		case 0:
			renderShipLv(g, 2, 704, 295, pn);
			break;
		case 1:
			renderShipLv(g, 4, 719, 236, pn);
			break;
		case 2:
			renderShipLv(g, 6, 745, 181, pn);
			break;
		case 3:
			renderShipLv(g, 7, 743, 150, pn);
			break;
		}

		// Names and shadow colours are picked by curChooseID, so both arrays must keep four
		// entries.
		String[] name = new String[] { "冲锋号", "无畏号", "战神号", "无敌号" };
		int[] color = new int[] { -11843774, -16214593, -3058872, -42496 };
		TOOL.drawTextAddShadow(
				g,
				"[" + name[curChooseID] + "] 综合战力："
						+ GameData.getShipPower(curChooseID), 753, 125, 22,
				Align.CENTER, -256, color[curChooseID], 255, pn);

	}

	private void renderShipLv(Canvas g, int line, int _x, int _y, Paint pn) {
		// Each line has five cells 31 px apart, and lines are 59 px apart.
		for (int i = 0; i < line; i++) {
			for (int j = 0; j < 5; j++) {
				TOOL.drawBitmap(g, imMcRectBack, _x + j * 31, _y + i * 59, pn);
				// A line at level 3 fills cells 0, 1 and 2.
				if (getCurLv(i) > j) {
					TOOL.drawBitmap(g, imMcRectUp, _x + j * 31 + 3, _y + i
							* 59 + 2, pn);
				}
			}
			TOOL.drawBitmap(g, imBtnUplv, _x + 147, _y + i * 59 - 4, pn);
			// The stone price depends only on the ship, so every line shows the same number.
			int price = GameData.getUpLvNeedStoneNum(curChooseID);
			TOOL.drawText(g,price+"", _x + 147+90, _y + i * 59+20, 20, Align.RIGHT, -5812736, 255, pn);
			
			TOOL.drawBitmap(g, imBtnMacLv, _x + 249, _y + i * 59 - 4, pn);
			// Pay id 12+curChooseID is the same one the odd upgrade column buys in enterFun.
			TOOL.drawText(g, GameData.getPayToken(12+curChooseID)+"元", _x + 249+90, _y + i * 59+20, 20, Align.RIGHT, -5812736, 255, pn);
			
		}
	}
	
	private int  getCurLv(int id){
		// The fresh zero array is returned only when curChooseID is outside 0–3, which yields
		// level 0.
		int[] data = new int[7];
		switch (curChooseID) {
		case 0:
			data  = Data.ShipData1;
			break;
		case 1:
			data  = Data.ShipData2;
			break;
		case 2:
			data  = Data.ShipData3;
			break;
		case 3:
			data  = Data.ShipData4;
			break;
		}
		// id is the line index, which is valid as long as the chosen ShipDataN array has at least
		// as many entries as lines drawn.
		return data[id];
	}
	
	private void setCurLv(int id){
		int[] data = new int[7];
		switch (curChooseID) {
		case 0:
			data  = Data.ShipData1;
			break;
		case 1:
			data  = Data.ShipData2;
			break;
		case 2:
			data  = Data.ShipData3;
			break;
		case 3:
			data  = Data.ShipData4;
			break;
		}
		// data refers to the shared Data array, so the increment changes the saved level directly.
		data[id]++;
	}

	@Override
	public void upData(MC Mc) {
		// 更新UI
		fiTx++;
		if (fiTx > fsTx.length - 1) {
			fiTx = 0;
		}

		int _y = 20;

		// Each later button starts moving two ticks after the one before it.
		time++;

		if (time > 0) {
			y0 -= _y;
			if (y0 < 0) {
				y0 = 0;
			}
		}
		if (time > 2) {
			y1 -= _y;
			if (y1 < 0) {
				y1 = 0;
			}
		}
		if (time > 4) {
			y2 -= _y;
			if (y2 < 0) {
				y2 = 0;
			}
		}
		if (time > 6) {
			y3 -= _y;
			if (y3 < 0) {
				y3 = 0;
			}
		}
		if (time > 8) {
			y4 -= _y;
			if (y4 < 0) {
				y4 = 0;
			}
		}
		if (time > 10) {
			y5 -= _y;
			if (y5 < 0) {
				y5 = 0;
			}
		}
		if (time > 12) {
			y6 -= _y;
			if (y6 < 0) {
				y6 = 0;
			}
		}
		// y7 reaches -10 after six steps. On the next tick it is clamped to 0, and the one-time
		// popup is shown.
		if (time > 14) {
			if (y7<=0) {
				y7=0;
				if (!hasShowTwos) {
					hasShowTwos = true;
					// About half the time the luck wheel opens, otherwise a purchase window for
					// pay id 10.
					int R = MathUtils.ranNumInt(0, 100);
					if(R<50){
						Data.instance.twosLuck.ComeFace();
					}else{
						String name = GameData.getPayName(10);
						int price = GameData.getPayToken(10);
						Data.instance.twosWindow.ComeFace("系统提示",TOOL.getBuyShowText(name, price), 10, price, 0, 0);
					}
				}
			}else{
			y7 -= _y;
			}
		}

		// Capping time keeps it from growing without bound, and all delay thresholds are already
		// passed by then.
		if (time > 50) {
			time = 50;
		}

		// The title frame only advances while title 14 is worn.
		if (Data.curTitleID == 14) {
			fiTitle++;
			if (fiTitle > fsTitle.length - 1) {
				fiTitle = 0;
			}
		}

	}

	@Override
	public void keyPressed(int _key, MC Mc) {
		switch (_key) {
		case KEY.MY_KEY_DOWN:
			// Down moves through the ship column, then into the bottom row; inside the
			// upgrade grid it steps two entries and wraps back near the top of the grid.
			switch (Option) {
			case 0:
				Option = 1;
				setCurChooseID(Option);
				break;
			case 1:
				Option = 2;
				setCurChooseID(Option);
				break;
			case 2:
				Option = 3;
				setCurChooseID(Option);
				break;

			case 3:
				// The last ship moves to the sign-in button 5 and leaves the chosen ship
				// unchanged.
				Option = 5;
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				// Any bottom-row button from 4 to 9 jumps to the first ship and selects it.
				Option = 0;
				setCurChooseID(Option);
				break;

			// Buttons 10 and 11 drop into the first upgrade pair, 12 and 13.
			case 10:
				Option = 12;
				break;

			case 11:
				Option = 13;
				break;

			default:
				Option += 2;
				if (Option > btnPositionData.length - 1) {
					// Ship 0 has 16 rows. Option 14 becomes 16, then 16-16+9 = 9. Option 15
					// becomes 17, then 10.
					Option = Option - btnPositionData.length+9;
				}
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			// Left from any ship jumps to the first upgrade button.
			case 0:
				Option = 12;
				break;

			case 1:
				Option = 12;
				break;
			case 2:
				Option = 12;
				break;
			case 3:
				Option = 12;
				break;

			case 4:
				// The bottom row wraps, so left from 4 goes to 11.
				Option = 11;
				break;
			case 5:
				Option = 4;
				break;
			case 6:
				Option = 5;
				break;
			case 7:
				Option = 6;
				break;
			case 8:
				Option = 7;
				break;
			case 9:
				Option = 8;
				break;
			case 10:
				Option = 9;
				break;
			case 11:
				Option = 10;
				break;

			default:
				// From the even (stone) column, left returns to the ship list at the chosen ship.
				// From the odd column it moves one step left.
				if (Option % 2 == 0) {
					Option = curChooseID;
				} else {
					Option--;
				}
				break;
			}
			break;

		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
				Option = 12;
				break;

			case 4:
				Option = 5;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 8;
				break;
			case 8:
				Option = 9;
				break;
			case 9:
				Option = 10;
				break;
			case 10:
				Option = 11;
				break;
			case 11:
				// The bottom row wraps, so right from 11 goes to 4.
				Option = 4;
				break;

			default:
				// From the odd (pay) column, right returns to the chosen ship. From the even
				// column it moves one step right.
				if (Option % 2 != 0) {
					Option = curChooseID;
				} else {
					Option++;
				}
				break;
			}
			break;

		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				// Up from the first ship goes to the sign-in button.
				Option = 5;
				break;
			case 1:
				Option = 0;
				setCurChooseID(Option);
				break;
			case 2:
				Option = 1;
				setCurChooseID(Option);
				break;
			case 3:
				Option = 2;
				setCurChooseID(Option);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				Option = 3;
				setCurChooseID(Option);
				break;

			case 10:
				// Up from 10 and 11 goes into the last upgrade pair. For ship 3 the table has 26
				// rows, so these are 24 and 25.
				Option = btnPositionData.length - 2;
				break;

			case 11:
				Option = btnPositionData.length - 1;
				break;

			default:
				// Up from 12 or 13 lands on bottom buttons 10 or 11, which closes the loop with
				// the Down key.
				Option -= 2;
				break;
			}
			break;

		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void onTouchDown(float _x, float _y) {
		// Touches are ignored until both arrays exist.
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// Cleared first, so a press outside every button cannot trigger a later release.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(_x, _y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// The first button whose rectangle holds the point wins. Its btn_sf entry is set
				// to 0.9f and its index is kept in downOption.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float _x, float _y) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// initSfArrData runs before hit-testing, whether or not the release hits a button.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(_x, _y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// The action fires only when the release lands on the same button as the press, so
				// sliding off cancels it.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	/** 释放class数据 */
	@Override
	public void FreeClass() {
	}

	/** 释放成员变量数据 */
	@Override
	public void FreeDatas() {
	}

	/** 释放图片数据 */
	@Override
	public void FreeImage() {
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imBtnChoose);
		TOOL.freeImg(imBtnMacLv);
		TOOL.freeImg(imBtnMore);
		TOOL.freeImg(imBtnUplv);

		TOOL.freeImgArr(imIconBig);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imIconShop0);
		TOOL.freeImg(imIconShop1);
		TOOL.freeImg(imIconShop2);
		TOOL.freeImg(imIconShop3);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcBigback);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imMcMiddleback);
		TOOL.freeImg(imMcRectBack);
		TOOL.freeImg(imMcRectUp);
		TOOL.freeImg(imMcShipBack);
		TOOL.freeImg(imMcTextBack);

		TOOL.freeImg(imTextAdd);
		TOOL.freeImg(imTextTitle);
		
		TOOL.freeImg(imBtnWrite);
		TOOL.freeImg(imBtnShop);
		TOOL.freeImg(imBtnPay);
		TOOL.freeImg(imBtnItem);
		TOOL.freeImg(imBtnLuck);

		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcTx);

		TOOL.freeImg(imMcNum);
		TOOL.freeImgArr(imMcTitle);
		

		TOOL.freeImg(imMcLock);
	}

	@Override
	public void enterFun(int _option) {

		// All actions are ignored while the last bottom button is still sliding in.
		if(y7>0){
			//等待出现界面
			return;
		}
		
		String name ;
		int price;
		// The switch reads the field Option. Every call shown passes Option as _option.
		switch (Option) {

		case 0:// 选择按钮
			setCurChooseID(Option);
			// Ship 0 has no lock check. Choosing it moves focus to the switch button.
			Option = 11;
			break;

		case 1:// 选择战舰
		case 2:
		case 3:
			setCurChooseID(Option);
			//检测是否解锁
			if (Data.ShipData[Option]==0) {
				// Ships 1–3 map to pay ids 6–8.
				name = GameData.getPayName(Option-1+6);
				price = GameData.getPayToken(Option-1+6);
				Data.instance.twosWindow.ComeFace("系统提示",TOOL.getBuyShowText(name, price), Option-1+6, price, 0, 0);
				
			}else{
				Option = 11;
			}
			break;
		case 4:// 返回按钮
			exitFun();
			break;

		case 5:// 签到
			Data.instance.twosSign.ComeFace();
			break;

		case 6:// 充值
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
			
		case 7:
			name = GameData.getPayName(10);
			price = GameData.getPayToken(10);
			Data.instance.twosWindow.ComeFace("系统提示",TOOL.getBuyShowText(name, price), 10, price, 0, 0);
			break;
		case 8:// 购买道具
			Data.instance.twosBox.ComeFace();
			break;
		case 9:// 幸运转盘
			Data.instance.twosLuck.ComeFace();
			break;
			
		case 10://去闯关
			// If the chosen ship is unowned, curPlayerID becomes the highest owned ship above 0.
			// If none is owned, curPlayerID is left unchanged.
			if (Data.ShipData[curChooseID]<=0) {
				for (int i = Data.ShipData.length-1; i >0; i--) {
					if (Data.ShipData[i]>0) {
						Data.curPlayerID = i;
						break;
					}
				}
			}
		
			Data.instance.twosModel.ComeFace();
			break;

		case 11://切换战舰
			// This tests for exactly 1, unlike the > 0 test in case 10. Any other value takes the
			// same fallback.
			if (Data.ShipData[curChooseID]!=1) {
				for (int i = Data.ShipData.length-1; i >0; i--) {
					if (Data.ShipData[i]>0) {
						Data.curPlayerID = i;
						break;
					}
				}
			}else
			{
				Data.curPlayerID =curChooseID;
			}
			Data.instance.Face.Choose.ComeFace(Data.instance);
			break;
			
			
		default:
			if(Option>=12){
				if(Data.ShipData[curChooseID]>0){
					// Each pair shares one level line. Option 17 gives id 2, and its odd index
					// makes it the pay button.
					int id = (Option-12)/2;
					// Five is the cap because each line draws five cells.
					if (getCurLv(id)<5) {
						if (Option % 2 == 0) {
							//升级
							
							int num = GameData.getUpLvNeedStoneNum(curChooseID);
							if (Data.getStone() >= num) {
								// setStone is passed the negative cost, and the level goes up only
								// after that.
								Data.setStone(-num);
								setCurLv(id);
								
							} else {
								Data.instance.twosTips.ComeFace("系统提示",
										"战舰升级所需勋章不足，是否马上获得勋章？", 1, 0, 0);
							}
						}
						//花钱秒满
						else
						{
							name = GameData.getPayName(curChooseID+12);
							price = GameData.getPayToken(curChooseID+12);
							// The line id is passed as the last argument, so the purchase window
							// knows which line to fill.
							Data.instance.twosWindow.ComeFace("系统提示",TOOL.getBuyShowText(name, price), curChooseID+12, price, 0, id);
							
						}
					} else {
						Data.instance.twosTips.ComeFace("系统消息", "已经满级！", 0, 0, 0);
					}
					
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "请先解锁该战舰", 0, 0, 0);
				}
				
			}
			break;
		}
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Menu.ComeFace(Data.instance);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		ComeFace(Mc);
	}

	public void ComeFace(MC My) {
		// eFace stores FaceManager.CanvasIndex before GotoFace switches to the dialog face.
		eFace = FaceManager.CanvasIndex;
		My.Face.GotoFace(new byte[] { 1, 1, 1, 3 }, FaceManager.Face_DIALOG);

	}
}
