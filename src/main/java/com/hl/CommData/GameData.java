/*
 * Holds the game's static tuning tables and shared round state: level setup, title rewards, ship
 * stats computed from upgrade levels kept in Data, enemy HP and damage, and the purchase points.
 * initData resets round state and picks a map before a round, while the stat getters read upgrade
 * slots from Data.ShipData1..4 and getShipPower adds them up. A purchase starts in startPay, which
 * clears gameStart and passes the item name and price to SfPort. successPay then applies the
 * reward and calls Data.SaveData, and cancelFun restores gameStart and may move a pending revive
 * on. Prices come from column 2 of PaysInfoData.
 */
package com.hl.CommData;

import com.hl.Face.FaceManager;
import com.hl.GameMain.GamePlayerHart;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

import java.util.Random;

public class GameData {
	
	public static final String GAME_NAME = "天天打海盗(合金版)";
	//用户付费点 - 付费点索引
	public static final int PAY_STONE0 = 0;
	public static final int PAY_STONE1 = 1;
	public static final int PAY_STONE2 = 2;
	public static final int PAY_STONE3 = 3;
	public static final int PAY_STONE4 = 4;
	public static final int PAY_STONE5 = 5;
	public static final int PAY_BUYSHIP1 = 6;
	public static final int PAY_BUYSHIP2 = 7;
	public static final int PAY_BUYSHIP3 = 8;
	public static final int PAY_VIPWRITE = 9;
	public static final int PAY_PACKAGE = 10;
	public static final int PAY_LUCK = 11;
	public static final int PAY_MAXLV0 = 12;
	public static final int PAY_MAXLV1 = 13;
	public static final int PAY_MAXLV2 = 14;
	public static final int PAY_MAXLV3 = 15;
	public static final int PAY_UNLOCK1 = 16;
	public static final int PAY_UNLOCK2 = 17;
	public static final int PAY_UNLOCK3 = 18;
	public static final int PAY_RELIVE = 19;
	public static final int PAY_SHIPALL = 20;
	/**
	 * The PAY_ values run from 0 to 21 with no gaps and are row indexes into both PaysInfoData and
	 * the itemData table in startPay, so a new point needs the next index in both tables.
	 */
	public static final int PAY_OPENBOX = 21;
	
	//代币名称
	public static final String TOKEN_TYPE0_NAME = "元";
	public static final int TOKEN_TYPE0_ID = 0;
	public static final String TOKEN_TYPE1_NAME = "勋章";
	public static final int TOKEN_TYPE1_ID = 1;
	public static final String TOKEN_TYPE2_NAME = "金币";
	public static final int TOKEN_TYPE2_ID = 2;
	
	/**
	 * 汇率
	 */
	public static final int RMB_TO_TOKEN = 1;
	
	//代币-》勋章
	public static final int TOKEN_TO_STONE = 100;
	
	/**
	 * Matches the 20 entries of the mode 0 map table in initData.
	 */
	public static final int gameLvMax = 20;
	public static Random ran = new Random();
	//游戏模式
	public static int curModel = 0;
	/**
	 * One-based level; initData indexes its map table with curLv-1, so mode 0 needs 1 to 20.
	 */
	public static int curLv = 1;
	public static int curMapID = 0;
	/**
	 * Set back to -1 by initData before each round.
	 */
	public static int gameResult = -1;
	/**
	 * startPay clears this while a purchase is pending, successPay and cancelFun set it again, and
	 * initData chooses it per level.
	 */
	public static boolean gameStart = false;
	public static boolean GameRuning = true;
	public static int middleTime = 0;
	public static int GameCurLvScore = 0;
	public static int GameCurKill = 0;
	public static int GameCurKillBoss = 0;
	public static boolean hasGetAllCard = false;
	public static boolean dead1 = false;
	public static boolean dead2 = false;
	public static boolean dead3 = false;
	public static float shipAngle = 5;
	/**
	 * Call after curModel and curLv are set. In mode 0, levels 1, 5, 10, 15 and 20 leave gameStart
	 * false and every other level sets it true; modes 1 to 3 set it true, and mode 2 also puts
	 * Data.curPlayerID at 0.
	 */
	public static void initData(){
		gameResult = -1;
		gameStart = false;
		switch(curModel){
		case 0:
			if(curLv == 1 || curLv == 5){
				gameStart = false;
			}else if(curLv == 10){
				gameStart = false;
			}else if(curLv == 15 || curLv == 20){
				gameStart = false;
			}else{
				gameStart = true;
			}
			break;
		case 1:
			gameStart = true;
			break;
		case 2:
			gameStart = true;
			Data.curPlayerID = 0;
			break;
		case 3:
			gameStart = true;
			break;
		}
		hasGetAllCard = false;
		dead1 = dead2 = dead3 = false;
		GameCurLvScore = 0;
		GameCurKill = 0;
		GameCurKillBoss = 0;
		curMapID = 0;
		// Mode 0 level 1 keeps map 0, and a higher level reads the alternating table, e.g. level 4
		// reads index 3 and gets map 1. Modes 1 to 3 draw the map from MathUtils.ranNumInt(0, 1).
		switch(curModel){
		case 0:
			if(curLv > 1)
				curMapID = new int[]{0,1,0,1,0,1,0,1,0,1,0,1,0,1,0,1,0,1,0,1}[curLv-1];
			break;
		case 1:
			curMapID = MathUtils.ranNumInt(0, 1);
			
			break;
		case 2:
			curMapID = MathUtils.ranNumInt(0, 1);
			
			break;
		case 3:
			curMapID = MathUtils.ranNumInt(0, 1);
			
			break;
		}
	}
	
	//成就管理
	public static int getTitleRewardType(int id){
		// Parses column 2 with TOOL.strToInt; the three ship-unlock titles hold type "1" with
		// amounts 10 to 20, and the others hold "0" with amounts 100 to 10000.
		return TOOL.strToInt(titleData[id][2]);
	}
	public static int getTitleRewardNum(int id){
		return TOOL.strToInt(titleData[id][3]);
	}
	public static int getTitleAddHp(int id){
		return TOOL.strToInt(titleData[id][4]);
	}
	public static String getTitleName(int id){
		return titleData[id][0];
	}
	
	/**
	 * Row index is the title id from 0 to 19; columns are name, condition text, reward type,
	 * reward amount and HP bonus, kept as strings and parsed on each getter call.
	 */
	private static String[][] titleData = {
		{"小小水手","首次关卡胜利","0","100","2"},
		{"海战老手","通关关卡5","0","500","5"},
		{"战斗精英","通关关卡10","0","1000","8"},
		{"勇往直前","通关关卡15","0","1500","10"},
		{"战无不胜","通关关卡20","0","2000","20"},
		{"冲锋舰长","获得冲锋号","0","100","2"},
		{"冲锋巅峰","冲锋号升级到满级","0","1000","5"},
		{"无畏舰长","无畏号解锁","1","10","10"},
		{"无畏巅峰","无畏号升级到满级","0","2000","15"},
		{"战神舰长","战神号解锁","1","15","15"},
		{"战神巅峰","战神号升级到满级","0","3000","20"},
		{"无敌舰长","无敌号解锁","1","20","20"},
		{"无敌巅峰","无敌号升级到满级","0","4000","25"},
		{"舰队首领","解锁全部战舰","0","5000","30"},
		{"舰队巅峰","所有战舰升级到满级","0","10000","50"},
		{"无尽英豪","开启无尽模式","0","2000","2"},
		{"接力勇士","开启接力模式","0","3000","3"},
		{"海贼天敌","开启海贼王模式","0","5000","5"},
		{"转盘达人","进行幸运转盘10次","0","5000","25"},
		{"成就达人","获得10个称号","0","10000","30"},
	};
	
	public static String getTitleConditions(int id){
		return titleData[id][1];
	}
	
	/**
	 * The table row is picked by ship id before the switch, so an id outside 0 to 3 throws. The
	 * column is the ship's HP upgrade level, read from a different slot per ship: ShipData1[1],
	 * ShipData2[3], ShipData3[5], ShipData4[6]. E.g. ship 1 at level 2 gives 10000.
	 */
	public static int GetPlayerHP(int id){
		int player = 500;
		int[] playerData = new int[][]{
			{3000, 4000, 6000, 8000, 12000, 14000},
			{7000, 8000, 10000, 12000, 14000, 16000},
			{10000, 12000, 14000, 16000, 18000, 20000},
			{15000, 17000, 19000, 21000, 26000, 31000, 40000},
		}[id];
		switch(id){
		case 0:
			player = playerData[Data.ShipData1[1]];
			break;
		case 1:
			player = playerData[Data.ShipData2[3]];
			break;
		case 2:
			player = playerData[Data.ShipData3[5]];
			break;
		case 3:
			player = playerData[Data.ShipData4[6]];
			break;
		}
		return player;
	}
	
	/**
	 * Same pattern using slots ShipData1[0], ShipData2[1], ShipData3[2] and ShipData4[3]; ship 0
	 * at level 0 gives 20.
	 */
	public static int GetPlayerBullet1(int id){
		int player = 500;
		int[] playerData = new int[][]{
			{20,40,50,60,70,80},
			{25,50,60,70,80,90},
			{30,60,70,80,90,100},
			{40,90,100,110,120,130},
				}[id];
		switch(id){
		case 0:
			player = playerData[Data.ShipData1[0]];
			break;
		case 1:
			player = playerData[Data.ShipData2[1]];
			break;
		case 2:
			player = playerData[Data.ShipData3[2]];
			break;
		case 3:
			player = playerData[Data.ShipData4[3]];
			break;
		}
		return player;
	
	}
	
	/**
	 * The table is indexed with id-1, so only ships 1 to 3 are valid and id 0 throws; getShipPower
	 * calls this only for those ships. Level slots are ShipData2[2], ShipData3[3] and
	 * ShipData4[4].
	 */
	public static int GetPlayerBullet2(int id){
		int player = 500;
		int[] playerData = new int[][]{
				{40,80,90,100,110,120},
				{45,90,100,110,120,130},
				{60,120,150,180,210,250},
					}[id-1];
		switch(id){
		case 1:
			player = playerData[Data.ShipData2[2]];
			break;
		case 2:
			player = playerData[Data.ShipData3[3]];
			break;
		case 3:
			player = playerData[Data.ShipData4[4]];
			break;
		}
		return player;
	}
	
	/**
	 * Like GetPlayerBullet2, using slots ShipData2[0], ShipData3[1] and ShipData4[2].
	 */
	public static int GetPlayerBullet3(int id){
		int player = 500;
		int[] playerData = new int[][]{
				{40,80,90,100,110,120},
				{45,90,100,110,120,130},
				{70,120,130,140,150,160},
					}[id-1];
		switch(id){
		case 1:
			player = playerData[Data.ShipData2[0]];
			break;
		case 2:
			player = playerData[Data.ShipData3[1]];
			break;
		case 3:
			player = playerData[Data.ShipData4[2]];
			break;
		}
		return player;
	}
	
	/**
	 * Only ships 2 and 3 read a level, from the same slot GetPlayerBullet4 uses, so both values
	 * rise together, e.g. level 3 gives 6 here and 20 there; other ids return 5.
	 */
	public static int GetPlayerHelp(int id){
		int num = 5;
		switch(id){
		case 2:
			num = new int[]{2,3,4,6,8,11}[Data.ShipData3[4]];
			break;
		case 3:
			num = new int[]{2,3,4,6,8,11}[Data.ShipData4[5]];
			break;
		}
		return num;
	}
	
	public static int GetPlayerBullet4(int id){
		int num = 5;
		switch(id){
		case 2:
			num = new int[]{5,10,15,20,25,30} [Data.ShipData3[4]];
			break;
		case 3:
			num = new int[]{5,10,15,20,25,30} [Data.ShipData4[5]];
			break;
		}
		return num;
	}
	
	/**
	 * Takes no id and always reads ShipData3[5], the slot GetPlayerHP reads for ship 2;
	 * getShipPower adds it only for ship 3.
	 */
	public static int GetPlayerBullet5(){
		return new int[]{100,150,200,250,300,350}[Data.ShipData3[5]];
	}
	
	/**
	 * Starts from a base per ship, adds HP once and each other stat the ship has times 10. E.g.
	 * ship 0 with both levels at 0 gives 500 + 20*10 + 3000 = 3700. An id outside 0 to 3 throws on
	 * the base table.
	 */
	public static int getShipPower(int curID){
		int curPower = new int[]{500,1000,2000,4000}[curID];
		switch(curID){
		case 0:
			curPower += GetPlayerBullet1(curID)*10 + GetPlayerHP(curID);
			break;
		case 1:
			curPower += GetPlayerBullet1(curID)*10 + GetPlayerHP(curID) + GetPlayerBullet2(curID)*10 + GetPlayerBullet3(curID)*10;
			break;
		case 2:
			curPower += GetPlayerBullet1(curID)*10 + GetPlayerHP(curID) + GetPlayerBullet2(curID)*10 + GetPlayerBullet3(curID)*10 + GetPlayerHelp(curID)*10 + GetPlayerBullet4(curID)*10;
			break;
		case 3:
			curPower += GetPlayerBullet1(curID)*10 + GetPlayerHP(curID) + GetPlayerBullet2(curID)*10 + GetPlayerBullet3(curID)*10 + GetPlayerHelp(curID)*10 + GetPlayerBullet4(curID)*10 + GetPlayerBullet5()*10;
			break;
		}
		return curPower;
	}
	
	public static int GetNpcHP(int id){
		// 22 entries, so valid ids are 0 to 21.
		return new int[]{320,320,320,640,1000,1400,2400,1600,3000,1200,1600,1600,10000,360,10000,10000,1000,1400,2400,1600,3000,10000}[id];
	}
	
	/**
	 * 敌舰hurt
	 */	public static int GetNpcBulletHurt(int id){
		// The base table has 15 entries; mode 2 doubles the value and mode 3 triples it, e.g. id 0
		// in mode 3 gives 39.
		int num = new int[]{13,9,27,12,24,43,50,50,50,50,50,150,300,150,300}[id];
		switch(curModel){
		case 2:
			num *= 2;
			break;
		case 3:
			num *= 3;
			break;
		}
		return num;
	}
	
	/**
	 * Stone cost derived from the matching one-click max price plus an offset, multiplied by both
	 * rates before the integer division by 5. E.g. id 0: (3+1)*1*100/5 = 80; id 3: (20+8)*100/5 =
	 * 560.
	 */
	public static int getUpLvNeedStoneNum(int id){
		return new int[]{
				(getPayRmb(PAY_MAXLV0)+1)*RMB_TO_TOKEN*TOKEN_TO_STONE/5,
				(getPayRmb(PAY_MAXLV1)+3)*RMB_TO_TOKEN*TOKEN_TO_STONE/5,
				(getPayRmb(PAY_MAXLV2)+5)*RMB_TO_TOKEN*TOKEN_TO_STONE/5,
				(getPayRmb(PAY_MAXLV3)+8)*RMB_TO_TOKEN*TOKEN_TO_STONE/5,
				}[id];
	}
	/**
	 * 根据id查询计费点名称
	 */
	public static String getPayName(int id){
		return PaysInfoData[id][1];
	}
	public static int getPayRmb(int id){
		int price = TOOL.strToInt(PaysInfoData[id][2]);
		return price;
	}
	public static int getPayToken(int id){
		// With RMB_TO_TOKEN at 1 this equals getPayRmb; successPay multiplies it by 100 to turn a
		// ship price into stones.
		int price = TOOL.strToInt(PaysInfoData[id][2]) * RMB_TO_TOKEN;
		return price;
	}
	
	/**
	 * Applies the reward for a finished purchase. slot is read only by the PAY_MAXLV cases.
	 * gameStart is set first, and Data.SaveData runs afterwards for every id, including ids no
	 * case matches.
	 */
	public static void successPay(int id,int slot){
		gameStart = true;
		switch(id){
		case PAY_SHIPALL:
			String[] str1 = new String[]{"无畏号（永久）","战神号（永久）","无敌号（永久）","6666勋章","扫荡券X6"};
			String[] str2 = new String[]{"uiUplv/imIconShop1.png","uiUplv/imIconShop2.png","uiUplv/imIconShop3.png","uiTwos/imIconStones.png","uiTwos/imIconSD.png"};
			// For each of ships 1 to 3 that is already owned, the ship price times 100 goes to
			// Data.setStone instead, and that line and icon in the popup are replaced, e.g.
			// 8*1*100 = 800 for ship 1.
			if(Data.ShipData[1] == 0){
				Data.ShipData[1] = 1;
			}else{
				Data.setStone(getPayToken(PAY_BUYSHIP1)*100);
				str1[0] = (getPayToken(PAY_BUYSHIP1)*100)+"勋章";
				str2[0] = "uiTwos/imIconStones.png";
			}
			if(Data.ShipData[2] == 0){
				Data.ShipData[2] = 1;
			}else{
				Data.setStone(getPayToken(PAY_BUYSHIP2)*100);
				str1[1] = (getPayToken(PAY_BUYSHIP2)*100)+"勋章";
				str2[1] = "uiTwos/imIconStones.png";
			}
			if(Data.ShipData[3] == 0){
				Data.ShipData[3] = 1;
			}else{
				Data.setStone(getPayToken(PAY_BUYSHIP3)*100);
				str1[2] = (getPayToken(PAY_BUYSHIP3)*100)+"勋章";
				str2[2] = "uiTwos/imIconStones.png";
			}
			// These fixed amounts are given whether or not any ship was newly unlocked.
			Data.setStone(6666);
			Data.setSaoDqNum(6);
			Data.instance.twosEffect.ComeFace(0,str1,str2);
			break;
		case PAY_LUCK:
			Data.instance.twosLuck.startZhuan();
			break;
		case PAY_STONE0:
		case PAY_STONE1:
		case PAY_STONE2:
		case PAY_STONE3:
		case PAY_STONE4:
		case PAY_STONE5:
			Data.instance.Face.Pays.getPay();
			break;
		case PAY_BUYSHIP1:
			Data.ShipData[1] = 1;
			Data.instance.twosEffect.ComeFace(0, new String[]{"无畏号（永久）"}, new String[]{"uiUplv/imIconShop1.png"});
			break;
		case PAY_BUYSHIP2:
			Data.ShipData[2] = 1;
			Data.instance.twosEffect.ComeFace(0, new String[]{"战神号（永久）"}, new String[]{"uiUplv/imIconShop2.png"});
			break;
		case PAY_BUYSHIP3:
			Data.ShipData[3] = 1;
			Data.instance.twosEffect.ComeFace(0, new String[]{"无敌号（永久）"}, new String[]{"uiUplv/imIconShop3.png"});
			break;
		case PAY_VIPWRITE:
			Data.instance.twosSign.getVipBox();
			break;
		case PAY_PACKAGE:
			// type1 records whether ship 1 was newly unlocked here, which picks the popup shown
			// below.
			int type1 = 0;
			if(Data.ShipData[1] == 0){
				Data.ShipData[1] = 1;
				type1 = 1;
			}else{
				Data.setStone(getPayToken(PAY_BUYSHIP1)*100);
			}
			Data.setStone(1000);
			Data.setSaoDqNum(2);
			if(type1 == 0){
				Data.instance.twosEffect.ComeFace(0, new String[]{"勋章"+(getPayToken(PAY_BUYSHIP1)*100),"勋章1000","扫荡券X2"}, new String[]{"uiTwos/imIconStones.png","uiTwos/imIconStones.png","uiTwos/imIconSD.png"});
			}else{
				Data.instance.twosEffect.ComeFace(0, new String[]{"无畏号（永久）","勋章1000","扫荡券X2"}, new String[]{"uiUplv/imIconShop1.png","uiTwos/imIconStones.png","uiTwos/imIconSD.png"});
			}
			break;
		case PAY_MAXLV0:
			// slot picks which entry of the ship's upgrade array is set; 5 is the last index of
			// the six-entry stat tables.
			Data.ShipData1[slot] = 5;
			break;
		case PAY_MAXLV1:
			Data.ShipData2[slot] = 5;
			break;
		case PAY_MAXLV2:
			Data.ShipData3[slot] = 5;
			break;
		case PAY_MAXLV3:
			Data.ShipData4[slot] = 5;
			break;
		case PAY_UNLOCK1:
			Data.modelData[0] = 1;
			break;
		case PAY_UNLOCK2:
			Data.modelData[1] = 1;
			break;
		case PAY_UNLOCK3:
			Data.modelData[2] = 1;
			break;
		case PAY_RELIVE:
			// Resets the player and calls setSaveTime(60); setHartTime(200) runs only when no
			// GamePlayerHart existed yet.
			Data.instance.Face.Game.player.initPlayerBaseData();
			Data.instance.Face.Game.player.setSaveTime(60);
			if(Data.instance.Face.Game.mainUI.Hart ==  null){
				Data.instance.Face.Game.mainUI.Hart = new GamePlayerHart();
				Data.instance.Face.Game.player.setHartTime(200);
			}
			break;
		case PAY_OPENBOX:
			Data.setStone(15000);
			// Also sets all five fiPlay entries to 1.
			hasGetAllCard = true;
			Data.instance.Face.Game.win.fiPlay = new int[]{1,1,1,1,1};
			Data.instance.twosEffect.ComeFace(0, new String[]{"15000勋章"}, new String[]{"uiTwos/imIconStones.png"});
			break;
		}
		Data.SaveData();
	}
	
	/**
	 * Every id restores gameStart. Only PAY_RELIVE on canvas 5 changes state: mode 0 moves to game
	 * state 2, and modes 1 to 3 move to state 1.
	 */
	public static void cancelFun(int id){
		gameStart = true;
		if(FaceManager.CanvasIndex == 5){
			switch(id){
			case PAY_RELIVE:
				switch(curModel){
				case 0:
					Data.instance.Face.Game.mainUI.setGameState(2);
					break;
				case 1:
					Data.instance.Face.Game.mainUI.setGameState(1);
					break;
				case 2:
					Data.instance.Face.Game.mainUI.setGameState(1);
					break;
				case 3:
					Data.instance.Face.Game.mainUI.setGameState(1);
					break;
				}
				break;
			}
		}
	}
	
	/**
	 * Rows mirror PaysInfoData in the same order. Only the name and the price, parsed with
	 * Integer.parseInt, are sent to SfPort along with id and slot; the third column is not passed.
	 */
	public static void startPay(int id,int slot){
		gameStart = false;
		String[][] itemData = new String[][]{
				{"10000勋章","10","获得10000勋章"},
				{"8000勋章","8","获得8000勋章"},
				{"6000勋章","6","获得6000勋章"},
				{"4000勋章","3","获得4000勋章"},
				{"2000勋章","2","获得2000勋章"},
				{"1000勋章","1","1000勋章"},
				{"解锁无畏号","8","解锁无畏号"},
				{"解锁战神号","15","解锁战神号"},
				{"解锁无敌号","20","解锁无敌号"},
				{"VIP签到","5","获得VIP签到奖励"},
				{"首充礼包","10","获得首充礼包"},
				{"幸运转盘","10","获得幸运转盘次数"},
				{"冲锋号一键满级","3","冲锋号一键满级"},
				{"无畏号一键满级","5","无畏号一键满级"},
				{"战神号一键满级","10","战神号一键满级"},
				{"无敌号一键满级","20","无敌号一键满级"},
				{"解锁无尽模式","10","解锁无尽模式"},
				{"解锁接力模式","10","解锁接力模式"},
				{"解锁海贼王模式","10","解锁海贼王模式"},
				{"战舰复活","10","战舰复活并继续游戏"},
				{"舰队全开","20","舰队全开"},
				{"宝箱全开","10","宝箱全开"},
		};
		SfPort.getInstance().pay(id,slot, itemData[id][0], Integer.parseInt(itemData[id][1]));
	}
	
	/**
	 * Row index equals the PAY_ id; column 0 repeats that id as text, column 1 is the name and
	 * column 2 the whole-unit price.
	 */
	private static String[][] PaysInfoData = {
		{"0","10000勋章","10"},
		{"1","8000勋章","8"},
		{"2","6000勋章","6"},
		{"3","4000勋章","3"},
		{"4","2000勋章","2"},
		{"5","1000勋章","1"},
		{"6","解锁无畏号","8"},
		{"7","解锁战神号","15"},
		{"8","解锁无敌号","20"},
		{"9","VIP签到","5"},
		{"10","首充礼包","10"},
		{"11","幸运转盘","10"},
		{"12","冲锋号一键满级","3"},
		{"13","无畏号一键满级","5"},
		{"14","战神号一键满级","10"},
		{"15","无敌号一键满级","20"},
		{"16","解锁无尽模式","10"},
		{"17","解锁接力模式","10"},
		{"18","解锁海贼王模式","10"},
		{"19","战舰复活","10"},
		{"20","舰队全开","20"},
		{"21","宝箱全开","10"},
	};
}
