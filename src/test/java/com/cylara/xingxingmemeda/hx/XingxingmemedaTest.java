/*
 * Launches the xingxingmemeda activity from the manifest's launch intent before each test, then
 * calls its static methods and checks what they produce: the content view, started intents,
 * toasts, device facts and purchase callbacks. The callbacks are read back as log lines that
 * ShadowXingxingmemeda writes under the tag cocos2dcpp. Billing answers come from Purchase, whose
 * order reports unpaid unless a test replaces IAPHelper4MM.purchase.
 */
package com.cylara.xingxingmemeda.hx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XingxingmemedaTest {
	private xingxingmemeda activity;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(xingxingmemeda.class.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so the view creation, the
		// EGL config log and the billing init have all happened before each test body runs.
		activity = Robolectric.buildActivity(xingxingmemeda.class, intent).setup().get();
	}

	/** 原生回调：C++ 游戏收到的调用 */
	private List<String> received() {
		// Idles the main looper first, so any work posted to the main thread has run and logged
		// before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<String>();
		// Each entry is one native callback in the form name(transactionID, result, success,
		// operator). ShadowLog keeps entries in call order and they accumulate within a test,
		// which is why a second purchase is found at index 1.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void launchShowsGameViewAndReadsChannel() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// 5,6,5,0,16,8 are the red, green, blue, alpha, depth and stencil sizes passed to
		// setEGLConfigChooser, which the view logs.
		assertEquals("EGL config 5,6,5,0,16,8", ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView").get(0).msg);
		assertEquals("Init finish, status code = " + Purchase.INIT_OK, ShadowLog.getLogsForTag("IAPListener").get(0).msg);
		assertEquals("0000000000", xingxingmemeda.getChannel());
	}

	@Test
	public void openUrlStartsViewIntent() {
		xingxingmemeda.openUrl("http://example.com/");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://example.com/", started.getDataString());
		// Passing a null URL carries no assertion; the test fails only if the call throws.
		xingxingmemeda.openUrl(null);
	}

	@Test
	public void unpaidPurchaseFailsWithReason() {
		xingxingmemeda.buy15stars();
		String reason = Purchase.getReason(Purchase.UNPAID);
		// On failure the transactionID slot is empty, the result slot carries the reason text for
		// status 401, and success is false. The operator is CMMM because the SIM code is not one
		// that getOperator maps to CUWO or CTAI.
		assertEquals("[get15stars(, " + reason + ", false, CMMM)]", received().toString());
		assertEquals("订购结果：" + reason, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidPurchaseGivesTradeId() {
		// Replaces the static Purchase that IAPHelper4MM orders through, so the order finishes at
		// once with status 102 and a TradeID. The test expects 102 to count as success, and the
		// trade ID T42 arrives in the result slot, not in transactionID.
		IAPHelper4MM.purchase = new Purchase() {
			@Override
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("Paycode", paycode);
				result.put("TradeID", "T42");
				listener.onBillingFinish(102, result);
			}
		};
		xingxingmemeda.buyallgift();
		assertEquals("[getallgift(, T42, true, CMMM)]", received().toString());
		assertEquals("订购结果：订购成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hundredStarsPairPicksCallbackAndClearsFlags() {
		xingxingmemeda.buy100stars1();
		assertTrue(received().get(0).startsWith("get100stars1("));
		// Both static flags must be false again once a result has been delivered. This is checked
		// after each of the two buys, so a flag left set by one buy would fail the test.
		assertFalse(IAPHelper4MM.mGet100Stars1 || IAPHelper4MM.mGet100Stars2);
		xingxingmemeda.buy100stars2();
		assertTrue(received().get(1).startsWith("get100stars2("));
		assertFalse(IAPHelper4MM.mGet100Stars1 || IAPHelper4MM.mGet100Stars2);
	}

	@Test
	public void operatorFromSim() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Each pair is a SIM code and the expected operator tag. A listed code such as 46000 and
		// an unlisted one such as 310260 both give CMMM, so CMMM is also the fallback. c[0] is
		// passed as the failure message, so a failure names the code that failed.
		String[][] cases = { { "46001", "CUWO" }, { "46003", "CTAI" }, { "46000", "CMMM" }, { "310260", "CMMM" } };
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			assertEquals(c[0], c[1], xingxingmemeda.getOperator());
		}
	}

	@Test
	public void deviceFacts() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", xingxingmemeda.getDeviceID());
		assertEquals("1.0", xingxingmemeda.getVersion());
		assertEquals(activity.getApplicationContext(), xingxingmemeda.getContext());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The three cases cover the 0/1/2 codes: no active network, then a connected Wi-Fi
		// network, then a connected mobile network.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, xingxingmemeda.getNetworkState());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, xingxingmemeda.getNetworkState());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(2, xingxingmemeda.getNetworkState());
	}
}
