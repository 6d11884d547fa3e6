/*
 * A player bullet that climbs diagonally until a suitable NPC appears, then flies straight at it.
 * update advances the two-frame animation through play, moves the bullet, and searches the NPC
 * array for a target while mode is 0. In mode 1, render draws the frame rotated by angle. Once the
 * bullet is outside the screen by more than its own size it sets destroy, and the manager clears
 * it.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.Tools;

public class GamePBullet6 extends GamePBullet {

	/**
	 * 0 while climbing and 1 after locking on; nothing sets it back to 0.
	 */
	int mode;

	public GamePBullet6(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		// Starting at y = 460, the bullet reaches the y <= 400 search zone on its 5th update.
		speedX = 15;
		speedY = -12;
		fs = new int[] { 0, 1 };
		hurt = GameData.GetPlayerBullet3(Data.curPlayerID);
		fi = 0;
		angle = 0;
		mode = 0;

	}

	@Override
	public void render(Canvas g, Paint paint, Bitmap im) {
		switch (mode) {
		case 0:
			Tools.paintImage(g, im, x, y, (int) (fs[fi] * width), 0,
					(int) width, (int) height, paint);
			break;
		case 1:
			Tools.drawRegion(g, im, x, y, (int) (fs[fi] * width), 0, width / 2,
					height / 2, (int) width, (int) height, 1, 1, angle, paint);;
			break;
		}
	}

	@Override
	public void update() {
		play();
		x += speedX;
		y += speedY;
		switch (mode) {
		case 0:
			// Empty NPC slots are passed over; the search goes on to the next slot.
			if (y <= 400) {
				// Lock onto the first NPC in the upper area and switch to homing flight
				for (int i = 0; i < Data.instance.Face.Game.npcM.npc.length; i++) {
					if (Data.instance.Face.Game.npcM.npc[i] != null) {
						// A target must sit high on screen and fit fully inside the screen width;
						// the first one found wins.
						if (Data.instance.Face.Game.npcM.npc[i].y <= 350 && Data.instance.Face.Game.npcM.npc[i].x <= Global.KF_SW - Data.instance.Face.Game.npcM.npc[i].width) {
							angle = Data.instance.Face.Game.getAngle(x, y,
									Data.instance.Face.Game.npcM.npc[i].x, Data.instance.Face.Game.npcM.npc[i].y);
							// angle is treated as degrees, so an angle of 90 gives speedX of about
							// 0 and speedY of 40.
							speedX = (float) (Math.cos(angle * Data.PI / 180) * 40);
							speedY = (float) (Math.sin(angle * Data.PI / 180) * 40);
							mode = 1;
							break;
						}
					}
				}
			}
		default:
			break;
		}
		if (x > (Global.KF_SW + width) || x < (-width) || y >= (Global.KF_SH + height)
				|| y < (-height)) {
			destroy = true;
		}

	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1)
			fi = 0;
	}

}
