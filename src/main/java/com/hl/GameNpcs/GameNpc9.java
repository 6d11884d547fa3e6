/*
 * Runs a gunner enemy that walks in from the right, stops to shoot at the player, then drifts in a
 * random direction until it hits the edge of its box and stops to shoot again. update applies the
 * current state's move. checkPoint then clamps the npc to x between minX and maxX and y between
 * 150 and 220. play advances both the body frame and the spin of the rotating part that render
 * draws.
 */
package com.hl.GameNpcs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.Tools;

public class GameNpc9 extends GameNpc {

    /**
     * Random value from 60 to 120; state 0 ends once time reaches it.
     */
    private int   stopTime;
    private int   maxX;
    private int   minX;
    private int   speedY;
    private int   speedX;
    private float angle;
    private float gunAngle;

    public GameNpc9(int _id, float _x, float _y, float _width, float _height) {
        super(_id, _x, _y, _width, _height);
    }

    @Override
    public void init() {
        state = 1;
        curHP = totalHP = GameData.GetNpcHP(id);
        time = 0;
        speed = 5;
        gunAngle = 0.0f;
        angle = 0.0f;
        stopTime = MathUtils.ranNumInt(60, 120);
        minX = MathUtils.ranNumInt(320, 420);
        maxX = MathUtils.ranNumInt(930, 1130);
        // Per-update drift steps for states 3 to 9, each a random value from 2 to 4.
        speedX = MathUtils.ranNumInt(2, 4);
        speedY = MathUtils.ranNumInt(2, 4);
        fs = new int[] { 0, 1 };
        fi = 0;
    }

    @Override
    public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
        g.drawBitmap(im[fs[fi]], x - width / 2, y - height / 2, paint);
        // On the second body frame the rotating image is drawn one unit lower.
        if (fs[fi] == 0) {
            Tools.paintRotateImage(im[2], g, x + 61, y, im[2].getWidth() / 2, im[2].getHeight() / 2, angle, paint);
        } else {
            Tools.paintRotateImage(im[2], g, x + 61, y + 1, im[2].getWidth() / 2, im[2].getHeight() / 2, angle, paint);
        }
        drawHp(g, -20, -10, 50, 6, paint);
    }

    @Override
    public void update(FaceGame game) {
        play();
        switch (state) {
            case 0:
                time += 1;
                if (time % 10 == 0) {
                    // The aim is refreshed every 10 updates and pushed 45 degrees away from zero:
                    // -90 becomes -45, while a value below -180, such as -200, becomes -245.
                    gunAngle = game.getAngle(Data.instance.Face.Game.player.x, Data.instance.Face.Game.player.y, x, y);
                    if (gunAngle >= -180)
                        gunAngle += 45;
                    else
                        gunAngle -= 45;
                    game.nbulletM.createPBullet(4, x - 46, y - 40, 0, gunAngle);
                    SoundUtil.getDis().play(SoundUtil.sound_gun0, 0, 0, 1);
                }
                if (time >= stopTime) {
                    // Picks a state from 2 to 8: state 2 walks left again, and states 3 to 8 drift
                    // until checkPoint sends the npc back to state 0.
                    setState(MathUtils.ranNumInt(2, 8));
                }
                break;
            case 1:
            // States 1 and 2 share the walk-in, but only state 1 is skipped by checkPoint, so a
            // state 2 walk can also end at the y limits.
            case 2:
                x -= speed;
                if (x < minX) {
                    x = minX;
                    setState(0);
                }
                break;
            case 3:
                y -= speedY;
                break;
            case 4:
                y += speedY;
                break;
            case 5:
                x += speedX;
                break;
            case 6:
                x -= speedX;
                y -= speedY;
                break;
            case 7:
                x += speedX;
                y -= speedY;
                break;
            case 8:
                x -= speedX;
                y += speedY;
                break;
            case 9:
                x += speedX;
                y += speedY;
                break;
            default:
                break;
        }
        checkPoint();
    }

    // Keeps a moving npc inside its area; hitting an edge makes it stop and shoot
    private void checkPoint() {
        // Only the first limit hit is clamped in one update, checked in the order left, top,
        // bottom, right.
        if (state != 0 && state != 1) {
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
    }

    @Override
    public void play() {
        fi += 1;
        if (fi > fs.length - 1) {
            fi = 0;
        }
        // The rotating image turns 60 degrees per update and wraps to 0 after 300, so a full turn
        // takes six updates.
        angle += 60;
        if (angle >= 360) {
            angle = 0;
        }
    }

}
