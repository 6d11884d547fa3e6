/*
 * Shows a static help screen. Pass 1 sets up the option and button data, pass 2 loads four
 * bitmaps, and render draws them with a title, a multi-line instruction text split on '#', and a
 * footer. Any key or a confirm frees the images and returns to the menu, and there is no per-frame
 * update.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

/**
 * @classname：帮助界面
 */
public class FaceHelp extends FaceBase {
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;// 选项
			btnPositionData = new int[][] { { 640, 360, Global.KF_SW, Global.KF_SH } };
			initSfArrData();
			break;
		default:
			break;
		}
	}

	Bitmap imMcBack;// imMcBack.jpg
	Bitmap imMcBackRectBig;// imMcBackRectBig.png
	Bitmap imMcGoldBack;// imMcGoldBack.png
	Bitmap imMcYk;// imMcYk.png

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcBack.jpg");
			imMcBackRectBig = TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectBig.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
			imMcYk = TOOL.readBitmapFromAssetFile("uiMenu/imMcYk.png");
			break;
		default:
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
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcBackRectBig);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imMcYk);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		TOOL.drawBitmap(g, imMcBackRectBig, 209, 69, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 495, 92, paint);
		TOOL.drawBitmap(g, imMcYk, 291, 184, paint);
		TOOL.drawText(g, "游戏帮助", 640, 125, 30, Paint.Align.CENTER, 0xff757575, 255, paint);
		String str = "游戏操作介绍：#   上下键：旋转炮管/切换选项#   左右键：切换选项#   OK键：确认/使用技能#   返回键：返回/暂停游戏#     #游戏规则介绍：#   游戏胜利:消灭所有海盗#   游戏失败:战舰生命值为0#      #";
		// Each '#' ends a line, and segments holding only spaces give blank spacing between the
		// controls part and the rules part.
		paintString(g, 0xffa74e00, str, "#", 640, 200, 20, "", Paint.Align.LEFT, paint);
		TOOL.drawText(g, "按任意键关闭本界面", 640, 613, 28, Paint.Align.CENTER, 0xffa74e00, 255, paint);
	}

	/**
	 * 用于分开字符串绘制（注意：只用于讲解界面说明）
	 */
	private void paintString(Canvas g, int color, String str, String sign, int x, int y, int textsize, String typeName,
			Paint.Align _align, Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(_align);// 参考系
		String[] strArr = TOOL.splitString(str, sign);
		for (int i = 0; i < strArr.length; i++) {
			// Line i is drawn at y plus i times (the second value from TOOL.getStrWH plus 4). If
			// that value is 20, the lines fall at 200, 224 and 248.
			g.drawText(strArr[i], x, y + (TOOL.getStrWH(g, paint, textsize)[1] + 4) * i, paint);
		}
		// The reset clears the color and alignment set above, so later drawing starts from the
		// Paint defaults.
		paint.reset();
	}

	@Override
	public void LoadFace(byte time) {
		// All three init steps run on every pass, and each acts only on its own pass number: data
		// on 1, images on 2.
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	public void ComeFace(MC Mc) {
		// eFace keeps the screen that was showing before help opened.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Help);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Any key closes help: the images are freed here, then exitFun brings back the menu.
		ExitFace(Data.instance);
		exitFun();
	}

	@Override
	public void upData(MC Mc) {

	}

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void enterFun(int _option) {
		ExitFace(Data.instance);
		exitFun();
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Menu.ComeFace(Data.instance);
	}
}
