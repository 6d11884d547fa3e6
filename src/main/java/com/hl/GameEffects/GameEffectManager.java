/*
 * Owns the effect bitmaps and a fixed pool of 20 effect slots. initdata() and initImage() must run
 * before createEffect(), render() or update(). createEffect() fills the first empty slot with the
 * type chosen by id, and id also indexes the bitmap array. update() advances each live effect and
 * empties slots whose destroy flag is set, so they can be reused.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.Tools;

public class GameEffectManager {
	Bitmap[] im;
	public GameEffect[] effect;

	public void initdata() {
		effect = new GameEffect[20];
	}

	public void freeDatas() {
	}

	public void initImage() {
		im = new Bitmap[14];
		for (int i = 0; i < im.length; i++) {
			// Bitmap i is the one drawn by effects created with id i.
			im[i] = Tools.readBitmapFromAssetFile("effect/imeffect" + i + ".png");
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].render(canvas, paint, im[effect[i].id]);
			}
		}
	}

	public void update() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].update();
				if (effect[i].destroy) {
					// The slot is emptied in the same pass that set destroy, so a later render()
					// skips it instead of reading a wrapped frame.
					effect[i] = null;
				}
			}
		}
	}

	/**
	 * 
	 * @param id
	 *            效果类型
	 * @param showNum 作用数值
	 */
	public void createEffect(int id, int x, int y, int showNum, float angle) {
		// When all 20 slots are taken, the request is dropped. An id outside 0 to 13 matches no
		// case and leaves the slot empty.
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] == null) {
				switch (id) {
					case 0:
						// Width is the bitmap width divided by that type's frame count, for
						// example 5 here and 10 digits for type 4. Types 5, 6 and 9 to 13 use the
						// whole bitmap.
						effect[i] = new GameEffect1(id, x, y, showNum, im[id].getWidth() / 5, im[id].getHeight(), angle);
						break;
					case 1:
						effect[i] = new GameEffect2(id, x, y, showNum, im[id].getWidth() / 6, im[id].getHeight(), angle);
						break;
					case 2:
						effect[i] = new GameEffect3(id, x, y, showNum, im[id].getWidth() / 3, im[id].getHeight(), angle);
						break;
					case 3:
						effect[i] = new GameEffect4(id, x, y, showNum, im[id].getWidth() / 3, im[id].getHeight(), angle);
						break;
					case 4:
						effect[i] = new GameEffect5(id, x, y, showNum, im[id].getWidth() / 10, im[id].getHeight(), angle);
						break;
					case 5:
						effect[i] = new GameEffect6(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 6:
						effect[i] = new GameEffect7(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 7:
						// Type 7's position is offset by MathUtils.ranNumInt(-10, 10) on each
						// axis.
						effect[i] = new GameEffect8(id, x + MathUtils.ranNumInt(-10, 10), y + MathUtils.ranNumInt(-10, 10), showNum, im[id].getWidth() / 5, im[id].getHeight(), angle);
						break;
					case 8:
						effect[i] = new GameEffect9(id, x, y, showNum, im[id].getWidth() / 5, im[id].getHeight(), angle);
						break;
					case 9:
						effect[i] = new GameEffect10(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 10:
						effect[i] = new GameEffect11(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 11:
						effect[i] = new GameEffect12(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 12:
						effect[i] = new GameEffect13(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
					case 13:
						effect[i] = new GameEffect14(id, x, y, showNum, im[id].getWidth(), im[id].getHeight(), angle);
						break;
				}
				// Leaves the loop after the first empty slot, so each call creates at most one
				// effect.
				break;
			}

		}
	}

	public void freeimage() {
		TOOL.freeImgArr(im);
	}
}
