/*
 * Controls a diving enemy that enters from the side it spawned on, turns at a random x, then homes
 * in on the player each update. init picks the entry state and facing from the spawn x, and update
 * moves the npc according to its state. render draws it mirrored by direction, or in state 2
 * rotated by the angle that update computes. play alternates two frames and starts the dive sound
 * on its first call.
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

public class GameNpc7 extends GameNpc {

    private float   speedY;
    private float   speedX;
    /**
     * 0 draws the image as is and 2 draws it through Tools.paintFImage; in state 2 it also decides
     * which side of the player the dive is clamped to.
     */
    private int     direction;
    private int     frameIndex;
    private float   angle;
    /**
     * Set to 1 or -1 in the state 2 branch and passed to the rotated draw along with angle.
     */
    private float   Fx;
    private int     maxX;
    private int     minX;
    int             soundTime;

    public GameNpc7(int _id, float _x, float _y, float _width, float _height) {
        super(_id, _x, _y, _width, _height);
    }

    @Override
    public void init() {
        curHP = totalHP = GameData.GetNpcHP(id);
        minX = MathUtils.ranNumInt(200, 400);
        maxX = MathUtils.ranNumInt(600, 900);
        // A spawn at or left of x = 0 enters moving right (state 0); any other spawn enters moving
        // left (state 1).
        if (x <= 0) {
            state = 0;
            direction = 2;
        } else {
            state = 1;
            direction = 0;
        }

        speed = 20;
        speedY = 15;
        speedX = 15;
        angle = 0.0f;
        Fx = 0.0f;
        frameIndex = 0;
        soundTime = 0;
        setState(2);
    }

    @Override
    public void render(Canvas g, Paint paint, FaceGame game, Bitmap[] im) {
        if (state != 2) {
            switch (direction) {
                case 0:
                    g.drawBitmap(im[frameIndex], x - width / 2, y - height / 2, paint);
                    break;
                case 2:
                    Tools.paintFImage(im[frameIndex], g, x - width / 2, y - height / 2, paint);
                    break;
                default:
                    break;
            }

        } else {
            Tools.paintFRotateImage(im[frameIndex], g, x, y, width / 2, height / 2, Fx, 1.0f, angle, paint);
        }
        drawHp(g, 0, -10, 50, 6, paint);
    }

    @Override
    public void update(FaceGame game) {
        play();
        switch (state) {
            // The turning point is minX (200 to 400) for a left entry and maxX (600 to 900) for a
            // right entry; direction is swapped at the turn.
            case 0:
                x += speed;
                if (x >= minX) {
                    setState(2);
                    direction = 0;
                }
                break;
            case 1:
                x -= speed;
                if (x <= maxX) {
                    setState(2);
                    direction = 2;
                }
                break;
            case 2:
                // Dive towards the player, stopping above and at the player's x
                if (direction == 0) {
                    Fx = 1;
                    // j is the direction in radians from the npc to the player. With speed 20, a
                    // player straight to the left gives j = pi, angle 180 - 180 = 0, speedX -20
                    // and speedY 0.
                    float j = (float) Math.atan2(game.player.y - y, game.player.x - x);
                    angle = (float) (j * 180f / Data.PI) - 180;
                    speedX = (float) (speed * Math.cos(j));
                    speedY = (float) (speed * Math.sin(j));
                    x += speedX;
                    y += speedY;
                    // In this branch x may not drop below the player's x. In both branches y is
                    // capped at 40 above the player, so the npc ends up hovering over the player
                    // instead of passing it.
                    if (x <= game.player.x) {
                        x = game.player.x;
                    }
                    if (y >= game.player.y - 40) {
                        y = game.player.y - 40;
                    }
                } else {
                    Fx = -1;
                    float j = (float) Math.atan2(game.player.y - y, game.player.x - x);
                    // There is no 180 offset here, so a player straight to the right (j = 0) gives
                    // angle 0 together with Fx -1.
                    angle = (float) (j * 180f / Data.PI);
                    speedX = (float) (speed * Math.cos(j));
                    speedY = (float) (speed * Math.sin(j));
                    x += speedX;
                    y += speedY;
                    if (x >= game.player.x) {
                        x = game.player.x;
                    }
                    if (y >= game.player.y - 40) {
                        y = game.player.y - 40;
                    }

                }

                break;
            default:
                break;
        }

    }

    @Override
    public void play() {
        frameIndex += 1;
        if (frameIndex > 1) {
            frameIndex = 0;
        }

        // soundTime starts at 0 and becomes 1 here as the sound plays; after that this check
        // fails, so each npc plays the sound once.
        if (soundTime == 0) {
            soundTime += 1;
            if (soundTime != 0) {
                SoundUtil.getDis().play(SoundUtil.sound_zibaoji, 0, 0, 1);
            } else if (soundTime >= 10) {
                soundTime = -1;
            }
        }
    }

}
