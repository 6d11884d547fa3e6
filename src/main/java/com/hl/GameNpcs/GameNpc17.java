/*
 * A turret enemy that slides left at 6 units per update until x reaches 920, then stays there,
 * turns its barrel toward the player and fires. Once it is anchored, isAction lets play() step fi
 * through frameMap on each update. A shot leaves only when fi lands on the last slot, so it fires
 * once every six updates. When destroyed it draws a wreck and sets GameData.dead2 to true on every
 * update.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.Tools;

public class GameNpc17 extends GameNpc {

	public GameNpc17(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private float angle;

	private int[] frameMap;

	boolean isAction;

	@Override
	public void init() {
		state = 0;
		totalHP = 20000;
		curHP = totalHP;
		time = 0;
		speed = 6;
		angle = 0;
		// Six slots pick the barrel bitmap: im[0] for slots 0 to 2 and im[1] for slots 3 to 5, so
		// the frame drawn on a firing update (fi 5) is always im[1].
		frameMap = new int[] { 0, 0, 0, 1, 1, 1 };
		fi = 0;
		isAction = false;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		// The tail bitmap im[2] holds two halves side by side: the right half is drawn for the
		// wreck and the left half while alive.
		if (destroy) {
			// 绘制尾翼
			Tools.paintImage(g, im[2], x - im[2].getWidth() / 4, y
					- im[2].getHeight() / 2, im[2].getWidth() / 2, 0,
					im[2].getWidth() / 2, im[2].getHeight(), paint);
		} else {
			// 绘制尾翼
			Tools.paintImage(g, im[2], x - im[2].getWidth() / 4, y
					- im[2].getHeight() / 2, 0, 0, im[2].getWidth() / 2,
					im[2].getHeight(), paint);
			// 绘制炮头

			Tools.paintRotateImage(im[frameMap[fi]], g, x, y, im[frameMap[fi]].getWidth()/2+40, im[frameMap[fi]].getHeight()/2, angle, paint);
			drawHp(g, 0, -15, 90, 6, paint);
		}
	}

	public void update(FaceGame game) {
		if (!destroy) {
			if (isAction)
				play();
			if (x > 920) {
				x -= speed;
			} else {
				
				isAction = true;
				angle = game.getAngle(
						Data.instance.Face.Game.player.x,
						Data.instance.Face.Game.player.y, x, y);
				if (fi == frameMap.length - 1) {
					game.nbulletM.createPBullet(8, x, y, 0,
							angle);
					SoundUtil.getDis().play(SoundUtil.sound_pao, 0, 0, 1);
				}
			}
		} else {
			GameData.dead2 = true;
		}
	}

	public void play() {
		fi++;
		if(fi > frameMap.length-1){
			fi  = 0;
		}
	}
}
