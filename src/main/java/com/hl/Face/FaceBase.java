package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;

/**
 * <p>界面类，窗口类 基类</p>
 */
public abstract class FaceBase {

	/**
	 * <p>当前页面类型</p>
	 */
	public byte eFace;
	/** <p>手指按下时记录的按钮id</p> */
	public int downOption;
	public int upOption;
	/**
	 * <p>当前选中的按钮Id号<p>
	 */
	public int Option;
	public int Intype;
	/**
	 * <p>按钮数据  二维数据【按钮编号】【x, y, 宽, 高】   可计算碰撞</p>
	 */
	public int[][] btnPositionData;
	/**
	 *<p>伸缩比例 </p>
	 */
	public float[] btn_sf;
	/**
	 *<p>碰撞区域数组 </p>
	 */
	public int[][] btnHitData;
	
	/**
	 * <p>加载界面数据</p>
	 */
	public void LoadFace(byte time){
		// Order matters: subclasses set up classes, then data such as btnPositionData, then
		// images.
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	
	/**
	 * <p>初始化系统类 事件方法 定时器  </p>
	 */
	public abstract void InitClass(byte time);
	
	/**
	 * <p>初始化 各种数据  布局数据，碰撞数据 </p>
	 */
	public abstract void InitDatas(byte time);
	
	/** <p>初始化伸缩数组</p> */
	public void initSfArrData(){
		if (null != btnPositionData) {
			// One scale per button, all reset to 1.0 (unpressed); does nothing while
			// btnPositionData is null.
			btn_sf = new float[btnPositionData.length];
			
			for (int i = 0; i < btn_sf.length; i++) {
				btn_sf[i] = 1.0f;
			}
		}
	}
	
	/**
	 *<p> 初始化图片</p>
	 */
	public abstract void InitImage(byte time);
	
	/**<p> 释放系统类 事件方法 定时器 </p>*/
	public abstract void FreeClass();
	
	/**<p> 释放各种数据 布局数据  碰撞数据</p> */
	public abstract void FreeDatas();
	
	/**<p> 释放图片</p> */
	public abstract void FreeImage();
	
	/**
	 *<p> 计算界面数据  包扣页面中的动画 </p>
	 */
	public abstract void upData(MC Mc);
	
	/**
	 * <p>绘制界面 </p>
	 */
	public abstract void render(Canvas g,Paint p, MC Mc);
	
	/**<p> 释放对象 图片</p> */
	public  void ExitFace(MC Mc){
		// Release runs in the reverse order of LoadFace: images, then data, then classes.
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	/**
	 * <p>绘制按钮 </p>
	 */
	public void paintButton(Canvas g, Bitmap im, int index, Paint paint){
		TOOL.drawBitmap(g, im, btnPositionData[index][0], btnPositionData[index][1], btnPositionData[index][2], btnPositionData[index][3], paint);
	}
	/**<p> 绘制按钮  加 传入 x，y 作为偏移量</p>	
	 * @param g   画布
	 * @param im  图片 
	 * @param index  按钮的位置数据  重0开始
	 * @param Ax   x坐标偏移
	 * @param Ay   y坐标偏移
	 * @param paint  画笔
	 */
	public void paintButtonXy(Canvas g, Bitmap im, int index, int Ax,int Ay,Paint paint){
		TOOL.drawBitmap(g, im, btnPositionData[index][0]+Ax, btnPositionData[index][1]+Ay, btnPositionData[index][2], btnPositionData[index][3], paint);
	}
	
	/**<p> 绘制按钮  带有缩放  按钮居中缩放</p>
	 * @param g  画布
	 * @param im  图片
	 * @param index  按钮位置数据的id
	 * @param paint 画笔
	 */
	public void paintButtonSf(Canvas g, Bitmap im, int index, Paint paint){
		// Passes half width and height, so the image scales around the button centre by
		// btn_sf[index].
		TOOL.paintSF(im, g, btnPositionData[index][0], btnPositionData[index][1], btnPositionData[index][2]/2, btnPositionData[index][3]/2, btn_sf[index], paint);
	}
	
	/**
	 * <p>按键点击 </p>
	 */
	public void keyPressed(int keyCode, MC Mc) {
		switch (keyCode) {
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			// Down and right step forward and left and up step back, wrapping around the button
			// list; btnPositionData must be non-null here.
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_UP:
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KeyEvent.KEYCODE_ENTER:
			enterFun(Option);
			break;
		default:
			break;
		}
	}
	
	/**<p> 按键释放</p> */
	public void keyRelease(int keyCode, MC Mc) {
	}
	/**
	 * <p>扭子监听事件 </p>
	 */
	public void onTouchDown(float x, float y) {
		if (null == btnPositionData || null == btn_sf) {
			return;
		}
		// A press on no button leaves none recorded, so its release fires nothing.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x,y,btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
				Option = i;
				// Shrinks the pressed button to 90% as press feedback; onTouchUp restores it.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);

				// 手指按下记录的按钮id
				downOption = Option;
				return;
			}
		}
	}
	/**
	 * <p>扭子释放事件监听 </p>
	 */
	public void onTouchUp(float x, float y) {
		if (null == btnPositionData || null == btn_sf) {
			return;
		}

		// Resets all button scales first, so a release anywhere clears the pressed look.
		initSfArrData();

		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x,y,btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
				Option = i;
				// Activates only when the finger is released on the same button it went down on.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}
	/**
	 * <p>移动事件监听 </p>
	 */
	public void onTouchMove(float x, float y) {
	}
	
	/**<p> 进入界面操作</p>
	 * @param time 进入的界面ID 0   进入退出 前一个界面 ，横向切换
	 */
	public abstract void ComeFace( MC Mc,int time);
	
	/**<p> 点击事件，选择不同的界面操作 </p>*/
	public abstract void enterFun(int _option);
	
	/**<p> 返回事件</p> */
	public abstract void exitFun();
}
