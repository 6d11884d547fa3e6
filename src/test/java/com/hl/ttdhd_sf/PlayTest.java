package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameMain.GamePlayer;
import com.hl.GameNpcs.GameNpc;
import com.hl.GamePlayerBulllets.GamePBullet;
import com.hl.Tooltip.GameTaskStory;

import org.junit.Test;

import java.util.Arrays;

public class PlayTest extends GameTest {

	@Test
	public void levelOnesGuideStepsThroughThenPlayStarts() {
		FaceGame game = host.play(1);
		assertFalse(GameData.gameStart);
		host.frame();
		int steps = game.guide.infoTV.length;
		host.key("ENTER");
		host.tap(640, 360);
		// The key and the tap must each move the guide on one step for it to reach step 2.
		assertEquals(2, game.guide.step);
		// Each ENTER must move the guide on one step, or this loop never ends. Play starts only on
		// the ENTER given at the last step.
		while (game.guide.step < steps - 1) {
			host.key("ENTER");
		}
		assertFalse(GameData.gameStart);
		host.key("ENTER");
		assertTrue(GameData.gameStart);
		host.frame();
	}

	/**
	 * True when two player bullets of id 0 share one x but lie more than 10 apart in y. A bullet
	 * paired with itself differs by 0, so a single bullet never counts.
	 */
	private static boolean triple(FaceGame game) {
		for (GamePBullet a : game.pbulletM.pbullet) {
			for (GamePBullet b : game.pbulletM.pbullet) {
				if (a != null && b != null && a.id == 0 && b.id == 0 && a.x == b.x && Math.abs(a.y - b.y) > 10) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void theShipAimsFiresSinksEnemiesForMedalsAndEnergyAndTakesHits() {
		FaceGame game = host.play(2);
		assertTrue(GameData.gameStart);
		host.key("UP");
		host.waitFor("the guns to turn up", () -> GamePlayer.Angle < 0);
		// The guns go on turning for a moment before the reading, so DOWN must turn them back past
		// this angle.
		Host.sleep(300);
		float up = GamePlayer.Angle;
		host.key("DOWN");
		host.waitFor("the guns to turn down", () -> GamePlayer.Angle > up);
		host.waitFor("a shot", () -> game.pbulletM.pbullet[0] != null);
		// The energy bar is not full yet, so there is no triple shot.
		assertFalse(triple(game));
		// A boat in the line of fire: the level's own enemies may keep off it until its boss,
		// whose sinking ends the level.
		host.betweenFrames(() -> {
			// One short of full, so a single kill fills the energy bar and sets mpState to 1.
			game.mainUI.curMp = game.mainUI.totalMp - 1;
			game.npcM.createNpc(0, 700, game.player.y);
		});
		host.waitFor("a kill", () -> {
			// This runs on every poll so that enemies appearing later are weakened too.
			host.weakenEnemies();
			return GameData.GameCurKill > 0;
		});
		assertTrue(Data.getStone() > 0);
		assertEquals(1, game.mainUI.mpState);
		host.waitFor("the triple shot", () -> triple(game));
		host.waitFor("a hit on the ship", () -> {
			// A shell is sent on every poll until one costs the ship HP.
			host.shellOnShip(game);
			return game.player.curHP < game.player.totalHP;
		});
		assertEquals(0xffe53935, host.frame().getPixel(146, 30));
	}

	@Test
	public void theSkillsWorkAndCostMedalsTooFewLeadToRechargeAndBack() {
		// Costs as asserted: 2000 to heal, 3000 for SaveTime and 5000 for Hart. 10000 buys exactly
		// those three and leaves 0 for the fourth skill.
		Data.setStone(10000);
		FaceGame game = host.play(2);
		game.player.curHP = game.player.totalHP / 2;
		host.key("ENTER");
		assertEquals(8000, Data.getStone());
		assertTrue(game.player.curHP > game.player.totalHP / 2);
		host.key("RIGHT");
		host.key("ENTER");
		assertEquals(5000, Data.getStone());
		assertTrue(game.player.SaveTime > 0);
		host.key("RIGHT");
		host.key("ENTER");
		assertEquals(0, Data.getStone());
		assertNotNull(game.mainUI.Hart);
		host.key("RIGHT");
		host.key("ENTER");
		assertTrue(host.mc.twosCard.show);
		host.frame();
		host.key("BACK");
		assertFalse(host.mc.twosCard.show);

		// With no medals left, ENTER brings the recharge tips. ENTER on them opens the pay screen,
		// and BACK returns to the same level, still running.
		host.key("RIGHT");
		game.player.curHP = game.player.totalHP / 2;
		host.key("ENTER");
		assertTrue(host.mc.twosTips.show);
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_Pays);
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_Game);
		assertEquals(2, GameData.curLv);
		assertTrue(GameData.gameStart);
		host.frame();
	}

	/**
	 * In the pause menu ENTER resumes, RIGHT then ENTER restarts the level, and LEFT then ENTER
	 * quits to the hangar.
	 */
	@Test
	public void pauseResumesRestartsTheLevelOrQuitsToTheHangar() {
		FaceGame game = host.play(2);
		host.key("BACK");
		assertEquals(1, game.gameState);
		host.frame();
		host.key("ENTER");
		assertEquals(0, game.gameState);

		// The restart must clear this kill count.
		GameData.GameCurKill = 5;
		host.key("BACK");
		host.key("RIGHT");
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_Game);
		assertEquals(0, GameData.GameCurKill);
		assertEquals(0, game.gameState);
		assertEquals(2, GameData.curLv);

		host.key("BACK");
		host.key("LEFT");
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_DIALOG);
		host.frame();
	}

	@Test
	public void backInPauseQuitsToTheHangar() {
		host.play(2);
		host.key("BACK");
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void storiesShowBeforeLevelsFiveTenFifteenAndTwenty() {
		for (int level : new int[] { 5, 10, 15, 20 }) {
			if (level == 5) {
				host.play(5);
			} else {
				host.key("BACK");
				host.key("BACK");
				host.hangarPopup();
				host.key("BACK");
				// MaxLv is raised here so that the chooser's two ENTERs start this level.
				Data.MaxLv = level;
				host.key("ENTER");
				host.waitForScreen(FaceManager.Face_ChooseLv);
				host.key("ENTER");
				host.key("ENTER");
				host.waitForScreen(FaceManager.Face_Game);
			}
			GameTaskStory story = GameTaskStory.getDis();
			host.waitFor("the story of level " + level, () -> story.showView);
			// TaskID is level / 5, from 1 for level 5 up to 4 for level 20.
			assertEquals(level / 5, story.TaskID);
			assertFalse(GameData.gameStart);
			host.frame();
			// Each ENTER must advance the story, or this loop never ends.
			while (story.showView) {
				host.key("ENTER");
			}
			assertTrue(GameData.gameStart);
		}
	}

	@Test
	public void anEggThatLandsBehindTheShipFloatsOffTheSea() {
		FaceGame game = host.play(2);
		// With the ship at x 300, an egg at x 60 lands behind it.
		host.waitFor("the ship in place", () -> game.player.x == 300);
		GameNpc[] egg = new GameNpc[1];
		host.betweenFrames(() -> {
			game.npcM.createNpc(10, 60, Global.WaterLine - 37);
			for (GameNpc n : game.npcM.npc) {
				if (n != null && n.id == 10 && n.x == 60) {
					egg[0] = n;
				}
			}
			// HP this high keeps shots from sinking the egg, so it can leave the list only by
			// floating off. createNpc must have placed it, or egg[0] is null here.
			egg[0].curHP = egg[0].totalHP = 1000000;
		});
		host.waitFor("the egg to leave the sea", () -> !Arrays.asList(game.npcM.npc).contains(egg[0]));
	}

	/**
	 * Returns the first npc of this id that is not destroyed, or null.
	 */
	private static GameNpc npc(FaceGame game, int id) {
		for (GameNpc n : game.npcM.npc) {
			if (n != null && n.id == id && !n.destroy) {
				return n;
			}
		}
		return null;
	}

	@Test
	public void levelTwentysCoreTakesHitsOnlyAfterItsThreePartsOnEveryAttempt() {
		FaceGame game = host.play(20);
		// The second pass runs after a restart, so the parts' dead flags and the core's guard must
		// have been reset.
		for (int attempt = 0; attempt < 2; attempt++) {
			host.waitFor("the story", () -> GameTaskStory.getDis().showView);
			while (GameTaskStory.getDis().showView) {
				host.key("ENTER");
			}
			// A game time of 0 brings the boss on at once.
			game.mainUI.gameTime = 0;
			host.waitFor("the boss", () -> npc(game, 15) != null && npc(game, 18) != null);
			GameNpc core = npc(game, 15);
			assertFalse(GameData.dead1 || GameData.dead2 || GameData.dead3);
			Host.sleep(2000);
			// Two seconds with all three parts afloat must leave the core untouched.
			assertEquals(core.totalHP, core.curHP);
			if (attempt == 0) {
				for (int id = 16; id <= 18; id++) {
					GameNpc part = npc(game, id);
					// Passing minus the current HP takes each part to zero or below.
					part.setCurHp(-part.curHP);
				}
				host.waitFor("the three parts to sink", () -> GameData.dead1 && GameData.dead2 && GameData.dead3);
				host.waitFor("a hit on the core", () -> core.curHP < core.totalHP);
				host.frame();
				host.key("BACK");
				host.key("RIGHT");
				host.key("ENTER");
				host.waitForScreen(FaceManager.Face_Game);
			}
		}
	}
}
