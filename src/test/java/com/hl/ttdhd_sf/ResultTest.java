package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

public class ResultTest extends GameTest {

	/** Brings the boss on at once and leaves every enemy one hit from sinking until the level ends. */
	static void winFast(Host host, FaceGame game) {
		game.mainUI.gameTime = 0;
		host.waitFor("the win panel", () -> {
			host.weakenEnemies();
			return game.gameState == 2 && GameData.gameResult == 1;
		});
		// The panel is tapped only a second after it appears.
		Host.sleep(1000);
	}

	@Test
	public void theWinPanelPaysOneCardRefusesTakeAllAndContinuesToTheHangar() {
		FaceGame game = host.play(2);
		winFast(host, game);
		assertEquals(3, Data.MaxLv);
		assertTrue(Data.starLv[1] > 0);
		host.frame();
		int stone = Data.getStone();
		host.tap(228, 504);
		// One card pays 2 * 50 + 50 plus 10 for each star in starLv[1]. With 3 stars that is 180
		// medals.
		assertEquals(stone + 2 * 50 + 50 + Data.starLv[1] * 10, Data.getStone());
		// Take-all goes to payment, which answers "not paid" unless a test set it otherwise, so
		// nothing more is added.
		host.tap(453, 666);
		assertFalse(GameData.hasGetAllCard);
		assertEquals(stone + 2 * 50 + 50 + Data.starLv[1] * 10, Data.getStone());
		host.frame();
		Host.fixRandom(10);
		host.tap(826, 666);
		assertTrue(host.mc.twosLuck.show);
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_DIALOG);
		assertEquals(3, GameData.curLv);
		String[] save = TOOL.splitString(TOOL.readString(Data.context), "|");
		assertEquals("3", save[3]);
		// The save is split on "|". Stars are stored from field 42 on, so starLv[1] is field 43.
		assertEquals("" + Data.starLv[1], save[42 + 1]);
	}

	@Test
	public void takeAllPaidGivesEveryCardAndBackGoesToTheHangar() {
		FaceGame game = host.play(2);
		winFast(host, game);
		int stone = Data.getStone();
		TVPayment.answerPaid(true);
		host.tap(453, 666);
		assertTrue(GameData.hasGetAllCard);
		assertEquals(stone + 15000, Data.getStone());
		host.key("BACK");
		host.frame();
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void sinkingAfterLevelOneOffersARevivalRefusedItLeadsToTheLosePanel() {
		FaceGame game = host.play(2);
		host.revivalOffer(game);
		host.frame();
		host.key("ENTER");
		host.waitFor("the lose panel", () -> game.gameState == 2 && GameData.gameResult == 0);
		Host.sleep(1000);
		host.frame();
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void aPaidRevivalPlaysOn() {
		FaceGame game = host.play(2);
		// This is set before the offer so that ENTER on it is answered as paid.
		TVPayment.answerPaid(true);
		host.revivalOffer(game);
		host.key("ENTER");
		assertEquals(game.player.totalHP, game.player.curHP);
		assertEquals(0, game.gameState);
		assertTrue(GameData.gameStart);
		host.frame();
	}

	@Test
	public void levelOneShieldsTheShipInsteadOfSinkingIt() {
		FaceGame game = host.play(1);
		while (!GameData.gameStart) {
			host.key("ENTER");
		}
		// With one HP left, a hit on level 1 gives a shield (SaveTime) instead, and no revival
		// window opens.
		game.player.curHP = 1;
		host.waitFor("the shield", () -> {
			host.shellOnShip(game);
			return game.player.SaveTime > 0;
		});
		assertEquals(1, game.player.curHP);
		assertFalse(host.mc.twosWindow.show);
	}
}
