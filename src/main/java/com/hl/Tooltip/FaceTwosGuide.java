/*
 * Acts as a face whose callbacks all have empty bodies, so loading, drawing, updating, key, touch
 * and exit calls on it change nothing.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.ttdhd_sf.MC;

//新手指引
public class FaceTwosGuide extends FaceBase {
	
	
	/**
	 * Like every other callback here, this does nothing, so there is no state or image to set up,
	 * draw or free.
	 */
	@Override
	public void InitClass(byte time){}

	
		

	@Override
	public void InitDatas(byte time) {
		
	}
	
	

	@Override
	public void InitImage(byte time) {
		
	
	}
	

	/*
	 * 释放类
	 */
	@Override
	public void FreeClass() {
	}

	/*
	 * 释放数据
	 */
	@Override
	public void FreeDatas() {
	}

	/*
	 * 释放图片
	 */
	@Override
	public void FreeImage() {
	}

	/*
	 * 画到界面
	 */
	@Override
	public void render(Canvas canvas, Paint paint, MC mc) {
	
	}

	

	/*
	 * 更新数据
	 */
	@Override
	public void upData(MC mc) {
	}

	/*
	 * 按键
	 */
	@Override
	public void keyPressed(int pkey,MC mc) {
		
	}
	
	@Override
	public void keyRelease(int key,MC mc) {
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		
	}

	/*
	 * 松开
	 */
	@Override
	public void onTouchUp(float tx, float ty) {
		
	}

	
	/**
	 * 确定
	 * */
	@Override
	public void enterFun(int _option) {
		
	}

	
	

	@Override
	public void exitFun() {
		
	}

	@Override
	public void ComeFace(MC mc, int _intype) {
		
	}
	
	
	
}
