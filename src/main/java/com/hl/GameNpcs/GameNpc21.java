/*
 * A water-borne enemy that sits on Global.WaterLine and sails left at 10 units per update until x
 * = 1088, then stops and fires. Its two animation frames are stacked vertically in one sheet, and
 * frameRects maps each frame to a source rectangle and a draw offset. play() cycles the frames
 * only in the firing state and holds each one for two updates. Every 10 updates it fires a type 12
 * bullet from (x - 150, y - 90), and every 20 updates it fires a type 13 bullet from (x + 80, y -
 * 170).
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

public class GameNpc21 extends GameNpc {

	public GameNpc21(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	private int[][] frameRects;

	private int frameIndex;
	private int[] frames;

	/**
	 * This field is declared here, so init and update in this class read and write it rather than
	 * the inherited state.
	 */
	private int state = 0;

	@Override
	public void init() {
		state = 0;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		speed = 10;
		y = Global.WaterLine;

		// 每帧在图片中的区域: 源x, 源y, 宽, 高, 绘制x偏移, 绘制y偏移
		frameRects = new int[][] { { 0, 0, 372, 216, -180, -216 }, { 0, 216, 372, 216, -180, -216 } };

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
		// The splash is drawn at x + 30 just below the waterline, using half of the current image
		// and a scale of w over that image's width.
		PlayerWater();
		Tools.paintSF(game.im[fsWater[fiWater]], g, x + 30, Global.WaterLine + 8, game.im[fsWater[fiWater]].getWidth() / 2, game.im[fsWater[fiWater]].getHeight(), w / game.im[fsWater[fiWater]].getWidth(), paint);
	}

	
	public void update(FaceGame game) {
		Tween(10);
		switch (state) {
		case 0: // 移动
			if (x > 1088)
				x -= speed;
			else {
				x = 1088;
				state = 1;
			}
			break;
		case 1: // 发射子弹
			play();
			time++;
			if (time % 10 == 0) {
				game.nbulletM.createPBullet(12, x - 150, y - 90, 0, 0);
				SoundUtil.getDis().play(SoundUtil.sound_gun0, 0, 0, 1);
			}
			if (time % 20 == 0) {
				game.nbulletM.createPBullet(13, x + 80, y - 170, 0, 0);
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
