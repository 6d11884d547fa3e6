/*
 * Runs the game screen on its own thread. The constructor sets the shared Data references, audio
 * and every screen and overlay, and only then starts run. Each pass of run counts down to a
 * periodic System.gc and updates Face, the overlays, the hand offset and the guide. It then paints
 * everything into an offscreen bitmap at the design size KF_SW×KF_SH and stretches it onto the
 * surface at the device size SJ_SW×SJ_SH, with each frame taking at least 50 ms. Touches are
 * scaled back to design coordinates and go to the first visible overlay in a fixed priority order,
 * or to Face when no overlay is visible.
 */
package com.hl.ttdhd_sf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosBox;
import com.hl.Tooltip.FaceTwosBuild;
import com.hl.Tooltip.FaceTwosCard;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Tooltip.FaceTwosLuck;
import com.hl.Tooltip.FaceTwosLvInfo;
import com.hl.Tooltip.FaceTwosModel;
import com.hl.Tooltip.FaceTwosSignin;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Tooltip.GameTaskStory;
import com.hl.Tooltip.RunTxt;
import com.hl.Tooltip.WARN;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

public class MC extends SurfaceView implements Runnable {
	private SurfaceHolder	holder;
	private Canvas			canvas;
	/**
	 * This is a frame countdown for clearing(). It starts at Global.Gc_Time and is reset to it, so
	 * System.gc runs once every Gc_Time + 1 frames; with 3 it counts 2, 1, 0, -1 and collects on
	 * the fourth frame.
	 */
	private byte			Gc_Time	= Global.Gc_Time;

	/**
	 * All drawing goes into this bitmap at design resolution. run then scales it to the screen in
	 * one draw, so the render code never deals with the device size.
	 */
	private Bitmap			buf;
	private Canvas			buf_g;

	/**
	 * initAndroid runs first because it publishes Data.instance and Data.context and creates the
	 * buffer. The loop thread starts last, so every field that run reads has already been
	 * assigned.
	 */
	public MC(Context _context) {
		super(_context);
		initAndroid(_context);
		initSound();
		InitClass();
		InitDatas();
		InitImage();
		new Thread(this).start();
	}

	public FaceManager			Face;
	public FaceTwosEffect		twosEffect;
	public FaceTwosWindow		twosWindow;
	public FaceTwosCard			twosCard;
	public FaceTwosBuild		twosBuild;
	public FaceTwosTips			twosTips;
	public FaceTwosSignin		twosSign;
	public FaceTwosBox			twosBox;
	public FaceTwosLuck			twosLuck;
	public FaceTwosLvInfo		twosLv;
	public FaceTwosModel		twosModel;
	public WARN					Warn;
	public RunTxt				txt;

	public void InitClass() {
		Warn = new WARN();
		Face = new FaceManager();
		txt = new RunTxt();
		twosEffect = new FaceTwosEffect();
		twosWindow = new FaceTwosWindow();
		twosCard = new FaceTwosCard();
		twosBuild = new FaceTwosBuild();
		twosTips = new FaceTwosTips();
		twosSign = new FaceTwosSignin();
		twosBox = new FaceTwosBox();
		twosLuck = new FaceTwosLuck();
		twosLv = new FaceTwosLvInfo();
		twosModel = new FaceTwosModel();
		guide = new FaceTwosGuide();

		// Face is initialised only after every overlay and the guide exist, and it receives this
		// MC.
		Face.InitClass(this);
	}

	public void InitDatas() {

	}

	public void InitImage() {

	}

	private void initAndroid(Context _context) {
		Data.instance = this;
		Data.context = _context;
		holder = this.getHolder();
		setFocusable(true);// 设置焦点
		setKeepScreenOn(true);// 保持屏幕亮屏

		buf = Bitmap.createBitmap(Global.KF_SW, Global.KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
	}

	public void initSound() {
		MediaUtil.getDis().initMedia();
		SoundUtil.getDis().initSound();
	}

	/**
	 * Draw order sets stacking: later calls paint over earlier ones. The screen comes first, then
	 * the overlays, and twosEffect, txt and GameTaskStory come last so they cover everything. This
	 * order is not the same as the touch priority in onTouchEvent.
	 */
	public void paint(Canvas g) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);

		Face.render(g, paint, this);

		twosLv.render(g, paint, this);
		twosCard.render(g, paint, this);
		twosBuild.render(g, paint, this);
		twosSign.render(g, paint, this);
		twosBox.render(g, paint, this);
		twosLuck.render(g, paint, this);
		twosModel.render(g, paint, this);
		twosWindow.render(g, paint, this);
		twosTips.render(g, paint, this);
		FaceTwosStory.getDis().render(g, paint);
		Warn.render(g, paint);
		guide.render(g, paint, this);

		twosEffect.render(g, paint, this);
		txt.render(g, paint);
		GameTaskStory.getDis().render(g, paint);
		paint.reset();
	}

	public void run() {
		// The loop ends only when Data.isRuning is cleared. An exception thrown inside a frame is
		// caught and dropped, and the next pass starts.
		while (Data.isRuning) {
			if (holder != null) {
				try {

					long st = System.currentTimeMillis();
					// Updates run before paint so each frame draws the state just computed.
					clearing();

					Face.upData(this);
					twosCard.upData(this);
					twosBuild.upData(this);
					twosSign.upData(this);
					twosBox.upData(this);
					twosLuck.upData(this);
					twosLv.upData(this);
					twosModel.upData(this);
					twosWindow.upData(this);
					twosTips.upData(this);
					twosEffect.upData(this);
					Warn.upData();
					updateHand();
					guide.upData(this);
					FaceTwosStory.getDis().update();

					paint(buf_g);

					// lockCanvas can return null while the surface is not available. That frame is
					// then not posted, but it was still updated and drawn into buf.
					canvas = holder.lockCanvas();
					if (canvas != null) {
						// A null source rectangle takes the whole buffer, which is stretched to
						// the device size.
						canvas.drawBitmap(buf, null, new Rect(0, 0, Global.SJ_SW, Global.SJ_SH), new Paint());
						holder.unlockCanvasAndPost(canvas);
					}

					long et = System.currentTimeMillis();
					// Pads each frame to 50 ms, which caps the loop near 20 frames a second. A
					// frame that took 18 ms sleeps 32 ms, and one that took 50 ms or more does not
					// sleep.
					if ((et - st) < 50) {
						Thread.sleep(50 - (et - st));
					}
				} catch (Exception e) {

				}
			}
		}
	}

	/**
	 * Touch positions already converted to design coordinates. Point 1 drives single-touch
	 * dispatch and point 2 drives the secondary-pointer cases.
	 */
	private float	pointX1, pointY1, pointX2, pointY2;

	/**
	 * Touches are handled only when Global.getDeviceType() is 0, but the event is reported as
	 * consumed either way. For each action the story box is checked first, then effect, tips,
	 * window, card, build, sign, box, luck, level info and model. The first visible one takes or
	 * swallows the event, and Face gets it only when none is visible.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (Global.getDeviceType() == 0) {
			updatePoint(e);
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if (FaceTwosStory.getDis().show) {
					FaceTwosStory.getDis().onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosEffect.show) {
					twosEffect.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosTips.show) {
					twosTips.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosWindow.show) {
					twosWindow.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosCard.show) {
					twosCard.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosBuild.show) {
					twosBuild.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosSign.show) {
					twosSign.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosBox.show) {
					twosBox.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosLuck.show) {
					twosLuck.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosLv.show) {
					twosLv.onTouchDown(pointX1, pointY1);
					break;
				}
				if (twosModel.show) {
					twosModel.onTouchDown(pointX1, pointY1);
					break;
				}
				Face.onTouchDown(pointX1, pointY1);
				break;
			// Moves are forwarded only to card and box. Any other visible overlay swallows them.
			case MotionEvent.ACTION_MOVE:
				if (FaceTwosStory.getDis().show) {

					break;
				}
				if (twosEffect.show) {
					break;
				}
				if (twosTips.show) {
					break;
				}
				if (twosWindow.show) {
					break;
				}
				if (twosCard.show) {
					twosCard.onTouchMove(pointX1, pointY1);
					break;
				}
				if (twosBuild.show) {

					break;
				}
				if (twosSign.show) {

					break;
				}
				if (twosBox.show) {
					twosBox.onTouchMove(pointX1, pointY1);
					break;
				}
				if (twosLuck.show) {

					break;
				}
				if (twosLv.show) {

					break;
				}
				if (twosModel.show) {
					break;
				}
				Face.onTouchMove(pointX1, pointY1);

				break;
			case MotionEvent.ACTION_UP:
				// A visible story box swallows the release; it only receives presses.
				if (FaceTwosStory.getDis().show) {
					break;
				}
				if (twosEffect.show) {
					twosEffect.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosTips.show) {
					twosTips.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosWindow.show) {
					twosWindow.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosCard.show) {
					twosCard.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosBuild.show) {
					twosBuild.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosSign.show) {
					twosSign.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosBox.show) {
					twosBox.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosLuck.show) {
					twosLuck.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosLv.show) {
					twosLv.onTouchUp(pointX1, pointY1);
					break;
				}
				if (twosModel.show) {
					twosModel.onTouchUp(pointX1, pointY1);
					break;
				}
				Face.onTouchUp(pointX1, pointY1);

				break;
			// A second finger reaches only Face, using point 2, and only when no overlay is
			// visible.
			case MotionEvent.ACTION_POINTER_DOWN:
				if (FaceTwosStory.getDis().show) {
					break;
				}
				if (twosEffect.show) {
					break;
				}
				if (twosTips.show) {
					break;
				}
				if (twosWindow.show) {
					break;
				}
				if (twosCard.show) {
					break;
				}
				if (twosBuild.show) {
					break;
				}
				if (twosSign.show) {
					break;
				}
				if (twosBox.show) {
					break;
				}
				if (twosLuck.show) {
					break;
				}
				if (twosLv.show) {
					break;
				}
				if (twosModel.show) {
					break;
				}
				Face.onTouchDown(pointX2, pointY2);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if (FaceTwosStory.getDis().show) {
					break;
				}
				if (twosEffect.show) {
					break;
				}
				if (twosTips.show) {
					break;
				}
				if (twosCard.show) {
					break;
				}
				if (twosBuild.show) {
					break;
				}
				if (twosWindow.show) {
					break;
				}
				if (twosSign.show) {
					break;
				}
				if (twosBox.show) {
					break;
				}
				if (twosLuck.show) {
					break;
				}
				if (twosLv.show) {
					break;
				}
				if (twosModel.show) {
					break;
				}
				Face.onTouchUp(pointX2, pointY2);
				break;
			}
		}
		return true;
	}

	private void updatePoint(MotionEvent e) {
		int index = e.getActionIndex();
		// Both points are read from the same action index. Point 2 is refreshed while two or more
		// pointers are down.
		if (e.getPointerCount() >= 2) {
			// The device position is converted to design coordinates by the KF/SJ ratio. For
			// example, with a design width of 800 on a 1600-pixel-wide screen, a touch at x = 1000
			// becomes 500.
			pointX2 = e.getX(index) * Global.KF_SW / Global.SJ_SW;
			pointY2 = e.getY(index) * Global.KF_SH / Global.SJ_SH;

		}
		pointX1 = e.getX(index) * Global.KF_SW / Global.SJ_SW;
		pointY1 = e.getY(index) * Global.KF_SH / Global.SJ_SH;
	}

	// 内存清理
	private void clearing() {
		// The countdown goes below zero, not to zero, before it reloads, so the Gc_Time value
		// itself is included in each cycle.
		Gc_Time--;
		if (Gc_Time < 0) {
			Gc_Time = Global.Gc_Time;
			System.gc();
		}
	}

	public int	offsetY;
	public int	interval;

	/**
	 * Builds a 20-frame bob. Intervals 1–10 add 1 to offsetY and 11–20 subtract 1, then interval
	 * resets at 20. Starting from 0, offsetY rises to 10 and returns to 0 every cycle.
	 */
	private void updateHand() {
		interval++;
		if (interval <= 10) {
			offsetY += 1;
		} else {
			offsetY -= 1;
		}
		if (interval >= 20) {
			interval = 0;
		}
	}

	/**
	 * The guide is updated and drawn each frame, between Warn and twosEffect, but onTouchEvent
	 * never passes touches to it.
	 */
	public FaceTwosGuide	guide;

}
