/*
 * Stand-in for the C++ game (native library cocos2dcpp): the receiving side of xingxingmemeda's
 * native callbacks, which logs each call under the tag "cocos2dcpp". Registered in
 * robolectric.properties.
 */
package cocos2dcpp;

import android.util.Log;

import com.cylara.xingxingmemeda.hx.xingxingmemeda;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(xingxingmemeda.class)
public class ShadowXingxingmemeda extends ShadowActivity {

	private static void received(String name, String transactionID, String result,
			boolean success, String operator) {
		Log.d("cocos2dcpp", name + "(" + transactionID + ", " + result + ", " + success + ", "
				+ operator + ")");
	}

	@Implementation
	protected static void get15stars(String transactionID, String result, boolean success, String operator) {
		received("get15stars", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get30stars(String transactionID, String result, boolean success, String operator) {
		received("get30stars", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get50stars(String transactionID, String result, boolean success, String operator) {
		received("get50stars", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get100stars1(String transactionID, String result, boolean success, String operator) {
		received("get100stars1", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get100stars2(String transactionID, String result, boolean success, String operator) {
		received("get100stars2", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get200stars(String transactionID, String result, boolean success, String operator) {
		received("get200stars", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get10stars(String transactionID, String result, boolean success, String operator) {
		received("get10stars", transactionID, result, success, operator);
	}

	@Implementation
	protected static void get200starsnew(String transactionID, String result, boolean success, String operator) {
		received("get200starsnew", transactionID, result, success, operator);
	}

	@Implementation
	protected static void getallgift(String transactionID, String result, boolean success, String operator) {
		received("getallgift", transactionID, result, success, operator);
	}
}
