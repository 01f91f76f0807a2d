/*
 * Turns a purchase request into a billing call. The message's what code is stored in
 * zombie.PayIndex and mapped to a three-digit item number. That number goes to
 * GameInterface.doBilling, whose callback reports the outcome through zombie's native BuySccess or
 * BuyFailed.
 */
package com.qy.zombie;

import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

class PayHandler extends Handler {
	
	public void handleMessage(Message msg) {
		
		zombie.PayIndex = msg.what;
		String itemNum = "";
		
		// Codes other than the ten listed leave itemNum empty, and the billing call is still made
		// with it.
		switch (zombie.PayIndex) {
		case 5:itemNum = "001";break;
		case 4:itemNum = "002";break;
		case 3:itemNum = "003";break;
		case 10:itemNum = "004";break;
		case 9:itemNum = "005";break;
		case 8:itemNum = "006";break;
		case 35:itemNum = "007";break;
		case 30:itemNum = "008";break;
		case 40:itemNum = "009";break;
		case 70:itemNum = "010";break;
		}
		
		
		GameInterface.doBilling(zombie.activity, true, true, itemNum, null, new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				switch (resultCode) {
				case 1: // success
					if("10".equals(obj.toString()))
					{
						zombie.BuyFailed();
						break;
					}
					zombie.BuySccess();
					break;
				case 2: // failed
					zombie.BuyFailed();
					break;
				default:
					zombie.BuyFailed();
					break;
				}
			}
		});
	}
}
