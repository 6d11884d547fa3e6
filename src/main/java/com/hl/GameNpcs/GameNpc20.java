/*
 * A large enemy that sits on Global.WaterLine and sails left at 10 units per update until x =
 * 1150, then stays there and fires. Rendering cuts one of two regions out of a single sprite sheet
 * through frameRects, with the region chosen by frames[frameIndex], and play() advances that index
 * only while the enemy fires. Every 10 updates it fires a column of three bullets, and every 20
 * updates it adds a higher shot.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

public class GameNpc20 extends GameNpc {

	public GameNpc20(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int[][] frameRects;

	private int[] frames; // 帧动画

	/**
	 * This field is declared here, so init and update in this class read and write it rather than
	 * the inherited state.
	 */
	private int state = 0;

	
	private int frameIndex;

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		speed = 10;
		y = Global.WaterLine;

		// 每帧在图片中的区域: 源x, 源y, 宽, 高, 绘制x偏移, 绘制y偏移
		frameRects = new int[][] { { 0, 0, 296, 342, -152, -342 }, { 306, 0, 286, 342, -142, -342 } };

		frames = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {

		TOOL.paintImage(g, im[0], (int) x + frameRects[frames[frameIndex]][4], (int) y + frameRects[frames[frameIndex]][5], frameRects[frames[frameIndex]][0], frameRects[frames[frameIndex]][1],
				frameRects[frames[frameIndex]][2], frameRects[frames[frameIndex]][3], paint);

		drawHp(g, 0, -15, 110, 6, paint);
		drawWater(g, game, paint, width);
	}

	/**
	 * 身后的水花
	 * 
	 * @param g
	 * @param game
	 * @param paint
	 * @param w
	 */
	public void drawWater(Canvas g, FaceGame game, Paint paint, float w) {
		PlayerWater();
		Tools.paintSF(game.im[fsWater[fiWater]], g, x + 30, Global.WaterLine + 8, game.im[fsWater[fiWater]].getWidth() / 2, game.im[fsWater[fiWater]].getHeight(), w / game.im[fsWater[fiWater]].getWidth(), paint);
	}

	public void update(FaceGame game) {
		Tween(10);
		switch (state) {
		case 0: // 移动
			if (x > 1150)
				x -= speed;
			else {
				x = 1150;
				state = 1;
			}
			break;
		case 1: // 发射子弹
			play();
			time++;
			if (time % 10 == 0) {
				game.nbulletM.createPBullet(10, x - 150, y - 93 - 35, 0, 0);
				// The middle shot starts 35 units further left than the outer two, which sit 35
				// above and 35 below y - 93.
				game.nbulletM.createPBullet(10, x - 185, y - 93, 0, 0);
				game.nbulletM.createPBullet(10, x - 150, y - 93 + 35, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_gun0, 0, 0, 1);
			}
			if (time % 20 == 0) {
				game.nbulletM.createPBullet(11, x + 100, y - 400, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_huojian, 0, 0, 1);
			}
			break;
		default:
			break;
		}
	}

	public void play() {
		frameIndex++;
		if (frameIndex > frames.length - 1) {
			frameIndex = 0;
		}
	}
}
