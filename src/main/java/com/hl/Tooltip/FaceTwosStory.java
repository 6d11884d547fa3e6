/*
 * A single shared dialogue overlay that steps through a scripted conversation whose rows each pair
 * a speaker id with a line of text. Show picks the script for a task id, resets to its first row
 * and loads the portraits, which turns rendering on. Each key press or touch moves to the next
 * row, and after the last row exitFace hides the overlay and resets TaskID so a later Show is
 * accepted. Separately, update steps a looping four-frame ring animation that render draws beside
 * the first speaker.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class FaceTwosStory
{
	public int TaskID=-1;
	
	private static FaceTwosStory task;
	/**
	 * Creates the one instance on the first call and returns it on every later call, so all
	 * callers share the same TaskID, step and bitmaps.
	 */
	public static FaceTwosStory getDis()
	{
		if(task==null)
		{
			task=new FaceTwosStory();
			return task;
		}
		else
		{
			return task;
		}
	}
	
	public boolean show;
	private int y;
	
	/**
	 * Ignored while a dialogue is open (TaskID is not -1). initData must run before initImage,
	 * because initImage sets show and render then reads info and the frame tables.
	 */
	public void Show(int _taskID,int _y)
	{
		if(TaskID==-1)
		{
			TaskID=_taskID;
			y=_y;
			initData();
			initImage();
		}
	}
	
	public static final int Talk_ID_Story=0;
	public static final int Talk_ID_StudyStart=1;
	public static final int Talk_ID_StudyIng=2;
	public static final int Talk_ID_StudyOver=3;
	
	private String info[][];
	public int curStep;
	private int curPeopleId;
	private String curText;
	/**
	 * Each info row holds the speaker id as a numeric string in column 0 and the text in column 1;
	 * curStep restarts at 0 and setCurData loads row 0.
	 */
	public void initData()
	{
		curStep=0;
		switch(TaskID)
		{
		case Talk_ID_Story:
			info=new String[][]{
				{"0","我们遇到了麻烦，怪兽来入侵我们的城堡了，我想他们一定是为了紫晶宝藏而来。必须想办法阻止他们的阴谋！"},
				{"1","女王不用担心，我已经成功研制出“机械核心”，它可以召唤各种炮塔来帮助我们消灭怪兽的入侵！现在我把它交给你"},
				{"0","哇！我手上的就是“机械核心”吧？看起来好神奇！博士你真是太厉害了。现在我们赶紧将“机械核心”带到战场上去消灭怪兽吧！"},
				{"1","女王别着急，我先把“机械核心”的使用方法告诉你，能够熟练使用“机械核心”召唤出来的炮塔才能更好的消灭怪兽！"},
				{"0","好的，那我们赶紧去战场吧！"},
				{"1","嗯，用实战来教学也挺好的，我们走！"},
			};
			break;
		case Talk_ID_StudyOver:
			info=new String[][]{
				{"0","太好了，成功消灭了入侵的怪兽，天天小博士觉得我做的怎么样？"},
				{"1","很好，不愧是女王大人。现在有了“机械核心”召唤出来的炮塔我们就不用担心怪兽的入侵了。"},
				{"0","是的，以后我们就可以靠“机械核心”来守卫我们的城堡了。"},
			};
			break;
			
		}
		
		setCurData();
		// frames: srcX, srcY, width, height, offsetX, offsetY
		fmCicle=new int[][]{{3,12,161,148,-79,-122},{165,0,164,160,-82,-134},{331,0,161,160,-81,-134},{502,9,158,151,-76,-125}};
		// Each frame of fmCicle appears twice, so one pass over the 8 ticks plays the 4 frames;
		// for example tick 3 gives fsCicle[3]=1, which is the frame at source x 165.
		fsCicle=new int[]{0,0,1,1,2,2,3,3};
		fiCicle=0;
	}
	public int[][] fmCicle;
	public int[] fsCicle;
	public int fiCicle;
	
	/**
	 * curStep must be a valid row index of info, or the array access throws.
	 */
	private void setCurData()
	{
		curPeopleId=TOOL.strToInt(info[curStep][0]);
		curText=info[curStep][1];
	}
	
	private Bitmap imMc0;
	private Bitmap imMcPeople0;
	private Bitmap imMcPeople1;
	public void initImage()
	{
		// The null checks keep bitmaps from an earlier dialogue, so reopening does not reload
		// them.
		if(imMcPeople0==null)
		{
			imMcPeople0=TOOL.readBitmapFromAssetFile("uiMenu/imMcGirl.png");
		}
		if(imMcPeople1==null)
		{
			imMcPeople1=TOOL.readBitmapFromAssetFile("uiTwosCard/imMcTt.png");
		}
		if(imMc0==null)
		{
			imMc0=TOOL.readBitmapFromAssetFile("uiMenu/imMcCicleEff.png");
		}
		show=true;
	}
	
	public void render(Canvas g, Paint paint)
	{
		if (show)
		{
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 80, 1, paint);
			TOOL.drawRect(g, 0, 580+y, Global.KF_SW, 140, Color.WHITE, 200, 1, paint);
			TOOL.drawRect(g, 5, 585+y, 1270, 130, 0xff071bac, 200, 1, paint);
			
			if(curPeopleId==0)
			{
				TOOL.paintFImage(g, imMcPeople0, -144, 281+y, 0, 0, imMcPeople0.getWidth(), imMcPeople0.getHeight(), paint);
				// The ring shows for speaker 0 in later task ids, and in the story only from row 2
				// on; story rows 0 and 1 have no ring.
				if(TaskID>Talk_ID_Story||curStep>=2)
				{
					// Anchor point plus the frame offset: frame 0 lands at x 310-79=231 and y
					// 446-122=324, with no y shift added.
					TOOL.paintImage(g, imMc0, 310+fmCicle[fsCicle[fiCicle]][4], 446+fmCicle[fsCicle[fiCicle]][5], 
							fmCicle[fsCicle[fiCicle]][0], fmCicle[fsCicle[fiCicle]][1], fmCicle[fsCicle[fiCicle]][2], fmCicle[fsCicle[fiCicle]][3], paint);
				}
				TOOL.drawText(g, "女王-杰西卡", 390, 617+y, 28, Paint.Align.LEFT, 0xffec4542, 255, paint);
				TOOL.paintString(g, curText, 404, 655+y, 830, 0xffffffff, 20, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, ">按任意键继续<", 1260, 712+y, 20, Paint.Align.RIGHT, 0xffffff00, 255, paint);
			}else
			{
				TOOL.drawBitmap(g, imMcPeople1, 1071, 377+y, paint);
				TOOL.drawText(g, "天天小博士", 1105, 617+y, 28, Paint.Align.RIGHT, 0xffff9000, 255, paint);
				TOOL.paintString(g, curText, 30, 655+y, 1020, 0xffffffff, 20, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, ">按任意键继续<", 15, 712+y, 20, Paint.Align.LEFT, 0xffffff00, 255, paint);
			}
		}
	}
	
	public void update()
	{
		if(show)
		{
			fiCicle++;
			// Wraps after the last of the 8 entries, so the index cycles 0 to 7.
			if(fiCicle>fsCicle.length-1)
			{
				fiCicle=0;
			}
		}
	}
	
	public void keyPressed(int key)
	{
		enterFun();
	}
	
	public void onTouchDown(float tx, float ty)
	{
		enterFun();
    }
	
	private void enterFun()
	{
		if(show)
		{
			// On the last row the next press closes the dialogue; the 3-row StudyOver script needs
			// two presses to reach row 2 and a third to close.
			if(curStep<info.length-1)
			{
				curStep++;
				setCurData();
			}else
			{
				DoSomething();
				exitFace();
			}
		}
	}
	
	private void DoSomething()
	{
		switch(TaskID)
		{
		}
	}
	
	public void exitFace()
	{
		show=false;
		// freeImage reads TaskID, so it must run before TaskID is reset to -1.
		freeData();
		freeImage();
		TaskID=-1;
	}
	
	public void freeData()
	{
		
	}
	
	public void freeImage()
	{
		// Portraits are released only when the StudyOver dialogue closes; after other tasks they
		// stay loaded.
		if(TaskID==Talk_ID_StudyOver)
		{
			TOOL.freeImg(imMcPeople0);
			TOOL.freeImg(imMcPeople1);
		}
	}
}
