/*
 * Shows the upgrade panel for one ship: the ship image, a power line from GameData.getShipPower,
 * and one row per upgrade with its level drawn as repeated marks and a button. Ships 0, 1 and 2
 * have 2, 4 and 6 rows, so Option runs up to 1, 3 or 5. Tapping a button shrinks it to 0.9 in
 * btn_sf and starts a frame count in upData. onTouchUp returns the scale to 1. With PtTYPE 1, a
 * hand pointer follows Option; otherwise a back image is drawn.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.KEY;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

public class FaceShop extends FaceBase
{
	/**
	 * curChooseShipID picks the ShipData array, row count, layout, imShips entry and btn_sf row.
	 * Only the values 0, 1 and 2 are handled.
	 */
	public int curChooseShipID;
	Bitmap imHand;
	Bitmap[] imShips;
	Bitmap imback,imbg,imse,imbtn;
	/**
	 * st is true while a button press is being timed, and t counts frames of that press.
	 */
	boolean st;
	float t;
	/**
	 * Holds one scale list per ship, with 2, 4 and 6 entries. A value of 1 means normal size.
	 */
	float[][] btn_sf;
	@Override
	public void InitClass(byte time)
	{
	}
	public void ComeFace(MC Mc)
	{
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_Shop);
	}
	@Override
	public void LoadFace(byte time)
	{
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void InitDatas(byte time)
	{
		switch(time)
		{
		case 1:
			// The shop opens on the ship currently used by the player.
			curChooseShipID=Data.curPlayerID;
			Option=0;
			
			btn_sf=new float[][]{{1,1},{1,1,1,1},{1,1,1,1,1,1}};
			t=0;
			st=false;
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
		g.drawBitmap(imbg,(1280-imbg.getWidth())/2, (720-imbg.getHeight())/2,p );
		drawShip(g,p);
		
		g.drawBitmap(imShips[curChooseShipID], (1280-imbg.getWidth())/2+30, (720-imbg.getHeight())/2+50,p );
		// The power text is always taken from Data.curPlayerID.
		Tools.paintString(g, Color.WHITE, "综合战力："+GameData.getShipPower(Data.curPlayerID), (1280-imbg.getWidth())/2+50,	(720-imbg.getHeight())/2+90, 320,30, "zt/hk.ttf", Paint.Align.LEFT, p);
		if(Data.PtTYPE==1)
		{
			Tools.paintString(g, Color.BLACK, "返回键返回,上下键移动选项，OK键确定选择", 640,	620, 800,30, "zt/hk.ttf", Paint.Align.CENTER, p);
			// Each ship has its own list of hand y positions, one per row. For example, ship 1
			// with Option 2 puts the hand at (940, 364), with both coordinates shifted by
			// Mc.offsetY.
			switch(curChooseShipID)
			{
			case 0:
				g.drawBitmap(imHand, Mc.offsetY+new int[]{940,940}[Option],Mc.offsetY+new int[]{292,364}[Option],p );
				break;
			case 1:
				g.drawBitmap(imHand, Mc.offsetY+new int[]{940,940,940,940}[Option],Mc.offsetY+new int[]{220,292,364,446}[Option],p );
				break;
			case 2:
				g.drawBitmap(imHand, Mc.offsetY+new int[]{940,940,940,940,940,940}[Option],Mc.offsetY+new int[]{150,220,292,364,446,508}[Option],p );
				break;
			}
		}
		else
		{
			g.drawBitmap(imback,(1280+imbg.getWidth())/2-imback.getWidth()-20, (720+imbg.getHeight())/2-imback.getHeight()-15,p );
		}		
	}

	private void drawShip(Canvas g,Paint p)
	{
		// Each row draws one imse per level stored in ShipData, 37 px apart from x 678 (675 for
		// ship 2), with rows 71 px apart. Buttons are drawn through Tools.paintSF at x 953, using
		// that row's btn_sf scale.
		switch(curChooseShipID)
		{
		case 0:
			for(int i=0;i<Data.ShipData1[0];i++)
				g.drawBitmap(imse, i*37+565+113, 183+91,p);
			for(int i=0;i<Data.ShipData1[1];i++)
				g.drawBitmap(imse, i*37+565+113, 254+91,p );
			for(int i=0;i<2;i++)
				Tools.paintSF(imbtn, g, 913+40,193+100+72*i, imbtn.getWidth()/2, imbtn.getHeight()/2, btn_sf[0][i], p);
			break;
		case 1:
			for(int i=0;i<Data.ShipData2[0];i++)
				g.drawBitmap(imse, i*37+565+113, 111+91,p );
			for(int i=0;i<Data.ShipData2[1];i++)
				g.drawBitmap(imse, i*37+565+113, 182+91,p );
			for(int i=0;i<Data.ShipData2[2];i++)
				g.drawBitmap(imse, i*37+565+113, 253+91,p );
			for(int i=0;i<Data.ShipData2[3];i++)
				g.drawBitmap(imse, i*37+565+113, 324+91,p );
			for(int i=0;i<4;i++)
				Tools.paintSF(imbtn, g, 913+40,122+100+72*i, imbtn.getWidth()/2, imbtn.getHeight()/2, btn_sf[1][i], p);	
			break;
		case 2:
			for(int i=0;i<Data.ShipData3[0];i++)
				g.drawBitmap(imse, i*37+565+110, 40+91,p );
			for(int i=0;i<Data.ShipData3[1];i++)
				g.drawBitmap(imse, i*37+565+110, 111+91,p );
			for(int i=0;i<Data.ShipData3[2];i++)
				g.drawBitmap(imse, i*37+565+110, 182+91,p );
			for(int i=0;i<Data.ShipData3[3];i++)
				g.drawBitmap(imse, i*37+565+110, 253+91,p );
			for(int i=0;i<Data.ShipData3[4];i++)
				g.drawBitmap(imse, i*37+565+110, 324+91,p );
			for(int i=0;i<Data.ShipData3[5];i++)
				g.drawBitmap(imse, i*37+565+110, 395+91,p );
			for(int i=0;i<6;i++)
				Tools.paintSF(imbtn, g, 913+40,51+100+72*i, imbtn.getWidth()/2, imbtn.getHeight()/2, btn_sf[2][i], p);
			break;
		}
	}

	@Override
	public void upData(MC Mc)
	{
		// a pressed button stays scaled down for a few frames
		if(st)
		{
			// t rises by one per frame, so st and t clear on the fourth update after a press.
			t+=1;
			if(t>=4)
			{
				int mm2=0;
				switch(curChooseShipID)
				{
				case 0:
					mm2=Data.ShipData1[Option];
					break;
				case 1:
					mm2=Data.ShipData2[Option];
					break;
				case 2:
					mm2=Data.ShipData3[Option];
					break;
				}
				st=false;
				t=0;
			}
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc)
	{
		switch(pkey)
		{
		// previous option
		case KEY.MY_KEY_UP:
			// Up from the first row wraps to the last index, which is 1, 3 or 5 depending on the
			// ship.
			if(Option>0)
				Option--;
			else
				Option=new int[]{1,3,5}[curChooseShipID];
			break;
		// next option
		case KEY.MY_KEY_DOWN:
			// Down from the last row wraps back to row 0.
			if(Option<new int[]{1,3,5}[curChooseShipID])
				Option++;
			else
				Option=0;
			break;
		case KeyEvent.KEYCODE_ENTER:
			// Reads the level of the selected row from the current ship's data.
			int mm=0;
			switch(curChooseShipID)
			{
			case 0:
				mm=Data.ShipData1[Option];
				break;
			case 1:
				mm=Data.ShipData2[Option];
				break;
			case 2:
				mm=Data.ShipData3[Option];
				break;
			}
			break;
		}	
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
		imHand=null;
		imback=null;
		for(int i=0;i<imShips.length;i++)
			imShips[i]=null;
		imShips=null;
		imse=null;
		imbtn=null;
		imbg=null;
	}
	@Override
	public void onTouchDown(float tx,float ty)
	{
		// The button column spans x 913 to 913 plus imbtn width. Each row's box top is the ship's
		// base y plus 73 plus 72 per row; for ship 0, row 1 starts at 193+73+72 = 338. A hit
		// selects that row, scales it to 0.9 and sets st.
		if(tx>=913&&tx<=913+imbtn.getWidth())
		{
			for(int i=0;i<btn_sf[curChooseShipID].length;i++)
			{
				switch(curChooseShipID)
				{
				case 0:
					if(ty>=193+73+i*72&&ty<=193+73+imbtn.getHeight()+i*72)
					{
						Option=i;
						btn_sf[curChooseShipID][Option]=0.9f;
						st=true;
					}
					break;
				case 1:
					if(ty>=122+73+i*72&&ty<=122+73+imbtn.getHeight()+i*72)
					{
						Option=i;
						btn_sf[curChooseShipID][Option]=0.9f;
						st=true;
					}
					break;
				case 2:
					if(ty>=51+73+i*72&&ty<=51+73+imbtn.getHeight()+i*72)
					{
						Option=i;
						btn_sf[curChooseShipID][Option]=0.9f;
						st=true;
					}
					break;
				}
			}
		}
		// The back box reaches 100 px plus the image width left of the panel's right edge. Tapping
		// it calls the Game screen's ComeFace with type 1.
		if(tx>=(1280+imbg.getWidth())/2-imback.getWidth()-100&&tx<=(1280+imbg.getWidth())/2)
		{
			if(ty>=(720+imbg.getHeight())/2-imback.getHeight()-10&&ty<=(720+imbg.getHeight())/2)
			{
				Data.instance.Face.Game.ComeFace(Data.instance,1);
			}
		}
	}

	@Override
	public void onTouchUp(float tx,float ty)
	{
		// Only the button at the current Option is restored, and that is the row the last touch
		// selected.
		if(btn_sf[curChooseShipID][Option]!=1)
		{
			btn_sf[curChooseShipID][Option]=1;
		}
	}

	@Override
	public void onTouchMove(float tx,float ty)
	{
		
	}

	@Override
	public void ComeFace(MC Mc, int _intype)
	{
		
	}

	@Override
	public void enterFun(int _option)
	{
		
	}

	@Override
	public void exitFun()
	{
		// Going back opens the Dialog screen.
		Data.instance.Face.Dialog.ComeFace(Data.instance);
	}

}
