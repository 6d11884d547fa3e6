/*
 * Owns one instance of each screen and routes the frame loop and input to whichever one
 * CanvasIndex names. InitClass builds them and enters the logo. render and upData call the current
 * face each frame, and the touch and key methods forward events the same way. An id with no case
 * in a switch gets nothing. GotoFace starts every face change through the Gaps face, passing the
 * current index as the source. CanvasIndex is static, so all callers share it.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.ttdhd_sf.MC;

public class FaceManager {
	/**
	 * 70 matches no face id, so every switch here does nothing until the index is assigned one.
	 */
	public static byte CanvasIndex = 70;
	/**
	 * The ids are not contiguous: 6 is unused, and 7 and 8 are declared further down.
	 */
	public static final byte Face_Gaps			= 0;
	public static final byte Face_Logo			= 1;
	public static final byte Face_Menu			= 2;
	public static final byte Face_Help			= 3;
	public static final byte Face_ChooseLv		= 4;
	public static final byte Face_Game			= 5;
	
	public static final byte Face_Shop			= 9;
	public static final byte Face_Pays			= 10;
	public static final byte Face_Pause			= 11;
	public static final byte Face_ItemBuy		= 12;
	public static final byte Face_SetSound		= 13;
	public static final byte Face_Honor			= 14;
	public static final byte Face_DIALOG		= 15;
	public static final byte Face_Func	= 16;
	public static final byte Face_Rank			= 17;
	public static final byte Face_More			= 18;
	public static final byte Face_ScoreExchange = 19;
	public static final byte Face_HitEgg		= 20;
	public static final byte Face_Twos			= 21;
	public static final byte Face_ChooseLvG		= 22;	//关卡选择后的选取

	public static final byte Face_ItemTwos		= 23;
	
	//失败重开
	public static final byte Face_Past			= 7;
	//游戏中失败
	public static final byte Face_Fail			= 8;

	/**
	 * Both of these lie outside 0 to 23. Of the two, only Face_Select has cases in the switches.
	 */
	public static final byte Face_Quit			= 99;
	public static final byte Face_Select        = 50;
	
	public FaceGaps Gaps;
	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceHelp Help;
	public FaceChoose Choose;
	public FaceShop	 Shop;
	public FaceGame  Game;
	public FaceSelect select;
	public FacePause Pause;

	public FaceSetSound setSound;
	public FaceDialogue Dialog;
	public FacePays Pays;

	
	public void InitClass(MC Mc){
		// Every face must exist before Logo.ComeFace below. That call goes through GotoFace, which
		// uses Gaps, and the logo later calls Menu.ComeFace.
		select = new FaceSelect();
		Gaps = new FaceGaps();
		Logo = new FaceLogo();
		Menu = new FaceMenu();
		Choose = new FaceChoose();
		setSound = new FaceSetSound();
		Help=new FaceHelp();
		Dialog = new FaceDialogue();
		Shop = new FaceShop();
		Pays = new FacePays();
		Game = new FaceGame();
		Pause = new FacePause();
		
		Logo.ComeFace(Mc);
	}

	 
	public void render(Canvas g,Paint paint,MC Mc) {
		// Only the twelve faces built in InitClass have cases, and any other id draws nothing.
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.render(g,paint,Mc);
			break;
		case Face_Logo:
			Logo.render(g,paint,Mc);
			break;	
		case Face_Menu:
			Menu.render(g,paint,Mc);
			break;
		case Face_Help:
			Help.render(g,paint,Mc);
			break;
		case Face_Shop:
			Shop.render(g,paint,Mc);
			break;	
		case Face_ChooseLv:
			Choose.render(g,paint,Mc);
			break;
		case Face_Game:
			Game.render(g, paint, Mc);
			break;
		case Face_DIALOG:
			Dialog.render(g, paint, Mc);
			break;
		case Face_Pays:
			Pays.render(g, paint, Mc);
			break;
		case Face_Pause:
			Pause.render(g, paint, Mc);
			break;
		case Face_SetSound:
			setSound.render(g, paint, Mc);
			break;
		case Face_Select:
			select.render(g, paint, Mc);
			break;
		}
	}


	public void upData(MC Mc) {
		// These are the same twelve cases as render, so a face's state advances only while it is
		// the one shown.
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.upData(Mc);
			break;
		case Face_Logo:
			Logo.upData(Mc);
			break;	
		case Face_Menu:
			Menu.upData(Mc);
			break;
		case Face_Help:
			Help.upData(Mc);
			break;
		case Face_Shop:
			Shop.upData(Mc);
			break;	
		case Face_ChooseLv:
			Choose.upData(Mc);
			break;
		case Face_Game:
			Game.upData(Mc);
			break;
		case Face_DIALOG:
			Dialog.upData(Mc);
			break;
		case Face_Pays:
			Pays.upData(Mc);
			break;
		case Face_Pause:
			Pause.upData(Mc);
			break;
		case Face_SetSound:
			setSound.upData(Mc);
			break;
		case Face_Select:
			select.upData(Mc);
			break;
		}
	}
	
	public void GotoFace( byte[] time,byte iFace) {
		// InitTimes must run first, so the Gaps face holds the caller's time codes, such as
		// {1,1,1,1} from the logo, before FaceGoto starts the change from CanvasIndex to iFace.
		Gaps.InitTimes(time);
		Gaps.FaceGoto(CanvasIndex, iFace);
	}
	
	public void onTouchDown(float tx,float ty){
		// Gaps has no case here, so touches during a face change are dropped. The same holds in
		// onTouchMove and onTouchUp.
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchDown(tx, ty);
			break;	
		case Face_Menu:
			Menu.onTouchDown(tx, ty);
			break;
		case Face_Help:
			Help.onTouchDown(tx, ty);
			break;
		case Face_ChooseLv:
			Choose.onTouchDown(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchDown(tx, ty);
			break;
		case Face_Game:
			Game.onTouchDown(tx, ty);
			break;	
		case Face_DIALOG:
			Dialog.onTouchDown(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchDown(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchDown(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchDown(tx, ty);
			break;
		case Face_Select:
			select.onTouchDown(tx, ty);
			break;		
		}
	}
	
	
	public void onTouchMove(float tx,float ty){
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchMove(tx, ty);
			break;	
		case Face_Menu:
			Menu.onTouchMove(tx, ty);
			break;
		case Face_Help:
			Help.onTouchMove(tx, ty);
			break;
		case Face_ChooseLv:
			Choose.onTouchMove(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchMove(tx, ty);
			break;
		case Face_Game:
			Game.onTouchMove(tx, ty);
			break;	
		case Face_DIALOG:
			Dialog.onTouchMove(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchMove(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchMove(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchMove(tx, ty);
			break;
		case Face_Select:
			select.onTouchMove(tx, ty);
			break;		
		}
	}
	
	public void onTouchUp(float tx,float ty){
		// Game has a case in the down and move routes but not here, so touch-up events never reach
		// it.
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchUp(tx, ty);
			break;	
		case Face_Menu:
			Menu.onTouchUp(tx, ty);
			break;
		case Face_Help:
			Help.onTouchUp(tx, ty);
			break;
		case Face_ChooseLv:
			Choose.onTouchUp(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchUp(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchUp(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchUp(tx, ty);
			break;
		case Face_Pause:
			Pause.onTouchUp(tx, ty);
			break;
		case Face_SetSound:
			setSound.onTouchUp(tx, ty);
			break;
		case Face_Select:
			select.onTouchUp(tx, ty);
			break;	
		}
	}

	public void keyReleased(int pkey,MC Mc) {
		// Only the game face receives key releases, through its keyRelease method.
		switch (CanvasIndex) {
		case Face_Game:
			Game.keyRelease(pkey, Mc);
			break;
		
	}
}
}
