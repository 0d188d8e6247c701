/*
 * Starts the app under Robolectric as a launcher would. It resolves the launcher Activity named in
 * the manifest, drives it to resumed and prints it and its content view. It then runs the static
 * calls named on the command line and prints the latest toast.
 */
package com.cylara.xingxingmemeda.hx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动：Android 从启动器 Intent 启动游戏，然后按 -Dcalls 依次调用 xingxingmemeda 的静态方法（C++ 游戏的一方）。
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		// Sends android.util.Log output to stdout, so log lines written during the calls appear
		// between the printed results.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, intent).create().start().resume().get();
		System.out.println("activity: " + activity);
		System.out.println("view: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

		// The value is comma-separated, e.g. -Dcalls=buy15stars,getChannel. Blank entries, such as
		// a trailing comma, are skipped. Each name must be a public no-argument static method of
		// xingxingmemeda, or getMethod or invoke throws.
		String calls = System.getProperty("calls", "");
		for (String name : calls.split(",")) {
			if (name.trim().length() != 0) {
				Method method = xingxingmemeda.class.getMethod(name.trim());
				System.out.println(name.trim() + " -> " + method.invoke(null));
				// Runs any work the call posted to the main thread, such as a toast, before the
				// next call is made.
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
