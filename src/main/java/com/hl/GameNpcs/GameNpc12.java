/*
 * Boss with a fixed 15000 HP that bobs with Tween(10) and moves left at 8 per frame until x is at
 * most Global.KF_SW minus half its width. Every 40th frame after that it spawns a type-14 NPC
 * beside itself. Every 60th frame it spawns a type-13 NPC past the right edge.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

/**
 * 刺秦者
 * 
 */
public class GameNpc12 extends GameNpc {

	public GameNpc12(int _id, float _x, float _y, float _width, float _height) {
		super(_id, _x, _y, _width, _height);
	}

	@Override
	public void init() {
		state = 0;
		totalHP = curHP = 15000;
		time = 0;
		speed = 8;
	}

	@Override
	public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
		g.drawBitmap(im[0], x - width / 2, y - height / 2, paint);
		drawHp(g, 0, -15, 200, 6, paint);
		drawWater(g, game, paint, width);
	}

	@Override
	public void update(FaceGame game) {
		Tween(10);
		if (x > Global.KF_SW - width / 2) {
			x -= speed;
		} else{
			
			time++;
			if(time % 40 == 0){
				game.npcM.createNpc(14, x + 97, y - 44);
			}
			if(time % 60 == 0){
				game.npcM.createNpc(13, Global.KF_SW + 90, MathUtils.ranNumInt(100, 250));
				
			}
		}
	}

	@Override
	public void play() {
		
	}

}
