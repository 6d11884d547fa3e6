/*
 * A modal tip dialog on the FaceBase screen lifecycle. ComeFace stores the title, text, a type id
 * and two counts, then runs LoadFace and sets show. The id picks the default highlighted button,
 * the extra images, the body drawn by render, a sound, and the action taken on confirm. The arrow
 * keys toggle Option between two buttons, and Enter calls enterFun, which runs the id's action
 * only when Option is 0. Every exit goes through exitFun, which releases the images. The rotating
 * light angle is static and advances in upData.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.ttdhd_sf.MC;
import com.hl.ttdhd_sf.MID;

public class FaceTwosTips extends FaceBase
{
	private int id;
	public String titleText;
	public String infoText,etsText1,etsText2;
	private int ets1,ets2;
	
	private Bitmap imMcBackRectSmall;
	private Bitmap imBtnClose;
	private Bitmap imMcHand;
	private Bitmap imMcGoldBack;
	private Bitmap imBtnEnter;
	private Bitmap imMcBackLight;
	
	private Bitmap imShow0;
	private Bitmap imShow1;
	private Bitmap imShow2;
	
	public boolean show;
	/**
	 * Static, so it is shared by every instance; InitDatas sets it back to 0.
	 */
	private static int showAngle;
	@Override
	public void InitClass(byte time)
	{
		
	}

	@Override
	public void InitDatas(byte time)
	{
		Option=0;
		// One row per option, giving the x and y where render draws the hand, followed by two
		// further values; row 0 lies by the enter button drawn at 531,472 and row 1 by the close
		// button drawn at 893,158.
		btnPositionData=new int[][]
		{
			{631,512,200,80},
			{918,185,51,55}
		};
		
		initSfArrData();
		
		showAngle=0;
		// id 2 opens with option 1 highlighted and every other id with option 0.
		switch(id)
		{
		case 2:
			Option=1;
			break;
		default:
			Option=0;
			break;
		}
	}

	@Override
	public void InitImage(byte time)
	{
		imMcBackRectSmall=TOOL.readBitmapFromAssetFile("uiTwos/imMcBackRectSmall.png");
		imBtnClose=TOOL.readBitmapFromAssetFile("uiTwos/imBtnClose.png");
		imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcGoldBack=TOOL.readBitmapFromAssetFile("uiUplv/imMcGoldBack.png");
		imBtnEnter=TOOL.readBitmapFromAssetFile("uiTwos/imBtnEnter.png");
		imMcBackLight=TOOL.readBitmapFromAssetFile("uiLast/imMcBackLight.png");
		
		// Only ids 3 and 4 load the reward images, and id 4 also loads a third icon for its second
		// reward.
		switch(id)
		{
		case 3:
			imShow0=TOOL.readBitmapFromAssetFile("uiUplv/imMcShipBack.png");
			imShow1=TOOL.readBitmapFromAssetFile("uiTwos/imIconStones.png");
			break;
		case 4:
			imShow0=TOOL.readBitmapFromAssetFile("uiUplv/imMcShipBack.png");
			imShow1=TOOL.readBitmapFromAssetFile("uiTwos/imIconStones.png");
			imShow2=TOOL.readBitmapFromAssetFile("uiTwos/imIconSD.png");
			break;
		}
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
		TOOL.freeImg(imMcBackRectSmall);
		TOOL.freeImg(imBtnClose);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imBtnEnter);
		TOOL.freeImg(imMcBackLight);
		TOOL.freeImg(imShow0);
		TOOL.freeImg(imShow1);
		TOOL.freeImg(imShow2);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc)
	{
		if(show)
		{
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 150, 1, paint);
			// Centring at the top-left corner plus half the size, at scale 1.0, puts the box's
			// top-left corner at 331,152.
			TOOL.paintSF(imMcBackRectSmall, g, 331+imMcBackRectSmall.getWidth()/2, 152+imMcBackRectSmall.getHeight()/2,
					imMcBackRectSmall.getWidth()/2, imMcBackRectSmall.getHeight()/2, 1.0f, paint);
			switch(id)
			{
			case 2:
				TOOL.drawText(g, "是否决定退出游戏？", 640, 300, 30, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				TOOL.drawText(g, "温馨提示：明日登陆可领取丰富奖励", 640, 386, 25, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				break;
			case 3:
				TOOL.drawBitmapAngle(g, imMcBackLight, 640, 324, showAngle, 
						imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
				TOOL.drawBitmap(g, imShow0, 546, 235, paint);
				TOOL.drawBitmap(g, imShow1, 596, 259, paint);
				
				TOOL.drawText(g, ets1+"勋章", 640, 348, 20, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				TOOL.drawText(g, infoText, 640, 405, 25, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				break;
			case 4:
				TOOL.drawBitmapAngle(g, imMcBackLight, 510, 324, showAngle, 
						imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
				// Turning by showAngle-360 gives the same angle as showAngle, so both lights point
				// the same way.
				TOOL.drawBitmapAngle(g, imMcBackLight, 770, 324, showAngle-360, 
						imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
				TOOL.drawBitmap(g, imShow0, 416, 235, paint);
				TOOL.drawBitmap(g, imShow0, 675, 235, paint);
				TOOL.drawBitmap(g, imShow1, 466, 260, paint);
				TOOL.drawBitmap(g, imShow2, 745, 275, paint);
				
				TOOL.drawText(g, ets1+"勋章", 510, 348, 20, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				TOOL.drawText(g, "扫荡券X"+ets2, 770, 348, 20, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				TOOL.drawText(g, infoText, 640, 405, 25, Paint.Align.CENTER, 0xff0654a3, 255, paint);
				
				break;
			case 6:
			// ids 6 to 8 draw the three parts that ComeFace split out of the text.
			case 7:
			case 8:
				TOOL.paintString(g, infoText, 375, 250, 500, 0xff0654a3, 20, 255, Paint.Align.LEFT, 5, paint);
				TOOL.paintString(g, etsText1, 375, 340, 500, 0xff0654a3, 20, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, etsText2, 375, 460, 20, Paint.Align.LEFT, 0xffff0000, 255, paint);
				break;
			default:
				TOOL.paintString(g, infoText, 640, 280, 530, 0xff0654a3, 25, 255, Paint.Align.CENTER, 0, paint);
				break;
			}
			
			TOOL.drawBitmap(g, imMcGoldBack, 495, 160, paint);
			TOOL.drawText(g, titleText, 640, 200, 35, Paint.Align.CENTER, 0xff382f1f, 255, paint);
			TOOL.drawBitmap(g, imBtnEnter, 531, 472, paint);
			TOOL.drawBitmap(g, imBtnClose, 893, 158, paint);
				
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
		}
		
	}

	@Override
	public void upData(MC Mc)
	{
		if (show)
		{
			// Advances 60 per tick and wraps at 360, so the angle cycles 0, 60, …, 300 over six
			// ticks.
			showAngle+=60;
			if(showAngle>=360)
			{
				showAngle=0;
			}
		}
	}

	/**
	 * Runs the three setup steps in a fixed order: class, then data, then images.
	 */
	public void LoadFace()
	{
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}
	
	public void ComeFace(String _titleText,String _infoText,int _id, int _ets1,int _ets2)
	{
		eFace=FaceManager.CanvasIndex;
		
		titleText=_titleText;
		infoText=_infoText;
		// id must be stored before LoadFace, because InitDatas and InitImage both switch on it.
		id=_id;
		ets1=_ets1;
		ets2=_ets2;
		LoadFace();
		show=true;
		switch(id)
		{
		case 3:
		case 4:
			SoundUtil.getDis().play(SoundUtil.sound_getitem, 0, 0, 1);
			break;
		case 6:
		case 7:
		case 8:
			// The text must hold at least two '#' separators or the index 2 access fails; "a#b#c"
			// gives infoText a, etsText1 b and etsText2 c, replacing the full string stored above.
			infoText=TOOL.splitString(_infoText, "#")[0];
			etsText1=TOOL.splitString(_infoText, "#")[1];
			etsText2=TOOL.splitString(_infoText, "#")[2];
			break;
		}
	}

	@Override
	public void ExitFace(MC Mc)
	{
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	@Override
	public void ComeFace(MC Mc, int _intype)
	{

	}

	private void cancelFun()
	{
		
	}
	
	@Override
	public void keyPressed(int pkey, MC Mc)
	{
		switch (pkey)
		{
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
		case KEY.MY_KEY_UP:
			// Any arrow key swaps between the two options, whatever its direction.
			Option = Option == 0 ? 1 : 0;
			break;
		// Enter confirms the highlighted button.
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option)
	{
		Option=_option;
		show=false;
		if(Option==0)
		{
			switch(id)
			{
			case 1:
				if(Data.instance.twosCard.show)
				{
					Data.instance.twosCard.exitFun();
				}
				Data.instance.Face.Pays.ComeFace(Data.instance, 0);
				break;
			case 2:
				MID.mid.onDestroy();
				break;
			// A random draw below 50 opens the purchase window for pay entry 10; any other draw
			// opens the luck face.
			case 5:
				if(MathUtils.ranNumInt(0, 100)<50)
				{
					String input=GameData.getPayName(10);
					int inputmi=GameData.getPayToken(10);
					Data.instance.twosWindow.ComeFace("系统提示", TOOL.getBuyShowText(input, inputmi), 
							10, inputmi, 0, 0);	
				}else
				{
					Data.instance.twosLuck.ComeFace();
				}
				
				break;
			case 6:
			case 7:
			case 8:
				// Maps id 6 to model 1, 7 to 2 and 8 to 3 before the game face opens.
				GameData.curModel=id-5;
				Data.instance.Face.Game.ComeFace(Data.instance, 0);
				Data.instance.twosModel.exitFun();
				break;
			}
		}
		// Runs for both options and for every id, so the dialog always closes and frees its images
		// after a choice.
		exitFun();
	}
	@Override
	public void exitFun()
	{
		// Clears show before the images are freed, so a later render does not draw the released
		// bitmaps.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}
	
	@Override
	public void onTouchMove(float tx, float ty)
	{
		
	}

}
