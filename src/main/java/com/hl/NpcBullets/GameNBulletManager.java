/*
 * Manages the enemy bullets in a fixed pool of slots. createPBullet fills the first free slot with
 * the bullet subclass chosen by type, sizing it from that type's bitmap. Each update advances
 * every live bullet, clears the slots of destroyed ones, then runs the collision checks against
 * player bullets and against the player. render and renderUp split drawing so that id 12 can be
 * painted in a separate pass from all other ids. initImage must run before createPBullet or
 * render, because both index im by bullet id.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

/**
 * Holds up to 30 enemy bullets in fixed slots; a null slot is free, and a bullet whose destroy
 * flag is set is nulled on the next update.
 */
public class GameNBulletManager {

	/**
	 * Bitmaps indexed by bullet id. The file numbers do not follow the index at 2/3 and 8/9.
	 */
	public Bitmap[] im;
	public GameNBullet[] nbullet;

	public void initData() {
		// Allocating a fresh array also drops every bullet from a previous run.
		nbullet = new GameNBullet[30];
	}

	public void initImage() {
		im = new Bitmap[14];
		im[0] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet1.png");
		im[1] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet2.png");
		im[2] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet4.png");
		im[3] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet3.png");
		im[4] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet5.png");
		im[5] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet6.png");
		im[6] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet7.png");
		im[7] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet8.png");
		im[8] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet10.png");
		im[9] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet9.png");
		im[10] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet11.png");
		im[11] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet12.png");
		im[12] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet13.png");
		im[13] = Tools.readBitmapFromAssetFile("imnpcbullet/bullet14.png");
	}

	/**
	 * Draws every live bullet except id 12, which renderUp draws instead.
	 */
	public void render(Canvas g, Paint p) {
		for (int i = 0; i < nbullet.length; i++) {
			if (nbullet[i] != null&&nbullet[i].id!=12) {
				nbullet[i].render(g, p, im[nbullet[i].id]);
			}
		}
	}

	public void renderUp(Canvas g, Paint p) {
		for (int i = 0; i < nbullet.length; i++) {
			if (nbullet[i] != null&&nbullet[i].id==12) {
				nbullet[i].render(g, p, im[nbullet[i].id]);
			}
		}
	}

	/**
	 * A destroy flag set by this call's collision checks is only cleared on the next update call,
	 * so the bullet stays in its slot until then.
	 */
	public void update(FaceGame mfg) {
		for (int i = 0; i < nbullet.length; i++) {
			if (nbullet[i] != null) {
				nbullet[i].update(mfg);
				if (nbullet[i].destroy) {
					nbullet[i] = null;
				}
			}
		}

		hitPlayerBullet();
		hitPlayer();
	}

	/**
	 * Tests each bullet's box against the player's box. Both boxes are centred on x,y and extend
	 * half the width and height to each side, for example x=100 and width=30 gives 85..115. Bullet
	 * coordinates are truncated to int.
	 */
	public void hitPlayer() {
		for (int i = 0; i < nbullet.length; i++) {
			if (nbullet[i] != null) {
				if (Data.instance.Face.Game.player != null) {
					if (MathUtils.IsRectCrossing(new int[] {
							(int) (nbullet[i].x - nbullet[i].width / 2.0f),
							(int) (nbullet[i].y - nbullet[i].height / 2.0f),
							(int) (nbullet[i].x + nbullet[i].width / 2.0f),
							(int) (nbullet[i].y + nbullet[i].height / 2.0f) },
							new int[] {

							Data.instance.Face.Game.player.x
									- Data.instance.Face.Game.player.width / 2,
									Data.instance.Face.Game.player.y
									- Data.instance.Face.Game.player.height / 2,
									Data.instance.Face.Game.player.x
									+ Data.instance.Face.Game.player.width / 2,
									Data.instance.Face.Game.player.y
									+ Data.instance.Face.Game.player.height / 2 })) {
						// Passes the negated hurt value to setHp.
						Data.instance.Face.Game.player.setHp(-nbullet[i].hurt);
						if (nbullet[i].id == 7 || nbullet[i].id == 5
								|| nbullet[i].id == 2) {
							Data.instance.Face.Game.effectM.createEffect(7,
									(int) nbullet[i].x, (int) nbullet[i].y, 0, 0);
						} else {
							Data.instance.Face.Game.effectM.createEffect(8,
									(int) nbullet[i].x, (int) nbullet[i].y, 0, 0);
						}
						nbullet[i].destroy = true;
						// The break means at most one bullet damages the player per call. Any
						// other overlapping bullet is tested on a later frame.
						break;
					}
				}
			}
		}
	}

	/**
	 * Runs before hitPlayer in update, so a bullet cancelled here in the same frame has its
	 * destroy flag set before the player test.
	 */
	public void hitPlayerBullet() {
		for (int i = 0; i < nbullet.length; i++) {
			if (nbullet[i] != null && !nbullet[i].destroy) {
				// 类型3的子弹不与玩家子弹碰撞
				if (nbullet[i].id != 3) {
					// Each pass of this loop tests one enemy bullet against the live,
					// not-yet-destroyed player bullets. It uses the same centred-box test as
					// hitPlayer.
					for (int j = 0; j < Data.instance.Face.Game.pbulletM.pbullet.length; j++) {
						if (Data.instance.Face.Game.pbulletM.pbullet[j] != null
								&& !Data.instance.Face.Game.pbulletM.pbullet[j].destroy) {
							if (MathUtils.IsRectCrossing(new int[] {
									(int) (nbullet[i].x - nbullet[i].width / 2.0f),
									(int) (nbullet[i].y - nbullet[i].height / 2.0f),
									(int) (nbullet[i].x + nbullet[i].width / 2.0f),
									(int) (nbullet[i].y + nbullet[i].height / 2.0f) },
									new int[] {
									(int) (Data.instance.Face.Game.pbulletM.pbullet[j].x - Data.instance.Face.Game.pbulletM.pbullet[j].width / 2.0f),
									(int) (Data.instance.Face.Game.pbulletM.pbullet[j].y - Data.instance.Face.Game.pbulletM.pbullet[j].height / 2.0f),
									(int) (Data.instance.Face.Game.pbulletM.pbullet[j].x + Data.instance.Face.Game.pbulletM.pbullet[j].width / 2.0f),
									(int) (Data.instance.Face.Game.pbulletM.pbullet[j].y + Data.instance.Face.Game.pbulletM.pbullet[j].height / 2.0f) })) {
								if (nbullet[i].id == 5) {
									Data.instance.Face.Game.effectM.createEffect(
											8, (int) nbullet[i].x, (int) nbullet[i].y,
											0, 0);
								}
								// The player bullet is always consumed on contact, whatever the
								// enemy bullet's id.
								Data.instance.Face.Game.pbulletM.pbullet[j].destroy = true;
								// Id 6 survives the collision, so it can absorb one player bullet
								// on every update while it lives.
								if (nbullet[i].id != 6) {
									nbullet[i].destroy = true;
								}
								// Stops at the first player bullet hit, so one enemy bullet
								// consumes at most one player bullet per call.
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * If all 30 slots are occupied, the request is dropped silently. A type outside 0..13 matches
	 * no case, so nothing is created, and the outer break still ends the search.
	 */
	public void createPBullet(int type, float x, float y, int num, float angle) {
		for (int j = 0; j < nbullet.length; j++) {
			if (nbullet[j] == null) {
				switch (type) {
				case 0:
					nbullet[j] = new GameNBullet1(type, x, y, im[type].getWidth(),
							im[type].getHeight(), num, angle);
					break;
				case 1:
					nbullet[j] = new GameNBullet2(type, x, y, im[type].getWidth(),
							im[type].getHeight(), num, angle);
					break;
				case 2:
					// For this type the width passed is half the bitmap width, so a 40 px wide
					// image gives a 20 px collision box. The other halved cases work the same way.
					nbullet[j] = new GameNBullet3(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 3:
					nbullet[j] = new GameNBullet4(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 4:
					nbullet[j] = new GameNBullet5(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 5:
					nbullet[j] = new GameNBullet6(type, x, y, im[type].getWidth(),
							im[type].getHeight(), num, angle);
					break;
				case 6:
					nbullet[j] = new GameNBullet7(type, x, y, im[type].getWidth(),
							im[type].getHeight(), num, angle);
					break;
				case 7:
					nbullet[j] = new GameNBullet8(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 8:
					nbullet[j] = new GameNBullet9(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 9:
					nbullet[j] = new GameNBullet10(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 10:
					nbullet[j] = new GameNBullet11(type, x, y, im[type].getWidth(),
							im[type].getHeight(), num, angle);
					break;
				case 11:
					nbullet[j] = new GameNBullet12(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 12:
					nbullet[j] = new GameNBullet13(type, x, y, im[type].getWidth()/2,
							im[type].getHeight(), num, angle);
					break;
				case 13:
					// Type 13 is the only case that halves the height instead of the width.
					nbullet[j] = new GameNBullet14(type, x, y, im[type].getWidth(),
							im[type].getHeight()/2, num, angle);
					break;
				}
				// Leaves the loop after the first free slot, whether or not a bullet was created.
				break;
			}
		}

	}

	public void freeData() {
	}

	public void freeImage() {
		// Releases the bitmap array that initImage loaded.
		TOOL.freeImgArr(im);
	}

}
