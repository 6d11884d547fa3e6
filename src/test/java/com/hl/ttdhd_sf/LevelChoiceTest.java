package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.GameTaskStory;

import org.junit.Test;

public class LevelChoiceTest extends GameTest {

	@Test
	public void theFirstVisitTellsTheStoryALineAPressOrTapThenStartsLevelOne() {
		host.levelChoice();
		GameTaskStory story = GameTaskStory.getDis();
		host.waitFor("the story", () -> story.showView);
		assertEquals(0, story.step);
		host.frame();
		host.key("ENTER");
		assertEquals(1, story.step);
		host.tap(640, 360);
		assertEquals(2, story.step);
		host.key("ENTER");
		host.key("ENTER");
		assertEquals(4, story.step);
		host.key("ENTER");
		assertFalse(story.showView);
		host.waitForScreen(FaceManager.Face_Game);
		assertEquals(1, GameData.curLv);
		host.frame();
	}

	@Test
	public void laterVisitsOpenUnlockedLevelsSweepThreeStarLevelsWithATicket() {
		Data.FirstPlayGame = 1;
		Data.MaxLv = 3;
		Data.starLv[1] = 3;
		Data.setSaoDqNum(1);
		host.levelChoice();
		assertFalse(GameTaskStory.getDis().showView);
		host.key("RIGHT");
		host.key("ENTER");
		assertEquals("请先通过上一关卡！", host.mc.twosTips.infoText);
		assertFalse(host.mc.twosLv.show);
		host.key("BACK");

		host.key("LEFT");
		host.key("ENTER");
		assertTrue(host.mc.twosLv.show);
		assertEquals(3, GameData.curLv);
		host.tap(780, 512);
		assertTrue(host.mc.twosTips.show);
		assertEquals(1, Data.getSaoDqNum());
		host.key("BACK");
		host.key("BACK");

		Host.fixRandom(50);
		host.key("LEFT");
		host.key("ENTER");
		assertEquals(2, GameData.curLv);
		host.tap(780, 512);
		assertEquals(0, Data.getSaoDqNum());
		assertEquals(2 * 10 + 40, Data.getStone());
		assertTrue(host.mc.twosEffect.show);
		host.frame();
		host.key("BACK");
		host.tap(780, 512);
		assertTrue(host.mc.twosTips.show);
		assertEquals(2 * 10 + 40, Data.getStone());
		host.key("BACK");

		host.tap(500, 512);
		host.waitForScreen(FaceManager.Face_Game);
		assertEquals(2, GameData.curLv);
		assertEquals(0, GameData.curModel);
		host.frame();
	}
}
