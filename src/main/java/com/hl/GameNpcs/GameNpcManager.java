/*
 * Spawns, updates, draws and scores a level's enemies, keeping up to 15 of them in the fixed slots
 * of npc. Each update advances every live enemy and frees the slots of destroyed ones; those whose
 * HP is gone also become kills, score and effects. The spawn timer then adds one enemy at a time
 * until the mode's cap is reached, and spawning pauses until every enemy is gone. createBoss
 * places a boss and, in mode 0, sets HasBoss, which stops regular spawns. render and renderBack
 * choose bitmap arrays by enemy id, so initData and initImage must run before update or drawing,
 * and freeImage releases the same arrays.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

public class GameNpcManager{
	/**
	 * Enemy slots; null marks a free slot. createNpc fills the first null slot and update sets a
	 * slot back to null once its enemy is destroyed.
	 */
	public GameNpc[] npc;
	/**
	 * Bitmap frames per enemy id. There is no array for id 11, which renderBack draws with
	 * npc6Images.
	 */
	private Bitmap[] npc0Images,npc1Images,npc2Images,npc3Images,npc4Images,npc5Images;
	private Bitmap[] npc6Images,npc7Images,npc8Images,npc9Images,npc10Images,npc12Images;
	private Bitmap[] npc13Images,npc14Images,npc15Images,npc16Images,npc17Images,npc18Images;
	private Bitmap[] npc19Images,npc20Images,npc21Images;
	/**
	 * One row per level, read at curLv-1 in mode 0; modes 1 to 3 always use the last row.
	 */
	private int[][] curLvNpcID;
	/**
	 * How many enemies may be alive at once in mode 0, indexed by curLv-1; level 3 allows 3.
	 */
	private int[] maxNpcNum;
	/**
	 * Countdown measured in updateTime calls; a spawn happens on the call that finds it at 0.
	 */
	private int timeInterval;
	/**
	 * canCreate turns false when the cap is reached and true again once no enemy is left. HasBoss
	 * blocks mode-0 spawning after createBoss.
	 */
	private boolean canCreate,HasBoss;
	/**
	 * Count of occupied slots, raised by createNpc and lowered by update.
	 */
	public int curNpcNum;
	/**
	 * Width and height per enemy id, passed to each enemy's constructor and used by getCreatePoint
	 * to set the height above the water line.
	 */
	private float[][] npcWH;
	public float curY;
	
	public void initData(){
		npc=new GameNpc[15];
		// npc ids that can appear per level; the last entry of each row is the level's boss
		curLvNpcID=new int[][]{{0,1,2,8},
				               {0,1,2,3,8},
				               {0,1,2,3,8},
				               {0,1,2,3,5,8},
				               {0,1,2,3,5,8,12},
				               {0,1,2,3,5,9,8},
				               {0,1,2,3,5,9,8},
				               {0,1,2,3,5,9,8},
				               {0,1,2,3,5,6,7,9,10,11,8},
				               {0,1,2,3,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,9,10,11,8,12},
				               {0,1,2,3,4,5,6,7,8,9,10,11,13,15},};
		maxNpcNum=new int[]{1,2,3,4,5,6,7,7,7,8,10,10,10,10,10,11,11,12,12,12,15,};
		npcWH=new float[][]{{169,142},{80,40},{142, 84},{186,106},{234,124},{192,100},{107,61},{103,56},{216,177},{144,88},{87,74},{79,50},{360,281},{100,50},{103,57},{415,421},{112,115},{98,59},{112,79},{45,53},{296,340},{372,216}};
		curNpcNum=0;
		// Starting at 5, the first spawn happens on the sixth updateTime call: five calls count
		// down to 0, and the next one spawns.
		timeInterval=5;
		canCreate=true;
		HasBoss=false;
		curY=0;
	}
	
	/**
	 * Loads each id's frames from the npc asset folder. Array order is the frame order handed to
	 * GameNpc.render.
	 */
	public void initImage(){
		npc0Images=new Bitmap[2];
		for(int i=0;i<npc0Images.length;i++){
			npc0Images[i]=Tools.readBitmapFromAssetFile("npc/npc0"+i+".png");
		}
		npc1Images=new Bitmap[2];
		for(int i=0;i<npc1Images.length;i++){
			npc1Images[i]=Tools.readBitmapFromAssetFile("npc/npc1"+i+".png");
		}
		// The four frames come from files 20, 21, 24 and 25, not from a consecutive run.
		npc2Images=new Bitmap[4];
		npc2Images[0]=Tools.readBitmapFromAssetFile("npc/npc20.png");
		npc2Images[1]=Tools.readBitmapFromAssetFile("npc/npc21.png");
		npc2Images[2]=Tools.readBitmapFromAssetFile("npc/npc24.png");
		npc2Images[3]=Tools.readBitmapFromAssetFile("npc/npc25.png");
		npc3Images=new Bitmap[2];
		for(int i=0;i<npc3Images.length;i++){
			npc3Images[i]=Tools.readBitmapFromAssetFile("npc/npc3"+i+".png");
		}
		npc4Images=new Bitmap[1];
		npc4Images[0]=Tools.readBitmapFromAssetFile("npc/npc40.png");
		npc5Images=new Bitmap[1];
		npc5Images[0]=Tools.readBitmapFromAssetFile("npc/npc50.png");
		npc6Images=new Bitmap[6];
		for(int i=0;i<npc6Images.length;i++){
			npc6Images[i]=Tools.readBitmapFromAssetFile("npc/npc6"+i+".png");
		}
		npc7Images=new Bitmap[2];
		for(int i=0;i<npc7Images.length;i++){
			npc7Images[i]=Tools.readBitmapFromAssetFile("npc/npc7"+i+".png");
		}
		npc8Images=new Bitmap[1];
		npc8Images[0]=Tools.readBitmapFromAssetFile("npc/npc80.png");
		npc9Images=new Bitmap[3];
		npc9Images[0]=Tools.readBitmapFromAssetFile("npc/npc22.png");
		npc9Images[1]=Tools.readBitmapFromAssetFile("npc/npc23.png");
		npc9Images[2]=Tools.readBitmapFromAssetFile("npc/npc24.png");
		npc10Images=new Bitmap[1];
		npc10Images[0]=Tools.readBitmapFromAssetFile("npc/npc100.png");
		npc12Images=new Bitmap[1];
		npc12Images[0]=Tools.readBitmapFromAssetFile("npc/npchm.png");
		npc13Images=new Bitmap[1];
		npc13Images[0]=Tools.readBitmapFromAssetFile("npc/fly.png");
		npc14Images=new Bitmap[2];
		npc14Images[0]=Tools.readBitmapFromAssetFile("npc/fly0.png");
		npc14Images[1]=Tools.readBitmapFromAssetFile("npc/fly1.png");
		npc15Images=new Bitmap[1];
		npc15Images[0]=Tools.readBitmapFromAssetFile("npc/npchm1.png");
		npc16Images=new Bitmap[2];
		npc16Images[0]=Tools.readBitmapFromAssetFile("npc/npc150.png");
		npc16Images[1]=Tools.readBitmapFromAssetFile("npc/npc151.png");
		npc17Images=new Bitmap[3];
		npc17Images[0]=Tools.readBitmapFromAssetFile("npc/npc141.png");
		npc17Images[1]=Tools.readBitmapFromAssetFile("npc/npc142.png");
		npc17Images[2]=Tools.readBitmapFromAssetFile("npc/npc140.png");
		npc18Images=new Bitmap[2];
		npc18Images[0]=Tools.readBitmapFromAssetFile("npc/npc160.png");
		npc18Images[1]=Tools.readBitmapFromAssetFile("npc/npc161.png");
		npc19Images=new Bitmap[1];
		npc19Images[0]=Tools.readBitmapFromAssetFile("npc/npcs0.png");
		npc20Images=new Bitmap[1];
		npc20Images[0]=Tools.readBitmapFromAssetFile("npc/npc170.png");
		npc21Images=new Bitmap[1];
		npc21Images[0]=Tools.readBitmapFromAssetFile("npc/npc180.png");
	}
	
	/**
	 * Draws only ids 11 and 13. render skips those two ids, so every enemy is drawn by exactly one
	 * of the two methods.
	 */
	public void renderBack(Canvas g,Paint paint,FaceGame face){
		for (int i = 0; i < npc.length; i++) {
			if(npc[i]!=null){
				switch (npc[i].id) {
				case 11:
					npc[i].render(g, paint, face, npc6Images);
					break;

				case 13:
					npc[i].render(g, paint, face, npc13Images);
					break;
				}
			}
		}
	}
	
	/**
	 * Hands each live enemy the bitmap array for its id. An id with no case is not drawn here.
	 */
	public void render(Canvas g,Paint paint,FaceGame face){
		for (int i = 0; i < npc.length; i++) {
			if(npc[i]!=null){
				switch (npc[i].id) {
				case 0:
					npc[i].render(g, paint, face, npc0Images);
					break;
					
				case 1:
					npc[i].render(g, paint, face, npc1Images);
					break;
					
				case 2:
					npc[i].render(g, paint, face, npc2Images);
					break;
					
				case 3:
					npc[i].render(g, paint, face, npc3Images);
					break;
					
				case 4:
					npc[i].render(g, paint, face, npc4Images);
					break;
					
				case 5:
					npc[i].render(g, paint, face, npc5Images);
					break;
					
				case 6:
					npc[i].render(g, paint, face, npc6Images);
					break;
					
				case 7:
					npc[i].render(g, paint, face, npc7Images);
					break;
					
				case 8:
					npc[i].render(g, paint, face, npc8Images);
					break;
					
				case 9:
					npc[i].render(g, paint, face, npc9Images);
					break;
					
				case 10:
					npc[i].render(g, paint, face, npc10Images);
					break;
					
				case 12:
					npc[i].render(g, paint, face, npc12Images);
					break;
					
				case 14:
					npc[i].render(g, paint, face, npc14Images);
					break;
					
				case 15:
					npc[i].render(g, paint, face, npc15Images);
					break;
					
				case 16:
					npc[i].render(g, paint, face, npc16Images);
					break;
					
				case 17:
					npc[i].render(g, paint, face, npc17Images);
					break;
					
				case 18:
					npc[i].render(g, paint, face, npc18Images);
					break;
					
				case 19:
					npc[i].render(g, paint, face, npc19Images);
					break;
					
				case 20:
					npc[i].render(g, paint, face, npc20Images);
					break;
					
				case 21:
					npc[i].render(g, paint, face, npc21Images);
					break;
				}
			}
		}
	}
	
	/**
	 * Per-frame step: update every enemy, collect the destroyed ones, run the spawn timer, then
	 * test for collisions with the player.
	 */
	public void update(FaceGame face){
		for (int i = 0; i < npc.length; i++) {
			if(npc[i]!=null){
				npc[i].update(face);
				if(npc[i].destroy){
					// Only an enemy whose HP has reached 0 counts as a kill. One destroyed with HP
					// left, such as one flagged by hitPlayer, just frees its slot.
					if(npc[i].curHP<=0){
						Data.instance.Face.Game.mainUI.setMp(80);
						GameData.GameCurKill+=1;
						// These ids are the bosses that createBoss can place; killing one also
						// raises the boss kill count.
						if(npc[i].id==8 || npc[i].id==12 || npc[i].id==15 || npc[i].id==20 || npc[i].id==21){
							GameData.GameCurKillBoss+=1;
						}
						// Ids other than 10, 16, 17 and 18 get effects 1, 5 and 6 here and effect
						// 1 again below. Id 10 gets effect 1 once, and 16 to 18 get no effect.
						if(npc[i].id!=10&&npc[i].id!=16&&npc[i].id!=17&&npc[i].id!=18){
							Data.instance.Face.Game.effectM.createEffect(1, (int)npc[i].x, (int)npc[i].y, 0, 0);
							Data.instance.Face.Game.effectM.createEffect(5, (int)npc[i].x, (int)npc[i].y, 0, 0);
							Data.instance.Face.Game.effectM.createEffect(6, (int)npc[i].x, (int)npc[i].y, 0, 0);
						}
						if(npc[i].id!=16 && npc[i].id!=17 && npc[i].id!=18){
							Data.instance.Face.Game.effectM.createEffect(1, (int)npc[i].x, (int)npc[i].y, 0, 0);
						}
						// Score per enemy id; for example, killing id 15 adds 130 to the level
						// score and to the stone total.
						int score[]={10,10,15,15,20,15,25,25,30,20,15,20,40,25,25,130,40,60,40,15,50,50,50,50,50};
						int _score=score[npc[i].id];
						GameData.GameCurLvScore+=_score;
						Data.setStone(_score);
						SoundUtil.getDis().play(SoundUtil.sound_dead, 0, 0, 1);
					}
					// Runs for every destroyed enemy, killed or not, so curNpcNum stays equal to
					// the number of filled slots.
					npc[i] = null;
					curNpcNum--;
				}
			}
		}
		// Mode 0 spawns only while game time remains and no boss is up; modes 1 to 3 spawn without
		// limit. In each case, after the cap stops spawning, canCreate is restored only when the
		// count drops to 0, so enemies arrive in waves.
		switch (GameData.curModel) {
		case 0:
			if(face.mainUI.gameTime>0&&!HasBoss){
				if(canCreate){
					updateTime();
				}else{
					if(curNpcNum<=0){
						canCreate=true;
					}
				}
			}
			break;
		case 1:
		case 2:
		case 3:
			if(canCreate){
				updateTime();
			}else{
				if(curNpcNum<=0){
					canCreate=true;
					}
			}
			break;
		}
		
		// Runs after the destroy pass, so an enemy flagged here is removed on the next update.
		hitPlayer();
	}
	
	/**
	 * Places a new enemy of the given id in the first free slot, sized from npcWH.
	 */
	public void createNpc(int _id,float _x,float _y){
		for (int i = 0; i<npc.length; i++) {
			if(npc[i]==null){
				// Counted only when a free slot exists; with all 15 slots taken the call creates
				// nothing and the count is unchanged.
				curNpcNum+=1;
				switch (_id) {
				case 0:
					npc[i]=new GameNpc0(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 1:
					npc[i]=new GameNpc1(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 2:
					npc[i]=new GameNpc2(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 3:
					npc[i]=new GameNpc3(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 4:
					npc[i]=new GameNpc4(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 5:
					npc[i]=new GameNpc5(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 6:
					npc[i]=new GameNpc6(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 7:
					npc[i]=new GameNpc7(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 8:
					npc[i]=new GameNpc8(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 9:
					npc[i]=new GameNpc9(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 10:
					npc[i]=new GameNpc10(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 11:
					npc[i]=new GameNpc11(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 12:
					npc[i]=new GameNpc12(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 13:
					npc[i]=new GameNpc13(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 14:
					npc[i]=new GameNpc14(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 15:
					npc[i]=new GameNpc15(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 16:
					npc[i]=new GameNpc16(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 17:
					npc[i]=new GameNpc17(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 18:
					npc[i]=new GameNpc18(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 19:
					npc[i]=new GameNpc19(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 20:
					npc[i]=new GameNpc20(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				case 21:
					npc[i]=new GameNpc21(_id, _x, _y, npcWH[_id][0], npcWH[_id][1]);
					break;
				}
				// Stops at the first free slot so that one call creates at most one enemy.
				break;
			}
		}
	}
	
	/**
	 * Checks contact between each enemy and the player. Boss ids 8, 12 and 15, and ids 16 to 18,
	 * never touch the player.
	 */
	private void hitPlayer() {
		for (int i = 0; i < npc.length; i++) {
			if(npc[i]!=null){
				if(npc[i].id!=15 && npc[i].id!=16 && npc[i].id!=17 && npc[i].id!=18
						&& npc[i].id!=12 && npc[i].id!=8 &&Data.instance.Face.Game.player!=null){
					// Both boxes are built around centre points: x and y are centres, and half the
					// width and height reach to each edge.
					if(MathUtils.IsRectCrossing(new int[]{Data.instance.Face.Game.player.x - Data.instance.Face.Game.player.width/2, 
							Data.instance.Face.Game.player.y - Data.instance.Face.Game.player.height/2, Data.instance.Face.Game.player.x + Data.instance.Face.Game.player.width/2,
							Data.instance.Face.Game.player.y + Data.instance.Face.Game.player.height/2},new int[]{(int)(npc[i].x - npc[i].width/2), (int)(npc[i].y - npc[i].height/2), 
							(int)(npc[i].x + npc[i].width/2), (int)(npc[i].y + npc[i].height/2)})){
						// The player loses as many HP as the enemy still has, and the enemy is
						// flagged for removal.
						Data.instance.Face.Game.player.setHp(-npc[i].curHP);
						Data.instance.Face.Game.effectM.createEffect(7, (int)npc[i].x, (int)npc[i].y, 0, 0);
						npc[i].destroy = true;
						// At most one enemy hits the player per call; others wait for the next
						// frame.
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Counts down and spawns one enemy when the countdown reaches 0, as long as the count is under
	 * the mode's cap. Once the cap is reached it turns canCreate off.
	 */
	private void updateTime(){
		int maxNum;
		switch (GameData.curModel) {
		case 0:
			if(curNpcNum<maxNpcNum[GameData.curLv-1]){
				if(timeInterval>0){
					timeInterval--;
				}else{
					timeInterval=5;
					createNpcsZL();
				}
			}else{
				canCreate=false;
			}
			break;
		case 1:
		case 2:
		case 3:
			// Cap grows with play time: gamePlayTime 300 gives 300/20/5+3 = 6, and 1000 gives 13,
			// which is cut to 10. The reset to 3 means a spawn on every fourth call.
			maxNum = Data.instance.Face.Game.mainUI.gamePlayTime/20/5+3;
			if(maxNum>10){
				maxNum = 10;
			}
			if(curNpcNum<maxNum){
				if(timeInterval>0){
					timeInterval--;
				}else{
					timeInterval=3;
					createNpcsZL();
				}
			}else{
				canCreate=false;
			}
			break;

		}
		
	}
	
	/**
	 * Picks a random regular enemy id for the current mode and spawns it at that id's start point.
	 */
	private void createNpcsZL() {
		int temp = 0;
		int createID = 0;
		switch (GameData.curModel) {
		case 0:
			// An upper bound of length-2 keeps the last entry, the boss, out of the random pick.
			temp = MathUtils.ranNumInt(0, curLvNpcID[GameData.curLv-1].length-2);
			createID = curLvNpcID[GameData.curLv-1][temp];
			break;
		case 1:
		case 2:
		case 3:
			// Modes 1 to 3 draw from the level-20 row.
			temp = MathUtils.ranNumInt(0, curLvNpcID[19].length-2);
			createID = curLvNpcID[19][temp];
			break;
		}
		// Id 10 is never spawned this way; the countdown has already been reset, so that turn
		// produces no enemy.
		if(createID!=10){
			// Two separate getCreatePoint calls give x and y, each with its own random values.
			int createX = getCreatePoint(createID)[0];
			int createY = getCreatePoint(createID)[1];
			createNpc(createID, createX, createY);
		}
	}
	
	/**
	 * Spawns the boss for the current mode and sets HasBoss.
	 */
	public void createBoss(){
		int createID = 0;
		int createX = 0;
		int createY = 0;
		switch (GameData.curModel) {
		case 0:
			// Mode 0 uses the last entry of the level's row, as set up in initData.
			createX = getCreatePoint(curLvNpcID[GameData.curLv-1][curLvNpcID[GameData.curLv-1].length-1])[0];
			createY = getCreatePoint(curLvNpcID[GameData.curLv-1][curLvNpcID[GameData.curLv-1].length-1])[1];
			createNpc(curLvNpcID[GameData.curLv-1][curLvNpcID[GameData.curLv-1].length-1], createX, createY);
			// Level 20 adds ids 16, 17 and 18 around id 15's fixed point (KF_SW+207,
			// WaterLine-210). For example, id 16 is placed at (KF_SW+285, WaterLine-276).
			if(GameData.curLv==20){
				createNpc(16, getCreatePoint(15)[0]+78, getCreatePoint(15)[1]-66);
				createNpc(17, getCreatePoint(15)[0]-156, getCreatePoint(15)[1]-5);
				createNpc(18, getCreatePoint(15)[0], getCreatePoint(15)[1]+140);
			}
			break;
		case 1:
			getRanBossId();
			// Until gamePlayTime/20 reaches 60 the boss is always id 8; after that it is chosen at
			// random. The result of the call above is not used.
			if(Data.instance.Face.Game.mainUI.gamePlayTime/20<60){
				createID = 8;
			}else{
				createID = getRanBossId();
			}
			createX = getCreatePoint(createID)[0];
			createY = getCreatePoint(createID)[1];
			createNpc(createID, createX, createY);
			break;
		case 2:
			getRanBossId();
			if(Data.instance.Face.Game.mainUI.gamePlayTime/20<60){
				createID = 8;
			}else{
				createID = getRanBossId();
			}
			createX = getCreatePoint(createID)[0];
			createY = getCreatePoint(createID)[1];
			createNpc(createID, createX, createY);
			break;
		case 3:
			createID = getRanBossId();
			createX = getCreatePoint(createID)[0];
			createY = getCreatePoint(createID)[1];
			createNpc(createID, createX, createY);
			break;

		}
		// Set in every mode, but only the mode-0 branch of update checks it, and only initData
		// clears it.
		HasBoss = true;
	}
	
	/**
	 * Returns one of the four boss ids, chosen by MathUtils.ranNumInt(0, 3).
	 */
	private int getRanBossId(){
		int rand = MathUtils.ranNumInt(0, 3);
		int ids[] = new int[]{8,12,20,21};
		return ids[rand];
	}
	
	/**
	 * Start position for an enemy id. Ids without a case, 16 to 21, keep (KF_SW, 200).
	 */
	private int[] getCreatePoint(int id){
		int[] point = new int[]{Global.KF_SW,200};
		switch (id) {
		case 0:
		case 1:
		case 3:
		case 5:	
		case 8:
			point[0] = MathUtils.ranNumInt(1380, 1480);
			// Sets the enemy's lowest edge at the water line: id 0 is 142 high, so y = WaterLine -
			// 71.
			point[1] = Global.WaterLine - (int)(npcWH[id][1]/2);
			break;
		case 2:
		case 6:
		case 9:
		case 11:
			point[0] = MathUtils.ranNumInt(1430, 1530);
			point[1] = MathUtils.ranNumInt(200, 250);
			break;
		case 4:
			point[0] = MathUtils.ranNumInt(700, 550);
			point[1] = Global.WaterLine + 81;
			break;
		case 7:
			int temp = MathUtils.ranNumInt(0, 100);
			if(temp>=50){
				point[0] = MathUtils.ranNumInt(1420, 780);
				point[1] = MathUtils.ranNumInt(40, 150);
			}else{
				point[0] = MathUtils.ranNumInt(-150, -60);
				point[1] = MathUtils.ranNumInt(40, 150);
			}
			break;
		case 10:
			point[0] = MathUtils.ranNumInt(1380, 1480);
			// Fixed offset of 23, not half of id 10's height of 74.
			point[1] = Global.WaterLine - 23;
			break;
		case 12:
			// Places the enemy with its left edge at KF_SW: id 12 is 360 by 281, giving
			// (KF_SW+180, WaterLine-140).
			point[0] = Global.KF_SW+(int)(npcWH[id][0]/2);
			point[1] = Global.WaterLine - (int)(npcWH[id][1]/2);
			break;
		case 13:
			point[0] = 1380;
			point[1] = MathUtils.ranNumInt(200, 300);
			break;
		case 14:
			point[0] = 1380;
			point[1] = Global.WaterLine + MathUtils.ranNumInt(50, 110);
			break;
		case 15:
			point[0] = Global.KF_SW+(int)(npcWH[id][0]/2);
			point[1] = Global.WaterLine - (int)(npcWH[id][1]/2);
			break;
		}
		return point;
	}
	
	/**
	 * Releases every array that initImage loads, one TOOL.freeImgArr call per array.
	 */
	public void freeImage(){
		TOOL.freeImgArr(npc0Images);
		TOOL.freeImgArr(npc1Images);
		TOOL.freeImgArr(npc2Images);
		TOOL.freeImgArr(npc3Images);
		TOOL.freeImgArr(npc4Images);
		TOOL.freeImgArr(npc5Images);
		TOOL.freeImgArr(npc6Images);
		TOOL.freeImgArr(npc7Images);
		TOOL.freeImgArr(npc8Images);
		TOOL.freeImgArr(npc9Images);
		TOOL.freeImgArr(npc10Images);
		TOOL.freeImgArr(npc12Images);
		TOOL.freeImgArr(npc13Images);
		TOOL.freeImgArr(npc14Images);
		TOOL.freeImgArr(npc15Images);
		TOOL.freeImgArr(npc16Images);
		TOOL.freeImgArr(npc17Images);
		TOOL.freeImgArr(npc18Images);
		TOOL.freeImgArr(npc19Images);
		TOOL.freeImgArr(npc20Images);
		TOOL.freeImgArr(npc21Images);

	}
}
