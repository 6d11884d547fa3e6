/*
 * Stand-in for the TV payment service's SDK, which cannot be had: an order's details, with only
 * the members that SfPort calls. See TVPayment.
 */
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {
	private JSONObject customData;
	private String name;
	private int quantity;
	private int price;
	private String[] extras;
	private String callbackOrderID;

	public void setCustomData(JSONObject customData) {
		this.customData = customData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExtras(String... extras) {
		this.extras = extras;
	}

	public String getCallbackOrderID() {
		return callbackOrderID;
	}

	void setCallbackOrderID(String callbackOrderID) {
		this.callbackOrderID = callbackOrderID;
	}
}
