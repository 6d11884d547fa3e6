/*
 * Enemy bullet that moves right 10 and down 30 on each update and is drawn centred on the image
 * size. When it passes 10 below the waterline, it shakes the screen, spawns an effect and is
 * destroyed.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;

public class GameNBullet7 extends GameNBullet {
	public GameNBullet7(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.speedX = 10;
		this.speedY = 30;
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		g.drawBitmap(im, x - im.getWidth() / 2, y - im.getHeight() / 2, p);
	}

	public void update(FaceGame Game) {
		this.x += this.speedX;
		this.y += this.speedY;
		checkPoint();
		// This runs after checkPoint, so the impact still plays in an update where checkPoint has
		// already marked the bullet destroyed.
		if(this.y > Global.WaterLine + 10){
			Data.instance.Face.Game.map.setScreenShake();
			Data.instance.Face.Game.effectM.createEffect(8, (int)this.x, (int)this.y, 0, 0);
			destroy = true;
		}
	}

	public void play() {

	}
}
