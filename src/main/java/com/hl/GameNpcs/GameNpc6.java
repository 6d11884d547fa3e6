/*
 * Drives one enemy through three states. It enters from the right at 10 units per update until it
 * reaches a random stop x. It then waits until its time counter reaches 20 and spawns an npc of id
 * 10 fifty units below itself. Finally it leaves at double speed, either upward or to the left.
 * update advances the state, and play cycles the two-frame animation that render draws on both
 * sides of the body.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;

public class GameNpc6 extends GameNpc {

    /**
     * Chosen once in init; 0 makes the npc leave upward in state 2, and any other value makes it
     * leave to the left.
     */
    private int     type;
    /**
     * Random stop x between 640 and 900, set in init; the leftward entry is clamped to it so the
     * npc never overshoots.
     */
    private int     minX;

    public GameNpc6(int _id, float _x, float _y, float _width, float _height) {
        super(_id, _x, _y, _width, _height);
    }

    @Override
    public void init() {
        speed = 10;
        state = 0;
        curHP = totalHP = GameData.GetNpcHP(id);
        type = MathUtils.ranNumInt(0, 1);
        minX = MathUtils.ranNumInt(640, 900);
        // Frame indices into the image array; fi alternates between im[4] and im[5], which render
        // draws at two fixed offsets beside the body.
        fs = new int[] { 4, 5 };
        fi = 0;
    }

    @Override
    public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
        g.drawBitmap(im[0], x - im[0].getWidth() / 2, y - im[0].getHeight() / 2, paint);
        g.drawBitmap(im[fs[fi]], x - 36 - im[fs[fi]].getWidth() / 2, y - 23, paint);
        g.drawBitmap(im[fs[fi]], x + 33 - im[fs[fi]].getWidth() / 2, y - 27, paint);
        drawHp(g, 0, -10, 60, 6, paint);
        // im[1] is drawn while time is 0 to 119, im[2] at 120 or 121 and im[3] at 122 or 123;
        // nothing is drawn beyond that, and none of them is drawn once state is 2.
        if (state != 2) {
            if (time >= 0 && time < 120) {
                g.drawBitmap(im[1], x - im[1].getWidth() / 2, y + 15, paint);
            } else if (time >= 120 && time < 122) {
                g.drawBitmap(im[2], x - im[2].getWidth() / 2, y + 15, paint);
            } else if (time >= 122 && time < 124) {
                g.drawBitmap(im[3], x - im[3].getWidth() / 2, y + 15, paint);
            }
        }
    }

    @Override
    public void update(FaceGame game) {
        play();
        switch (state) {
            case 0:
                x -= speed;
                if (x <= minX) {
                    x = minX;
                    setState(1);
                }
                break;
            case 1:
                time += 1;
                if (time == 20) {
                    // The spawned npc and npcM.curY both use y + 50, so the new npc appears below
                    // this one.
                    game.npcM.createNpc(10, x, y + 50);
                    game.npcM.curY = y + 50;
                    setState(2);
                }
                break;
            case 2:
                // The exit speed is speed * 2 = 20 per update; destroy is set once the npc is 50
                // units past the top or left edge.
                if (type == 0) {
                    y -= speed * 2;
                    if (y <= -50) {
                        destroy = true;
                    }
                } else {
                    x -= speed * 2;
                    if (x <= -50) {
                        destroy = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void play() {
        fi += 1;
        if (fi > fs.length - 1) {
            fi = 0;
        }
    }

}
