/*
 * Shows a two-option selection screen that sets Data.PtTYPE and then opens the Menu screen. The id
 * field switches between a single full-screen image (0) and the option panel (1). Key and touch
 * input are only handled when id is 1. Option 0 stores PtTYPE 1 and option 1 stores PtTYPE 0,
 * whether it is chosen by the ENTER key or by a tap. upData counts turnTime down and forces id to
 * 1 when it hits zero.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.ttdhd_sf.MC;

public class FaceSelect extends FaceBase
{
	/**
	 * Image roles in im: index 4 is drawn alone when id is 0. Index 0 is the background, 1 is the
	 * centred panel, and 2 and 3 fill the two option slots.
	 */
	Bitmap[] im;
	int id,turnTime;
	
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
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_Select);
	}

	@Override
	public void InitClass(byte time)
	{
	}

	@Override
	public void InitDatas(byte time)
	{
		switch(time)
		{
		case 1:
			turnTime=30;
			Option=0;
			id=1;
			break;
		}
	}

	@Override
	public void InitImage(byte time)
	{
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc)
	{
		if(id==0)
		{
			g.drawBitmap(im[4], 0, 0,p);
		}
		else
		{
			g.drawBitmap(im[0], 0,0,p );
			g.drawBitmap(im[1], (Global.KF_SW-im[1].getWidth())/2,(Global.KF_SH-im[1].getHeight())/2-50,p );
			// im[3] marks the selected slot, at panel top +105 for Option 0 and +240 for Option 1.
			// im[2] fills the other slot.
			if(Option==0)
			{
				g.drawBitmap(im[3], (Global.KF_SW-im[1].getWidth())/2+100,(Global.KF_SH-im[1].getHeight())/2+105,p );
				g.drawBitmap(im[2], (Global.KF_SW-im[1].getWidth())/2+100,(Global.KF_SH-im[1].getHeight())/2+240,p );
			}
			else
			{
				g.drawBitmap(im[3], (Global.KF_SW-im[1].getWidth())/2+100,(Global.KF_SH-im[1].getHeight())/2+240,p );
				g.drawBitmap(im[2], (Global.KF_SW-im[1].getWidth())/2+100,(Global.KF_SH-im[1].getHeight())/2+105,p );
			}
		}
	}

	@Override
	public void upData(MC Mc)
	{
		// The counter keeps decreasing after zero, so the id switch happens on exactly one frame.
		// Starting from 30, that is the 30th update.
		turnTime--;
		if(turnTime==0)
		{
			id=1;
			turnTime=0;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc)
	{
		if(id==1)
		{
			switch(pkey)
			{
			// next option
			case KEY.MY_KEY_DOWN:
				// Only two options exist, so stepping down from 1 wraps to 0.
				Option++;
				if(Option>1)
					Option=0;
				break;
			case KeyEvent.KEYCODE_ENTER:
				// This uses the same option-to-PtTYPE mapping as the touch handler.
				switch(Option)
				{
				case 0:
					Data.PtTYPE=1;	
					break;
				case 1:
					Data.PtTYPE=0;	
					break;
				}
				Data.instance.Face.Menu.ComeFace(Data.instance);
				break;
			// previous option
			case KEY.MY_KEY_UP:
				Option--;
				if(Option<0)
					Option=1;
				break;
			}
		}
	}

	@Override
	public void onTouchDown(float tx,float ty)
	{
		if(id==1)
		{
			// The tap box starts 100 px right of the panel's left edge and ends at its right edge.
			// The rows start 105 and 240 px below the panel top, and each is as tall as im[3]. For
			// example, a 400 px panel has its top at (720-400)/2 = 160, so the first row starts at
			// y 265.
			if(tx>=(Global.KF_SW-im[1].getWidth())/2+100&&tx<=(Global.KF_SW+im[1].getWidth())/2)
			{
				if(ty>=(720-im[1].getHeight())/2+105&&ty<=(720-im[1].getHeight())/2+105+im[3].getHeight())
				{
					Option=0;
					Data.PtTYPE=1;
					Data.instance.Face.Menu.ComeFace(Data.instance);
				}
				else
				if(ty>=(720-im[1].getHeight())/2+240&&ty<=(720-im[1].getHeight())/2+240+im[3].getHeight())
				{
					Option=1;
					Data.PtTYPE=0;
					Data.instance.Face.Menu.ComeFace(Data.instance);
				}
			}
		}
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
	public void ExitFace(MC Mc)
	{
		FreeClass();
		FreeDatas();
		FreeImage();
	}

	@Override
	public void FreeClass()
	{
		
	}

	@Override
	public void FreeDatas()
	{
		id=0;
		Option=0;
		turnTime=0;
	}

	@Override
	public void FreeImage()
	{
		im=null;
	}

	@Override
	public void enterFun(int _option)
	{
		
	}

	@Override
	public void exitFun()
	{
		// Going back opens the Menu screen without changing PtTYPE.
		Data.instance.Face.Menu.ComeFace(Data.instance);
	}

}
