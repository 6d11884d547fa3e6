package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Util.MediaUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

public class MenuTest extends GameTest {
	static final int CROSS = 0xffe53935;

	/** Reaches the menu and closes its first popup (the daily sign-in). */
	private void menu() {
		host.waitForScreen(FaceManager.Face_Menu);
		assertTrue(host.mc.twosSign.show);
		host.key("BACK");
		assertFalse(host.mc.twosSign.show);
	}

	@Test
	public void musicButtonPausesAndPlaysTheMenuTrackAndCrossesItself() {
		menu();
		assertTrue(Host.track(MediaUtil.music_menu).isPlaying());
		host.key("LEFT");
		host.key("ENTER");
		assertEquals(0, Data.isMedia);
		assertFalse(Host.track(MediaUtil.music_menu).isPlaying());
		Bitmap off = host.frame();
		assertEquals(CROSS, off.getPixel(117, 650));
		host.key("ENTER");
		assertEquals(1, Data.isMedia);
		assertTrue(Host.track(MediaUtil.music_menu).isPlaying());
		assertFalse(CROSS == host.frame().getPixel(117, 650));

		// A stopped track plays again, under Android's rule that a stopped player can't start.
		shadowOf(Host.track(MediaUtil.music_menu)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		host.betweenFrames(() -> MediaUtil.getDis().stopAll());
		host.key("ENTER");
		host.key("ENTER");
		assertTrue(Host.track(MediaUtil.music_menu).isPlaying());
	}

	@Test
	public void soundButtonTurnsEffectsOffAndOnAndCrossesItself() {
		menu();
		host.tap(320, 651);
		assertEquals(0, Data.isSound);
		assertEquals(CROSS, host.frame().getPixel(290, 650));
		host.tap(320, 651);
		assertEquals(1, Data.isSound);
	}

	@Test
	public void helpShowsOverTheMenuAndAnyKeyClosesIt() {
		menu();
		host.key("RIGHT");
		host.key("ENTER");
		assertTrue(host.mc.Face.Menu.showHelp);
		host.frame();
		host.key("DOWN");
		assertFalse(host.mc.Face.Menu.showHelp);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}

	@Test
	public void backAsksBeforeQuittingAndConfirmingEndsTheApp() {
		menu();
		host.key("BACK");
		assertTrue(host.mc.twosTips.show);
		assertEquals("是否决定退出游戏？", host.mc.twosTips.infoText);
		host.frame();
		host.key("BACK");
		assertFalse(host.mc.twosTips.show);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);

		host.key("BACK");
		host.key("LEFT");
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			host.key("ENTER");
			fail("confirming did not end the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertFalse(Data.isRuning);
	}

	@Test
	public void enteringTheMenuOpensTheSignInFirstThenTheWheelOrTheOffer() {
		menu();
		for (int roll : new int[] { 10, 70 }) {
			host.key("ENTER");
			host.waitForScreen(FaceManager.Face_DIALOG);
			Host.fixRandom(roll);
			host.key("BACK");
			host.waitForScreen(FaceManager.Face_Menu);
			BooleanSupplier popup = roll < 50 ? () -> host.mc.twosLuck.show : () -> host.mc.twosWindow.show;
			assertTrue(popup.getAsBoolean());
			host.frame();
			host.key("BACK");
			assertFalse(popup.getAsBoolean());
		}
	}
}
