/*
 * Holds the player's bullets in a pool of 60 slots, and creates, moves, hit-tests and draws them
 * with one shared bitmap per id. initData must run first, because it allocates the pool and the
 * size table, and initImage must run before any drawing. Each update moves every bullet, frees the
 * slots of destroyed ones, then resolves hits. A bullet flagged by a hit keeps its slot until the
 * next update nulls it. Ids 5 and 6 are drawn only by render1, apart from all other ids.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

public class GamePBulletManager {

	/**
	 * Null entries are free slots: createPBullet fills the first one, and every loop skips nulls.
	 */
	public GamePBullet[] pbullet;
	Bitmap imBullet0;
	Bitmap imBullet1;
	Bitmap imBullet2;
	Bitmap imBullet3;
	Bitmap imBullet4;
	Bitmap imBullet5;
	Bitmap imBullet6;
	Bitmap imBullet7;
	/**
	 * The row for each id gives the constructor's width and height; for example, id 5 gets 74 by
	 * 49. Only ids 0 to 10 have rows.
	 */
	private int[][] wh;

	public void initData() {
		pbullet = new GamePBullet[60];
		// width and height per bullet id
		wh = new int[][] { { 34, 14 }, 
				{ 44, 16 }, 
				{ 34, 14 }, 
				{ 70, 37 },
				{ 70, 37 }, 
				{ 74, 49 }, 
				{ 74, 49 }, 
				{ 62, 20 }, 
				{ 83, 31 },
				{ 54, 94 }, 
				{ 24, 42 } };
	}

	public void initImage() {
		// Bitmaps are picked by id in render and render1, not by field index; for example, id 10
		// draws imBullet7.
		imBullet0 = Tools.readBitmapFromAssetFile("playerbulet/flybutt.png");
		imBullet1 = Tools.readBitmapFromAssetFile("playerbulet/pbu.png");
		imBullet2 = Tools.readBitmapFromAssetFile("playerbulet/pb.png");
		imBullet3 = Tools.readBitmapFromAssetFile("playerbulet/pby.png");
		imBullet4 = Tools.readBitmapFromAssetFile("playerbulet/pbd.png");
		imBullet5 = Tools.readBitmapFromAssetFile("playerbulet/bullet8.png");
		imBullet6 = Tools.readBitmapFromAssetFile("playerbulet/bullet7.png");
		imBullet7 = Tools.readBitmapFromAssetFile("playerbulet/bullet0.png");

	}

	public void render(Canvas g, Paint paint) {
		paint.setAntiAlias(true);
		for (int i = 0; i < pbullet.length; i++) {
			if (pbullet[i] != null) {
				// Ids 0 and 2 share imBullet1, and ids 3 and 4 share imBullet3; ids 5 and 6 are
				// not drawn here.
				switch (pbullet[i].id) {
				case 0:
					pbullet[i].render(g, paint, imBullet1);
					break;
				case 1:
					pbullet[i].render(g, paint, imBullet2);
					break;
				case 2:
					pbullet[i].render(g, paint, imBullet1);
					break;
				case 3:
					pbullet[i].render(g, paint, imBullet3);
					break;
				case 4:
					pbullet[i].render(g, paint, imBullet3);
					break;
				case 7:
					pbullet[i].render(g, paint, imBullet5);
					break;
				case 8:
					pbullet[i].render(g, paint, imBullet0);
					break;
				case 9:
					pbullet[i].render(g, paint, imBullet6);
					break;
				case 10:
					pbullet[i].render(g, paint, imBullet7);
					break;
				}
			}
		}
	}
	
	public void render1(Canvas g, Paint paint) {
		paint.setAntiAlias(true);
		for (int i = 0; i < pbullet.length; i++) {
			if (pbullet[i] != null) {
				switch (pbullet[i].id) {
				case 5:
					pbullet[i].render(g, paint, imBullet4);
					break;
				case 6:
					pbullet[i].render(g, paint, imBullet4);
					break;
				}
			}
		}
	
	}
	

	public void update() {
		for (int i = 0; i < pbullet.length; i++) {
			if (pbullet[i] != null) {
				pbullet[i].update();
				// The destroy check runs right after the bullet's own update, so a bullet that
				// left the screen this frame is gone before hitNpc runs.
				if (pbullet[i].destroy) {
					pbullet[i] = null;
				}
			}
		}
		hitNpc();
	}

	public void hitNpc() {
		for (int i = 0; i < pbullet.length; i++) {
			if (pbullet[i] != null) {
				for (int j = 0; j < Data.instance.Face.Game.npcM.npc.length; j++) {
					// NPCs past the right edge, already destroyed or at zero HP do not absorb
					// bullets.
					if (Data.instance.Face.Game.npcM.npc[j] != null
							&& (int) Data.instance.Face.Game.npcM.npc[j].x < Global.KF_SW
							&& !Data.instance.Face.Game.npcM.npc[j].destroy
							&& Data.instance.Face.Game.npcM.npc[j].curHP > 0) {
						// NPC id 15 can be hit only once GameData.dead1, dead2 and dead3 are all
						// set. Until then control goes to the else branch, whose id != 15 test
						// lets bullets pass through it.
						if (Data.instance.Face.Game.npcM.npc[j].id == 15
								&& GameData.dead1 && GameData.dead2
								&& GameData.dead3) {
							// Both boxes are centred on x, y: a bullet of id 0 at (100, 50), sized
							// 34 by 14, gives {83, 43, 117, 57}.
							if (MathUtils.IsRectCrossing(new int[] {
									(int) (pbullet[i].x - pbullet[i].width / 2),
									(int) (pbullet[i].y - pbullet[i].height / 2),
									(int) (pbullet[i].x + pbullet[i].width / 2),
									(int) (pbullet[i].y + pbullet[i].height / 2) },
									new int[] {
											(int) (Data.instance.Face.Game.npcM.npc[j].x - Data.instance.Face.Game.npcM.npc[j].width / 2),
											(int) (Data.instance.Face.Game.npcM.npc[j].y - Data.instance.Face.Game.npcM.npc[j].height / 2),
											(int) (Data.instance.Face.Game.npcM.npc[j].x + Data.instance.Face.Game.npcM.npc[j].width / 2),
											(int) (Data.instance.Face.Game.npcM.npc[j].y + Data.instance.Face.Game.npcM.npc[j].height / 2) })) {
								// Id 9 bullets add a screen shake, effect 7 at the bullet and a
								// second explosion sound.
								if (pbullet[i].id == 9) {
									Data.instance.Face.Game.map.setScreenShake();
									Data.instance.Face.Game.effectM.createEffect(7,
											(int) pbullet[i].x,
											(int) pbullet[i].y, 0, 0);
									SoundUtil.getDis().play(SoundUtil.sound_baozha0, 0, 0, 1);
								}
								Data.instance.Face.Game.npcM.npc[j].setCurHp(-pbullet[i].hurt);
								Data.instance.Face.Game.effectM.createEffect(8,
										(int) Data.instance.Face.Game.npcM.npc[j].x,
										(int) Data.instance.Face.Game.npcM.npc[j].y,
										0, 0);
								SoundUtil.getDis().play(SoundUtil.sound_baozha0, 0, 0, 1);
								pbullet[i].destroy = true;
								// The break ends the NPC scan, so a bullet damages at most one NPC
								// per hitNpc call.
								break;
							}

						} else {
							if (Data.instance.Face.Game.npcM.npc[j].id != 15
									&& MathUtils
											.IsRectCrossing(
													new int[] {
															(int) (pbullet[i].x - pbullet[i].width / 2),
															(int) (pbullet[i].y - pbullet[i].height / 2),
															(int) (pbullet[i].x + pbullet[i].width / 2),
															(int) (pbullet[i].y + pbullet[i].height / 2) },
													new int[] {
															(int) (Data.instance.Face.Game.npcM.npc[j].x - Data.instance.Face.Game.npcM.npc[j].width / 2),
															(int) (Data.instance.Face.Game.npcM.npc[j].y - Data.instance.Face.Game.npcM.npc[j].height / 2),
															(int) (Data.instance.Face.Game.npcM.npc[j].x + Data.instance.Face.Game.npcM.npc[j].width / 2),
															(int) (Data.instance.Face.Game.npcM.npc[j].y + Data.instance.Face.Game.npcM.npc[j].height / 2) })) {
								Data.instance.Face.Game.npcM.npc[j].setCurHp(-pbullet[i].hurt);
								
								Data.instance.Face.Game.effectM.createEffect(7,
										(int) Data.instance.Face.Game.npcM.npc[j].x,
										(int) Data.instance.Face.Game.npcM.npc[j].y,
										0, 0);
								
								SoundUtil.getDis().play(SoundUtil.sound_baozha0, 0, 0, 1);
								
								// In this branch the id 9 extras put effect 8 at the bullet, while
								// the hit effect on the NPC is 7.
								if (pbullet[i].id == 9) {
									Data.instance.Face.Game.map.setScreenShake();
									Data.instance.Face.Game.effectM.createEffect(8,
											(int) pbullet[i].x,
											(int) pbullet[i].y, 0, 0);
									SoundUtil.getDis().play(SoundUtil.sound_baozha0, 0, 0, 1);
								}
								pbullet[i].destroy = true;
								break;
							}
						}
					}
				}
			}
		}

	}

	public void createPBullet(int id, float x, float y, int type) {
		// When all 60 slots are taken, no null is found and the request is dropped without error.
		for (int i = 0; i < pbullet.length; i++) {
			if (pbullet[i] == null) {
				// Each id maps to the class GamePBullet(id + 1). An id with no case still reaches
				// the break below, so no slot is filled and wh is never indexed.
				switch (id) {
				case 0:
					pbullet[i] = new GamePBullet1(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 1:
					pbullet[i] = new GamePBullet2(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 2:
					pbullet[i] = new GamePBullet3(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 3:
					pbullet[i] = new GamePBullet4(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 4:
					pbullet[i] = new GamePBullet5(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 5:
					pbullet[i] = new GamePBullet6(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 6:
					pbullet[i] = new GamePBullet7(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 7:
					pbullet[i] = new GamePBullet8(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 8:
					pbullet[i] = new GamePBullet9(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 9:
					pbullet[i] = new GamePBullet10(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				case 10:
					pbullet[i] = new GamePBullet11(id, x, y, wh[id][0],
							wh[id][1], type);
					break;
				}
				break;
			}
		}
	}

	public void freeData() {

	}

	public void freeImage() {
		// Passes each of the eight loaded bitmaps to TOOL.freeImg, including imBullet0, which only
		// id 8 uses.
		TOOL.freeImg(imBullet0);
		TOOL.freeImg(imBullet1);
		TOOL.freeImg(imBullet2);
		TOOL.freeImg(imBullet3);
		TOOL.freeImg(imBullet4);
		TOOL.freeImg(imBullet5);
		TOOL.freeImg(imBullet6);
		TOOL.freeImg(imBullet7);
	}

}
