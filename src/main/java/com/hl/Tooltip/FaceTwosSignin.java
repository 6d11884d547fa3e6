/*
 * A daily sign-in popup with two reward cards and a close button. Option 0 is the free sign-in,
 * option 1 buys the paid box through twosWindow, and option 2 closes. ComeFace caches whether
 * today is already signed and loads data and images. upData then grows the panel from 0.6 to full
 * scale, and render draws the cards only once the panel is full size. Every exit path sets hasGet
 * on either Face.Dialog or Face.Menu, chosen by FaceManager.CanvasIndex. upData closes the popup
 * by itself once both rewards are taken.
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
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceTwosSignin extends FaceBase {
	private Bitmap imMcBackRectSmall, imBtnClose, imMcHand, imMcGoldBack,
			imTextWrite, imMcInfoBack0, imMcInfoBack1, imIconStones, imIconBox,
			imBtnqd, imBtnVipWrite, imIconSignD;
	/**
	 * Panel scale used by render. InitDatas resets it to 0.6 and upData raises it to 1.0.
	 */
	private float backSf;
	private int stones;
	/**
	 * Set from the stored sign-in date in ComeFace and set again in enterFun. It decides where the
	 * cursor lands when leaving the close button.
	 */
	private boolean hasSign;
	/**
	 * Tick countdown; the auto-close condition is checked only when it reaches 0, once every 20
	 * upData calls.
	 */
	private int jainTime;
	public boolean show;

	public void InitClass(byte time) {

	}

	public void InitDatas(byte time) {
		// The cursor starts on the paid card.
		Option = 1;
		btnPositionData = new int[][] { { 500, 512, 200, 80 },
				{ 780, 512, 200, 80 }, { 918, 185, 51, 55 } };
		initSfArrData();
		backSf = 0.6f;
		// The free reward grows by 100 per recorded sign-in and is capped at 2000. For example,
		// SignInTime 3 gives 800, and SignInTime 15 or more gives 2000.
		stones = 500 + 100 * Data.SignInTime;
		if (stones > 2000) {
			stones = 2000;
		}
		jainTime = 20;
	}

	public void InitImage(byte time) {
		imMcBackRectSmall = TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectSmall.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("uiTwos/imBtnClose.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcGoldBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
		imTextWrite = TOOL.readBitmapFromAssetFile("uiTwos/imTextWrite.png");
		imMcInfoBack0 = TOOL.readBitmapFromAssetFile("uiTwos/imMcInfoBack0.png");
		imMcInfoBack1 = TOOL.readBitmapFromAssetFile("uiTwos/imMcInfoBack1.png");
		imIconStones = TOOL.readBitmapFromAssetFile("uiTwos/imIconStones.png");
		imIconBox = TOOL.readBitmapFromAssetFile("uiTwos/imIconBox.png");
		imBtnqd = TOOL.readBitmapFromAssetFile("uiTwos/imBtnqd.png");
		imBtnVipWrite = TOOL.readBitmapFromAssetFile("uiTwos/imBtnVipWrite.png");
		imIconSignD = TOOL.readBitmapFromAssetFile("uiTwos/imIconSignD.png");

	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	public void FreeImage() {
		TOOL.freeImg(imIconSignD);
		TOOL.freeImg(imMcBackRectSmall);
		TOOL.freeImg(imBtnClose);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imTextWrite);
		TOOL.freeImg(imMcInfoBack0);
		TOOL.freeImg(imMcInfoBack1);
		TOOL.freeImg(imIconStones);
		TOOL.freeImg(imIconBox);
		TOOL.freeImg(imBtnqd);
		TOOL.freeImg(imBtnVipWrite);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show)
			return;

		TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH,
				Color.BLACK, 150, 1, paint);

		// The draw centre is the panel's top-left corner (331, 152) plus half its size. This keeps
		// the pop-in growth centred on the panel.
		TOOL.paintSF(imMcBackRectSmall, g,
				331 + imMcBackRectSmall.getWidth() / 2, 152 + imMcBackRectSmall.getHeight() / 2,
				imMcBackRectSmall.getWidth() / 2, imMcBackRectSmall
						.getHeight() / 2, backSf, paint);
		// Nothing else is drawn until the scale-up has finished.
		if (backSf >= 1.0f) {
			TOOL.drawBitmap(g, imMcGoldBack, 495, 160, paint);
			TOOL.drawBitmap(g, imTextWrite, 592, 166, paint);

			TOOL.drawBitmap(g, imMcInfoBack0, 421, 229, paint);
			TOOL.drawBitmap(g, imMcInfoBack1, 671, 229, paint);

			TOOL.drawBitmap(g, imIconStones, 470, 304, paint);
			TOOL.drawBitmap(g, imIconBox, 712, 286, paint);

			TOOL.drawText(g,stones + "勋章",
					421 + 94, 420, 20, Align.CENTER, 0xff1d3a64, 255, paint);
			TOOL.drawText(g,"勋章8000；扫荡券X4",
					671 + 94, 420, 15, Align.CENTER, Color.YELLOW, 255, paint);
			TOOL.drawText(g,GameData.getPayToken(9)+"元",
					671 + 79, 460, 15, Align.LEFT, 0xff1d3a64, 255, paint);

			TOOL.drawBitmap(g, imBtnqd, 400, 472, paint);
			TOOL.drawBitmap(g, imBtnVipWrite, 680, 472, paint);
			TOOL.drawBitmap(g, imBtnClose, 893, 158, paint);

			// Stamps mark a card as taken: the free one when SignInDate equals today, the paid one
			// when SignInVipTime is above 0.
			if (TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate())) {
				TOOL.drawBitmap(g, imIconSignD, 495 + 1, 314, paint);
			}
			if (Data.SignInVipTime > 0) {
				TOOL.drawBitmap(g, imIconSignD, 744 + 0, 314, paint);
			}

			if ((!Data.instance.twosTips.show) && (!Data.instance.twosWindow.show)) {
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
						+ Data.instance.offsetY, btnPositionData[Option][1]
						+ Data.instance.offsetY, paint);
			}
		}
	}

	public void upData(MC Mc) {
		if (!show)
			return;
		// Adds 0.1 per tick from 0.6. Once the value reaches 1.0 or more, the next tick pins it to
		// exactly 1.0, which is what render's >= check waits for.
		if (backSf < 1.0f) {
			backSf += 0.1f;
		} else {
			backSf = 1.0f;
		}

		jainTime--;
		if (jainTime <= 0) {
			jainTime = 20;
			// Closes only when the free sign-in is done and the paid box has been taken. Otherwise
			// the popup stays open.
			if ((hasSign) && (Data.SignInVipTime > 0)) {
				exitFun();
			}
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		// A repeat call while the popup is shown does nothing, so the images are not loaded twice
		// and the state is not reset.
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			hasSign = TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
			LoadFace();
			show = true;
		}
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
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
			case 1:
				// Left and right swap between the two cards. From the close button, the cursor
				// goes to the paid card if today is already signed, otherwise to the free card.
				Option = Option == 0 ? 1 : 0;
				break;
			case 2:
				Option = hasSign ? 1 : 0;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
			case 1:
				Option = 2;
				break;
			case 2:
				Option = hasSign ? 1 : 0;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		default:
			break;
		}
	}

	/**
	 * Grants the paid box: it counts it in SignInVipTime, adds the fixed medal and sweep-ticket
	 * amounts, shows them through twosEffect and saves at once. Only case 3 of the switch can run,
	 * because ran is fixed to 3.
	 */
	public void getVipBox() {
		Data.SignInVipTime++;
		MathUtils.ranNumInt(0, 3);
		// the rolled value is ignored; the box always gives the fixed reward
		int ran = 3;
		int mount = 0;
		int num = 0;
		switch (ran) {
		case 0:
			mount = MathUtils.ranNumInt(8000, 9000);
			num = 2;
			Data.setStone(mount);
			Data.setSaoDqNum(num);
			Data.instance.twosEffect.ComeFace(0, new String[] {
					mount + "勋章", "扫荡券X" + num }, new String[] {
					"uiTwos/imIconStones.png", "uiTwos/imIconSD.png" });
			break;
		case 1:
			mount = MathUtils.ranNumInt(3000, 4000);
			num = 7;
			Data.setStone(mount);
			Data.setSaoDqNum(num);
			Data.instance.twosEffect.ComeFace(0, new String[] {
					mount + "勋章", "扫荡券X" + num }, new String[] {
					"uiTwos/imIconStones.png", "uiTwos/imIconSD.png" });
			break;
		case 2:
			mount = MathUtils.ranNumInt(10000, 12000);
			Data.setStone(mount);
			Data.instance.twosEffect.ComeFace(0, new String[] { mount
					+ "勋章" }, new String[] { "uiTwos/imIconStones.png" });
			break;
		case 3:
			mount = 8000;
			num = 4;
			Data.setStone(mount);
			Data.setSaoDqNum(num);
			Data.instance.twosEffect.ComeFace(0, new String[] {
					mount + "勋章", "扫荡券X" + num }, new String[] {
					"uiTwos/imIconStones.png", "uiTwos/imIconSD.png" });
			break;
		default:
			break;
		}
		Data.SaveData();
		// Marks the reward as collected on whichever screen currently owns the canvas.
		if (FaceManager.CanvasIndex == FaceManager.Face_DIALOG) {
			Data.instance.Face.Dialog.hasGet = true;
		} else {
			Data.instance.Face.Menu.hasGet = true;
		}
	}

	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			// A second free sign-in on the same day only shows a notice and returns, so no medals
			// are added twice.
			if (hasSign) {
				Data.instance.twosTips.ComeFace("系统提示", "今日已经签到，请明日再来！", 0, 0, 0);
				return;
			}
			// Medals are granted, and the day is recorded and counted in memory; the next screen
			// change saves them.
			Data.setStone(stones);
			Data.SignInDate = MathUtils.getCurrentDate();
			Data.SignInTime++;
			hasSign = true;
			Data.instance.twosEffect.ComeFace(0, new String[] { stones + "勋章" },
					new String[] { "uiTwos/imIconStones.png" });
			if (FaceManager.CanvasIndex == FaceManager.Face_DIALOG) {
				Data.instance.Face.Dialog.hasGet = true;
			} else {
				Data.instance.Face.Menu.hasGet = true;
			}
			break;
		case 1:
			// Once the paid box has been taken, only the notice is shown. Otherwise a purchase
			// dialog for pay index 9 is opened.
			if (Data.SignInVipTime > 0) {
				Data.instance.twosTips.ComeFace("系统提示", "今日已经签到，请明日再来！", 0, 0, 0);
				return;
			}
			String name = GameData.getPayName(9);
			int price = GameData.getPayToken(9);
			Data.instance.twosWindow.ComeFace("系统提示",
					TOOL.getBuyShowText(name, price), 9, price, 0, 0);
			break;
		case 2:
			// Closing always sets Face.Dialog.hasGet first. exitFun then also sets it on Dialog or
			// Menu, depending on the current canvas.
			Data.instance.Face.Dialog.hasGet = true;
			exitFun();
			break;
		default:
			break;
		}
	}

	public void exitFun() {
		if (FaceManager.CanvasIndex == FaceManager.Face_DIALOG) {
			Data.instance.Face.Dialog.hasGet = true;
		} else {
			Data.instance.Face.Menu.hasGet = true;
		}

		// show is cleared before ExitFace frees the bitmaps, so render and upData return early
		// from then on.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	/**
	 * This overload does nothing; callers open the popup through the no-argument ComeFace.
	 */
	public void ComeFace(MC Mc, int _intype) {
	}

	public void onTouchMove(float tx, float ty) {

	}
}
