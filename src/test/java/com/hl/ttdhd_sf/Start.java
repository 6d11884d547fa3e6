package com.hl.ttdhd_sf;

import com.hl.Face.FaceManager;

import org.junit.Test;

/**
 * The start: runs the game under Robolectric (the host) and plays the keys given in -Dkeys, e.g.
 * mvn test -Dtest=Start -Dkeys="DOWN ENTER BACK". After the menu is reached and after each key
 * it prints the current screen and writes MC's 1280x720 frame to target/start-N.png.
 */
public class Start extends GameTest {

	@Test
	public void play() {
		host.waitForScreen(FaceManager.Face_Logo);
		show(0, "logo");
		host.waitForScreen(FaceManager.Face_Menu);
		Host.sleep(500);
		show(1, "menu");
		// An empty -Dkeys plays no keys. Splitting "" would give one empty key.
		String keys = System.getProperty("keys", "").trim();
		// Frames 0 and 1 are the logo and the menu.
		int n = 2;
		for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s+")) {
			host.key(key);
			Host.sleep(300);
			// Waits out the Face_Gaps transition, then lets the new screen settle.
			host.waitFor("the end of a screen change", () -> FaceManager.CanvasIndex != FaceManager.Face_Gaps);
			Host.sleep(1500);
			show(n++, key);
		}
	}

	private void show(int n, String after) {
		Host.save(host.frame(), "start-" + n);
		System.out.println("start-" + n + " after " + after + ": screen " + FaceManager.CanvasIndex + " -> target/start-" + n + ".png");
	}
}
