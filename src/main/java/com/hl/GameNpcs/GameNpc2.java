/*
 * A flying gunship that enters in state 1 heading left and, once clamped at its random minX,
 * alternates between hovering to shoot (state 0) and drifting in a random direction. A drift ends
 * only when checkPoint finds it past a bound of its box, clamps it there and sets state 0 again.
 * play() runs on every update, flipping the body bitmap through fs and spinning the rotor, while
 * gunAngle, set during hovering, tilts the separately drawn gun.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.Tools;

public class GameNpc2 extends GameNpc {

	public GameNpc2(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	public float angle; // 用于记录图片的转动角度 ,float类型的可以精确控制转动速度 .

	private int minX, maxX, stopTime;

	private int speedX, speedY;

	public float gunAngle;

	MediaPlayer mediaPlayer;

	@Override
	public void init() {
		state = 1;
		curHP = totalHP = GameData.GetNpcHP(id);
		time = 0;
		speed = 5;
		gunAngle = 0;
		angle = 0;

		// 随机停留时间
		stopTime = MathUtils.ranNumInt(60, 120);

		// 左右移动范围
		minX = MathUtils.ranNumInt(320, 420);
		// Together with the y limits of 150 and 220 in checkPoint, these values form the roaming
		// box, and the drifting states end only at its edges.
		maxX = MathUtils.ranNumInt(930, 1130);

		// 移动速度
		speedX = MathUtils.ranNumInt(2, 4);
		speedY = MathUtils.ranNumInt(2, 4);

		fs = new int[] { 0, 0, 1, 1 };
		fi = 0;
	}

	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[fs[fi]], x - width / 2, y - height / 2, paint); // 绘制机身

		if (fs[fi] == 0) {
			Tools.paintRotateImage(im[2], g, x + 61, y, im[2].getWidth() / 2, im[2].getHeight() / 2, angle, paint);
			// The gun pivot (x - 10, y + 21) matches the bullet origin used in update, and on body
			// frame 1 the rotor and gun are drawn 1 pixel lower.
			Tools.paintRotateImage(im[3], g, x - 10, y + 21, im[3].getWidth() / 2, im[3].getHeight() / 2, gunAngle, paint);
		} else {
			Tools.paintRotateImage(im[2], g, x + 61, y + 1, im[2].getWidth() / 2, im[2].getHeight() / 2, angle, paint);
			Tools.paintRotateImage(im[3], g, x - 10, y + 22, im[3].getWidth() / 2, im[3].getHeight() / 2, gunAngle, paint);
		}
		drawHp(g, -20, -10, 40, 6, paint);
	}

	public void update(FaceGame game) {
		play();

		switch (state) {
		case 0: // 停留并发射子弹
			time++;
			if (time % 5 == 0) {
				// 炮口瞄准玩家发射子弹
				gunAngle = game.getAngle(Data.instance.Face.Game.player.x, Data.instance.Face.Game.player.y, x, y);
				// The aim gets 45 degrees added or taken away depending on which side of -180 it
				// falls: an aim of -170 becomes -125, and one of -200 becomes -245.
				if (gunAngle >= -180) {
					gunAngle += 45;
				} else {
					gunAngle -= 45;
				}
				game.nbulletM.createPBullet(0, x - 10, y + 21, 0, gunAngle);
				SoundUtil.getDis().play(SoundUtil.sound_gun0, 0, 0, 1);
			}

			if (time >= stopTime) {
				// 随机移动方向
				setState(MathUtils.ranNumInt(2, 8));
			}
			break;
		case 1:
		case 2: // 向左移动
			x -= speed;
			if (x < minX) {
				x = minX;
				setState(0);
			}
			break;
		case 3: // 上移
			y -= speedY;
			break;
		case 4: // 下移
			y += speedY;
			break;
		case 5: // 右移
			x += speedX;
			break;
		case 6: // x - , y -
			x -= speedX;
			y -= speedY;
			break;
		case 7: // x + , y -
			x += speedX;
			y -= speedY;
			break;
		case 8: // x - , y +
			x -= speedX;
			y += speedY;
			break;
		case 9: // x + , y +
			x += speedX;
			y += speedY;
			break;
		}
		/**
		 * 检测不能超越最上边 、 最下边 、最右边、 最左边
		 */
		checkPoint();
	}

	/**
	 * 检测不能超越最上边 、 最下边 、最右边、 最左边
	 */
	private void checkPoint() {
		// The else-if chain handles only one bound per update, and state 1 relies on the minX
		// clamp it shares with case 2.
		if (state == 0 || state == 1)
			return;
		if (x < minX) {
			x = minX;
			setState(0);
		} else if (y <= 150) {
			y = 150;
			setState(0);
		} else if (y >= 220) {
			y = 220;
			setState(0);
		} else if (x >= maxX) {
			x = maxX;
			setState(0);
		}
	}

	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
		angle += 60;
		// Steps of 60 give six rotor angles, 0 to 300, before the angle wraps back to 0.
		if (angle >= 360)
			angle = 0;
	}
}
