/*
 * The launcher activity. It sets a full-screen landscape window and records the device size in
 * Global before creating MC. It then makes MC the content view and initialises SfPort. Pause, stop
 * and call-state changes set Data.canvasIndex to 70 and save the current FaceManager.CanvasIndex
 * in id, and onRestart uses that id to pick which music to resume. Key presses and releases are
 * run through KEY.keyTransform and go to the first visible overlay, or else to the current screen
 * picked by FaceManager.CanvasIndex. The static mid and mc let other code reach the activity and
 * the game view.
 */
package com.hl.ttdhd_sf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.SfPort;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.GameTaskStory;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

public class MID extends Activity {
	/**
	 * Assigned in the constructor so that the exit dialog's listener can call onDestroy.
	 */
	public static MID	mid;

	public MID() {
		mid = this;
	}

	/**
	 * Holds the FaceManager.CanvasIndex saved when the activity pauses or a call state is
	 * reported. The call listener puts it back into Data.canvasIndex, and onRestart uses it to
	 * choose the music track.
	 */
	public int	id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏显示
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		// The size must be stored before MC is created, because MC starts its loop in its
		// constructor and both drawing and touch scaling read SJ_SW and SJ_SH.
		Global.SJ_SW = wh.widthPixels;
		Global.SJ_SH = wh.heightPixels;
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		mTelephonyMgr.listen(new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);
		mc = new MC(this);
		setContentView(mc);
		SfPort.getInstance().init(this);
	}

	/**
	 * For the idle, off-hook and ringing states, saves the current screen and switches
	 * Data.canvasIndex to 70. Any other state restores the saved screen, but only while
	 * Data.canvasIndex is still 70.
	 */
	class TeleListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:// 空闲
			case TelephonyManager.CALL_STATE_OFFHOOK:// 接听
			case TelephonyManager.CALL_STATE_RINGING:// 响铃
				id = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
				break;
			default:
				if (Data.canvasIndex == 70) {
					Data.canvasIndex = id;
				}
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	protected void onRestart() {
		super.onRestart();
		// Music resumes only if the game was paused into screen 70. The track depends on the
		// screen saved in id: 0 gets none, the level choice and the game get their own tracks, and
		// any other screen gets the menu's.
		if (Data.canvasIndex == 70) {
			// GameRuning is set again here, as well as in onResume.
			GameData.GameRuning = true;
			switch (id) {
			case 0:
				break;
			case FaceManager.Face_ChooseLv:
				MediaUtil.getDis().play(MediaUtil.music_choose, true);
				break;
			case FaceManager.Face_Game:
				MediaUtil.getDis().play(MediaUtil.music_shop, true);
				break;
			default:
				MediaUtil.getDis().play(MediaUtil.music_menu, true);
				break;
			}
		}
	}

	protected void onResume() {
		super.onResume();
		GameData.GameRuning = true;
	}

	/**
	 * The current screen is read into id before Data.canvasIndex is changed to 70. onStop does not
	 * update id, so the value saved here is what onRestart later uses.
	 */
	protected void onPause() {
		super.onPause();
		id = FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		GameData.GameRuning = false;
		MediaUtil.getDis().pauseAll();
	}

	protected void onStop() {
		super.onStop();
		Data.canvasIndex = 70;
		GameData.GameRuning = false;
		MediaUtil.getDis().pauseAll();
	}

	/**
	 * The button sound plays for every key, before the key is translated. The result is true for
	 * swallowed keys and for a back press that is handled; other cases return what the superclass
	 * reports for the translated code.
	 */
	public boolean onKeyDown(int pkey, KeyEvent keyevent) {
		boolean flag = true;
		SoundUtil.getDis().play(SoundUtil.sound_button, 0, 0, 1);
		pkey = KEY.keyTransform(pkey);
		switch (pkey) {
		// After KEY.keyTransform, home, menu and power are swallowed: flag stays true and nothing
		// is dispatched.
		case KEY.MY_KEY_HOME:
		case KEY.MY_KEY_MENU:
		case KeyEvent.KEYCODE_POWER:
			break;
		// Back goes to GameTaskStory when its view is shown. Otherwise, if the story box is
		// hidden, the exitFun of the topmost visible overlay runs. The negated box test keeps box
		// after sign and before luck in that order. If the story box is showing, the key only
		// breaks out with flag still true.
		case KeyEvent.KEYCODE_BACK:
			if (GameTaskStory.getDis().showView) {
				GameTaskStory.getDis().keyPressed(pkey);
			} else {
				if (!FaceTwosStory.getDis().show) {
					if (mc.twosEffect.show) {
						mc.twosEffect.exitFun();
					} else if (mc.twosTips.show) {
						mc.twosTips.exitFun();
					} else if (mc.twosWindow.show) {
						mc.twosWindow.exitFun();
					} else if (mc.twosCard.show) {
						mc.twosCard.exitFun();
					} else if (mc.twosBuild.show) {
						mc.twosBuild.exitFun();
					} else if (mc.twosSign.show) {
						mc.twosSign.exitFun();
					} else if (!mc.twosBox.show) {
						if (mc.twosLuck.show) {
							mc.twosLuck.exitFun();
						} else if (mc.twosLv.show) {
							mc.twosLv.exitFun();
						} else if (mc.twosModel.show) {
							mc.twosModel.exitFun();
						} else {
							// With no overlay open, the current screen's exitFun runs. An index
							// not listed here does nothing.
							switch (FaceManager.CanvasIndex) {
							case FaceManager.Face_Menu:
								mc.Face.Menu.exitFun();
								break;
							case FaceManager.Face_Help:
								mc.Face.Help.exitFun();
								break;
							case FaceManager.Face_ChooseLv:
								mc.Face.Choose.exitFun();
								break;
							case FaceManager.Face_Game:
								mc.Face.Game.exitFun();
								break;
							case FaceManager.Face_Shop:
								mc.Face.Shop.exitFun();
								break;
							case FaceManager.Face_Pays:
								mc.Face.Pays.exitFun();
								break;
							case FaceManager.Face_DIALOG:
								mc.Face.Dialog.exitFun();
								break;
							case FaceManager.Face_Select:
								mc.Face.select.exitFun();
								break;
							}
						}
					} else {
						mc.twosBox.exitFun();
					}
					return true;
				}
			}
			break;
		// Any other key goes to the story box or the first visible overlay, and then to the
		// superclass. GameTaskStory is checked only for back.
		default:
			if (FaceTwosStory.getDis().show) {
				FaceTwosStory.getDis().keyPressed(pkey);
				// The superclass receives the translated key code, not the raw one.
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosEffect.show) {
				mc.twosEffect.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosTips.show) {
				mc.twosTips.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosWindow.show) {
				mc.twosWindow.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosCard.show) {
				mc.twosCard.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosBuild.show) {
				mc.twosBuild.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosSign.show) {
				mc.twosSign.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosBox.show) {
				mc.twosBox.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosLuck.show) {
				mc.twosLuck.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosLv.show) {
				mc.twosLv.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else if (mc.twosModel.show) {
				mc.twosModel.keyPressed(pkey, mc);
				flag = super.onKeyDown(pkey, keyevent);
			} else {
				switch (FaceManager.CanvasIndex) {
				case FaceManager.Face_Menu:
					mc.Face.Menu.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_Help:
					mc.Face.Help.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_ChooseLv:
					mc.Face.Choose.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_Game:
					mc.Face.Game.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_Shop:
					mc.Face.Shop.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_Pays:
					mc.Face.Pays.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_DIALOG:
					mc.Face.Dialog.keyPressed(pkey, mc);
					break;
				case FaceManager.Face_Select:
					mc.Face.select.keyPressed(pkey, mc);
					break;
				}
				flag = super.onKeyDown(pkey, keyevent);
			}
			break;
		}
		return flag;
	}

	/**
	 * Releases make no sound. A visible story box blocks every overlay and screen from seeing the
	 * release.
	 */
	public boolean onKeyUp(int pkey, KeyEvent keyEvent) {
		pkey = KEY.keyTransform(pkey);

		boolean flag = true;
		if (FaceTwosStory.getDis().show) {
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosEffect.show) {
			mc.twosEffect.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosTips.show) {
			mc.twosTips.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosWindow.show) {
			mc.twosWindow.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosCard.show) {
			mc.twosCard.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosBuild.show) {
			mc.twosBuild.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosSign.show) {
			mc.twosSign.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosBox.show) {
			mc.twosBox.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosLuck.show) {
			mc.twosLuck.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosLv.show) {
			mc.twosLv.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else if (mc.twosModel.show) {
			mc.twosModel.keyRelease(pkey, mc);
			flag = super.onKeyUp(pkey, keyEvent);
		} else {
			// With no overlay visible, key releases reach only the game screen.
			switch (FaceManager.CanvasIndex) {
			case FaceManager.Face_Game:
				mc.Face.Game.keyRelease(pkey, mc);
				break;
			}
			flag = super.onKeyUp(pkey, keyEvent);
		}
		return flag;
	}

	/**
	 * Assigned in onCreate. The key handlers read it without a null check, so onCreate has to run
	 * before any key event arrives.
	 */
	public static MC	mc;

	/**
	 * Clearing Data.isRuning ends MC's frame loop. Audio is then released and System.exit ends the
	 * whole process.
	 */
	public void onDestroy() {
		super.onDestroy();
		Data.isRuning = false;
		MediaUtil.getDis().releaseAll();
		SoundUtil.getDis().release();
		System.exit(0);
	}

	/**
	 * Shows the exit confirmation using Data.context, which MC set to this activity. The neutral
	 * button releases audio, dismisses the dialog and then calls onDestroy, which releases audio
	 * again and exits. The positive button only dismisses the dialog.
	 */
	public void exitTs() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);
		builder.setTitle("友情提示！！！");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("是否决定退出游戏？");
		builder.setNeutralButton("残忍退出", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MediaUtil.getDis().releaseAll();
				SoundUtil.getDis().release();
				dialog.dismiss();
				mid.onDestroy();
			}
		});
		builder.setPositiveButton("继续游戏", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
}
