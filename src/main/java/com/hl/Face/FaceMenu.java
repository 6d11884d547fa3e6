/*
 * Main menu screen. It loads the menu bitmaps, keeps the selected button in Option as an index
 * into btnPositionData, and draws a hand cursor at that button. It toggles the music and sound
 * flags in Data and can open a FaceHelp overlay. LoadFace runs InitClass, InitDatas and InitImage
 * in that order, and the order matters: InitImage calls help.InitImage and reads hasGet and
 * inMenuTime, all of which InitDatas sets first. While showHelp is true, any key, Enter or back
 * input only closes the overlay.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

public class FaceMenu extends FaceBase {
	private Bitmap imMcBack, imMcGameTitle, imBtnStart, imBtnMusic;
	private Bitmap imBtnSound, imBtnHelp, imMcHand, imMcXie;
	public FaceHelp help;
	public boolean showHelp;
	public int inMenuTime = 0;
	public boolean hasGet; // 是否领取过

	public void InitClass(byte _eState) {
	}

	public void InitDatas(byte _eState) {
		switch (_eState) {
		case 1:
			Option = 0;
			// 按钮坐标配置数据 x,y,w,h
			btnPositionData = new int[][] { { 320, 416, 242, 241 },
					{ 148, 651, 92, 100 }, { 320, 651, 92, 100 },
					{ 492, 651, 92, 100 }, { 680, 635, 121, 131 }, };
			initSfArrData();
			// hasGet ends true only when the stored sign-in date equals today and SignInVipTime is
			// above zero; otherwise the check below resets it to false.
			hasGet = TOOL.equalString(Data.SignInDate,
					MathUtils.getCurrentDate());
			if (hasGet && Data.SignInVipTime <= 0) {
				hasGet = false;
			}
			// Counts entries into the menu. InitImage treats a value of 1 as the first entry.
			inMenuTime++;
			// A new FaceHelp is built on every entry. FreeImage and InitImage both use it, so they
			// must not run before this line.
			help = new FaceHelp();
			help.InitDatas((byte) 1);
			showHelp = false;
			break;
		}
	}

	public void InitImage(byte _eState) {
		switch (_eState) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("uiMenu/imMcBack.jpg");
			imMcGameTitle = TOOL
					.readBitmapFromAssetFile("uiMenu/imMcGameTitle.png");
			imBtnStart = TOOL.readBitmapFromAssetFile("uiMenu/imBtnStart.png");
			imBtnMusic = TOOL.readBitmapFromAssetFile("uiMenu/imBtnMusic.png");
			imBtnSound = TOOL.readBitmapFromAssetFile("uiMenu/imBtnSound.png");
			imBtnHelp = TOOL.readBitmapFromAssetFile("uiMenu/imBtnHelp.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcXie = TOOL.readBitmapFromAssetFile("uiMenu/imMcXie.png");
			MediaUtil.getDis().play(MediaUtil.music_menu, true);
			help.InitImage((byte) 2);
			// No popup is shown when the menu was entered from the help screen.
			if (eFace != FaceManager.Face_Help) {
			// Popup choice: when not signed in today on the first entry, the sign popup opens. In
			// every other case, a random value below 50 opens the luck popup and any other value
			// opens the purchase window for pay item 10.
			if (!hasGet) {
				if (inMenuTime > 1) {
					int ran = MathUtils.ranNumInt(0, 100);
					if (ran < 50) {
						Data.instance.twosLuck.ComeFace();
					} else {
						String name = GameData.getPayName(10);
						int price = GameData.getPayToken(10);
						Data.instance.twosWindow
								.ComeFace("系统提示", TOOL.getBuyShowText(name, price),
										10, price, 0, 0);
					}
				}else{
					Data.instance.twosSign.ComeFace();
				}				
			} else {
				int ran = MathUtils.ranNumInt(0, 100);
				if (ran < 50) {
					Data.instance.twosLuck.ComeFace();
				} else {
					String name = GameData.getPayName(10);
					int price = GameData.getPayToken(10);
					Data.instance.twosWindow
							.ComeFace("系统提示", TOOL.getBuyShowText(name, price),
									10, price, 0, 0);
				}
			}
			}
			break;
		}
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcGameTitle);
		TOOL.freeImg(imBtnStart);
		TOOL.freeImg(imBtnMusic);
		TOOL.freeImg(imBtnSound);
		TOOL.freeImg(imBtnHelp);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcXie);
		help.FreeImage();
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		TOOL.drawBitmap(g, imMcGameTitle, 79, 18, paint);
		TOOL.drawBitmap(g, imBtnStart, 199, 296, paint);
		TOOL.drawBitmap(g, imBtnMusic, 102, 601, paint);
		TOOL.drawBitmap(g, imBtnSound, 274, 601, paint);
		TOOL.drawBitmap(g, imBtnHelp, 446, 601, paint);
		// imMcXie is laid over the music button when isMedia is 0 and over the sound button when
		// isSound is 0, marking them off.
		if (Data.isMedia == 0) {
			TOOL.drawBitmap(g, imMcXie, 115, 608, paint);
		}
		if (Data.isSound == 0) {
			TOOL.drawBitmap(g, imMcXie, 288, 608, paint);
		}
		// The cursor is placed from the selected button's stored x,y plus Data.instance.offsetY.
		// For example, Option 2 puts it at 320,651 plus the offset.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
				+ Data.instance.offsetY, btnPositionData[Option][1]
				+ Data.instance.offsetY, paint);
		TOOL.drawText(g, Global.Version, 1270, 15, 15,
				Align.RIGHT, Color.BLACK, 200, paint);
		// Help is drawn last so it covers the whole menu.
		if (showHelp) {
			help.render(g, paint, Data.instance);
		}
	}

	public void upData(MC Mc) {
	}

	public void LoadFace(byte _eState) {
		InitClass(_eState);
		InitDatas(_eState);
		InitImage(_eState);
	}

	public void ComeFace(MC Mc) {
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Menu);
	}

	public void ComeFace(MC Mc, int _intype) {

	}

	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void enterFun(int _option) {
		if (showHelp) {
			showHelp = false;
		} else {
			switch (_option) {
			case 0:
				// Option 0 opens the Dialog face, 1 flips isMedia and starts or pauses the music
				// to match, 2 flips isSound, and 3 opens help. Index 4 falls into default and does
				// nothing.
				Data.instance.Face.Dialog.ComeFace(Data.instance);
				break;
			case 1:
				if (Data.isMedia == 0) {
					Data.isMedia = 1;
					MediaUtil.getDis().play(MediaUtil.music_menu, true);
				} else {
					Data.isMedia = 0;
					MediaUtil.getDis().pauseAll();
				}
				break;
			case 2:
				Data.isSound = Data.isSound == 0 ? 1 : 0;
				break;
			case 3:
				showHelp = true;
				break;
			default:
				break;

			}
		}

	}

	public void exitFun() {
		if (showHelp) {
			showHelp = false;
		} else {
			// When help is not open, back asks for exit confirmation through twosTips.
			Data.instance.twosTips.ComeFace("系统提示", "是否决定退出游戏？", 2, 0, 0);
		}
	}

	public void keyPressed(int _keyCode, MC Mc) {
		if (showHelp) {
			showHelp = false;
			return;
		}
		switch (_keyCode) {
		// Down and up share the same table: every button goes back to start (0), and start goes
		// to the sound button (2).
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			default:
				break;

			}
			break;
		// Right cycles the bottom row 1→2→3→1; from start (0) it jumps to 3 and from 4 to 1.
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 1;
				break;
			case 4:
				Option = 1;
				break;
			default:
				break;

			}
			break;
		// Left runs the bottom row the other way, 3→2→1→3; from start it goes to 1 and from 4 to
		// 3.
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
				Option = 2;
				break;
			case 4:
				Option = 3;
				break;
			default:
				break;

			}
			break;
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			default:
				break;

			}
			break;
		case KEY.MY_KEY_ENTER:
			// Enter goes through the same enterFun path, so an open help overlay still only
			// closes.
			enterFun(Option);

			break;
		}

	}

}
