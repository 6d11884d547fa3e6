/*
 * Runs a frame countdown for the rank screen. LoadFace sets up class, data and images in that
 * order. InitDatas with stage 1 sets the counter to 40, and upData lowers it by one per frame
 * until it reaches zero. ComeFace stores the active screen index and then asks the face manager to
 * switch to the rank face.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.ttdhd_sf.MC;

public class FaceRank extends FaceBase
{
	/**
	 * time is the countdown in frames. returnFace holds the screen index that was active when
	 * ComeFace ran.
	 */
	byte time,returnFace;
	@Override
	public void render(Canvas g, Paint p, MC Mc)
	{
	}

	@Override
	public void keyPressed(int pkey, MC Mc)
	{
	}

	@Override
	public void upData(MC Mc)
	{
		// The guard stops time at zero, so it never wraps below the byte range.
		if(time>0)
			time--;
	}

	@Override
	public void LoadFace(byte time)
	{
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	@Override
	public void ComeFace(MC Mc,int _intype)
	{
		
	}
	public void ComeFace(MC Mc)
	{
		// The index is read before GotoFace is called.
		returnFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,3}, FaceManager.Face_Rank);
	}

	@Override
	public void InitImage(byte time)
	{
	}

	@Override
	public void InitDatas(byte ctime)
	{
		switch(ctime)
		{
		// Only stage 1 sets the countdown. Any other stage leaves time unchanged.
		case 1:
			time=40;
			break;
		}
	}

	@Override
	public void InitClass(byte time)
	{
	}

	@Override
	public void ExitFace(MC Mc)
	{
		FreeDatas();
		FreeImage();
		FreeClass();
	}

	@Override
	public void FreeClass()
	{
		
	}

	@Override
	public void FreeDatas()
	{
		
	}

	@Override
	public void FreeImage()
	{
	}
	@Override
	public void onTouchDown(float tx,float ty)
	{
		
	}
	@Override
	public void onTouchUp(float tx,float ty)
	{
		
	}
	@Override
	public void onTouchMove(float tx,float ty)
	{
		
	}

	@Override
	public void enterFun(int _option)
	{
		
	}

	@Override
	public void exitFun()
	{
		
	}

}
