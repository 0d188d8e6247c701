/*
 * A Cocos2d-x activity that hosts the game and links it to Java services. Loading the cocos2dcpp
 * library makes the static native get methods available, and the billing listener calls them to
 * report purchase results. onCreate sets things up in order: the analytics util, the channel id,
 * the helper and then the billing helper, and it keeps the activity for later static use. The
 * public static methods forward to those helpers: buy calls go to IAPHelper4MM, device and channel
 * queries to AnalysisUtil, and URL and ad calls to xingxingmemedaHelper.
 */
package com.cylara.xingxingmemeda.hx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.xingxingmemeda.DeviceUtil.AnalysisUtil;
import com.cylara.xingxingmemeda.DeviceUtil.PhoneInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class xingxingmemeda extends Cocos2dxActivity {

	/**
	 * Set to the application context in onCreate, so getContext returns null before that.
	 */
	public static Context STATIC_REF = null;

	private static Activity m_activity;

	/**
	 * Implemented in the loaded native library. The listener passes an empty string, then the
	 * trade id or failure reason, then the success flag and an operator tag.
	 */
	public static native void get15stars(String transactionID, String result,
			boolean success, String operator);

	public static native void get30stars(String transactionID, String result,
			boolean success, String operator);
	
	public static native void get50stars(String transactionID, String result,
			boolean success, String operator);

	public static native void get100stars1(String transactionID, String result,
			boolean success, String operator);

	public static native void get100stars2(String transactionID, String result,
			boolean success, String operator);

	public static native void get200stars(String transactionID, String result,
			boolean success, String operator);

	public static native void get10stars(String transactionID, String result,
			boolean success, String operator);
	
	public static native void get200starsnew(String transactionID, String result,
			boolean success, String operator);
	
	public static native void getallgift(String transactionID, String result,
			boolean success, String operator);
	
	static {
		// Runs at class load, so the native methods resolve before any billing callback.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		STATIC_REF = getApplicationContext();
		m_activity=this;
		
		AnalysisUtil.init(m_activity);
		// LoadChannelID runs before xingxingmemedaHelper.init, so it relies only on the context
		// passed in and not on the helper's stored activity.
		AnalysisUtil.setChannelID(xingxingmemedaHelper.LoadChannelID(m_activity));
		AnalysisUtil.setChannelType("MM");
		// The helper must hold the activity before billing starts, because billing results are
		// shown as toasts on that activity.
		xingxingmemedaHelper.init(m_activity);
		IAPHelper4MM.init(m_activity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The helper gets the first chance at the result. The superclass sees it only when the
		// helper returns false, and the shown helper always does.
		if (!xingxingmemedaHelper.activityResult(requestCode, resultCode,data))
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		xingxingmemedaHelper.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		xingxingmemedaHelper.resume();
		super.onResume();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5, 6 and 5 colour bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public static void showLeaderBoards() {
	}

	public static void pushScore(int score) {
	}

	public static Context getContext() {
		return STATIC_REF;
	}

	public static String getDeviceID() {
		return AnalysisUtil.getDeviceID();
	}

	public static void openUrl(String url) {
		xingxingmemedaHelper.openUrl(url);
	}

	public static String getVersion() {
		return AnalysisUtil.getVersion();
	}

	public static String getChannel() {
		return AnalysisUtil.getChannelID();
	}

	/**
	 * Maps the SIM operator name to a tag: a name containing the first string gives CUWO, the
	 * second gives CTAI, and anything else gives CMMM. It reads m_activity, so onCreate must have
	 * run.
	 */
	public static String getOperator() {
		if (PhoneInfo.getOperator(m_activity).contains("中国联通"))
			return "CUWO";
		if (PhoneInfo.getOperator(m_activity).contains("中国电信"))
			return "CTAI";
		else
			return "CMMM";
	}

	public static int getNetworkState() {
		return AnalysisUtil.getNetworkState();
	}

	public static void showFullAd() {
		xingxingmemedaHelper.showFullAd();
	}
	
	public static void buy15stars() {
		IAPHelper4MM.buy15stars();
	}
	
	public static void buy30stars() {
		IAPHelper4MM.buy30stars();
	}
	
	public static void buy50stars() {
		IAPHelper4MM.buy50stars();
	}
	
	public static void buy100stars1() {
		IAPHelper4MM.buy100stars1();
	}
	
	public static void buy100stars2() {
		IAPHelper4MM.buy100stars2();
	}
	
	public static void buy200stars() {
		IAPHelper4MM.buy200stars();
	}
	
	public static void buy10stars() {
		IAPHelper4MM.buy10stars();
	}
	
	public static void buy200starsnew() {
		IAPHelper4MM.buy200starsnew();
	}
	
	public static void buyallgift() {
		IAPHelper4MM.buyallgift();
	}
	
}
