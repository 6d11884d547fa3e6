/*
 * Runs the in-game screen: it builds the map layers, player, NPCs, both bullet managers, effects,
 * UI and the pause, win and lose overlays. Each frame it updates and draws them in a fixed order.
 * gameState decides which parts get updates, overlays and input: 0 is play, 1 is pause, and 2 is
 * the result overlay, where GameData.gameResult 0 means lose. Loading is split into passes by the
 * time argument: pass 1 creates objects, pass 2 resets data, pass 3 loads images and music.
 * ExitFace frees only images.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.GameEffects.GameEffectManager;
import com.hl.GameMain.GameMainUI;
import com.hl.GameMain.GameMapBack;
import com.hl.GameMain.GameMapUp;
import com.hl.GameMain.GamePlayer;
import com.hl.GameNpcs.GameNpcManager;
import com.hl.GamePlayerBulllets.GamePBulletManager;
import com.hl.NpcBullets.GameNBulletManager;
import com.hl.Tooltip.FaceTwoGuide;
import com.hl.Tooltip.GameTaskStory;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;
import com.hl.ttdhd_sf.Contrl;
import com.hl.ttdhd_sf.MC;

/**
 * @classname：游戏界面
 */
public class FaceGame extends FaceBase {
	public Contrl contrl;
	public GameEffectManager effectM;
	public FaceTwoGuide guide;
	public FaceLose lose;
	public GameMainUI mainUI;
	public GameMapBack map;
	public GameMapUp mapUp;
	public GameNBulletManager nbulletM;
	public GameNpcManager npcM;
	public FacePause pause;
	public GamePBulletManager pbulletM;
	public GamePlayer player;
	public FaceWin win;

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			map = new GameMapBack();
			mapUp = new GameMapUp();
			mainUI = new GameMainUI();
			contrl = new Contrl();
			player = new GamePlayer();
			pbulletM = new GamePBulletManager();
			npcM = new GameNpcManager();
			nbulletM = new GameNBulletManager();
			effectM = new GameEffectManager();
			effectM.initdata();
			effectM.initImage();
			guide = new FaceTwoGuide();
			pause = new FacePause();
			win = new FaceWin();
			lose = new FaceLose();
			break;
		default:
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 2:
			GameData.initData();
			gameState = 0;
			map.initData();
			mapUp.initData();
			mainUI.initData();
			contrl.initData();
			player.initData();
			pbulletM.initData();
			npcM.initData();
			nbulletM.initData();
			effectM.initdata();
			guide.initData();
			break;
		default:
			break;
		}
	}

	public Bitmap[] im;

	/**
	 * Pass 3 loads images and starts looping music_shop. The four water frames are read as
	 * water0.png to water3.png.
	 */
	public void InitImage(byte time) {
		switch (time) {
		case 3:
			im = new Bitmap[4];
			for (int i = 0; i < im.length; i++) {
				im[i] = Tools.readBitmapFromAssetFile("ship2/water" + i + ".png");
			}
			mainUI.initImage();
			map.initImage();
			mapUp.initImage();
			contrl.initImage();
			player.initImage();
			pbulletM.initImage();
			npcM.initImage();
			nbulletM.initImage();
			effectM.initImage();
			guide.initImage();
			// When gameResult is -1 the overlays get no images here. Otherwise they are loaded
			// with pass number 2, whatever the current pass is.
			if (GameData.gameResult != -1) {
				Data.instance.Face.Game.win.InitImage((byte) 2);
				Data.instance.Face.Game.lose.InitImage((byte) 2);
			}
			MediaUtil.getDis().play(MediaUtil.music_shop, true);
			break;
		default:
			break;
		}
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		// 进行场景渲染
		map.render(g, paint);
		mapUp.render(g, paint);
		nbulletM.render(g, paint);
		npcM.renderBack(g, paint, this);
		npcM.render(g, paint, this);
		nbulletM.renderUp(g, paint);
		pbulletM.render(g, paint);
		player.render(g, paint);
		pbulletM.render1(g, paint);
		effectM.render(g, paint);
		// 渲染游戏UI
		mainUI.render(g, paint, this);
		guide.render(g, paint);
		// Overlays come after the UI so they cover it. Any gameResult other than 0 shows the win
		// overlay.
		switch (gameState) {
		case 1:// 暂停
			pause.render(g, paint, Mc);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.render(g, paint, Mc);
			} else {
				win.render(g, paint, Mc);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 0 = playing, 1 = paused, 2 = result overlay. InitDatas resets it to 0.
	 */
	public int gameState = 0;

	public void upData(MC Mc) {
		// While GameData.GameRuning is false nothing updates, in any state.
		if (!GameData.GameRuning) {
			return;
		}
		switch (gameState) {
		case 0:
			// Before the level starts in model 0, level 1 runs the guide. Levels 5, 10, 15 and 20
			// show a story, and curLv / 5 maps them to story indices 1 to 4.
			switch (GameData.curModel) {
			case 0:
				if (!GameData.gameStart) {
					if (GameData.curLv == 1) {// 第一关显示教学
						guide.update();
					} else if (GameData.curLv == 5 || GameData.curLv == 10 || GameData.curLv == 15
							|| GameData.curLv == 20) {// 显示剧情
						GameTaskStory.getDis().Show(GameData.curLv / 5, 370);
					}
				}
				break;
			default:
				break;
			}
			// The world stays frozen until gameStart is set, and also while any of the three MC
			// popups is shown.
			if (!GameData.gameStart || Mc.twosWindow.show || Mc.twosTips.show || Mc.twosCard.show) {
				break;
			}
			mainUI.update(this);
			map.update();
			mapUp.update();
			npcM.update(this);
			nbulletM.update(this);
			player.update(this);
			pbulletM.update();
			effectM.update();
			break;
		case 1:
			pause.upData(Mc);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.upData(Mc);
			} else {
				win.upData(Mc);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @param _x1
	 *            起点X坐标
	 * @param _y1
	 *            起点Y坐标
	 * @param _x2
	 *            终点X坐标
	 * @param _y2
	 *            终点Y坐标
	 */
	public float getAngle(float _x1, float _y1, float _x2, float _y2) {
		// atan2 of start minus end gives the direction from end to start, and subtracting 180
		// degrees turns it around, so results fall in (-360, 0]. With Data.PI as π: from (0,0) to
		// (10,0), atan2(0,-10) = π gives 0; to (0,10), atan2(-10,0) = -π/2 gives -270.
		float hudu = (float) Math.atan2(_y1 - _y2, _x1 - _x2);
		float jiao = (float) (180 * hudu / Data.PI) - 180;// 弧度值转换为度数
		return jiao;
	}

	public void LoadFace(byte time) {
		// InOutID 0 builds objects and resets data. Any other value only reloads images, so the
		// existing objects keep their state. InitImage acts only on pass 3.
		switch (InOutID) {
		case 0:
			InitClass(time);
			InitDatas(time);
			break;
		default:
			break;
		}
		InitImage(time);
	}

	int InOutID;// 进入退出表示

	public void ComeFace(MC Mc, int Intype) {
		InOutID = 0;
		InOutID = Intype;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 5 }, FaceManager.Face_Game);
	}

	public void ExitFace(MC Mc) {
		// Objects and data stay alive, which LoadFace needs when InOutID is non-zero.
		FreeImage();
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		map.freeImage();
		mapUp.freeImage();
		mainUI.FreeImage();
		contrl.freeImage();
		player.freeImage();
		pbulletM.freeImage();
		nbulletM.freeImage();
		npcM.freeImage();
		effectM.freeimage();
		guide.freeImage();
		win.FreeImage();
		lose.FreeImage();
		TOOL.freeImgArr(im);
	}

	public int getGameState() {
		return gameState;
	}

	/**
	 * 设置游戏状态
	 */
	public void setGameState(int _state) {
		if (gameState != _state) {
			gameState = _state;
		}
	}

	@Override
	public void enterFun(int _option) {
	}

	@Override
	public void keyPressed(int key, MC Mc) {
		// Before gameStart, keys go to the story and the guide instead of the UI and the player.
		switch (gameState) {
		case 0:
			if (GameData.gameStart) {
				mainUI.keyPress(key, Mc);
				player.keyPressed(key);
			} else {
				GameTaskStory.getDis().keyPressed(key);
				guide.keyPressed(key);
			}
			break;
		case 1:
			pause.keyPressed(key, Mc);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.keyPressed(key, Mc);
			} else {
				win.keyPressed(key, Mc);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void keyRelease(int key, MC Mc) {
		switch (gameState) {
		case 0:
			if (GameData.gameStart) {
				player.keyReleased(key);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		switch (gameState) {
		case 0:
			if (GameData.gameStart) {
				contrl.onTouchDown(tx, ty);
				mainUI.onTouchDown(tx, ty);
			} else {
				GameTaskStory.getDis().onTouchDown(tx, ty);
				guide.onTouchDown(tx, ty);
			}
			break;
		case 1:
			pause.onTouchDown(tx, ty);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchDown(tx, ty);
			} else {
				win.onTouchDown(tx, ty);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// Touch-up before gameStart is ignored, unlike touch-down, which goes to the story and the
		// guide.
		switch (gameState) {
		case 0:
			if (GameData.gameStart) {
				contrl.onTouchUp(tx, ty);
				mainUI.onTouchUp(tx, ty);
			}
			break;
		case 1:
			pause.onTouchUp(tx, ty);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchUp(tx, ty);
			} else {
				win.onTouchUp(tx, ty);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		switch (gameState) {
		case 0:
			mainUI.onTouchMove(tx, ty);
			break;
		default:
			break;
		}
	}

	@Override
	public void exitFun() {
		// State 1 resets to 0 and then falls through into case 2, so both pause and result open
		// the dialog face with option 0.
		switch (gameState) {
		case 0:
			mainUI.setGameState(0);
			break;
		case 1:
			setGameState(0);
		case 2:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		default:
			break;
		}
	}
}
