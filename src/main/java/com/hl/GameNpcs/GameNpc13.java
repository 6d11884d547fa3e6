/*
 * Enemy with 400 HP that moves left at 8 per frame and is destroyed at x of -width or less. time
 * counts every frame, but only while x is under 640 does each tenth frame fire a type-6 bullet 20
 * below its centre and play sound_toudan.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;

/**
 * 刺史
 * 
 */
public class GameNpc13 extends GameNpc {

	public GameNpc13(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		totalHP = curHP = 400;
		time = 0;
		speed = 8;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		drawHp(g, 0, -15, 100, 6, paint);
	}

	@Override
	public void update(FaceGame game) {
		if(x > -width){
			x -= speed;
			time++;
			if(x < 640){
				if(time % 10 == 0){
					game.nbulletM.createPBullet(6, x, y + 20, 0, 0);
					SoundUtil.getDis().play(SoundUtil.sound_toudan, 0, 0, 1);
				}
			}
			
		}else{
			destroy = true;
		}
		
	}

	@Override
	public void play() {
		
	}

}
