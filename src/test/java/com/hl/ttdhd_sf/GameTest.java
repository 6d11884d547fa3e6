package com.hl.ttdhd_sf;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each test starts the game as Android would, on a 1280x720 landscape TV. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	protected Host host;

	@Before
	public void startGame() {
		host = new Host();
	}

	@After
	public void stopGame() {
		host.close();
	}
}
