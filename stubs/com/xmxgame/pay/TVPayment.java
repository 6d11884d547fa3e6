/*
 * Stand-in for the TV payment service's SDK, which cannot be had. No payment service is reached:
 * every order is answered at once, and the answer is "not paid" (status 12), so the game's
 * cancel path runs. Only a test's own call to answerPaid(true) makes it answer "paid" (status 11).
 */
package com.xmxgame.pay;

import android.content.Context;

public class TVPayment {
	public interface Callback {
		void onStatusChanged(int status, PayInfo payInfo);
	}

	public static final int STATUS_PAID = 11;
	public static final int STATUS_FAILED = 12;

	private static boolean paid;
	private static int orders;

	public static void init(Context context, String appId, String appKey) {
	}

	/** For tests only: whether later orders are answered as paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void create(PayInfo payInfo, Callback callback) {
		payInfo.setCallbackOrderID("order" + (++orders));
		callback.onStatusChanged(paid ? STATUS_PAID : STATUS_FAILED, payInfo);
	}
}
