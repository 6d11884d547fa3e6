/*
 * Enemy that flies left at 3 per frame to a random stop x of 600–900. It then loops between a drop
 * state, which spawns an NPC of type 10 fifty pixels below itself, and a pause state. render draws
 * the body and wing frames from fs on both sides. Outside the pause it also draws an indicator
 * image chosen from time.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

/**
 * 宝石鸟
 * 
 */
public class GameNpc11 extends GameNpc {
	private int dropWait;
	private int dropInterval;
	private int minX;

	public GameNpc11(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		curHP = totalHP = GameData.GetNpcHP(id);
		speed = 3; // 移动速度

		state = 0;
		minX = MathUtils.ranNumInt(600, 900);
		fs = new int[] { 4, 4, 5, 5 };
		fi = 0;
		// dropWait counts down the pause between drops; dropInterval keeps the starting value.
		dropWait = dropInterval = MathUtils.ranNumInt(5, 10);
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[0], x - im[0].getWidth() / 2, y - im[0].getHeight() / 2,
				paint);
		g.drawBitmap(im[fs[fi]], x - 36
				- im[fs[fi]].getWidth() / 2, y - 23, paint);
		g.drawBitmap(im[fs[fi]], x + 33
				- im[fs[fi]].getWidth() / 2, y - 27, paint);

		drawHp(g, 0, -10, 60, 6, paint); // 画出怪物的HP界面
		// 等待事件
		if (state != 2) {
			// Follows the drop state's clock: im[1] for time 0–39, im[2] for 40–41, im[3] for
			// 42–43, so the image changes just before and at the spawn.
			if (time >= 0 && time < 40) {
				g.drawBitmap(im[1], x - im[1].getWidth() / 2,
						y + 15, paint);
			}else if(time >= 40 && time < 42){
				g.drawBitmap(im[2], x - im[2].getWidth() / 2,
						y + 15, paint);
			}else if(time >= 42 && time < 44){
				g.drawBitmap(im[3], x - im[3].getWidth() / 2,
						y + 15, paint);
			}
		}
	}

	@Override
	public void update(FaceGame game) {
		play();
		switch (state) {
		case 0:
			// 往左走
			x -= speed;
			if (x <= minX) {
				x = minX;
				setState(1);
			}
			break;
		case 1:
			// 投放蛋
			time++;
			// Counting from 0 after setState, the spawn comes on frame 42 and the switch to pause
			// on frame 44. With dropInterval 7 the pause adds 7 frames, giving one drop every 51
			// frames.
			if (time == 42) {
				game.npcM.createNpc(10, x, y + 50);
			}
			if (time == 44) {
				time = 0;
				setState(2);
			}
			break;
		case 2:
			dropWait--;
			if (dropWait <= 0) {
				dropWait = dropInterval;
				setState(1);
			}
			break;
		}
	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}
}
