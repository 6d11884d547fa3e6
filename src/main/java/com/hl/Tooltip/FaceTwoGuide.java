/*
 * Shows a step-by-step tutorial overlay on level 1 while GameData.gameStart is false. Every public
 * method checks that same condition, so once gameStart becomes true they all stop doing anything.
 * The step index selects both the caption in infoTV and the hand position in pointTv, and each key
 * press or touch advances it. Finishing the last step sets gameStart, which ends the guide.
 * initData and initImage must run under the same condition before render, because render uses
 * their arrays and bitmaps.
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
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

public class FaceTwoGuide {

	private Bitmap imHand;
	private Bitmap imRect;
	private Bitmap imPeople;

	public int step;
	public String[] infoTV;

	public int[][] pointTv;
	public boolean isGuide;
	int interval;
	int offsetX;
	int offsetY;

	public void initData() {
		if (GameData.curLv==1&&!GameData.gameStart) {
		
			isGuide = true;

			offsetX = 5;
			offsetY = 5;
			interval = 0;
			step = 0;

			// Has one entry per caption, 15 in all. The {-200, 0} entries draw the hand at x -200,
			// left of the canvas origin, for steps that point at no interface element.
			pointTv = new int[][] { { -200, 0 }, { 446, 26 }, { 446, 86 },
					{ 748, 29 }, { 239, 648 }, { 842, 648 }, { 959, 648 },
					{ 1077, 648 }, { 1189, 648 }, { -200, 0 }, { -200, 0 },{ -200, 0 }, { -200, 0 }, { -200, 0 }, { -200, 0 } };

			infoTV = new String[] {
					"海盗太强悍了，你要熟练战舰的操作才能干死他们！ ",// 0
					"这是战舰的生命值，生命值为0的时候，战斗失败。",// 1
					"这是战舰的能量值，消灭海盗可以收集能量，能量值满的时候战舰进入暴走状态。",// 2
					"这是勋章值，消灭海盗可以获得勋章，勋章可以升级战舰、购买道具。",// 3
					"这是路程条，路程条达到终点的时候，消灭完海盗，游戏胜利。",// 4
					"这是远程修复，选中后按确认键可以补充战舰部分生命值",// 5
					"这是电磁防护，选中后按确认键可以让战舰一段时间内不受伤害",// 6
					"这是空中打击，选中后按确认键可以召唤远程轰炸机对海盗进行远程轰炸",// 7
					"这是战舰升级，选中后按确认键可以切换到战舰升级界面进行升级",// 8
					"上下键调整炮筒角度，瞄准并攻击海盗。",// 9
					"左右键可以切换当前道具选项。",// 10
					"按确定（OK）键使用技能。",// 11
					"按返回键可以暂停游戏。",// 12
					"注意了！！！ 游戏失败会扣掉一定数量的勋章哦！！",// 13
					"好了，就讲到这里了，赶紧开始追击海盗吧！加油！！！", };
		}
	}

	public void initImage() {
		if (GameData.curLv==1&&!GameData.gameStart) {
			imHand = Tools.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imRect = Tools.readBitmapFromAssetFile("uiGame/talk.png");
			imPeople = Tools.readBitmapFromAssetFile("uiGame/player.png");
		}
	}

	public void render(Canvas g, Paint p) {
		if (GameData.curLv==1&&!GameData.gameStart) {
			if (Data.PtTYPE == 1) {
				Tools.setAlpha(g, Color.BLACK, 130, 0, 150, Global.KF_SW, 440, p);
			}
			// Centres the dialog frame and the portrait vertically: (KF_SH - height) / 2.
			g.drawBitmap(imRect, 0, (Global.KF_SH - imRect.getHeight()) / 2, p);
			g.drawBitmap(imPeople, 0, (Global.KF_SH - imPeople.getHeight()) / 2, p);

			TOOL.paintString(g, infoTV[step], 200, 360, 1020, Color.BLACK, 30,
					255, Align.LEFT, 5, p);
			TOOL.drawText(g, "任意键继续", 1200, 430, 30, Align.RIGHT, Color.BLACK,
					255, p);
			// The hand is drawn at the step's point plus the current offset that update toggles.
			g.drawBitmap(imHand, pointTv[step][0] + offsetX, pointTv[step][1]
					+ offsetY, p);
		}
	}

	/**
	 * The interval counter runs 1, 2, 0, so the offset flips between (0,0) and (5,5) on each call.
	 * This makes the hand move back and forth.
	 */
	public void update() {
		if (GameData.curLv==1&&!GameData.gameStart) {
			GameData.gameStart = false;

			interval++;
			switch (interval) {
			case 1:
				offsetX = 0;
				offsetY = 0;
				break;

			case 2:
				offsetX = 5;
				offsetY = 5;
				break;

			default:
				break;
			}
			if (interval >= 2) {
				interval = 0;
			}
		}
	}

	public void keyPressed(int keyCode) {
		if (GameData.curLv==1&&!GameData.gameStart) {
			// At the last caption, the next press rewinds step to 0 and sets gameStart, ending the
			// guide.
			if (step < infoTV.length - 1) {
				step++;
			} else {
				step = 0;
				GameData.gameStart = true;
			}
		}
	}

	public void onTouchDown(float x, float y) {
		if (GameData.curLv==1&&!GameData.gameStart) {
			// Only touches inside the KF_SW by KF_SH area count. Unlike keyPressed, finishing here
			// leaves step at the last index.
			if (x >= 0 && x <= Global.KF_SW && y >= 0 && y <= Global.KF_SH) {
				if (step < infoTV.length - 1) {
					step++;
				} else {
					GameData.gameStart = true;
				}
			}
		}
	}

	public void exitFace() {
		// Releases images first, then data and class state.
		freeImage();
		freeData();
		freeClass();
	}

	public void freeImage() {
		if (GameData.curLv==1&&!GameData.gameStart) {
			TOOL.freeImg(imHand);
			TOOL.freeImg(imRect);
			TOOL.freeImg(imPeople);
		}
	}

	public void freeData() {

	}

	public void freeClass() {

	}

	public void initClass() {

	}
}
