/*
 * Shop screen with six purchase entries in a two-column, three-row grid, plus a back button at
 * index 6. InitDatas builds parallel arrays indexed by entry: stoneArr holds the medal amount,
 * typeArr an icon index, rewardArr a bonus and infoText a caption. enterFun opens the twosWindow
 * confirmation with the entry index as pay id. getPay then grants the reward of the entry still in
 * Option, so Option must not change between confirmation and payment. exitFun returns to the face
 * recorded in eFace by ComeFace.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FacePays extends FaceBase {

	private Bitmap imMcBack, imMcBackRectBig, imIconBack, imIconStones;
	private Bitmap imTextPay, imMcHand, imMcGoldBack, imIconGold, imBtnBack;
	private Bitmap[] imIcon;
	private Bitmap imMcNum, imMcNum1;
	private int[] stoneArr;
	private String[] infoText;
	private int[] typeArr,  rewardArr;

	public void InitClass(byte _eState) {
	}

	public void InitDatas(byte _eState) {
		switch (_eState) {
		case 1:
			Option = 0;
			// The six entry positions are centres, as render subtracts half of 392×126 to get each
			// panel's corner; the last entry is the back button.
			btnPositionData = new int[][] { { 430, 227, 392, 126 },
					{ 850, 227, 392, 126 }, { 430, 354, 392, 126 },
					{ 850, 354, 379, 126 }, { 430, 480, 392, 126 },
					{ 850, 480, 379, 126 }, { 1026, 115, 71, 76 }, };
			initSfArrData();
			// Each amount is 100 times the entry's pay token, so a token of 6 gives 600; entry 3
			// is fixed at 4000.
			stoneArr = new int[] { 100 * GameData.getPayToken(0),
					100 * GameData.getPayToken(1),
					100* GameData.getPayToken(2),
					100 * 40, 100*GameData.getPayToken(4),100*GameData.getPayToken(5) };
			// Values index imIcon, which holds three bitmaps, so they must stay within 0..2; -1
			// draws no icon.
			typeArr = new int[] { 0, 0, 1, 2, -1, -1 ,};
			// getPay reads rewardArr only for entries 0 and 2, as the setSaoDqNum count, and for
			// entry 1, as extra medals; the other values are used only in infoText.
			rewardArr = new int[] { 2 , 1000 , 1, 666,0,0,};
			infoText = new String[] {
					"赠送扫荡券X" + rewardArr[0], "赠送勋章" + rewardArr[1],
					"赠送扫荡券X" + rewardArr[2] + "(仅限3天)",
					"原价" + (GameData.getPayRmb(3) + 1) * 1 + "元", "全价","全价",
					};
			break;
		}
	}

	public void InitImage(byte _eState) {
		switch (_eState) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcBack.jpg");
			imMcBackRectBig = TOOL
					.readBitmapFromAssetFile("uiTwos/imMcBackRectBig.png");
			imIconBack = TOOL.readBitmapFromAssetFile("uiPay/imIconBack.png");
			imIconStones = TOOL
					.readBitmapFromAssetFile("uiTwos/imIconStones.png");
			imTextPay = TOOL.readBitmapFromAssetFile("uiPay/imTextPay.png");
			imIcon = new Bitmap[3];
			imIcon[0] = TOOL.readBitmapFromAssetFile("uiTwos/imIcon0.png");
			imIcon[1] = TOOL.readBitmapFromAssetFile("uiTwos/imIcon1.png");
			imIcon[2] = TOOL.readBitmapFromAssetFile("uiTwos/imIcon2.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcGoldBack = TOOL
					.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiUplv/imIconGold.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiPay/imMcNum.png");
			imMcNum1 = TOOL.readBitmapFromAssetFile("uiUplv/imMcNum.png");
			break;
		}
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcBackRectBig);
		TOOL.freeImg(imIconBack);
		TOOL.freeImg(imIconStones);
		TOOL.freeImg(imTextPay);
		TOOL.freeImgArr(imIcon);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imMcNum1);
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		TOOL.drawBitmap(g, imMcBackRectBig, 209, 69, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 216, 12, paint);
		TOOL.drawBitmap(g, imIconGold, 231, 14, paint);
		TOOL.paintNums(g, imMcNum1, Data.getStone(), 487, 37, (byte) 2, paint);
		TOOL.drawBitmap(g, imBtnBack, 991, 77, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 495, 92, paint);
		TOOL.drawBitmap(g, imTextPay, 572, 98, paint);
		for (int i = 0; i < 6; i++) {
			// Panel corner from the centre: entry 0 gives 430-196=234, 227-63=164.
			int _x = btnPositionData[i][0] - 196;// 430-196
			int _y = btnPositionData[i][1] - 63;// 227-63
			TOOL.drawBitmap(g, imIconBack, _x, _y, paint);
			TOOL.drawBitmap(g, imIconStones, _x + 21, _y + 28, paint);
			TOOL.paintNums(g, imMcNum, stoneArr[i],
					btnPositionData[i][0]-50, btnPositionData[i][1]-15,
					(byte) 0, paint);
			if (typeArr[i] != -1) {
				TOOL.drawBitmap(g, imIcon[typeArr[i]], _x + 2, _y + 3, paint);
			}
			TOOL.drawText(g, infoText[i], _x + 141, _y + 100, 20, Align.LEFT,
					-3080150, 255, paint);
			// The price is drawn at the panel's right edge from the same token used for the medal
			// amount.
			TOOL.drawText(g, GameData.getPayToken(i + 0) + "元", _x + 375, _y + 50,
					20, Align.RIGHT, -4822778, 255, paint);
		}
		TOOL.drawText(g, "10元=1000勋章", 236, 587, 20, Align.LEFT,
				-7745223, 255, paint);
		// The cursor is hidden while a tips or purchase popup is open. Entries draw it 150 px
		// right of centre; the back button draws it at its stored point.
		if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {
			TOOL.drawBitmap(
					g,
					imMcHand,
					btnPositionData[Option][0]
							+ (Option == 6 ? 0 : 150)
							+ Data.instance.offsetY,
					btnPositionData[Option][1] + Data.instance.offsetY, paint);
		}
	}

	public void upData(MC Mc) {
	}

	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Pays);
	}

	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			// The entry index doubles as the pay id for the name, the price and the confirmation
			// window.
			String name = GameData.getPayName(Option + 0);
			int price = GameData.getPayToken(Option + 0);
			Data.instance.twosWindow
					.ComeFace(name, name + "将花费" + price + "元，选择确认进行操作。",
							Option + 0, price, 0, 0);

			break;
		case 6:
			exitFun();
			break;
		}
	}

	public void getPay() {
		int sdNum = 0;
		// Example: Option 1 gives stoneArr[1]+1000 medals and sdNum 0. Option 0 gives stoneArr[0]
		// and sdNum 2. Options 3 to 5 give medals only.
		int stones = stoneArr[Option];
		switch (Option) {
		case 0:
		case 2:
			sdNum = rewardArr[Option];
			break;
		case 1:
			stones += rewardArr[Option];
			break;
		}
		Data.setStone(stones);
		Data.setSaoDqNum(sdNum);
		// With no sdNum count the effect lists one item (medals); otherwise it lists two, each
		// with its icon path.
		if (sdNum <= 0) {
			Data.instance.twosEffect.ComeFace(0, new String[] { "勋章" + stones },
					new String[] { "uiTwos/imIconStones.png", });
		} else {
			Data.instance.twosEffect.ComeFace(0, new String[] { "勋章" + stones,
					"扫荡券X" + sdNum }, new String[] {
					"uiTwos/imIconStones.png", "uiTwos/imIconSD.png", });
		}

	}

	public void exitFun() {
		// From the game face, Intype 1 goes to Dialog with argument 0; any other Intype resumes
		// Game with argument 1. Unlisted faces fall back to the menu.
		switch (eFace) {
		case FaceManager.Face_ChooseLv:
			Data.instance.Face.Choose.ComeFace(Data.instance);
			break;
		case FaceManager.Face_Game:
			if (Intype == 1) {
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			} else {
				Data.instance.Face.Game.ComeFace(Data.instance, 1);
			}
			break;
		case FaceManager.Face_DIALOG:
			Data.instance.Face.Dialog.ComeFace(Data.instance);
			break;
		default:
			Data.instance.Face.Menu.ComeFace(Data.instance);
			break;
		}
	}

	public void keyPressed(int _keyCode, MC Mc) {
		switch (_keyCode) {
		// Up moves one row within the grid (Option-2); the top row jumps to back (6), and back
		// wraps to 0.
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				Option = 6;
				break;
			case 1:
				Option = 6;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				Option -= 2;
				break;
			case 6:
				Option = 0;
				break;
			}
			break;
		// Down moves one row (Option+2); the bottom row goes to back (6), and back wraps to 0.
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
				Option += 2;
				break;
			case 4:
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 0;
				break;
			}
			break;
		// Left and Right step through all seven indices in order, wrapping between 0 and 6.
		case KEY.MY_KEY_LEFT:
			Option--;
			if (Option < 0) {
				Option = 6;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > 6) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

}
