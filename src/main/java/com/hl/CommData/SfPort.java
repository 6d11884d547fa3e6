/*
 * Wraps TVPayment behind a lazily created singleton. init registers the app credentials. pay
 * builds a one-item order whose custom data carries "id" plus the item id, then maps the payment
 * callback onto GameData. Payment success calls GameData.successPay with the item id and ets;
 * creation failure, payment failure and cancellation call GameData.cancelFun; a created order is
 * only logged. id and ets sit in static fields that the callback reads, so it reports whatever the
 * most recent pay call stored.
 */
package com.hl.CommData;

import android.content.Context;

import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class SfPort {

	private static SfPort instance = null;
	private static int id = 0;
	private static int ets = 0;
	
	public static SfPort getInstance() {
		if (null == instance) {
			instance = new SfPort();
		}
		return instance;
	}
	
	public void init(Context context){
		TVPayment.init(context, "YOUR_APP_ID",
				"YOUR_APP_KEY");
	}
	
	public void pay(int _id, int _ets, String _name, int _price){
		
		final int payPrice = _price;
		final String payName = _name;
		id = _id;
		ets = _ets;
		
		PayInfo payInfo = new PayInfo();
		JSONObject customData = new JSONObject();
		try {
			customData.put("name", "id" + _id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		payInfo.setCustomData(customData);
		payInfo.setName( payName );
		
		payInfo.setQuantity(1);
		payInfo.setPrice(payPrice);
		payInfo.setExtras( "收款信息：沙发管家", "QQ群：123456789", "电话：021-12345678");
		
		TVPayment.create( payInfo, new TVPayment.Callback() {
			
			@Override
			public void onStatusChanged(int status, PayInfo payInfo) {
				
				switch (status) {
				case 1:
					System.out.println( "订单创建成功 " + payInfo.getCallbackOrderID() );
					break;
				case 2:
					System.out.println( "订单创建失败" );
					GameData.cancelFun(id);
					break;
				case 11:
					System.out.println( "支付成功 订单号" + payInfo.getCallbackOrderID() );
					GameData.successPay(id, ets);
					break;
				case 12:
					System.out.println( "支付失败 订单号 " + payInfo.getCallbackOrderID() );
					GameData.cancelFun(id);
					break;
				case -1:
					System.out.println( "订单取消: 订单号 " + payInfo.getCallbackOrderID() );
					GameData.cancelFun(id);
					break;
				}
			}
		});
		
	}
	
}
