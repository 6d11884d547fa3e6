/*
 * A mode-selection overlay with three mode cards and a back button. ComeFace loads the layout and
 * bitmaps and sets show. render then draws the cards, a lock and price over each mode whose
 * Data.modelData entry is 0, and a hand cursor at the selected button. keyPressed moves Option,
 * and enterFun acts on it. A locked mode opens the twosWindow purchase dialog, and an unlocked one
 * opens twosTips with that mode's rules. Option 3 hides the overlay and frees its bitmaps.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceTwosModel extends FaceBase {
	private Bitmap imMcBackRectBig, imMcHand, imBtnBack, imMcGoldBack,
			imTextMoreModel, imMode0, imMode1, imMode2, imBtnIn, imMcLock;
	/**
	 * Recommended levels that render prints under each card, in card order 0..2.
	 */
	private int[] unlockLv;
	public boolean show;

	public void InitClass(byte time) {

	}

	public void InitDatas(byte time) {
		Option = 0;
		// Rows are indexed by Option: 0..2 are the mode "enter" buttons and 3 is the back button.
		// Only the first two values of a row, x and y, are read here, to place the hand cursor.
		btnPositionData = new int[][] { { 368, 596, 218, 86 },
				{ 641, 596, 218, 86 }, { 913, 596, 218, 86 },
				{ 1026, 115, 71, 76 } };
		initSfArrData();
		unlockLv = new int[] { 10, 15, 20 };
	}

	public void InitImage(byte time) {
		imMcBackRectBig = TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectBig.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");
		imMcGoldBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
		imTextMoreModel = TOOL.readBitmapFromAssetFile("uiTwos/imTextMoreModel.png");
		imMode0 = TOOL.readBitmapFromAssetFile("uiTwos/imMode0.png");
		imMode1 = TOOL.readBitmapFromAssetFile("uiTwos/imMode1.png");
		imMode2 = TOOL.readBitmapFromAssetFile("uiTwos/imMode2.png");
		imBtnIn = TOOL.readBitmapFromAssetFile("uiTwos/imBtnIn.png");
		imMcLock = TOOL.readBitmapFromAssetFile("uiTwos/imMcLock.png");
	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	/**
	 * Pairs one-to-one with InitImage. exitFun clears show before this runs, so render returns
	 * early instead of drawing released bitmaps.
	 */
	public void FreeImage() {
		TOOL.freeImg(imMcBackRectBig);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imTextMoreModel);
		TOOL.freeImg(imMode0);
		TOOL.freeImg(imMode1);
		TOOL.freeImg(imMode2);
		TOOL.freeImg(imBtnIn);
		TOOL.freeImg(imMcLock);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show)
			return;

		TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH,
				Color.BLACK, 150, 1, paint);

		TOOL.drawBitmap(g, imMcBackRectBig, 209, 69, paint);
		TOOL.drawBitmap(g, imBtnBack, 991, 77, paint);

		TOOL.drawBitmap(g, imMcGoldBack, 495, 92, paint);
		TOOL.drawBitmap(g, imTextMoreModel, 572, 98, paint);

		TOOL.drawBitmap(g, imMode0, 236, 185, paint); 
		TOOL.drawBitmap(g, imMode1, 509, 185, paint); 
		TOOL.drawBitmap(g, imMode2, 781, 185, paint); 

		TOOL.drawText(g, "海盗不尽，追击不止", 371, 515, 20, Paint.Align.CENTER,
				0xff0d2b5d, 255, paint);
		TOOL.drawText(g, "建议" + unlockLv[0] + "关后进入", 371, 550, 20,
				Paint.Align.CENTER, 0xff0d2b5d, 255, paint);
		TOOL.drawText(g, "战舰全出，接力致胜", 640, 515, 20, Paint.Align.CENTER,
				0xff0a5410, 255, paint);
		TOOL.drawText(g, "建议" + unlockLv[1] + "关后进入", 640, 550, 20,
				Paint.Align.CENTER, 0xff0a5410, 255, paint);
		TOOL.drawText(g, "激战海贼王！", 910, 515, 20, Paint.Align.CENTER,
				0xff590d4e, 255, paint);
		TOOL.drawText(g, "建议" + unlockLv[2] + "关后进入", 910, 550, 20,
				Paint.Align.CENTER, 0xff590d4e, 255, paint);

		TOOL.drawBitmap(g, imBtnIn, 259, 553, paint);
		TOOL.drawBitmap(g, imBtnIn, 532, 553, paint);
		TOOL.drawBitmap(g, imBtnIn, 804, 553, paint);

		// Each mode flagged 0 gets a lock at x = i*273 + 445 (445, 718, 991) and a price label at
		// x = i*273 + 244 (244, 517, 790). The price comes from pay index 16 + i.
		for (int i = 0; i < Data.modelData.length; i++) {
			if (Data.modelData[i]==0) {
				TOOL.drawBitmap(g, imMcLock, i * 273 + 1024 - 579, 195, paint);
				TOOL.drawText(
						g,
						"解锁仅需" + GameData.getPayToken(16 + i) + "元", i * 273
								+ 637 - 392 - 1, 479, 15, Paint.Align.LEFT,
						Color.BLACK, 255, paint);
			}
		}

		// The cursor is hidden while either child dialog is open, because those dialogs take the
		// input.
		if ((!Data.instance.twosTips.show) && (!Data.instance.twosWindow.show)) {
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
					+ Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY, paint);
		}
	}

	public void upData(MC Mc) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
	}

	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	private void cancelFun() {

	}

	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		// Left from the back button jumps to card 0. Otherwise it wraps: 0 → -1 → 2.
		case KEY.MY_KEY_LEFT:
			if (Option == 3) {
				Option = 0;
			} else {
				Option--;
				if (Option < 0) {
					Option = 2;
				}
			}
			break;
		case KEY.MY_KEY_RIGHT:
			// Right wraps the same way: 2 → 3 → 0. The back button is reached only through
			// up/down.
			if (Option == 3) {
				Option = 0;
			} else {
				Option++;
				if (Option > 2) {
					Option = 0;
				}
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_UP:
			// Up and down both toggle between the back button and card 0, whichever card was
			// selected.
			Option = Option == 3 ? 0 : 3;
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		default:
			break;
		}
	}

	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 3:
			exitFun();
			break;
		case 0:
		case 1:
		case 2:
			// A locked mode starts a purchase for pay index 16 + Option, with name and price taken
			// from GameData.
			if (Data.modelData[Option]==0) {
				String name = GameData.getPayName(16 + Option);
				int price = GameData.getPayToken(16 + Option);
				Data.instance.twosWindow.ComeFace(name,
						TOOL.getBuyShowText(name, price), 16 + Option, price,
						0, 0);
			} else {
				enterIn();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only reached for Option 0..2, which index the three-entry title and introduction arrays. The
	 * third argument passed on is Option + 6.
	 */
	private void enterIn() {
		String[] title = new String[] { "无尽模式", "接力模式", "海贼王模式" };
		String[] introduction = new String[] {
				"规则介绍：本模式将不限制海盗的数量，战舰生命值为0,游戏结束。#奖励内容：大量勋章、扫荡券#提示：消灭海盗数量越多，获得的奖励也将越多#",
				"规则介绍：玩家玩家可以出战所有已经获得的战舰，战舰将依次出战与海盗进行战斗，直到全部战舰生命值为0，游戏结束。#奖励内容：大量勋章#提示：消灭海盗数量越多，获得的奖励也将越多#",
				"规则介绍：本模式玩家只能出战一个战舰，本模式将会出现大量BOSS，难度较大，玩家战舰生命值为0，游戏失败。；#奖励内容：少量勋章、大量扫荡券#提示：本模式难度较大，建议解锁全部战舰后进入#" };
		Data.instance.twosTips.ComeFace(title[Option],
				introduction[Option], Option + 6, 0, 0);
	}

	/**
	 * show is cleared first so that render stops touching the bitmaps ExitFace is about to free.
	 */
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	/**
	 * This overload does nothing; the overlay is opened only through the no-argument ComeFace.
	 */
	public void ComeFace(MC Mc, int _intype) {

	}

	public void onTouchMove(float tx, float ty) {

	}

}
