/*
 * Behaves like GamePBullet6: it rises diagonally and then locks once onto an NPC. Here only NPCs
 * at y <= 300 qualify, so it targets enemies nearer the top. The manager creates it for id 6 and
 * draws it in render1 with the same bitmap as id 5. Velocity is only recomputed while mode is 0,
 * so a target that moves after lock-on is not followed.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.Tools;

public class GamePBullet7 extends GamePBullet {

	int mode;

	public GamePBullet7(int _id, float _x, float _y, float _width,
			float _height, int _type) {
		super(_id, _x, _y, _width, _height, _type);
	}

	@Override
	public void init() {
		// Each frame y drops by 12 and x gains 15, so the bullet climbs at about 39 degrees above
		// horizontal until it finds a target.
		speedX = 15;
		speedY = -12;
		// The two frames sit side by side in the strip, and play alternates fi, so for id 6 (width
		// 74) the source x alternates between 0 and 74.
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
						if (Data.instance.Face.Game.npcM.npc[i].y <= 300 && Data.instance.Face.Game.npcM.npc[i].x <= Global.KF_SW - Data.instance.Face.Game.npcM.npc[i].width) {
							angle = Data.instance.Face.Game.getAngle(x, y,
									Data.instance.Face.Game.npcM.npc[i].x, Data.instance.Face.Game.npcM.npc[i].y);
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
