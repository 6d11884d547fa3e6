/*
 * Draws a two-row sound settings panel on a 1280x720 layout. Row images and hit boxes are placed
 * relative to the anchor mx, my. When Data.PtTYPE is 1, up and down keys move a hand pointer
 * between the rows and a hint line is shown. Otherwise a back button is drawn at the panel's lower
 * right, and tapping it returns to the Menu screen. Tapping either row sets Data.canvasIndex to
 * 100.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.KEY;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

public class FaceSetSound extends FaceBase
{
	Bitmap imback,imbg,im_hand;
	Bitmap[] imset;
	float[][] hand_zb;
	float mx,my;
	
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
			Option=0;
			// The anchor works out to mx 222 and my 147.5. hand_zb holds one x,y pair per row.
			mx=32+190;
			my=147.5f;
			hand_zb=new float[][]{{605+192,227.5f},{605+192,397.5f}};
			break;
		}
	}

	@Override
	public void InitImage(byte time)
	{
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
		imback=null;
		imbg=null;
		imset=null;
		im_hand=null;
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc)
	{
		// Centres the background panel on the 1280x720 layout.
		g.drawBitmap(imbg, (1280-imbg.getWidth())/2, (720-imbg.getHeight())/2,p );
		g.drawBitmap(imset[4],mx+200, my+75, p);
		g.drawBitmap(imset[5],mx+200, my+225, p); 
		if(Data.PtTYPE==1)
		{
			Tools.paintString(g, Color.WHITE, "按返回键返回", 640, (imbg.getHeight()+720)/2-30, 300, 30, "zt/hk.ttf", Paint.Align.CENTER, p);
			// The hand moves 145 px per option. With my 147.5, that gives y 267.5 for Option 0 and
			// 412.5 for Option 1, at x 787. offsetY is added to both coordinates.
			g.drawBitmap(im_hand, mx+565+Data.instance.offsetY,my+120+Option*145+Data.instance.offsetY,p );
		}
		else
		{
			// The back image sits 20 px inside the panel's right edge and 15 px above its bottom.
			g.drawBitmap(imback, (imbg.getWidth()+1280)/2-imback.getWidth()-20+Data.instance.offsetY, (imbg.getHeight()+720)/2-imback.getHeight()-15+Data.instance.offsetY,p );
		}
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
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_SetSound);
	}

	@Override
	public void ExitFace(MC Mc)
	{
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc)
	{
		switch(pkey)
		{
		// previous option
		case KEY.MY_KEY_UP:
			// With two rows, stepping up from 0 wraps to 1 and stepping down from 1 wraps to 0.
			Option--;
			if(Option<0)
				Option=1;
			break;
		// next option
		case KEY.MY_KEY_DOWN:
			Option++;
			if(Option>1)
				Option=0;
			break;
		}
	}

	@Override
	public void upData(MC Mc)
	{
		
	}

	@Override
	public void onTouchDown(float tx,float ty)
	{
		// The back-button box runs from the image's drawn left edge to the panel's right and
		// bottom edges. Its top starts 20 px plus the image height above the bottom.
		if(tx>=(1280+imbg.getWidth())/2-imback.getWidth()-20&&tx<=(1280+imbg.getWidth())/2)
		{
			if(ty>=(720+imbg.getHeight())/2-imback.getHeight()-20&&ty<=(720+imbg.getHeight())/2)
			{
				Data.instance.Face.Menu.ComeFace(Data.instance);
			}
		}	
		// Neither block returns, so both tests run on every tap. The row boxes start at x mx+515
		// (737). The first spans down from my+60 by imset[0] height, and the second from my+220 by
		// imset[2] height.
		if(tx>=mx+515&&tx<=mx+515+imset[0].getWidth())
		{
			if(ty>=my+60&&ty<=my+60+imset[0].getHeight())
			{
				Data.canvasIndex=100;
			}
			if(ty>=my+220&&ty<=my+220+imset[2].getHeight())
			{
				Data.canvasIndex=100;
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
	public void enterFun(int _option)
	{
		
	}

	@Override
	public void exitFun()
	{
		
	}

}
