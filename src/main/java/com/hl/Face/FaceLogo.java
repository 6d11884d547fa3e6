/*
 * Shows a centred splash image on a white screen for a fixed number of frames, then hands over to
 * the menu. ComeFace asks the manager to switch to the logo id, and LoadFace runs the three Init
 * steps with one time code, each step acting only on its own value, with InitDatas loading on 1.
 * render reads the bitmap InitDatas loads, so that step must run before the first frame is drawn.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;
import com.hl.ttdhd_sf.R;

public class FaceLogo extends FaceBase {
	Bitmap im_logo[];
	
	int Load_Time;
	

	public void InitClass(byte time) {
		switch (time){
		case 0:
			break;
		}
	}

	public void InitDatas(byte time) {
		switch (time){
		case 1:
			// With 50, the menu is requested after 50 calls to upData.
			Load_Time = 50;
			im_logo = new Bitmap[1];
			im_logo[0] = Tools.readBitMap(Data.context, R.drawable.loading);
			break;
		}
	}

	public void InitImage(byte time) {
		switch (time){
		case 2:
			break;
		}
	}

	public void FreeClass() {
		
	}

	public void FreeDatas() {
		
	}

	public void FreeImage() {
		im_logo = null;
	}

	public void render(Canvas g,Paint paint,MC Mc) {
		paint.setAntiAlias(true);
		
		paint.setColor(Color.WHITE);
		g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
		
		if (Load_Time <= 50) {
			g.drawBitmap(im_logo[0], (Global.KF_SW-im_logo[0].getWidth())/2, (Global.KF_SH-im_logo[0].getHeight())/2, paint);
		}
	}

	public void upData(MC Mc) {
		Load_Time--;
		
		// The equality test makes Menu.ComeFace fire only on the frame the count hits zero; later
		// frames take it negative without repeating the request.
		if (Load_Time == 0) {
			Mc.Face.Menu.ComeFace(Mc);
		}
	}
	
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	public void ComeFace(MC Mc) {
		Mc.Face.GotoFace(new byte[]{1,1,1,1},FaceManager.Face_Logo);
	}

	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		
	}

	@Override
	public void enterFun(int _option) {
		
	}

	@Override
	public void exitFun() {
		
	}

}
