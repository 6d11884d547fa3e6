/*
 * Shows a scrollable list of twenty achievement titles, indices 0 to 19, five rows at a time. Each
 * row has a left button that claims the title's reward and a right button that makes it the
 * current title, and there is also a close button. ComeFace calls LoadFace, which builds the
 * button table, resets the cursor and the scroll, and updates the earned flags in Data.titleState
 * from saved progress; only then does it set show so that render draws. Keys, taps and vertical
 * drags move Option and curStartIndex. enterFun turns that pair into a title index and then
 * changes Data.titleReward or Data.curTitleID.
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
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceTwosBox extends FaceBase {

	private Bitmap imMcBackRectBig;
	private Bitmap imMcTitlecj;
	private Bitmap imMcGoldBack;
	private Bitmap imMcCjBack;
	private Bitmap imMcHand;
	private Bitmap imMcIconNotGet;
	private Bitmap imBtnBack;
	private Bitmap[] imIconTitle;
	private Bitmap imMcJian;

	public boolean show;

	/**
	 * Title index shown in the top row. The key and drag handlers keep it within 0 to 15, so the
	 * five visible rows reach at most index 19, the last of the twenty icons.
	 */
	public int curStartIndex;

	/**
	 * Y of the last touch-down or of the last drag step that scrolled; onTouchMove measures drag
	 * distance from it.
	 */
	private int downY;

	@Override
	public void InitClass(byte _FormID) {

	}

	@Override
	public void InitDatas(byte _FormID) {
		// Entries 0 to 9 form two columns at x 901 and 1002 in five rows 76 pixels apart, matching
		// the rows render draws. Even entries are the left column and odd entries the right. Entry
		// 10 is the close button, so Option runs from 0 to 10.
		btnPositionData = new int[][] { { 901, 198, 102, 60 },
				{ 1002, 198, 102, 60 }, { 901, 274, 102, 60 },
				{ 1002, 274, 102, 60 }, { 901, 350, 102, 60 },
				{ 1002, 350, 102, 60 }, { 901, 426, 102, 60 },
				{ 1002, 426, 102, 60 }, { 901, 502, 102, 60 },
				{ 1002, 502, 102, 60 }, { 1026, 115, 71, 76 } };
		// Each opening starts the cursor on the top row's right button and the list at the first
		// title.
		Option = 1;

		initSfArrData();
		curStartIndex = 0;
		initTitleData();
	}
	
	/**
	 * Sets earned flags from saved progress. Most flags are only ever raised to 1 here, but flags
	 * 6, 8, 10, 12 and 13 are set to 1 and then cleared by their loops, so they follow the current
	 * data. Flag 14 reads 6, 8, 10 and 12, and flag 19 counts the whole array, so both must be
	 * decided after the others.
	 */
	private void initTitleData(){
		// The comparisons are strict: MaxLv 2 earns title 0, and title 4 needs MaxLv 21.
		if (Data.MaxLv > 1) {
			Data.titleState[0] = 1;
		}
		if (Data.MaxLv > 5) {
			Data.titleState[1] = 1;
		}
		if (Data.MaxLv > 10) {
			Data.titleState[2] = 1;
		}
		if (Data.MaxLv > 15) {
			Data.titleState[3] = 1;
		}
		if (Data.MaxLv > 20) {
			Data.titleState[4] = 1;
		}
		if (Data.ShipData[0] == 1) {
			Data.titleState[5] = 1;
		}
		// Flag 6 holds only when every ShipData1 entry is at least 5; an empty array leaves it at
		// 1.
		Data.titleState[6] = 1;
		for (int i = 0; i < Data.ShipData1.length; i++) {
			if (Data.ShipData1[i] < 5) {
				Data.titleState[6] = 0;
				break;
			}
		}
		if (Data.ShipData[1] == 1) {
			Data.titleState[7] = 1;
		}
		Data.titleState[8] = 1;
		for (int i = 0; i < Data.ShipData2.length; i++) {
			if (Data.ShipData2[i] < 5) {
				Data.titleState[8] = 0;
				break;
			}
		}
		if (Data.ShipData[2] == 1) {
			Data.titleState[9] = 1;
		}
		Data.titleState[10] = 1;
		for (int i = 0; i < Data.ShipData3.length; i++) {
			if (Data.ShipData3[i] < 5) {
				Data.titleState[10] = 0;
				break;
			}
		}
		if (Data.ShipData[3] == 1) {
			Data.titleState[11] = 1;
		}
		Data.titleState[12] = 1;
		for (int i = 0; i < Data.ShipData4.length; i++) {
			if (Data.ShipData4[i] < 5) {
				Data.titleState[12] = 0;
				break;
			}
		}
		// Flag 13 needs every ShipData entry to be nonzero.
		Data.titleState[13] = 1;
		for (int i = 0; i < Data.ShipData.length; i++) {
			if (Data.ShipData[i] == 0) {
				Data.titleState[13] = 0;
				break;
			}
		}
		if (Data.titleState[6] == 1 && Data.titleState[8] == 1
				&& Data.titleState[10] == 1 && Data.titleState[12] == 1) {
			Data.titleState[14] = 1;
		}
		if (Data.modelData[0] == 1) {
			Data.titleState[15] = 1;
		}
		if (Data.modelData[1] == 1) {
			Data.titleState[16] = 1;
		}
		if (Data.modelData[2] == 1) {
			Data.titleState[17] = 1;
		}
		if (Data.LuckTime >= 10) {
			Data.titleState[18] = 1;
		}
		// Flag 19 needs at least ten set flags across the whole array, and a flag 19 already set
		// from earlier counts toward them.
		int num = 0;
		for (int i = 0; i < Data.titleState.length; i++) {
			if (Data.titleState[i] == 1) {
				num++;
			}
		}
		if (num >= 10) {
			Data.titleState[19] = 1;
		}
	}

	@Override
	public void InitImage(byte _FormID) {
		imMcCjBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcCjBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcBackRectBig = TOOL
				.readBitmapFromAssetFile("uiTwos/imMcBackRectBig.png");
		imMcTitlecj = TOOL.readBitmapFromAssetFile("uiUplv/imMcTitlecj.png");
		imMcGoldBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");

		imMcJian = TOOL.readBitmapFromAssetFile("uiUplv/imMcJian.png");
		imMcIconNotGet = TOOL
				.readBitmapFromAssetFile("uiTwos/imMcIconNotGet.png");
		// One icon per title index, loaded as uiUplv/imIconTitle0.png through imIconTitle19.png.
		imIconTitle = new Bitmap[20];
		for (int i = 0; i < imIconTitle.length; i++) {
			imIconTitle[i] = TOOL.readBitmapFromAssetFile("uiUplv/imIconTitle"
					+ i + ".png");
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {

	}

	@Override
	public void render(Canvas g, Paint p, MC sf) {
		if (show) {
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xFF000000, 150, 1,
					p);
			TOOL.drawBitmap(g, imMcBackRectBig, 209, 69, p);

			TOOL.drawBitmap(g, imMcGoldBack, 495, 92, p);

			TOOL.drawBitmap(g, imMcTitlecj, 597, 99, p);

			// Row i shows title i + curStartIndex; with curStartIndex 15 the rows show titles 15
			// to 19.
			for (int i = 0; i < 5; i++) {
				TOOL.drawBitmap(g, imMcCjBack, 227, 86 + 76 + i * 76, p);

				int id = i + curStartIndex;
				TOOL.drawBitmap(g, imIconTitle[id], 239, 92 + 76 + i * 76, p);

				// The not-earned overlay is drawn over the icon only while the title's flag is 0.
				if (Data.titleState[id] == 0) {
					TOOL.drawBitmap(g, imMcIconNotGet, 227, 85 + 76 + i * 76,
							p);
				}

				TOOL.drawText(g, "称号名称：" + GameData.getTitleName(id), 305,
						114 + 76 + i * 76, 16, Paint.Align.LEFT, 0xFFA74E00,
						255, p);

				TOOL.drawText(g, "获得条件：" + GameData.getTitleConditions(id),
						305, 139 + 76 + i * 76, 16, Paint.Align.LEFT,
						0xFFA74E00, 255, p);

				String str = "";
				// Claimed rewards get a marker appended. Reward type 0 and any other type use
				// different reward labels.
				if (Data.titleReward[id] == 1) {
					str = "(已领取)";
				}
				if (GameData.getTitleRewardType(id) == 0) {
					TOOL.drawText(g, "奖励：勋章" + GameData.getTitleRewardNum(id)
							+ str, 640, 114 + 76 + i * 76, 16,
							Paint.Align.LEFT, 0xFFA74E00, 255, p);
				} else {
					TOOL.drawText(g,
							"奖励：扫荡券X" + GameData.getTitleRewardNum(id) + str,
							640, 114 + 76 + i * 76, 16, Paint.Align.LEFT,
							0xFFA74E00, 255, p);
				}
				TOOL.drawText(g,
						"功能：提升战舰生命值" + GameData.getTitleAddHp(id) + "%", 640,
						139 + 76 + i * 76, 16, Paint.Align.LEFT, 0xFFA74E00,
						255, p);
			}

			TOOL.drawBitmap(g, imBtnBack, 991, 77, p);

			// While more titles lie below, the arrow is shifted by Data.instance.offsetY; once the
			// last five are shown it stays fixed at y 561.
			if (curStartIndex < 15) {
				TOOL.drawBitmap(g, imMcJian, 603, Data.instance.offsetY + 561,
						p);
			} else {
				TOOL.drawBitmap(g, imMcJian, 603, 561, p);
			}

			// The hand sits at the selected button's origin, with offsetY added to both x and y.
			TOOL.drawBitmap(g, imMcHand,
					btnPositionData[Option][0] + Data.instance.offsetY,
					btnPositionData[Option][1] + Data.instance.offsetY, p);
		}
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
		// show is set last, so render draws only after the data and images have been loaded.
		eFace = FaceManager.CanvasIndex;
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

	public void keyPressed(int keyCode, MC sf) {
		switch (keyCode) {
		case KEY.MY_KEY_LEFT:
			Option--;
			if (Option < 0) {
				Option = 10;
			}
			break;

		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > 10) {
				Option = 0;
			}
			break;

		case KEY.MY_KEY_UP:
			if (Option == 10) {
				Option = 1;
			} else {
				// From row 0 the result is -2 or -1; both become 0, the left button, and the list
				// scrolls up one title.
				Option = Option - 2;
				if (Option < 0) {
					Option = 0;
					curStartIndex--;
					if (curStartIndex < 0) {
						curStartIndex = 0;
						Option = 10;
					}
				}
			}
			break;

		case KEY.MY_KEY_DOWN:
			if (Option == 10) {
				Option = 1;
			} else {
				Option = Option + 2;
				// Leaving the bottom row gives 10 or 11. Even means the left column, which stays on
				// 8; odd stays on 9. The list scrolls down one title.
				if (Option > 9) {
					if (Option % 2 == 0) {
						Option = 8;
					} else {
						Option = 9;
					}
					curStartIndex++;
					if (curStartIndex > 15) {
						curStartIndex = 15;
						Option = 10;
					}
				}
			}
			break;

		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;

		}
	}

	public void onTouchDown(float x, float y) {
		downY = (int) y;
		// downY is stored before the guard, so drags measure from this touch even when the button
		// arrays are absent.
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		downOption = -1;
		// The first button whose rectangle holds the point is selected, scaled to 0.9 and
		// remembered in downOption, and SoundUtil.sound_button plays. A miss leaves downOption at
		// -1.
		for (int btnOpt = 0; btnOpt < btnPositionData.length; btnOpt++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[btnOpt][0],
					btnPositionData[btnOpt][1], btnPositionData[btnOpt][2],
					btnPositionData[btnOpt][3])) {
				Option = btnOpt;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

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
				// A button acts only when the finger is lifted over the same button it went down
				// on, so sliding off cancels the press.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	public void onTouchMove(float x, float y) {
		if (x > 0 && x < Global.KF_SW && y > 0 && y < Global.KF_SH) {
			// A drag counts only after 200 pixels, then scrolls distance / 150 titles; dragging up
			// 320 pixels moves curStartIndex forward by 2. Resetting downY makes the next step
			// start from here.
			if (MathUtils.abs(downY, (int) y) >= 200) {
				int num = MathUtils.abs(downY, (int) y) / 150;
				if (downY > y) {
					curStartIndex += num;
					if (curStartIndex > 15) {
						curStartIndex = 15;
					}
				} else {
					curStartIndex -= num;
					if (curStartIndex < 0) {
						curStartIndex = 0;
					}
				}
				downY = (int) y;
			}
		}
	}

	public void enterFun(int _option) {
		Option = _option;
		// The row is Option / 2, so Option 5 with curStartIndex 3 is row 2 and title 5. id is used
		// only by the row cases.
		int id = Option / 2 + curStartIndex;
		switch (Option) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
			if (Data.titleState[id] == 1) {
				if (Data.titleReward[id] == 0) {
					// The claimed flag is set before the reward is granted, so a second Enter
					// finds titleReward at 1 and shows the already-claimed tip.
					Data.titleReward[id] = 1;
					int type = GameData.getTitleRewardType(id);
					// Type 0 passes the amount to Data.setStone, and any other type passes it to
					// Data.setSaoDqNum. Both then open twosEffect with matching text and icon.
					if (type == 0) {
						Data.setStone(GameData.getTitleRewardNum(id));
						Data.instance.twosEffect.ComeFace(0,
								new String[] { "勋章"
										+ GameData.getTitleRewardNum(id) },
								new String[] { "uiTwos/imIconStones.png" });
					} else {
						Data.setSaoDqNum(GameData.getTitleRewardNum(id));
						Data.instance.twosEffect
								.ComeFace(0,
										new String[] { "扫荡券X"
												+ GameData
														.getTitleRewardNum(id) },
										new String[] { "uiTwos/imIconSD.png" });
					}
				} else {
					Data.instance.twosTips.ComeFace("系统提示", "奖励已经领取！", 0, 0, 0);
				}
			} else {
				Data.instance.twosTips.ComeFace("系统提示", "称号获得后才能领取称号奖励！", 0, 0, 0);
			}
			break;

		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
			// Choosing a title that has not been earned changes nothing and shows no tip.
			if (Data.titleState[id] == 1) {
				Data.curTitleID = id;
			}
			break;

		case 10:
			exitFun();
			break;
		}
	}

	public void exitFun() {
		// show is cleared before ExitFace, so render stops drawing this face.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

}
