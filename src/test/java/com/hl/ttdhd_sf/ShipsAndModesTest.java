package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameNpcs.GameNpc;
import com.hl.GamePlayerBulllets.GamePBullet;

import org.junit.Test;

import java.util.Random;

public class ShipsAndModesTest extends GameTest {

	@Test
	public void shipsOneToThreePlayWithTheirOwnGunsAndHomingMissiles() {
		// All four ships are owned and level 9 is open, so each ship can be chosen and started.
		Data.ShipData = new int[] { 1, 1, 1, 1 };
		Data.FirstPlayGame = 1;
		Data.MaxLv = 9;
		host.hangar(false);
		// Both arrays are indexed by ship, and index 0 is unused. Ship 1 fires missile id 5, and
		// ships 2 and 3 fire id 6.
		int[] slotY = { 0, 280, 405, 530 };
		int[] missile = { 0, 5, 6, 6 };
		for (int ship = 1; ship <= 3; ship++) {
			host.tap(215, slotY[ship]);
			host.key("ENTER");
			host.waitForScreen(FaceManager.Face_ChooseLv);
			host.key("ENTER");
			host.key("ENTER");
			host.waitForScreen(FaceManager.Face_Game);
			assertEquals(ship, Data.curPlayerID);
			FaceGame game = host.mc.Face.Game;
			int id = missile[ship];
			boolean[] turned = { false };
			long end = System.currentTimeMillis() + 10000;
			// Watches for 10 s. On every pass, missiles off the screen must already be gone from
			// the list.
			while (System.currentTimeMillis() < end) {
				for (GamePBullet b : game.pbulletM.pbullet) {
					if (b != null && b.id == id) {
						// A missile speed other than (15, -12) is taken as a turn toward an enemy.
						turned[0] |= b.speedX != 15 || b.speedY != -12;
						assertTrue("missile left on the list off the screen",
								b.x <= 1280 + b.width && b.x >= -b.width && b.y < 720 + b.height && b.y >= -b.height);
					}
				}
				Host.sleep(20);
			}
			assertTrue("ship " + ship + "'s missiles never turned onto an enemy", turned[0]);
			host.frame();
			host.key("BACK");
			host.key("BACK");
			host.hangarPopup();
			host.key("BACK");
		}
	}

	/** From the hangar into mode 1, 2 or 3 through the modes overlay and its rules. */
	private FaceGame mode(int mode) {
		host.tap(913, 666);
		// mode must be 1 to 3, or the index is out of range.
		host.tap(new int[] { 368, 641, 913 }[mode - 1], 596);
		assertTrue(host.mc.twosTips.show);
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_Game);
		assertEquals(mode, GameData.curModel);
		return host.mc.Face.Game;
	}

	/** Sinks the ship: the revival offer comes, and is refused. */
	private void sink(FaceGame game) {
		host.revivalOffer(game);
		host.key("ENTER");
	}

	/**
	 * These are the result panel's title colours with and without a new best.
	 */
	static final int NEW_BEST = 0xffffb300, NO_BEST = 0xff78909c;

	@Test
	public void endlessAndPirateModesPlayAndEndOnTheirResultPanels() {
		Data.modelData = new int[] { 1, 1, 1 };
		host.hangar(false);
		Data.Model_3_Time = 1000;
		for (int m : new int[] { 1, 3 }) {
			FaceGame game = mode(m);
			assertTrue(GameData.gameStart);
			host.waitFor("an enemy", () -> game.npcM.npc[0] != null);
			if (m == 1) {
				Host.fixRandom(3);
				game.mainUI.gamePlayTime = 1200;
				host.waitFor("boss 21, the last of the table", () -> {
					for (GameNpc n : game.npcM.npc) {
						if (n != null && n.id == 21) {
							return true;
						}
					}
					return false;
				});
				GameData.ran = new Random();
				host.waitFor("a kill, a new best", () -> {
					host.weakenEnemies();
					return GameData.GameCurKill > 0;
				});
			}
			sink(game);
			// Both modes end on a result of 1, even though the ship sank.
			host.waitFor("the result panel", () -> game.gameState == 2 && GameData.gameResult == 1);
			Host.sleep(1000);
			int[] title = new int[1];
			// Frames are polled until the title shows either colour, as the panel may not be drawn
			// yet. Mode 1 scored a kill and mode 3 none.
			host.waitFor("the panel's title", () -> (title[0] = host.frame().getPixel(640, 229)) == NEW_BEST || title[0] == NO_BEST);
			assertEquals(m == 1 ? NEW_BEST : NO_BEST, title[0]);
			host.key("BACK");
			host.hangarPopup();
			host.key("BACK");
		}
	}

	@Test
	public void relayMovesOnToTheNextOwnedShipWhenOneSinks() {
		Data.modelData = new int[] { 1, 1, 1 };
		// Ship 1 is not owned, so the relay goes 0, 2, 3 and skips it.
		Data.ShipData = new int[] { 1, 0, 1, 1 };
		host.hangar(false);
		FaceGame game = mode(2);
		assertEquals(0, Data.curPlayerID);
		for (int next : new int[] { 2, 3 }) {
			host.sink(game);
			assertEquals(next, Data.curPlayerID);
			assertEquals(0, game.gameState);
			assertEquals(game.player.totalHP, game.player.curHP);
		}
		host.sink(game);
		host.waitFor("the result panel", () -> game.gameState == 2 && GameData.gameResult == 1);
		// After the last owned ship sinks, no revival window opens.
		assertFalse(host.mc.twosWindow.show);
		Host.sleep(1000);
		host.frame();
	}
}
