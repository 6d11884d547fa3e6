/*
 * Enemy bullet aimed at the player's position at spawn time. It first slides left, then follows
 * the aimed direction until it falls below the waterline, where it shakes the screen, spawns an
 * effect and is destroyed. state 0 is the slide and state 1 the aimed flight.
 */
package com.hl.NpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.Tools;

public class GameNBullet6 extends GameNBullet {
	public GameNBullet6(int _id, float _x, float _y, float _width,
			float _height, int _num, float _angle) {
		super(_id, _x, _y, _width, _height, _num, _angle);
	}

	public void init() {
		this.state = 0;
		this.speed = 40;
		// The aim is fixed here from where the player and the bullet are at creation. It is not
		// updated later.
		this.angle = Data.instance.Face.Game.getAngle(Data.instance.Face.Game.player.x,
				Data.instance.Face.Game.player.y, this.x, this.y);
		float angle = ((float) (this.angle * Data.PI / 180));
		this.speedX = (float) (this.speed * Math.cos(angle));
		this.speedY = (float) (this.speed * Math.sin(angle));
		hurt = GameData.GetNpcBulletHurt(id);
	}

	public void render(Canvas g, Paint p, Bitmap im) {
		Tools.paintRotateImage(im, g, this.x, this.y, this.width / 2,this.height / 2, this.angle, p);
	}

	public void update(FaceGame Game) {
		switch (this.state) {
		case 0:
			this.x -= this.speedX;
			// The slide ends once the bullet is within two player widths of the player's x.
			if (x <= Game.player.x + Game.player.width * 2) {
				this.state = 1;
			}
			break;
		case 1:
			this.x -= this.speedX;
			// Both components are subtracted, and their signs depend on the angle returned by
			// getAngle.
			this.y -= this.speedY;
			checkPoint();
			// This check runs even if checkPoint has already set destroy, so the shake and effect
			// still happen in that update.
			if(y > Global.WaterLine + 10){
				Data.instance.Face.Game.map.setScreenShake();
				Data.instance.Face.Game.effectM.createEffect(8, (int)this.x, (int)this.y, 0, 0);
				destroy = true;
			}
			break;
		}
	}

	public void play() {

	}

}
