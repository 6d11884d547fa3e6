/*
 * Shows a two-speaker story dialogue before or between game tasks through one shared instance from
 * getDis. Show clears GameData.gameStart, builds the dialogue lines for the task and loads the
 * portraits. Each key press or touch calls enterFun, which moves step forward one line. After the
 * last line it hides the view, runs the task's follow-up action and frees the images. render picks
 * the speaker from the parity of step compared with whoFirst.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

/**
 * @功能：游戏任务剧情显示 <br>
 *
 */
public class GameTaskStory {
	private static GameTaskStory task;
	public boolean showView = false;
	public int TaskID;
	public int step;
	public String[][] info;

	private int whoFirst;//谁先说话：0--good ;老板 :1--bad
	private int y;//对话框y坐标
	Bitmap imRect, imGood, imBad;

	public static GameTaskStory getDis() {
		if (task == null)
			task = new GameTaskStory();
		return task;
	}

	/**
	 * @功能：游戏任务剧情显示 
	 * @param _taskID ：任务关卡号
	 * @param _y :对话框y坐标
	 */
	public void Show(int _taskID,int _y) {
		// While a dialogue is visible, another Show call is ignored, so TaskID and y keep their
		// current values.
		if (!showView) {
			showView = true;
			// Gameplay stays stopped until DoSomething runs; only tasks other than 0, 5 and 6 set
			// gameStart back to true there.
			GameData.gameStart=false;
			TaskID=_taskID;
			y=_y;
			initData();
			initImage();
		}
	}

	public void initData() {
		step = 0;
		// Seven rows indexed by TaskID, so TaskID must be 0 to 6. Rows 5 and 6 each hold one line,
		// chosen at random from three every time initData runs.
		info = new String[][] {
				{ "不好，海盗又来了，胆子也太大了，不过让我发现了就别想跑了，哈哈...",
						"咦？居然被人发现了，赶紧跑。", "往哪跑！！！你跑不掉的！", "哈哈，等你追上我再说吧！",
						"我一定会追上你，干死你们！！" },
				{ "嘿嘿...没想到你还在追啊！", "让我发现了你们就别想跑了！",
						"呵呵..小小年纪还真是大言不惭，我看你是不见棺材不落泪啊！",
						"少废话，等死吧！！！", "嘿嘿...想打败我没那么容易！！", "哼！那我就不客气了..." },
				{ "没想到你还真有两下子，我这么多部队都还没拦住你！", "哈哈哈...你那些也叫部队啊，散兵游勇而已！",
						"口气还是这么大啊，本来不想和你动真格的，不过现在看来不动真格的是不行了。",
						"还有什么本事尽管使出来吧！我今天就让你看看什么叫“自古英雄出少年”",
						"有意思，那么骚年你准备好了吗？", "尽管放马过来吧！", "嘿嘿...你可别后悔！" },
				{ "这就是你说的动真格的吗？感觉一点挑战性都没有呢，嘻嘻...",
						"不得不说你的确很厉害，不过我也不是吃素的。下面就让我的精英部队和你好好玩玩",
						"好啊，让我看看你口中的“精英部队”有多厉害！" },
				{ "精英部队也不过如此吗！你已经没路可走了，认输吧", "哼！没想到你能把我逼到这种地步，算你厉害，不过这样就想让我认输是不可能的",
						"你还有什么招数吗？",
						"哼！接下来让你见识见识我真正厉害的地方", "到了现在了你还不认输？看来只能把你打败，让你输的心服口服了。",
						"来决一胜负吧！" },
				// one randomly picked line each
				{ new String[] { "就这点能耐吗？太弱了！啊~~哈~~", "必胜！！！哈哈哈....", "正义必将战胜邪恶！嘻~嘻~嘻~" }[MathUtils.ranNumInt(0, 2)] },
				{ new String[] { "小样！跟我斗你还太嫩了。", "哈哈哈哈，你，太弱了！",
						"哈哈~~~~ 小盆友，你是战胜不了我的。" }[MathUtils.ranNumInt(0, 2)] } };

	    int[] arr = new int[7];
	    arr[1] = 1;
	    arr[2] = 1;
	    arr[6] = 1;
	    
	    // Tasks 1, 2 and 6 get 1, others 0. For task 1, step 0 gives 0 % 2 = 0, which is not 1, so
	    // the boss side speaks first.
	    whoFirst =arr[TaskID];
	}

	public void initImage() {
		imRect = Tools.readBitmapFromAssetFile("uiGame/talk.png");
		imGood = Tools.readBitmapFromAssetFile("uiGame/player.png");
		imBad = Tools.readBitmapFromAssetFile("uiGame/boss.png");
	}

	public void render(Canvas g, Paint paint) {
		if (showView) {
			TOOL.drawBitmap(g, imRect, 0, y - (imRect.getHeight() >> 1), paint);
			// Steps whose parity equals whoFirst show the player portrait on the left with text at
			// a fixed spot; the others show the boss on the right with text placed near y.
			if (step % 2 == whoFirst) {
				TOOL.drawBitmap(g, imGood, 0, y - (imGood.getHeight() >> 1)-15, paint);
				TOOL.paintString(g, info[TaskID][step], 200, 360, 1020,0xFF000000, 30, 255, Paint.Align.LEFT,5,paint);
				TOOL.drawText(g, "OK键继续", 1200, 430, 30, Paint.Align.RIGHT, 0xFF000000, 255, paint);
			} else {
				TOOL.drawBitmap(g, imBad, Global.KF_SW - imBad.getWidth(), y - (imBad.getHeight() >> 1)-50,paint);
				TOOL.paintString(g, info[TaskID][step], 30, y - (20), 900, 0xFF000000,30, 255, Paint.Align.LEFT,5,paint);
				TOOL.drawText(g, "OK键继续", 1050, 430, 30, Paint.Align.RIGHT, 0xFF000000, 255,paint);
			}
		}
	}

	public void update() {}

	public void keyPressed(int key) {
		enterFun();
	}

	public void onTouchDown(float tx, float ty) {
		enterFun();
	}
	
	private void  enterFun(){
		if (showView) {
			// The dialogue ends on the press after the last line is shown, not on the last line
			// itself.
			if (step < info[TaskID].length - 1) {
				step++;
			} else {
				showView = false;
				step=0;
				DoSomething();
				exitFace();
			}
		}
	}
	
	/**
	 * @功能：任务完成后的操作
	 */
	private void  DoSomething(){
		switch(TaskID){
		case 0:
			// Task 0 sets the level to 1 and enters the game face.
			GameData.curLv=1;
			Data.instance.Face.Game.ComeFace(Data.instance,0);
			break;
		case 5:
			Data.instance.Face.Game.mainUI.setGameState(1);
			break;
		case 6:
			Data.instance.Face.Game.mainUI.setGameState(2);
			break;
		default:
			//开始游戏
			GameData.gameStart=true;
			break;
		}
		
	}
	public void exitFace() {
		freeData();
		freeImage();
	}

	public void freeData() {}

	public void freeImage() {
		TOOL.freeImg(imGood);
		TOOL.freeImg(imRect);
		TOOL.freeImg(imBad);
	}

}
