/*
 * Holds the game's progress and settings as static fields shared by every screen, and converts
 * them to and from one "|"-separated save string. LoadData must run after context is set. It reads
 * the save and fills the fields by fixed position, rebuilds curPlayerID from ShipData, and resets
 * the daily counters on a new day. SaveData writes the same fields in the same order and passes
 * the string to Tools.Save, so the two methods must always change together.
 */
package com.hl.CommData;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.MC;

/**
 * <p>游戏核心静态变量</p>
 */
public class Data {

	/**
	 * <p>标识点击界面点类型  1：按住   2：弹起</p>
	 */
	public static int PtTYPE = 1;

	/** <p>标识游戏开始还是停止</p> */
	public static boolean isRuning = true;
	
	/** <p>MID 暂停（70）或来电时记下的界面号，与 FaceManager.CanvasIndex 分开</p> */
	public static int canvasIndex;
	/**
	 * Shared host and Android context; LoadData and SaveData both use context, so it must be
	 * assigned before either is called.
	 */
	public static MC instance;
	public static Context context;
	
	public static final int KF_SH = 720;
	public static final int KF_SW = 1280;
	/** <p>数学常量 圆周率</p> */
	public static double PI = 3.1415;
	/** <p>接口类型</p> */
	public static int Token = 0;
	/** <p>玩家元宝</p> */
	private static int Stone = 0;
	/** <p>是否第一次玩游戏</p> */
	public static int FirstPlayGame = 0;
	/** <p>当前玩家玩到的最新关卡(单人闯关)</p> */
	public static int MaxLv=1;
	/** <p>船只拥有情况</p> */
	public static int[] ShipData= new int[]{1,0,0,0}; 
	/**
	 * Each array's length fixes how many save fields it takes (2, 4, 6, 7, 20 and 3 here), so
	 * resizing one shifts every later index LoadData reads.
	 */
	public static int[] ShipData1=new int[2];
	public static int[] ShipData2=new int[4];
	public static int[] ShipData3=new int[6];
	public static int[] ShipData4=new int[7];
	public static int[] starLv=new int[20];
	public static int[] modelData=new int[3];
	/** <p>0:未领取非VIP奖励  1:领取非VIP奖励  2:未领取VIP奖励  3：领取VIP奖励</p> */
	public static int[] titleReward=new int[20];
	/** <p>0:未解锁   1：解锁</p> */
	public static int[] titleState = new int[20];
	static {
		// Title 5 starts unlocked to match the default curTitleID; a successful load overwrites
		// the whole array.
		titleState[5] = 1;
	}
	/** <p>当前选中的称号</p> */
	public static int curTitleID=5;
	/** <p>是否开启音效 0：关    1：开</p> */
	public static int isSound=1;
	/** <p>是否开启音乐 0：关    1：开</p> */
	public static int isMedia=1;
	/** <p>玩家登录游戏总次数</p> */
	public static int PlayerLoginGameTime=0;
	/** <p>最后一次登入时间</p> */
	public static String loginTimePerDay="11112233";
	/** <p>最后一次签到成功的时间</p> */
	public static String SignInDate="11112233";
	/** <p>签到累计天数</p> */
	public static int SignInTime=0;
	/** <p>签到的vip累计天数</p> */
	public static int SignInVipTime=0;
	/** <p>卡牌兑换券数量</p> */
	private static int SaoDqNum=0;
	/** <p>普通幸运次数</p> */
	public static int LuckTime=0;
	/** <p>模式1挑战次数</p> */
	public static int Model_1_Time=0;
	/** <p>模式2挑战次数</p> */
	public static int Model_2_Time=0;
	/** <p>模式3挑战次数</p> */
	public static int Model_3_Time=0;
	/**<p> 当前拥有的最大游戏角色等级</p> */
	public static int curPlayerID=0;
	public static int IphoneExchangeNum = 0;
	
	
	/** <p>获取游戏金币 Stone</p> */
	public static int getStone() {
		return Stone;
	}
	/** <p>改变游戏金币 Stone</p> */
	public static void setStone(int _num) {
		// _num is a delta, not a new value, and the total is clamped at zero: 30 plus -50 gives 0.
		Stone += _num;
		if (Stone <= 0) {
			Stone = 0;
		}
	}
	
	public static int getSaoDqNum() {
		return SaoDqNum;
	}
	public static void setSaoDqNum(int _num) {
		// Same delta-and-clamp rule as setStone.
		SaoDqNum += _num;
		if (SaoDqNum <= 0) {
			SaoDqNum = 0;
		}
	}
	/** <p>读取游戏存档信息，字段以 "|" 分隔</p> */
	public static void LoadData(){
		final String data = TOOL.readString(Data.context);
		TOOL.OutPut("Data.loadData is" + data);
		// A save of one character or less counts as no save, and only the date check below runs.
		if(data.length() > 1) {
			try {
				// Index 0 holds the "ttdhd" tag written by SaveData and is skipped.
				final String[] DataInfo = TOOL.splitString(data, "|");
				Stone = TOOL.strToInt(DataInfo[1]);
				FirstPlayGame = TOOL.strToInt(DataInfo[2]);
				MaxLv = TOOL.strToInt(DataInfo[3]);
				curTitleID=TOOL.strToInt(DataInfo[4]);
				isSound=TOOL.strToInt(DataInfo[5]);
				isMedia=TOOL.strToInt(DataInfo[6]);
				PlayerLoginGameTime=TOOL.strToInt(DataInfo[7]);
				loginTimePerDay=DataInfo[8];
				SignInDate=DataInfo[9];
				SignInTime=TOOL.strToInt(DataInfo[10]);
				SignInVipTime=TOOL.strToInt(DataInfo[11]);
				SaoDqNum=TOOL.strToInt(DataInfo[12]);
				LuckTime=TOOL.strToInt(DataInfo[13]);
				Model_1_Time=TOOL.strToInt(DataInfo[14]);
				Model_2_Time=TOOL.strToInt(DataInfo[15]);
				Model_3_Time=TOOL.strToInt(DataInfo[16]);
				// The saved curPlayerID at index 17 is ignored; the value is rebuilt from ShipData
				// once the arrays are loaded.
				curPlayerID=0;
				IphoneExchangeNum = TOOL.strToInt(DataInfo[18]);
				for(int i=0;i<ShipData.length;i++){
					// The ship arrays follow the scalars back to back: ShipData at 19 to 22,
					// ShipData1 at 23 and 24, ShipData2 at 25 to 28, ShipData3 at 29 to 34 and
					// ShipData4 at 35 to 41.
					ShipData[i]=TOOL.strToInt(DataInfo[i+19]);
				}
				for(int i=0;i<ShipData1.length;i++){
					ShipData1[i]=TOOL.strToInt(DataInfo[i+23]);
				}
				for(int i=0;i<ShipData2.length;i++){
					ShipData2[i]=TOOL.strToInt(DataInfo[i+25]);
				}
				for(int i=0;i<ShipData3.length;i++){
					ShipData3[i]=TOOL.strToInt(DataInfo[i+29]);
				}
				for(int i=0;i<ShipData4.length;i++){
					ShipData4[i]=TOOL.strToInt(DataInfo[i+35]);
				}
				for(int i=0;i<starLv.length;i++){
					// starLv takes 42 to 61, modelData 62 to 64, titleReward 65 to 84 and
					// titleState 85 to 104, so a full save has 105 fields.
					starLv[i]=TOOL.strToInt(DataInfo[i+42]);
				}
				for(int i=0;i<modelData.length;i++){
					modelData[i]=TOOL.strToInt(DataInfo[i+62]);
				}
				for(int i=0;i<titleReward.length;i++){
					titleReward[i]=TOOL.strToInt(DataInfo[i+65]);
				}
				for(int i=0;i<titleState.length;i++){
					titleState[i]=TOOL.strToInt(DataInfo[i+85]);
				}
				// Picks the highest owned ship index above 0: ShipData {1,0,1,0} gives 2, and
				// owning only ship 0 leaves it at 0.
				for(int i=ShipData.length-1;i>0;i--){
					if(ShipData[i]>0){
						curPlayerID=i;
						break;
					}
				}
				} 
			catch (Exception e) {
				// A short or malformed save stops here; fields read before the failure keep their
				// loaded values and the rest keep what they held.
				TOOL.OutPut("Data loadData happend error :" + e.getMessage());
			}
		}
		// Runs even without a save. On a new day the stored date moves to today, and the daily VIP
		// sign-in and luck counts go back to 0.
		if(!TOOL.equalString(loginTimePerDay, MathUtils.getCurrentDate())){
			loginTimePerDay=MathUtils.getCurrentDate();
			SignInVipTime=0;
			LuckTime=0;
		} 
	}
	/**<p> 保存游戏进度，返回以 "|" 分隔的存档字符串</p> */
	public static String SaveData(){
		// The field order must match the indices LoadData reads, with the leading tag filling
		// index 0.
		final String gamedata ="ttdhd|"+ Stone + "|" + FirstPlayGame + "|" + MaxLv+ "|" + curTitleID + "|" + isSound + "|" + 
						   isMedia + "|" + PlayerLoginGameTime + "|" +loginTimePerDay + "|" + SignInDate + "|" + SignInTime + "|" + SignInVipTime + "|" 
		+ SaoDqNum + "|" + LuckTime + "|" + Model_1_Time + "|" + Model_2_Time+ "|" +Model_3_Time + "|" + curPlayerID+ "|" + IphoneExchangeNum+ "|"+
		 TOOL.arrToStr(ShipData, "|") + TOOL.arrToStr(ShipData1, "|") + TOOL.arrToStr(ShipData2, "|") + TOOL.arrToStr(ShipData3, "|") + 
		 TOOL.arrToStr(ShipData4, "|")+TOOL.arrToStr(starLv, "|") + TOOL.arrToStr(modelData, "|")+TOOL.arrToStr(titleReward, "|")+
		 TOOL.arrToStr(titleState, "|");
		Tools.Save(gamedata, Data.context);
		
		// The string is returned as well as handed to Tools.Save, so callers can inspect exactly
		// what was written.
		return gamedata;
	}
	
}
