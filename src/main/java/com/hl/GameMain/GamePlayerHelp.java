/*
 * Helper sprite that flies in from off-screen left, parks beside the player, calls the player's
 * setHp at intervals, then flies off the top. update runs a four-state machine: 0 approach, 1
 * descend, 2 follow, 3 leave. It calls play each frame to advance the two-frame flap and the
 * rotating part, which render draws from the same x, y, frameIndex and angle. setState zeroes time
 * on each change, and the follow state uses time as its clock.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

/**
 * 给主角回血的助手
 * 
 */
public class GamePlayerHelp {
	// 坐标
	float x, y;
	// 状态
	int state;

	// 移动的速度
	int speedX, speedY;
	// 动画帧数组
	int[] frames;
	// 时间
	int time;
	// 帧数
	int frameIndex;
	// 图片
	Bitmap[] images;
	// 旋转角度
	float angle;

	// 是否销毁
	boolean destroy;
	/**
	 * Horizontal gap kept to the left of the player's x, despite the name; initData sets it from
	 * the current player id.
	 */
	int stopY = 0;

	public GamePlayerHelp() {
		initData();
		initImages();
	}

	public void initData() {

		x = MathUtils.ranNumInt(-100, -30);
		y = MathUtils.ranNumInt(180, 220);
		state = 0;
		speedX = 5;
		speedY = 7;
		frames = new int[] { 0, 1 };
		frameIndex = 0;
		angle = 0;
		if (Data.curPlayerID == 2) {
			stopY = 112;
		} else {
			stopY = 142;
		}
	}

	public void initImages() {
		images = new Bitmap[4];
		for (int i = 0; i < images.length; i++) {
			images[i] = Tools.readBitmapFromAssetFile("addblood/add" + i
					+ ".png");
		}
	}

	public void render(Canvas g, Paint paint, FaceGame game) {
		g.drawBitmap(images[2], x - images[2].getWidth() / 2, y
				- images[2].getHeight() / 2, paint);
		g.drawBitmap(images[frames[frameIndex]], x
				- images[frames[frameIndex]].getWidth() / 2 + 13, y - 22, paint);
		Tools.paintRotateImage(images[3], g, x - 30, y, 15, 17, angle, paint);

	}

	public void update(FaceGame game) {
		play();
		switch (state) {
		case 0:
			x += speedX;
			// Snaps onto the parking x so the later states start from the exact offset.
			if (x >= game.player.x - stopY) {
				x = game.player.x - stopY;
				setState(1);
			}
			break;
		case 1:
			// 追逐
			x = game.player.x - stopY;
			y += speedY;
			if (y > game.player.y - 19) {
				y = game.player.y - 19;
				setState(2);
			}
			break;
		case 2:
			// 跟随主角
			x = game.player.x - stopY;
			y = game.player.y - 19;
			// time is 0 on entry through setState, so this fires at 0, 20, 40, 60 and 80. That is
			// five setHp calls, each passing totalHP / 100 times GameData.GetPlayerHelp for the
			// current player, and each adds three type-2 effects.
			if (time % 20 == 0) {
				// 每20帧按比例恢复主角血量
				game.player.setHp(game.player.totalHP
						/ 100
						* GameData
								.GetPlayerHelp(Data.curPlayerID));
				game.effectM
						.createEffect(2, game.player.x, game.player.y, MathUtils.ranNumInt(0, 2), 0);
				game.effectM
				.createEffect(2, game.player.x, game.player.y, MathUtils.ranNumInt(0, 2), 0);
				game.effectM
				.createEffect(2, game.player.x, game.player.y, MathUtils.ranNumInt(0, 2), 0);
			}
			time++;
			if (time > 80) {
				setState(3);
			}
			break;
		case 3:
			y -= speedY;
			if (y < -50) {
				y = -50;
				destroy = true;
			}
			break;
		}
	}

	private void setState(int _state) {
		if (this.state != _state) {
			this.state = _state;
			this.time = 0; // 时间清空
		}
	}

	private void play() {
		frameIndex++;
		if (frameIndex > frames.length - 1) {
			frameIndex = 0;
		}
		// Six 60-degree steps per turn: after 300 the angle reaches 360, which resets to 0.
		angle = angle + 60;
		if (angle >= 360) {
			angle = 0;
		}

	}

	public void freeImage() {
		TOOL.freeImgArr(images);
	}

}
