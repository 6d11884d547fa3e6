/*
 * Drives a screen change as a sequence counted in frames. FaceGoto records the leaving and
 * entering face IDs. Each upData call then advances runTime and steps EXEID through saving (1),
 * freeing the old face (2), garbage collection (3), loading the new face in numbered passes (4)
 * and the switch itself (5). InitTimes turns four durations into the runTime values that end each
 * phase, and it is not called by LoadFace. While the game face is being entered, render draws a
 * black screen with a random tip and a progress bar.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Tooltip.RunTxt;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

/**
 * 
 * 跳转处理类 来控制界面之间的跳转与资源加载以及回收 ...
 */
public class FaceGaps {
	public void InitClass() {

	}

	byte FaceExitID;// 当前退出界面的ID
	byte FaceIntoID;// 将要进入界面的ID

	public void InitDatas(byte _FaceExitID, byte _FaceIntoID) {
		FaceExitID = _FaceExitID;
		FaceIntoID = _FaceIntoID;
		// runTime and EXEID restart at 0. EXEID stays 0 until upDataTime sets it to 1 at runTime
		// 2.
		runTime = 0;
		WARN.Warn_Info = "";
		RunTxt.Warn_Info = "";
		EXEID = 0;
	}

	Bitmap[] im_Rect;// rect
	Bitmap[] imLoadingUP;

	public void InitImage() {
		im_Rect = new Bitmap[2];
		for (int i = 0; i < im_Rect.length; i++) {
			im_Rect[i] = Tools.readBitMap(Data.context, Tools.Imgid("rect", i));
		}
		imLoadingUP = new Bitmap[2];
		for (int i = 0; i < imLoadingUP.length; i++) {
			imLoadingUP[i] = Tools.readBitMap(Data.context, Tools.Imgid("loadingup", i));
		}
	}

	/**
	 * 加载时显示的提示文字
	 */
	String[] Talk;
	byte TalkID;// 提示ID

	public void InitTalks() {
		Talk = new String[] { "适度游戏益脑，过度游戏伤身", "高级战舰的综合战斗力更高", "要学会移动战舰来躲避海盗的攻击", "升级战舰可以提升战舰的综合战斗力",
				"合理使用空中打击，痛击海盗", "开启战舰防御系统可以使战舰处于无敌状态", "接力模式所有已获得战舰均可出战", "接力模式所有已获得战舰均可出战" };
		TalkID = MathUtils.ranNumByte((byte) 0, (byte) (Talk.length - 1));
	}

	/**
	 * 流程处理
	 */
	byte EXEID;// 流程ID号

	byte diam;

	/**
	 * 执行流程时间
	 * 
	 * @param time
	 *            依次为存储数据、界面资源释放、系统资源回收、界面资源再加载的时间
	 */
	public void InitTimes(byte[] time) {
		// Each boundary is the previous one plus its duration plus 1; the extra frame is where the
		// == check moves to the next phase. Example {1,1,1,5}: sTime 3, fTime 5, pTime 7, lTime
		// 13, totalTime 8. Saving runs at runTime 2, freeing at 4, gc at 6, and loading at 8 to 12
		// as passes 1 to 5. runTime 14 switches screens. These are bytes, so the sums must stay
		// below 128.
		sTime = (byte) (time[0] + 2);
		fTime = (byte) (time[1] + sTime + 1);
		pTime = (byte) (time[2] + fTime + 1);
		lTime = (byte) (time[3] + pTime + 1);
		totalTime = time[0] + time[1] + time[2] + time[3];
	}

	int totalTime;
	byte runTime;// 执行时间
	byte sTime;
	byte fTime;
	byte pTime;
	byte lTime;

	public void FreeClass() {

	}

	int[][] coord;

	public void FreeDatas() {
		coord = null;
	}

	public void FreeImage() {
		imLoadingUP = null;
		im_Rect = null;
	}

	public void FreeTalks() {
		Talk = null;
	}

	/**
	 * Full width of the progress bar fill, in pixels.
	 */
	int zcd = 630;

	public void render(Canvas g, Paint paint, MC Mc) {
		// The loading screen is drawn only when entering the game. Other transitions show nothing.
		if (FaceIntoID == FaceManager.Face_Game) {
			paint.setColor(0xff000000);
			g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
			TOOL.drawText(g, Talk[TalkID], 640, 550, 35, Paint.Align.CENTER, 0xffffff00, 255, paint);
			g.drawBitmap(im_Rect[1], (Global.KF_SW - im_Rect[0].getWidth()) / 2 + 233 - 150, 611, paint);
			// The fill width uses integer division: runTime * (zcd / totalTime), capped at zcd.
			// totalTime 8 gives 78 pixels per frame, so runTime 9 gives 702, capped to 630.
			// totalTime must be non-zero.
			Tools.paintImage(g, imLoadingUP[0],
					369, 609, 0, 0,
					runTime * (zcd / totalTime) > zcd ? zcd : runTime * (zcd / totalTime),
					imLoadingUP[0].getHeight(), paint);
			g.drawBitmap(im_Rect[0], (Global.KF_SW - im_Rect[0].getWidth()) / 2 + 200 - 150, 586, paint);
			// The second loadingup image is placed at the end of the fill, shifted left by its
			// width less 15.
			g.drawBitmap(imLoadingUP[1],
					(369 + (runTime * (zcd / totalTime) > zcd ? zcd : runTime * (zcd / totalTime))) - (imLoadingUP[1].getWidth() - 15),
					(im_Rect[0].getHeight() - imLoadingUP[1].getHeight()) / 2 + 590, paint);
		}

	}

	public void upData(MC Mc) {
		// The timer runs first, so the phase code already sees the incremented runTime.
		upDataTime(Mc);
		switch (EXEID) {
		case 1:
			upDataSave(Mc);
			break;
		case 2:
			upDataFree(Mc);
			break;
		case 3:
			upDataPure(Mc);
			break;
		case 4:
			upDataLoad(Mc);
			break;
		case 5:
			upDataInto(Mc);
			break;
		default:
			break;
		}
	}

	/** 执行过程计时器 */
	public void upDataTime(MC Mc) {
		runTime++;
		switch (runTime) {
		case 2:
			EXEID = 1;
			break;

		default:
			break;
		}
	}

	/** 存储数据的流程 */
	public void upDataSave(MC Mc) {
		// Saving or loading happens once, at runTime 2. Entering the logo loads data; every other
		// target saves.
		if (runTime < sTime) {
			switch (runTime) {
			case 2:
				switch (FaceIntoID) {
				case FaceManager.Face_Logo:
					Data.LoadData();
					break;
				default:
					Data.SaveData();
					break;
				}
				break;
			default:
				break;
			}
		}
		// On the boundary frame this call only switches EXEID; the free step runs on the next
		// call.
		if (runTime == sTime) {
			EXEID = 2;
			Tools.traceInfo("操作：释放 = " + runTime);
		}
	}

	/** 执行资源释放的流程 */
	public void upDataFree(MC Mc) {
		// The leaving face's ExitFace runs on every frame while runTime < fTime, so a free
		// duration above 1 calls it more than once.
		if (runTime < fTime) {
			switch (FaceExitID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.ExitFace(Mc);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.ExitFace(Mc);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.ExitFace(Mc);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.Choose.ExitFace(Mc);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.ExitFace(Mc);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.ExitFace(Mc);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.ExitFace(Mc);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pause.ExitFace(Mc);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.ExitFace(Mc);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.ExitFace(Mc);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.ExitFace(Mc);
				break;
			default:
				break;
			}
		}
		if (runTime == fTime) {
			EXEID = 3;
		}
	}

	/** 执行全局回收的流程 */
	public void upDataPure(MC Mc) {
		if (runTime < pTime) {
			System.gc();
		}
		if (runTime == pTime) {
			EXEID = 4;
		}
	}

	/** 执行资源再加载 的流程 */
	public void upDataLoad(MC Mc) {
		if (runTime < lTime) {
			// cTime counts load passes from 1, and each face's LoadFace decides which pass does
			// what.
			byte cTime = (byte) (runTime - pTime);
			switch (FaceIntoID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.LoadFace(cTime);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.LoadFace(cTime);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.LoadFace(cTime);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.Choose.LoadFace(cTime);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.LoadFace(cTime);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.LoadFace(cTime);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.LoadFace(cTime);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pause.LoadFace(cTime);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.LoadFace(cTime);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.LoadFace(cTime);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.LoadFace(cTime);
				break;
			default:
				break;
			}
		}
		if (runTime == lTime) {
			EXEID = 5;
		}
	}

	/**
	 * 执行进入流程
	 */
	public void upDataInto(MC Mc) {
		// The gap screen frees its own bitmaps and tips before handing over to the entering face.
		ExitFace();
		FaceManager.CanvasIndex = FaceIntoID;// 将页面跳转至进入界面
	}

	public void keyPressed(int pkey, MC Mc) {
	}

	public void LoadFace(byte _FaceExitID, byte _FaceIntoID) {
		InitClass();
		InitDatas(_FaceExitID, _FaceIntoID);
		InitImage();
		InitTalks();
	}

	/**
	 * 此方法用于接收引导数据在进行切入此界面
	 */
	public void FaceGoto(byte _FaceExitID, byte _FaceIntoID) {
		LoadFace(_FaceExitID, _FaceIntoID);
		FaceManager.CanvasIndex = FaceManager.Face_Gaps;// 进入该引导逻辑界面
	}

	public void ExitFace() {
		FreeImage();
		FreeDatas();
		FreeClass();
		FreeTalks();
	}
}
