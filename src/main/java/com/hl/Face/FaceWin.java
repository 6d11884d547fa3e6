/*
 * Shows the end-of-round result screen: it scores the finished run, stores progress, then animates
 * a panel sliding in with stars, a reward counter and five cards the player can flip. ComeFace
 * asks the face manager to switch here, and the InitDatas step computes stars, rewards and the
 * newScore flag and saves them. InitImage then loads bitmaps, and its title image depends on that
 * flag, so the data step must run before it. Each tick, upData moves the animation fields that
 * render reads. Key and touch input only act once curY has reached 0, and the chosen Option sends
 * enterFun to a card flip, a purchase window, continuing or a dialog.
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

public class FaceWin extends FaceBase {
	private Bitmap imMcBackLight, imMcStarBlue, imMcStarYellow, imMcInfoBack,
			imMcInfoBack0, imMcInfoBackBig, imMcCard, imMcHand, imIconGold,
			imMcNum, imIconSD, imIconNewScore, imTextWin, imBtnGetall, imBtnGoon,
			imBtnBack, imIconNpc;

	/**
	 * Rotation in degrees of the back-light image; upData adds 60 per tick.
	 */
	private int showAngle;
	/**
	 * Vertical offset of the whole panel. It starts at -720 and gains 50 per tick: after 15 ticks
	 * it is 30, and the next tick clamps it to 0, which unlocks stars, buttons and input.
	 */
	private int curY;
	private int rewardGold;
	private boolean newScore;
	private int[][] starPosition;
	private int curLevelStar;
	/**
	 * Scale factors of the three yellow stars. Each starts at 5 and drops by 0.8 per tick down to
	 * 1, and each one only starts shrinking after the one before it has reached 1.
	 */
	private float sf1, sf2, sf3;
	private int curGold;
	private int curGetSaoD;
	/**
	 * Step added to curGold each tick: rewardGold / 20, at least 1. A reward of 150 gives a step
	 * of 7, so the counter reaches 150 after 22 ticks, clamped on the last one.
	 */
	private int add1;
	public int[][] fmCard;// 牌的帧数据 fmCard[帧] = {图在bitmap上的x, 图在bitmap上的y, 宽, 高, 图x偏移值, 图y偏移值}
	public int[] fsCard;// 牌的动画帧序列
	public int[] fiCard;// 牌的当前动画帧 fiCard[牌序号]
	public int[] fiPlay;// 牌是否播放动画 fiPlay[牌序号]
	public int[] cardGold;
	private boolean hasFan;
	/**
	 * Values handed to the four unpicked cards after the player flips one; they always sum to
	 * 15000.
	 */
	private int[] stoneArr;
	private boolean hasShowPayWindow;
	private int totalFanGold;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {

		switch (time) {
		case 1:
			MediaUtil.getDis().pauseAll();

			// Options 0 to 4 are the cards, 5 and 6 the two bottom buttons, and 7 the top-right
			// icon, matching the rows of btnPositionData.
			Option = 0;

			btnPositionData = new int[][] { { 228, 504, 189, 221 },
					{ 436, 504, 189, 221 }, { 644, 504, 189, 221 },
					{ 852, 504, 189, 221 }, { 1060, 504, 189, 221 },// 手牌

					{ 453, 666, 218, 86 }, { 826, 666, 218, 86 }, // 按钮

					{ 1242, 42, 71, 76 }

			};

			initSfArrData();
			hasShowPayWindow = false;
			curY = -720;
			newScore = false;
			curLevelStar = 0;
			curGetSaoD = 0;

			switch (GameData.curModel) {
			case 0:
				// The unlocked level only advances when the highest unlocked level is the one just
				// cleared, and it is capped at 20.
				if (Data.MaxLv <= GameData.curLv) {
					Data.MaxLv++;
					if (Data.MaxLv >= 20) {
						Data.MaxLv = 20;
					}
				}

				// Integer division happens first: with totalHP 95 the three-star limit is 95/10*8
				// = 72, not 76.
				if (Data.instance.Face.Game.player.curHP >= Data.instance.Face.Game.player.totalHP
						/ 10 * 8) {// 超过80%
					curLevelStar = 3;
				} else if (Data.instance.Face.Game.player.curHP >= Data.instance.Face.Game.player.totalHP
						/ 10 * 6) {
					curLevelStar = 2;
				} else {
					curLevelStar = 1;
				}

				int addStarGetStones = 0;
				// Assumes curLv is at least 1. Beating the stored star count records it and adds
				// 10 stones per star.
				if (Data.starLv[GameData.curLv - 1] < curLevelStar) {
					addStarGetStones = curLevelStar * 10;
					Data.starLv[GameData.curLv - 1] = curLevelStar;
					newScore = true;
				}

				// For example, level 5 cleared with 3 stars where 1 was stored: 5*10 + 40 + 30 =
				// 120.
				rewardGold = GameData.curLv * 10 + 40 + addStarGetStones;

				if (curLevelStar == 3) {
					if (MathUtils.ranNumInt(0, 100) > 30) {
						curGetSaoD = 1;
					}
				}
				// The first level, or any improved star record, always grants one item, whatever
				// the random roll above gave.
				if (Data.MaxLv == 1 || addStarGetStones > 0) {
					curGetSaoD = 1;
				}
				break;
			case 1:

				if (GameData.GameCurKill > Data.Model_1_Time) {
					Data.Model_1_Time = GameData.GameCurKill;
					newScore = true;

				}

				// Stars come from the play-time thresholds 6000 and 3600 here, not from remaining
				// HP.
				if (Data.instance.Face.Game.mainUI.gamePlayTime >= 6000) {
					curLevelStar = 3;
				} else if (Data.instance.Face.Game.mainUI.gamePlayTime >= 3600) {
					curLevelStar = 2;
				} else {
					curLevelStar = 1;
				}

				rewardGold = GameData.GameCurKill * 20;

				if (curLevelStar == 3) {
					curGetSaoD = MathUtils.ranNumInt(1, 3);
				}
				curGetSaoD = 0;
				rewardGold = 0;
				break;
			case 2:
				if (GameData.GameCurKill > Data.Model_2_Time) {
					Data.Model_2_Time = GameData.GameCurKill;
					newScore = true;
				}

				if (Data.instance.Face.Game.mainUI.gamePlayTime >= 6000) {
					curLevelStar = 3;
				} else if (Data.instance.Face.Game.mainUI.gamePlayTime >= 3600) {
					curLevelStar = 2;
				} else {
					curLevelStar = 1;
				}

				rewardGold = GameData.GameCurKill * 20;

				curGetSaoD = 0;
				rewardGold = 0;
				break;
			case 3:
				if (GameData.GameCurKill > Data.Model_3_Time) {
					Data.Model_3_Time = GameData.GameCurKill;
					newScore = true;
				}

				if (Data.instance.Face.Game.mainUI.gamePlayTime >= 6000) {
					curLevelStar = 3;
				} else if (Data.instance.Face.Game.mainUI.gamePlayTime >= 3600) {
					curLevelStar = 2;
				} else {
					curLevelStar = 1;
				}

				rewardGold = GameData.GameCurKillBoss * 100;
				curGetSaoD = GameData.GameCurKillBoss;

				curGetSaoD = 0;
				rewardGold = 0;
				break;
			case 4:
				// Always three stars and never a new-score title in this mode.
				curLevelStar = 3;
				newScore = false;
				break;
			}

			// Results are committed to Data and saved before any image loads, so the screen shows
			// values that are already stored.
			Data.setStone(rewardGold);
			Data.setSaoDqNum(curGetSaoD);

			starPosition = new int[][] { { 516, 83 }, { 640, 83 }, { 764, 83 } };

			sf1 = sf2 = sf3 = 5;
			curGold = 0;

			// The counter step is derived from the reward as set by the mode switch above.
			add1 = rewardGold / 20;
			if (add1 < 1) {
				add1 = 1;
			}

			// Each frame's x and y offsets are minus its width and minus its full height, so the
			// draw point given in render is the card's bottom-centre.
			fmCard = new int[][] { { 0, 22, 130, 108, -65, -108 },
					{ 137, 0, 135, 130, -68, -130 } };
			fsCard = new int[] { 0, 1 };
			fiCard = new int[] { 0, 0, 0, 0, 0 };
			fiPlay = new int[] { 0, 0, 0, 0, 0 };
			cardGold = new int[] { 0, 0, 0, 0, 0 };

			showAngle = 0;
			hasFan = false;
			totalFanGold = 0;

			// For example, rolls of 3000, 2500 and 3500 leave 15000 - 9000 = 6000 for the fourth
			// slot.
			stoneArr = new int[4];
			stoneArr[0] = MathUtils.ranNumInt(2000, 4000);
			stoneArr[1] = MathUtils.ranNumInt(2000, 4000);
			stoneArr[2] = MathUtils.ranNumInt(2000, 4000);
			stoneArr[3] = 15000 - stoneArr[0] - stoneArr[1] - stoneArr[2];

			Data.SaveData();
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBackLight = TOOL.readBitmapFromAssetFile("uiLast/imMcBackLight.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("uiLast/imMcStarBlue.png");
			imMcStarYellow = TOOL.readBitmapFromAssetFile("uiLast/imMcStarYellow.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("uiLast/imMcInfoBack.png");
			imMcCard = TOOL.readBitmapFromAssetFile("uiLast/imMcCard.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiUplv/imIconGold.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiUplv/imMcNum.png");
			imIconSD = TOOL.readBitmapFromAssetFile("uiTwos/imIconSD.png");
			// The title bitmap depends on newScore, which is set by the data step for modes other
			// than 0.
			switch (GameData.curModel) {
			case 0:
				imTextWin = TOOL.readBitmapFromAssetFile("uiLast/imTextWin.png");
				break;
			default:
				if (newScore) {
					imTextWin = TOOL.readBitmapFromAssetFile("uiLast/imTextNewScore.png");
				} else {
					imTextWin = TOOL.readBitmapFromAssetFile("uiLast/imTextXinku.png");
				}
				break;
			}
			imMcInfoBackBig = TOOL.readBitmapFromAssetFile("uiLast/imMcInfoBackBig.png");
			imIconNpc = TOOL.readBitmapFromAssetFile("uiLast/imIconNpc.png");
			imMcInfoBack0 = TOOL.readBitmapFromAssetFile("uiTwos/imMcInfoBack0.png");
			imIconNewScore = TOOL.readBitmapFromAssetFile("uiLast/imIconNewScore.png");
			imBtnGetall = TOOL.readBitmapFromAssetFile("uiLast/imBtnGetall.png");
			imBtnGoon = TOOL.readBitmapFromAssetFile("uiLast/imBtnGoon.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiUplv/imBtnBack.png");

			SoundUtil.getDis().play(SoundUtil.sound_win, 0, 0, 1);
			break;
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
		TOOL.freeImg(imMcBackLight);
		TOOL.freeImg(imMcStarBlue);
		TOOL.freeImg(imMcStarYellow);
		TOOL.freeImg(imMcInfoBack);
		TOOL.freeImg(imMcCard);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imIconSD);
		TOOL.freeImg(imTextWin);
		TOOL.freeImg(imMcInfoBackBig);
		TOOL.freeImg(imIconNpc);
		TOOL.freeImg(imMcInfoBack0);
		TOOL.freeImg(imIconNewScore);
		TOOL.freeImg(imBtnGetall);
		TOOL.freeImg(imBtnGoon);
		TOOL.freeImg(imBtnBack);

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// Dims the underlying game screen before the panel is drawn over it.
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 200, paint);

		// The light spins about its own centre, using half its width and height as the pivot.
		TOOL.drawBitmapAngle(g, imMcBackLight, 640, curY + 239, showAngle,
				imMcBackLight.getWidth() / 2, imMcBackLight.getHeight() / 2,
				paint);
		TOOL.drawBitmap(g, imTextWin, 640, curY + 229, imTextWin.getWidth(),
				imTextWin.getHeight(), paint);

		for (int i = 0; i < 3; i++) {
			TOOL.drawBitmap(
					g,
					imMcStarBlue,
					starPosition[i][0],
					curY + starPosition[i][1],
					imMcStarBlue.getWidth(),
					imMcStarBlue.getHeight(), paint);
		}
		// Yellow stars are chained: star 2 appears only once star 1 has reached scale 1 and at
		// least 2 stars were earned, and star 3 follows the same rule.
		if (curY >= 0) {
			TOOL.paintSF(imMcStarYellow, g, starPosition[0][0],
					starPosition[0][1], imMcStarYellow.getWidth() / 2,
					imMcStarYellow.getHeight() / 2, sf1, paint);
			if (sf1 <= 1 && curLevelStar >= 2) {
				TOOL.paintSF(imMcStarYellow, g, starPosition[1][0],
						starPosition[1][1], imMcStarYellow.getWidth() / 2,
						imMcStarYellow.getHeight() / 2, sf2, paint);
			}
			if (sf2 <= 1 && curLevelStar >= 3) {
				TOOL.paintSF(imMcStarYellow, g, starPosition[2][0],
						starPosition[2][1], imMcStarYellow.getWidth() / 2,
						imMcStarYellow.getHeight() / 2, sf3, paint);
			}
			if (newScore) {
				TOOL.drawBitmap(g, imIconNewScore, 386, curY + 333, paint);
			}
		}

		TOOL.drawBitmap(g, imMcInfoBackBig, 43, curY + 325, paint);
		if (GameData.curModel == 0) {
			TOOL.drawBitmap(g, imMcInfoBack, 133, curY + 343, paint);
			TOOL.drawBitmap(g, imIconNpc, 137, curY + 342, paint);
			// Mode 0 shows three counters: kills, the counting-up gold, and items gained.
			TOOL.paintNums(g, imMcNum, GameData.GameCurKill, 386, curY + 365,
					(byte) 2, paint);

			TOOL.drawBitmap(g, imMcInfoBack, 510, curY + 343, paint);
			TOOL.drawBitmap(g, imIconGold, 517, curY + 344, paint);
			TOOL.paintNums(g, imMcNum, curGold, 764, curY + 365, (byte) 2,
					paint);

			TOOL.drawBitmap(g, imMcInfoBack, 887, curY + 343, paint);
			TOOL.drawBitmap(g, imIconSD, 896, curY + 343, paint);
			TOOL.paintNums(g, imMcNum, curGetSaoD, 1140, curY + 365, (byte) 2,
					paint);
		} else {
			if (GameData.curModel == 1) {
				// Each line is drawn twice, in black one pixel up-left and then in yellow, to give
				// it a shadow.
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_1_Time, 639, curY + 374, 30,
						Align.CENTER, 0xff000000, 255, paint);
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_1_Time, 640, curY + 375, 30,
						Align.CENTER, 0xffffff00, 255, paint);
			}
			if (GameData.curModel == 2) {
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_2_Time, 639, curY + 374, 30,
						Align.CENTER, 0xff000000, 255, paint);
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_2_Time, 640, curY + 375, 30,
						Align.CENTER, 0xffffff00, 255, paint);
			}
			if (GameData.curModel == 3) {
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_3_Time, 639, curY + 374, 30,
						Align.CENTER, 0xff000000, 255, paint);
				TOOL.drawText(g, "本次成绩：消灭海盗 " + GameData.GameCurKill
						+ "   最佳成绩：消灭海盗" + Data.Model_3_Time, 640, curY + 375, 30,
						Align.CENTER, 0xffffff00, 255, paint);
			}
		}

		for (int i = 0; i < 5; i++) {
			TOOL.drawBitmap(g, imMcInfoBack0, 133 + i * 208, curY + 394, paint);
			// Each card looks up its frame through fsCard, and fmCard supplies the source
			// rectangle and the offset.
			TOOL.paintImage(
					g,
					imMcCard,
					225 + i * 208 + fmCard[fsCard[fiCard[i]]][4],
					curY + 562 + fmCard[fsCard[fiCard[i]]][5],
					fmCard[fsCard[fiCard[i]]][0],
					fmCard[fsCard[fiCard[i]]][1],
					fmCard[fsCard[fiCard[i]]][2], fmCard[fsCard[fiCard[i]]][3],
					paint);
			// A card's value text is only shown once its animation holds on the last frame.
			if (fiCard[i] == fsCard.length - 1) {

				TOOL.drawText(g, cardGold[i] + "勋章", 225 + i * 208, 590, 20,
						Align.CENTER, 0xff002630, 255, paint);
			}
		}

		if (curY >= 0) {
			TOOL.drawBitmap(g, imBtnGetall, 344, 623, paint);
			TOOL.paintString(g, "仅需" + GameData.getPayToken(21) + "元", 510, 640,
					530, 0xff000000, 12, 260, Align.CENTER, 0, paint);
			TOOL.drawBitmap(g, imBtnGoon, 717, 623, paint);
			TOOL.drawBitmap(g, imBtnBack, 1207, 4, paint);
			// The hand pointer marks the current Option using the button rectangle's corner.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
					btnPositionData[Option][1] + Data.instance.offsetY, paint);
		}

	}

	@Override
	public void upData(MC Mc) {
		if (curY >= 0) {
			curY = 0;

			// Above 360 the angle restarts at 0, so it runs 0, 60, … 360 and then 0.
			showAngle += 60;
			if (showAngle > 360) {
				showAngle = 0;
			}

			float speed = 0.8f;
			sf1 -= speed;
			// The gold counter only starts once all three star scales have settled at 1.
			if (sf1 <= 1) {
				sf1 = 1;

				sf2 -= speed;
				if (sf2 <= 1) {
					sf2 = 1;

					sf3 -= speed;
					if (sf3 <= 1) {
						sf3 = 1;

						curGold += add1;
						if (curGold > rewardGold) {
							curGold = rewardGold;
						}
					}
				}
			}

			updateCardFrame();
		} else {
			curY += 50;
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {// 进入界面
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// Records the face the screen was entered from before switching to this one.
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Past);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {// 按键
		if (curY >= 0) {
			switch (pkey) {

			case KEY.MY_KEY_DOWN:
				// After a flip the cards cannot be reached; up and down just toggle between the
				// back icon (7) and the first button (5).
				if (hasFan) {
					Option = Option != 7 ? 7 : 5;
				} else {

					switch (Option) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Option = 5;
						break;
					case 5:
						Option = 6;
						break;
					case 6:
						Option = 0;
						break;
					case 7:
						Option = 0;
						break;
					}
				}
				break;
			case KEY.MY_KEY_LEFT:
				if (hasFan) {
					switch (Option) {
					case 5:
						Option = 6;
						break;
					case 6:
						Option = 5;
						break;
					case 7:
						Option = 5;
						break;
					}
				} else {
					switch (Option) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						// Left and right wrap around the five cards: left from 0 goes to 4, right
						// from 4 goes to 0.
						Option--;
						if (Option < 0) {
							Option = 4;
						}
						break;
					case 5:
						Option = 6;
						break;
					case 6:
						Option = 5;
						break;
					case 7:
						Option = 5;
						break;
					}
				}
				break;
			case KEY.MY_KEY_RIGHT:
				if (hasFan) {
					switch (Option) {
					case 5:
						Option = 6;
						break;
					case 6:
						Option = 5;
						break;
					case 7:
						Option = 5;
						break;
					}
				} else {
					switch (Option) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Option++;
						if (Option > 4) {
							Option = 0;
						}
						break;
					case 5:
						Option = 6;
						break;
					case 6:
						Option = 5;
						break;
					case 7:
						Option = 5;
						break;
					}
				}
				break;
			case KEY.MY_KEY_UP:
				if (hasFan) {
					Option = Option != 7 ? 7 : 5;
				} else {
					switch (Option) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						Option = 7;
						break;
					case 5:
					case 6:
						Option = 0;
						break;
					case 7:
						Option = 5;
						break;
					}
				}
				break;

			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			}

		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {// 触屏按下
		// Touch is ignored until both button tables exist.
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// The first rectangle containing the touch wins, and its index becomes Option, so a tap
		// selects and activates in one step.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;

				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);

				enterFun(Option);

				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {// 触屏抬起

	}

	@Override
	public void enterFun(int _option) {// 执行选项
		// No option works while the panel is still sliding in.
		if (curY >= 0) {
			Option = _option;

			switch (Option) {

			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// Only one card may be flipped per screen. Its value depends on the mode: in mode
				// 0 at level 5 with 3 stars it is 5*50 + 50 + 30 = 330.
				if (!hasFan) {
					hasFan = true;
					fiPlay[Option] = 1;

					int ranG = MathUtils.ranNumInt(800, 1500);

					switch (GameData.curModel) {
					case 0:
						ranG = GameData.curLv * 50 + 50 + curLevelStar * 10;
						break;
					case 1:
					case 2:
					case 3:
						if (Data.instance.Face.Game.mainUI.gamePlayTime >= 6000) {
							ranG = MathUtils.ranNumInt(500, 800);
						} else if (Data.instance.Face.Game.mainUI.gamePlayTime >= 3600) {
							ranG = MathUtils.ranNumInt(200, 500);
						} else if (Data.instance.Face.Game.mainUI.gamePlayTime >= 2400) {
							ranG = MathUtils.ranNumInt(100, 200);
						} else {
							ranG = MathUtils.ranNumInt(10, 50);
						}
						break;
					case 4:
						ranG = 10;
						break;
					}

					cardGold[Option] = ranG;
					Data.setStone(ranG);
					// The picked slot is already non-zero, so each of the other four zero slots
					// takes the next stoneArr value in order. totalFanGold then equals the
					// stoneArr sum, 15000.
					int curIndex = 0;
					for (int i = 0; i < cardGold.length; i++) {
						if (cardGold[i] == 0) {
							cardGold[i] = stoneArr[curIndex];
							curIndex++;
							totalFanGold += cardGold[i];
						}
					}

					// Moves the selection to the first button, since cards can no longer be
					// chosen.
					Option = 5;
				}
				break;
			case 5:
				if (!GameData.hasGetAllCard) {
					// If no card was flipped yet, all five are revealed with values summing to
					// 15000: four random rolls plus the remainder in the last slot.
					if (!hasFan) {
						fiPlay = new int[] { 1, 1, 1, 1, 1 };
						for (int i = 0; i < cardGold.length - 1; i++) {
							int ran = MathUtils.ranNumInt(2000, 4000);
							cardGold[i] = ran;
						}
						cardGold[4] = 15000 - cardGold[0] - cardGold[1]
								- cardGold[2] - cardGold[3];

						totalFanGold = 15000;
					}

					String name = GameData.getPayName(21);
					int price = GameData.getPayToken(21);
					// The purchase window receives the shown total, which is 15000 on both paths.
					Data.instance.twosWindow.ComeFace("系统提示", TOOL.getBuyShowText(name, price), 21,
							price, 0, totalFanGold);
				} else {
					Data.instance.twosTips.ComeFace("系统提示", "您已经全部获得！", 0, 0, 0);
				}
				break;
			case 6:
				// The first press of this button shows either a luck window or a purchase offer,
				// chosen by a random roll below 50. Only a second press continues.
				if (!hasShowPayWindow) {
					hasShowPayWindow = true;
					int ran = MathUtils.ranNumInt(0, 100);
					if (ran < 50) {
						Data.instance.twosLuck.ComeFace();
					} else {
						String name = GameData.getPayName(10);
						int price = GameData.getPayToken(10);
						Data.instance.twosWindow.ComeFace("系统提示", TOOL.getBuyShowText(name, price), 10,
								price, 0, 0);
					}
				} else {
					goonFun();
				}
				break;
			case 7:
				Data.instance.Face.Dialog.ComeFace(Data.instance);
				break;
			}
		}
	}

	public void goonFun() {
		// Only mode 0 advances to the next level, capped at 20, before the dialog opens.
		if (GameData.curModel == 0) {
			GameData.curLv++;
			if (GameData.curLv > 20) {
				GameData.curLv = 20;
			}
		}

		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	/**
	 * Each tick, every card marked as playing advances one frame and then holds on the last frame
	 * of fsCard.
	 */
	private void updateCardFrame() {
		for (int i = 0; i < fiCard.length; i++) {
			if (fiPlay[i] == 1) {
				fiCard[i]++;
				if (fiCard[i] > fsCard.length - 1)
					fiCard[i] = fsCard.length - 1;

			}
		}
	}

	@Override
	public void exitFun() {// 退出
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}
}
