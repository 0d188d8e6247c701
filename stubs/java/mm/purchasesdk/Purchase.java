/*
 * Stand-in for China Mobile MM's billing SDK, which no registry serves. Billing is not rebuilt:
 * every order answers unpaid, with the paycode ordered.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		// Every order answers unpaid at once, unlike the MM SDK, which runs a billing flow first.
		listener.onBillingFinish(UNPAID, result);
	}

	public static String getReason(int status) {
		return "未付费（状态码 " + status + "）";
	}
}
