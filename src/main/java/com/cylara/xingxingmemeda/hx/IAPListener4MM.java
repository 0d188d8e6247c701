/*
 * Receives the billing SDK's callbacks and turns a finished order into a call on one of
 * xingxingmemeda's native get methods. onBillingFinish treats status 102, 104 and 1001 as success
 * and any other status as failure. It reads the paycode from the result map and matches it against
 * the IAPHelper4MM paycode constants to pick the method. Both branches then show the result text
 * as a toast through xingxingmemedaHelper.alert and clear the shared 100-star flags; the other
 * callbacks only log or do nothing.
 */
package com.cylara.xingxingmemeda.hx;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 一个Listener实现类，如果此界面不初始化，就无法回调计费结果
 */
public class IAPListener4MM implements OnPurchaseListener {
	private final String TAG = "IAPListener";

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	/*
	 * 监听 BillingFinish(int status, HashMap arg1) 方法，用于实现计费结算后的操作。
	 */
	@Override
	public void onBillingFinish(int status, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + status);
		// The success text is the default, and the failure branch overwrites it with the SDK's
		// reason for the status.
		String result = "订购结果：订购成功";
		// 商品订购成功时，做些相应的操作
		if (status == 102 || status == 104
				|| status == 1001) {
			// With a null map nothing is reported to native code, but the toast and the flag reset
			// at the end still happen.
			if (arg1 != null) {
				String cpPrivateInfo = "";
				String TradeId = (String) arg1.get("TradeID");
				String paycode = (String) arg1.get("Paycode");

				// Defaulted to empty so a null trade id is never passed to native code.
				if (TradeId == null) {
					TradeId = "";
				}

				// A null or blank paycode skips all matching, so the purchase produces no native
				// call.
				if (paycode != null && paycode.trim().length() != 0) {
					if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity1)) {
						// On success the empty cpPrivateInfo goes in the first argument, the trade
						// id in the second, true in the third and the CMMM tag in the last.
						xingxingmemeda.get15stars(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity2)) {
						xingxingmemeda.get30stars(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity3)) {
						xingxingmemeda.get50stars(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity4)) {
						// Commodity4 is shared by two purchases, and if neither flag or both flags
						// are set no native method is called. For example, buy100stars2 sets only
						// mGet100Stars2, so the second branch calls get100stars2.
						if (IAPHelper4MM.mGet100Stars1 && !IAPHelper4MM.mGet100Stars2) {
							xingxingmemeda.get100stars1(cpPrivateInfo, TradeId,
									true, "CMMM");
						} else if (!IAPHelper4MM.mGet100Stars1 && IAPHelper4MM.mGet100Stars2) {
							xingxingmemeda.get100stars2(cpPrivateInfo, TradeId,
									true, "CMMM");
						}
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity5)) {
						xingxingmemeda.get200stars(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity6)) {
						xingxingmemeda.get10stars(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity7)) {
						xingxingmemeda.get200starsnew(cpPrivateInfo, TradeId, true,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity8)) {
						xingxingmemeda.getallgift(cpPrivateInfo, TradeId, true,
								"CMMM");
					}
				}
			}
		}
		// 商品订购失败时，做些相应的操作
		else {
			// On failure the text from Purchase.getReason takes the trade id's place as the second
			// argument, and false is passed as the success flag.
			result = "订购结果：" + Purchase.getReason(status);
			
			if (arg1 != null) {
				String cpPrivateInfo = "";
				String paycode = (String) arg1.get("Paycode");

				if (paycode != null && paycode.trim().length() != 0) {
					if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity1)) {
						xingxingmemeda.get15stars(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity2)) {
						xingxingmemeda.get30stars(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity3)) {
						xingxingmemeda.get50stars(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity4)) {
						if (IAPHelper4MM.mGet100Stars1 && !IAPHelper4MM.mGet100Stars2) {
							xingxingmemeda.get100stars1(cpPrivateInfo, Purchase.getReason(status),
									false, "CMMM");
						} else if (!IAPHelper4MM.mGet100Stars1 && IAPHelper4MM.mGet100Stars2) {
							xingxingmemeda.get100stars2(cpPrivateInfo, Purchase.getReason(status),
									false, "CMMM");
						}
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity5)) {
						xingxingmemeda.get200stars(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity6)) {
						xingxingmemeda.get10stars(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity7)) {
						xingxingmemeda.get200starsnew(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					} else if (paycode.contains(IAPHelper4MM.LEASE_PAYCODE_Commodity8)) {
						xingxingmemeda.getallgift(cpPrivateInfo, Purchase.getReason(status), false,
								"CMMM");
					}
				}
			}
		}
		System.out.println(result);
		xingxingmemedaHelper.alert(result);
		// Both flags are cleared after every result, so a Commodity4 result that arrives without a
		// fresh buy100stars1 or buy100stars2 call matches neither branch.
		IAPHelper4MM.mGet100Stars1 = false;
		IAPHelper4MM.mGet100Stars2 = false;
	}

	/*
	 * 监听 InitFinish(int status) 方法，获取初始化结果。
	 */
	@Override
	public void onInitFinish(int status) {
		// Only logged, and nothing waits for init to succeed before orders are placed.
		Log.d(TAG, "Init finish, status code = " + status);
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(int arg0) {

	}
}
