/*
 * Maps the SIM's MCC+MNC code to one of three carrier names through fixed code lists, so 46002 and
 * 46007 give the same name as 46000. Any other code, such as 310260, falls back to the name the
 * SIM reports, or to an empty string when that is null.
 */
package com.cylara.xingxingmemeda.DeviceUtil;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {

	/**
	 * SIM卡运营商的中文名称，由 MCC+MNC 代码得出
	 */
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String code = tm.getSimOperator();
		if ("46000".equals(code) || "46002".equals(code) || "46007".equals(code)) {
			return "中国移动";
		}
		if ("46001".equals(code) || "46006".equals(code)) {
			return "中国联通";
		}
		if ("46003".equals(code) || "46005".equals(code) || "46011".equals(code)) {
			return "中国电信";
		}
		String name = tm.getSimOperatorName();
		return name == null ? "" : name;
	}
}
