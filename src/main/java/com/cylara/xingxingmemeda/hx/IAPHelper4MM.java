/*
 * Starts billing orders through the mm.purchasesdk Purchase singleton and sends every result to
 * one shared IAPListener4MM. init must run first: it stores the activity, creates the listener and
 * registers both with the SDK. Each buy method then posts an order for one fixed paycode to a
 * Handler, so the SDK call runs on that handler's thread whatever thread called buy. Two buy
 * methods share one paycode and set the mGet100Stars flags so the listener can tell them apart
 * when the result arrives.
 */
package com.cylara.xingxingmemeda.hx;

import android.app.Activity;
import android.os.Handler;

import mm.purchasesdk.Purchase;

public class IAPHelper4MM {
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";

	private static IAPListener4MM mListener;
	private static Activity m_activity;

	public static final String LEASE_PAYCODE_Commodity1 = "30000896203801";
	public static final String LEASE_PAYCODE_Commodity2 = "30000896203802";
	public static final String LEASE_PAYCODE_Commodity3 = "30000896203803";
	public static final String LEASE_PAYCODE_Commodity4 = "30000896203804";
	public static final String LEASE_PAYCODE_Commodity5 = "30000896203805";
	public static final String LEASE_PAYCODE_Commodity6 = "30000896203806";
	public static final String LEASE_PAYCODE_Commodity7 = "30000896203807";
	public static final String LEASE_PAYCODE_Commodity8 = "30000896203808";

	/**
	 * Created when the class first loads. In the shown flow that happens inside the activity's
	 * onCreate, so posted orders run on the UI thread.
	 */
	static Handler mHandler = new Handler();

	/**
	 * Null until init runs, so a buy call made earlier fails when its posted runnable executes.
	 */
	public static Purchase purchase;

	/**
	 * buy100stars1 or buy100stars2 sets exactly one of these two flags.
	 * IAPListener4MM.onBillingFinish reads them and then clears both.
	 */
	public static boolean mGet100Stars1 = false;
	public static boolean mGet100Stars2 = false;
	/**
	 * MM的初始化
	 * 
	 * @param activity
	 *            上下文对象
	 */
	public static void init(Activity activity) {
		m_activity = activity;
		mListener = new IAPListener4MM();
		purchase = Purchase.getInstance();
		// Any exception from SDK setup is printed and swallowed, so init returns normally even if
		// later orders cannot work.
		try {
			purchase.setAppInfo(APPID, APPKEY, 1);
			purchase.init(m_activity, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void buy10stars() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity6, IAPHelper4MM.mListener);
			}
		});
	}

	public static void buy15stars() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity1, IAPHelper4MM.mListener);
			}
		});
	}

	public static void buy30stars() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity2, IAPHelper4MM.mListener);
			}
		});
	}

	public static void buy50stars() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity3, IAPHelper4MM.mListener);
			}
		});
	}

	/**
	 * buy100stars2 also orders Commodity4, so the flags set here are the only thing that tells the
	 * listener which of the two was bought.
	 */
	public static void buy100stars1() {
		mGet100Stars1 = true;
		mGet100Stars2 = false;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity4, IAPHelper4MM.mListener);
			}
		});
	}

	public static void buy100stars2() {
		mGet100Stars1 = false;
		mGet100Stars2 = true;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity4, IAPHelper4MM.mListener);
			}
		});
	}

	public static void buy200stars() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity5, IAPHelper4MM.mListener);
			}
		});
	}
	
	public static void buy200starsnew() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity7, IAPHelper4MM.mListener);
			}
		});
	}
	
	public static void buyallgift() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				purchase.order(m_activity, IAPHelper4MM.LEASE_PAYCODE_Commodity8, IAPHelper4MM.mListener);
			}
		});
	}
}
