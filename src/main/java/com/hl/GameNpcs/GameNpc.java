/*
 * Abstract base for level enemies; subclasses supply init, render, update and play. The
 * constructor stores id, position and size, then calls init, so init runs before any subclass
 * field initializer or constructor body. Shared helpers draw a looping four-frame water splash and
 * an HP bar, apply HP changes in setCurHp, and bob y in Tween.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

/**
 * 关卡敌人类
 * 
 */
public abstract class GameNpc {
	// 唯一标识符
	public int id;
	// 坐标和宽度高度
	public float x, y, width, height;
	// 速度
	public int speed;
	// 当前和总HP
	public int curHP, totalHP;
	// 状态
	public int state;
	// 动画数组，帧数
	public int[] fs;
	public int fi;
	// 时间，时间曲线
	public int time, timeTween;
	// 是否销毁
	public boolean destroy;
	// 水花动画数组，帧数
	public int[] fsWater;
	public int fiWater;

	public GameNpc(int _id, float _x, float _y, float _width, float _height) {
		this.id = _id;
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
		fsWater = new int[] { 0, 1, 2, 3 };
		fiWater = 0;
		init();
	}

	/**
	 * 初始化
	 */
	public abstract void init();

	/**
	 * 渲染
	 */
	public abstract void render(Canvas g, Paint paint, FaceGame game,
			Bitmap[] im);

	/**
	 * 更新
	 */
	public abstract void update(FaceGame game);

	/**
	 * 每一份敌人的画水图
	 */
	public void drawWater(Canvas g, FaceGame game, Paint paint, float w) {
		PlayerWater();
		// The splash is scaled by w over the image width, so it is as wide as the w passed in. It
		// is anchored at x, 8 below Global.WaterLine.
		Tools.paintSF(game.im[fsWater[fiWater]], g, x, Global.WaterLine + 8,
				game.im[fsWater[fiWater]].getWidth() / 2,
				game.im[fsWater[fiWater]].getHeight(),
				((float) w / (float) game.im[fsWater[fiWater]].getWidth()),
				paint);
	}

	public void PlayerWater() {
		fiWater++;
		if (fiWater > fsWater.length - 1) {
			fiWater = 0;
		}
	}

	/**
	 * 动画
	 */
	public abstract void play();

	public void drawHp(Canvas g, int _offsetX, int _offsetY, int w, int h,
			Paint paint) {
		// A black frame one pixel larger on each side goes under a yellow fill. The fill is as
		// wide as Tools.getCurHpWidth returns for curHP, totalHP and w.
		paint.setColor(Color.BLACK);
		g.drawRect(x - w / 2 + _offsetX - 1, y - height / 2 + _offsetY - 1, x
				+ w / 2 + _offsetX + 1, y - height / 2 + h + _offsetY + 1, paint);
		paint.reset();
		paint.setColor(Color.YELLOW);
		g.drawRect(_offsetX + (x - w / 2), _offsetY + (y - height / 2), (x - w
				/ 2 + _offsetX)
				+ Tools.getCurHpWidth(curHP, totalHP, w), y - height / 2
				+ _offsetY + h, paint);
		paint.reset();
	}

	// 设置状态
	public void setState(int _state) {
		if (this.state != _state) {
			this.state = _state;
			this.time = 0; // 时间清空
		}
	}

	public void setCurHp(int num) {
		// num is added, so damage arrives negative. listerHit sees it first, and a type-4 effect
		// gets its negation. HP at or below 0 clamps to 0 and sets destroy.
		listerHit(num);
		this.curHP += num;
		Data.instance.Face.Game.effectM.createEffect(4, (int) x, (int) y,
				num * -1, 0);
		if (this.curHP <= 0) {
			this.curHP = 0;
			this.destroy = true;
		}
	}

	// 受击时调用，子类可重写
	public void listerHit(int num) {

	}

	// 缓动动画 让敌人上下动
	public void Tween(int _t) {
		// With _t = 6, timeTween runs 1, 2, 3, 4, 5, 0. At 1, 2 and 0 y rises a pixel, and at 3, 4
		// and 5 it falls, so each cycle ends where it began.
		timeTween++;
		if (timeTween >= _t) {
			timeTween = 0;
		}
		if (timeTween < (_t / 2)) {
			y -= 1;
		} else {
			y += 1;
		}
	}
}
