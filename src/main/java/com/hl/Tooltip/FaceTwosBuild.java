/*
 * Shows a build-selection dialog of fourteen build icons in two rows of seven, a close button, and
 * a price panel for the selected icon. ComeFace loads the button table and bitmaps and then sets
 * show; render draws only while show is true. exitFun clears show before ExitFace frees every
 * bitmap. Keys and taps move Option, which render uses for both the hand cursor and the price
 * panel; of all the buttons, only close, index 14, triggers an action.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceTwosBuild extends FaceBase {

	private Bitmap imMcTwoRect;
	private Bitmap imMcTwosBack;
	private Bitmap imMcStone;
	private Bitmap imMcToken;
	private Bitmap[] imMcCard;
	private Bitmap imBtnClose;
	private Bitmap imMcHand;
	private Bitmap imIconBuildUp;
	private Bitmap imMcLock;
	private Bitmap imMcRect;
	private Bitmap imIconXZ;
	private Bitmap imMcTwosTitleBack;
	private Bitmap imTitleChooseBuild;
	private Bitmap imMcTip;

	/**
	 * Gates render; it is true between ComeFace and exitFun, while the bitmaps are loaded.
	 */
	public boolean show;

	@Override
	public void InitClass(byte _FormID) {

	}

	@Override
	public void InitDatas(byte _FormID) {
		// Entries 0 to 6 are the top row at y 213 and entries 7 to 13 the bottom row at y 313,
		// each directly under the entry seven places before it, which keyPressed's plus or minus 7
		// relies on. Entry 14 is the close button.
		btnPositionData = new int[][] { { 307, 213, 90, 90 },
				{ 418, 213, 90, 90 }, { 529, 213, 90, 90 },
				{ 640, 213, 90, 90 }, { 751, 213, 90, 90 },
				{ 863, 213, 90, 90 }, { 974, 213, 90, 90 },

				{ 307, 313, 90, 90 }, { 418, 313, 90, 90 },
				{ 529, 313, 90, 90 }, { 640, 313, 90, 90 },
				{ 751, 313, 90, 90 }, { 863, 313, 90, 90 },
				{ 974, 313, 90, 90 }, { 1053, 86, 65, 67 }, };
		// The cursor starts on the second icon of the top row.
		Option = 1;

		initSfArrData();
	}

	@Override
	public void InitImage(byte _FormID) {
		imMcLock = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imMcLock.png");
		imMcTwoRect = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imMcTwoRect.png");
		imMcTwosBack = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imMcTwosBack.png");
		imMcStone = TOOL
				.readBitmapFromAssetFile("uiWaitGame/imMcStone.png");
		// One icon per card button, read from imBuild/imMcIconBuild0.png through
		// imMcIconBuild13.png. render indexes them with the same i it uses for btnPositionData.
		imMcCard = new Bitmap[14];
		for (int i = 0; i < imMcCard.length; i++) {
			imMcCard[i] = TOOL
					.readBitmapFromAssetFile("imBuild/imMcIconBuild" + i
							+ ".png");
		}
		imBtnClose = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imBtnClose.png");
		imMcHand = TOOL
				.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imIconBuildUp = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imIconBuildUp.png");
		imMcRect = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imMcRect.png");
		imMcToken = TOOL
				.readBitmapFromAssetFile("uiWaitGame/imMcToken.png");
		imIconXZ = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imIconXZ.png");
		imMcTwosTitleBack = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imMcTwosTitleBack.png");
		imTitleChooseBuild = TOOL
				.readBitmapFromAssetFile("uiTwosCard/imTitleChooseBuild.png");
		imMcTip = TOOL.readBitmapFromAssetFile("uiGame/imMcTip.png");
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// Every bitmap loaded in InitImage is freed here, so nothing may draw them until ComeFace
		// loads them again.
		TOOL.freeImg(imMcLock);
		TOOL.freeImg(imMcTwoRect);
		TOOL.freeImg(imMcTwosBack);
		TOOL.freeImg(imMcStone);
		TOOL.freeImg(imMcToken);
		TOOL.freeImgArr(imMcCard);
		TOOL.freeImg(imBtnClose);
		TOOL.freeImg(imIconBuildUp);
		TOOL.freeImg(imMcRect);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imIconXZ);
		TOOL.freeImg(imMcTwosTitleBack);
		TOOL.freeImg(imTitleChooseBuild);
		TOOL.freeImg(imMcTip);
	}

	@Override
	public void render(Canvas g, Paint p, MC sf) {
		if (show) {
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xFF000000, 150, 1,
					p);

			TOOL.drawBitmap(g, imMcTwosBack, 209, 76, p);

			TOOL.drawBitmap(g, imMcTwosTitleBack, 411, 0, p);

			TOOL.drawBitmap(g, imTitleChooseBuild, 548, 80, p);

			// Each card is drawn at its button rectangle's origin, with the build-up icon drawn
			// over it at the same point.
			for (int i = 0; i < 14; i++) {
				TOOL.drawBitmap(g, imMcCard[i], btnPositionData[i][0],
						btnPositionData[i][1], imMcCard[i].getWidth(),
						imMcCard[i].getHeight(), p);

				TOOL.drawBitmap(g, imIconBuildUp, btnPositionData[i][0],
						btnPositionData[i][1], imIconBuildUp.getWidth(),
						imIconBuildUp.getHeight(), p);
			}

			TOOL.drawLine(g, 267, 373, 1015, 373, 0xFFE2B173, 255, p);
			TOOL.drawLine(g, 267, 374, 1015, 374, 0xFFE2B173, 255, p);

			TOOL.drawBitmap(g, imBtnClose, 1020, 53, p);

			TOOL.drawBitmap(g, imMcRect, 250, 449, p);

			// The price panel is drawn after the grid and before the hand, so the hand stays on
			// top.
			renderCard(g, p);

			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
					+ Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY, p);
		}
	}

	public void renderCard(Canvas g, Paint p) {
		// While the close button is selected, the panel shows card 0, so it always has a valid
		// card index.
		int curId = Option;
		if (Option == 14) {
			curId = 0;
		}

		TOOL.drawBitmap(g, imMcTwoRect, 694, 452, p);

		// Type 0 shows the token icon and any other type the stone icon; the price is
		// right-aligned at x 850.
		if (getBuyTokenType(curId) == 0) {
			TOOL.drawBitmap(g, imMcToken, 668, 440, p);
		} else {
			TOOL.drawBitmap(g, imMcStone, 668, 440, p);
		}

		TOOL.drawText(g, (getBuyPrice(curId)) + "", 850, 480, 25,
				Paint.Align.RIGHT, 0xFFFFFFFF, 255, p);
	}

	private int getBuyTokenType(int curId) {
		int type = 0;
		return type;
	}

	private int getBuyPrice(int curId) {
		int price = 0;
		return price;
	}

	@Override
	public void upData(MC sf) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void ComeFace(MC sf, int _intype) {

	}

	public void ComeFace() {
		LoadFace();
		show = true;
	}

	@Override
	public void ExitFace(MC sf) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	private void cancelFun() {

	}

	/**
	 * Left and right cycle through cards 0-13 only, and from close they go to card 0. Down moves
	 * to the other row; up moves up from the bottom row and to close from the top row.
	 */
	@Override
	public void keyPressed(int keyCode, MC sf) {
		switch (keyCode) {
		case KEY.MY_KEY_LEFT:
			if (Option == 14) {
				Option = 0;
			} else {
				Option--;
				if (Option < 0) {
					Option = 13;
				}
			}
			break;

		case KEY.MY_KEY_RIGHT:
			if (Option == 14) {
				Option = 0;
			} else {
				Option++;
				if (Option > 13) {
					Option = 0;
				}
			}
			break;

		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				Option = 14;
				break;

			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				Option = Option - 7;
				break;

			// From close, both Up and Down return to card 0.
			case 14:
				Option = 0;
				break;
			}
			break;

		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				Option = Option + 7;
				break;

			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				Option = Option - 7;
				break;

			case 14:
				Option = 0;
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
		Option = _option;
		// Card buttons only update Option; index 14 closes the dialog.
		switch (Option) {
		case 14:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		// show drops before ExitFace frees the bitmaps, so render stops using them.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void onTouchDown(float x, float y) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// On a miss downOption stays -1, so no later release can match it. On a hit the pressed
		// button is scaled to 0.9, with no sound.
		downOption = -1;
		for (int btnOpt = 0; btnOpt < btnPositionData.length; btnOpt++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[btnOpt][0],
					btnPositionData[btnOpt][1], btnPositionData[btnOpt][2],
					btnPositionData[btnOpt][3])) {
				Option = btnOpt;
				btn_sf[Option] = 0.9f;
				downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		initSfArrData();
		for (int btnOpt = 0; btnOpt < btnPositionData.length; btnOpt++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[btnOpt][0],
					btnPositionData[btnOpt][1], btnPositionData[btnOpt][2],
					btnPositionData[btnOpt][3])) {
				Option = btnOpt;
				// A button acts only when released over the one pressed down. initSfArrData runs
				// first on every release that passes the guard.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	@Override
	public void onTouchMove(float x, float y) {

	}

}
