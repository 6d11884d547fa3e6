/*
 * Base type for player bullets: it holds position, size, velocity, damage and animation state,
 * while subclasses supply init, render, update and play.
 */
package com.hl.GamePlayerBulllets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class GamePBullet {
	
	public int id;
	public float x;
	public float y;
	public float width;
	public float height;
	public float angle;
	public float speedX;
	public float speedY;
	public int speed;
	public boolean destroy;
	public int fi;
	public int[] fs;
	public int[][] fm;
	public int hurt;
	public int type;
	
	
	public GamePBullet(int _id,float _x,float _y,float _width,float _height,int _type){
		this.id = _id;
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
		this.type = _type;
		// init runs inside this constructor, before any subclass constructor body or field
		// initializer, so subclasses must set their state in init.
		init();
	}
	
	public abstract void init();
	public abstract void render(Canvas g,Paint paint,Bitmap im);
	public abstract void update();
	public abstract void play();
}
