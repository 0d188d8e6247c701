/*
 * Stand-in for the listener of China Mobile MM's billing SDK, which no registry serves:
 * the callbacks that IAPListener4MM overrides.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int status, HashMap arg1);

	void onInitFinish(int status);

	void onQueryFinish(int status, HashMap arg1);

	void onUnsubscribeFinish(int status);
}
