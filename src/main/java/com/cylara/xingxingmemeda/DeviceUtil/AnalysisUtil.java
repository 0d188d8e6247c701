/*
 * Keeps the running Activity and two channel strings in static fields. It answers device questions
 * through that Activity's system services: the device ID, the app's version name and the kind of
 * active network. init must run before getDeviceID, getVersion or getNetworkState, because all
 * three read m_activity; the channel setters and getChannelID need no init.
 */
package com.cylara.xingxingmemeda.DeviceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class AnalysisUtil {
	private static Activity m_activity;
	private static String ChannelID = "";
	private static String ChannelType = "";

	public static void init(Activity activity) {
		m_activity = activity;
	}

	public static void setChannelID(String channelID) {
		ChannelID = channelID;
	}

	public static String getChannelID() {
		return ChannelID;
	}

	public static void setChannelType(String channelType) {
		ChannelType = channelType;
	}

	public static String getDeviceID() {
		TelephonyManager tm = (TelephonyManager) m_activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getVersion() {
		try {
			return m_activity.getPackageManager().getPackageInfo(
					m_activity.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// If the package manager does not know the app's own package, the caller gets an empty
			// version instead of an exception.
			return "";
		}
	}

	/**
	 * 网络状态：0 无网络，1 Wi-Fi，2 移动网络
	 */
	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) m_activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return 2;
		}
		// A connected network of any other type, such as Ethernet, also gives 0, the same as no
		// network.
		return 0;
	}
}
