package com.hl.ttdhd_sf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

public class AcrossTest extends GameTest {

	@Test
	public void aScreenChangeSavesAndTheNextStartLoadsItBack() {
		host.hangar(false);
		Data.setStone(1234);
		Data.setSaoDqNum(7);
		Data.MaxLv = 4;
		Data.starLv[2] = 3;
		Data.isSound = 0;
		Data.ShipData[2] = 1;
		Data.ShipData3[1] = 2;
		Data.titleState[0] = 1;
		Data.curTitleID = 0;
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_Menu);
		host.close();

		host = new Host();
		host.waitForScreen(FaceManager.Face_Menu);
		assertEquals(1234, Data.getStone());
		assertEquals(7, Data.getSaoDqNum());
		assertEquals(4, Data.MaxLv);
		assertEquals(3, Data.starLv[2]);
		assertEquals(0, Data.isSound);
		assertArrayEquals(new int[] { 1, 0, 1, 0 }, Data.ShipData);
		assertEquals(2, Data.ShipData3[1]);
		assertEquals(1, Data.titleState[0]);
		assertEquals(0, Data.curTitleID);
		assertEquals(2, Data.curPlayerID);
		host.frame();
	}

	@Test
	public void paidShipUnlockMedalPackAndFirstChargeGrantWhatSuccessPaySays() {
		host.hangar(false);
		TVPayment.answerPaid(true);
		host.tap(215, 280);
		assertEquals(1, Data.ShipData[1]);
		assertTrue(host.mc.twosEffect.show);
		host.key("BACK");
		host.tap(215, 280);
		host.key("ENTER");
		host.waitForScreen(FaceManager.Face_ChooseLv);
		assertEquals(1, Data.curPlayerID);

		host.key("BACK");
		host.hangarPopup();
		host.key("BACK");
		host.tap(444, 666);
		host.key("ENTER");
		assertEquals(GameData.getPayToken(GameData.PAY_BUYSHIP1) * 100 + 1000, Data.getStone());
		assertEquals(2, Data.getSaoDqNum());
		host.key("BACK");

		host.tap(309, 666);
		host.waitForScreen(FaceManager.Face_Pays);
		host.tap(850, 227);
		assertEquals(1800 + 100 * GameData.getPayToken(1) + 1000, Data.getStone());
		host.frame();
	}

	@Test
	public void paidVipSignInSpinMaxLevelAndModeGrantWhatSuccessPaySays() {
		Data.loginTimePerDay = MathUtils.getCurrentDate();
		Data.LuckTime = 1;
		host.hangar(true);
		TVPayment.answerPaid(true);
		host.key("ENTER");
		host.waitFor("the paid spin's end", () -> Data.LuckTime == 2);
		Host.sleep(200);
		host.key("BACK");
		host.key("DOWN");
		host.key("ENTER");
		assertFalse(host.mc.twosLuck.show);
		int stone = Data.getStone();

		host.tap(174, 666);
		host.key("ENTER");
		assertEquals(1, Data.SignInVipTime);
		assertEquals(stone + 8000, Data.getStone());
		host.key("BACK");
		host.key("BACK");

		host.tap(1003, 382);
		assertEquals(5, Data.ShipData1[1]);

		host.tap(913, 666);
		host.key("ENTER");
		assertEquals(1, Data.modelData[0]);
		host.frame();
	}

	@Test
	public void goingToTheBackgroundPausesMusicAndGameComingBackResumesThem() {
		host.waitForScreen(FaceManager.Face_Menu);
		assertTrue(Host.track(MediaUtil.music_menu).isPlaying());
		host.controller.pause().stop();
		assertFalse(GameData.GameRuning);
		assertFalse(Host.track(MediaUtil.music_menu).isPlaying());
		host.controller.restart().resume();
		assertTrue(GameData.GameRuning);
		assertTrue(Host.track(MediaUtil.music_menu).isPlaying());
		host.frame();
	}

	@Test
	public void backClosesTheFrontMostOverlayFirst() {
		host.hangar(false);
		host.tap(174, 666);
		host.key("LEFT");
		host.key("ENTER");
		host.key("BACK");
		host.key("ENTER");
		assertTrue(host.mc.twosTips.show);
		host.key("BACK");
		assertFalse(host.mc.twosTips.show);
		assertTrue(host.mc.twosSign.show);
		host.key("BACK");
		assertFalse(host.mc.twosSign.show);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
		host.key("BACK");
		host.waitForScreen(FaceManager.Face_Menu);
		host.frame();
	}
}
