package com.hl.CommData;

/**
 * <p> 内存中的全局变量 </p>
 */
public class Global {
	/** <p>游戏名称版本</p> */
	public static String Version = "Ver:1.0";
	/**
	 * Frame rate; at 20 FPS one frame is 50 ms.
	 */
	public static final byte FPS = 20;
	/** <p>标准屏幕</p> */
	public static final int KF_SW=1280;
	public static final int KF_SH=720;
	/** <p>显示 GC情况</p> */
	public static final boolean debug = false;
	/** <p>出场时间</p> */
	public static final byte WHITING_TIME = 50;
	/** <p>GC间隔时间</p> */
	public static byte Gc_Time = 40;
	/** <p>背景色</p> */
	public static int BackColor = 0xccccaa;
	/** <p>水平线的Y坐标</p> */
	public static int WaterLine = 578;
	/**
	 * Only reachable through setDeviceType and getDeviceType.
	 */
	private static int DeviceType = 0;
	/** <p>实际手机屏幕尺寸</p> */
	public static int SJ_SW=1280,SJ_SH=720;
	
	/**<p> 设置设备型号</p> */
	public static void setDeviceType(int _x) {
		DeviceType = _x;
	}
	/** <p>获取设备型号</p> */
	public static int getDeviceType() {
		return DeviceType;
	}
	
} // end class
