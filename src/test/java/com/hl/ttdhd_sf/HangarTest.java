package com.hl.ttdhd_sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;

import org.junit.Test;

public class HangarTest extends GameTest {

	@Test
	public void anOwnedShipIsChosenForPlayALockedOneStaysLocked() {
		Data.ShipData[1] = 1;
		host.hangar(false);
		host.tap(215, 405);
		assertEquals(0, Data.ShipData[2]);
		host.tap(215, 280);
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_ChooseLv);
		assertEquals(1, Data.curPlayerID);
		host.frame();
	}

	@Test
	public void upgradesCostMedalsTooFewLeadToRechargeMaxLevelIsAPurchase() {
		Data.setStone(100);
		host.hangar(false);
		host.tap(901, 321);
		assertEquals(1, Data.ShipData1[0]);
		assertEquals(100 - GameData.getUpLvNeedStoneNum(0), Data.getStone());
		host.tap(1003, 321);
		assertEquals(1, Data.ShipData1[0]);
		host.tap(901, 321);
		assertEquals(1, Data.ShipData1[0]);
		assertTrue(host.mc.twosTips.show);
		host.frame();
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_Pays);
		host.frame();
	}

	@Test
	public void titlesAreBrowsedTheirRewardTakenOnceAndWorn() {
		Data.MaxLv = 2;
		host.hangar(false);
		host.tap(580, 666);
		assertTrue(host.mc.twosBox.show);
		host.key("LEFT");
		host.key("ENTER");
		assertEquals(1, Data.titleReward[0]);
		assertEquals(GameData.getTitleRewardNum(0), Data.getStone());
		host.frame();
		host.key("BACK");
		host.key("ENTER");
		assertEquals("奖励已经领取！", host.mc.twosTips.infoText);
		host.key("BACK");
		assertEquals(GameData.getTitleRewardNum(0), Data.getStone());
		host.key("DOWN");
		host.key("ENTER");
		assertEquals("称号获得后才能领取称号奖励！", host.mc.twosTips.infoText);
		host.key("BACK");
		host.key("UP");
		host.key("RIGHT");
		host.key("ENTER");
		assertEquals(0, Data.curTitleID);
		for (int i = 0; i < 5; i++) {
			host.key("DOWN");
		}
		host.key("ENTER");
		assertEquals(5, Data.curTitleID);
		host.key("LEFT");
		host.key("DOWN");
		assertEquals(8, host.mc.twosBox.Option);
		host.frame();
	}

	@Test
	public void dailySignInPaysOnceADayGrowingWithTheDaysVipIsAPurchase() {
		Data.SignInTime = 3;
		host.hangar(false);
		host.tap(174, 666);
		assertTrue(host.mc.twosSign.show);
		host.key("LEFT");
		host.key("ENTER");
		assertEquals(500 + 100 * 3, Data.getStone());
		assertEquals(4, Data.SignInTime);
		assertEquals(MathUtils.getCurrentDate(), Data.SignInDate);
		host.frame();
		host.key("BACK");
		host.key("ENTER");
		assertEquals("今日已经签到，请明日再来！", host.mc.twosTips.infoText);
		host.key("BACK");
		host.key("RIGHT");
		host.key("ENTER");
		assertEquals(0, Data.SignInVipTime);
		assertEquals(800, Data.getStone());
	}

	@Test
	public void theFreeDailySpinPaysItsPrizeAPaidSpinIsRefused() {
		host.hangar(true);
		host.key("ENTER");
		host.waitFor("the spin's end", () -> Data.LuckTime == 1);
		assertEquals(1, Data.IphoneExchangeNum);
		assertTrue(host.mc.twosEffect.show);
		host.frame();
		host.key("BACK");
		host.key("ENTER");
		Host.sleep(500);
		assertEquals(1, Data.LuckTime);
		assertEquals(1, Data.IphoneExchangeNum);
		assertFalse(host.mc.twosEffect.show);
	}

	@Test
	public void everyMedalPackIsAPurchaseAndBackReturnsToTheHangar() {
		host.hangar(false);
		host.tap(309, 666);
		host.waitForScreen(FaceManager.Face_Pays);
		int[][] packs = { { 430, 227 }, { 850, 227 }, { 430, 354 }, { 850, 354 }, { 430, 480 }, { 850, 480 } };
		for (int[] p : packs) {
			host.tap(p[0], p[1]);
		}
		assertEquals(0, Data.getStone());
		host.frame();
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void theFirstChargeOfferIsRefused() {
		host.hangar(false);
		host.tap(444, 666);
		assertTrue(host.mc.twosWindow.show);
		host.frame();
		host.key("ENTER");
		assertFalse(host.mc.twosWindow.show);
		assertEquals(0, Data.ShipData[1]);
		assertEquals(0, Data.getStone());
	}

	@Test
	public void aLockedModeIsAPurchaseAndModeZeroGoesOnToTheLevelChoice() {
		host.hangar(false);
		host.tap(913, 666);
		assertTrue(host.mc.twosModel.show);
		host.key("ENTER");
		assertEquals(0, Data.modelData[0]);
		host.frame();
		host.key("BACK");
		assertFalse(host.mc.twosModel.show);
		host.tap(1156, 666);
		host.waitForScreen(FaceManager.Face_ChooseLv);
		assertEquals(0, GameData.curModel);
	}

	@Test
	public void backFromTheHangarReturnsToTheMenu() {
		host.hangar(false);
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_Menu);
		host.frame();
	}
}
