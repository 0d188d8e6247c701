/*
 * A small static helper shared by the activity and the billing code. It keeps the activity for
 * showing toasts and opening URLs, and it reads the channel id from the mmiap.xml resource on the
 * class path. LoadChannelID caches a found id in ChannelID; on a missing file or a parse error it
 * returns MM_No_Net. pause, resume and showFullAd do nothing, and activityResult always returns
 * false.
 */
package com.cylara.xingxingmemeda.hx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class xingxingmemedaHelper {
	final static String TAG = "xingxingmemedaHelper";
	final static String CHANNEL_FILE = "mmiap.xml";
	/**
	 * Created when the class first loads, which in the shown flow is during the activity's
	 * onCreate on the UI thread.
	 */
	static Handler mHandler = new Handler();

	private static Activity m_activity;
	static String ChannelID = "";

	public static void init(Activity activity) {

		m_activity = activity;
	}

	public static void pause() {
	}

	public static void resume() {
	}

	public static boolean activityResult(int requestCode, int resultCode,
			Intent data) {
		return false;
	}

	/**
	 * Posting lets billing callbacks from other threads show the toast, and init must have set
	 * m_activity first.
	 */
	static void alert(final String message) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(m_activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Any failure, such as no app handling the URL, is swallowed silently.
	 */
	public static void openUrl(String url) {
		try {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			m_activity.startActivity(it);
		} catch (Exception e) {
		}
	}

	public static void showFullAd() {
	}

	/**
	 * Looks the file up through the context's class loader rather than Android assets. It returns
	 * null when the file is missing or a read fails, and it joins lines with no separator, so
	 * newlines are dropped.
	 */
	public static String getResFileContent(String fileName, Context context) {
		String result = null;
		InputStream inputStream = null;
		inputStream = context.getClass().getClassLoader()
				.getResourceAsStream(fileName);
		if (inputStream != null) {
			StringBuilder text = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			try {
				while (reader.ready()) {
					String line = reader.readLine();

					text.append(line);
				}
				reader.close();
			} catch (IOException e) {
				return result;
			}
			result = text.toString();
		}
		return result;
	}

	public static String LoadChannelID(Context aContext) {
		if (ChannelID != "") {
			return ChannelID;
		}

		String channleStr = getResFileContent(CHANNEL_FILE, aContext);

		// A missing or empty resource returns MM_No_Net without caching anything, so the next call
		// reads the file again.
		if (channleStr == null || channleStr.length() == 0) {
			return "MM_No_Net";
		}

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = factory.newPullParser();
			byte[] data = channleStr.getBytes();
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			xmlPullParser.setInput(bais, "utf-8");
			int event = xmlPullParser.getEventType();

			String tag;
			// Each channel element overwrites ChannelID, so the last one in the file wins. A file
			// without one returns ChannelID unchanged.
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:
					tag = xmlPullParser.getName();

					if ("channel".equals(tag)) {
						ChannelID = xmlPullParser.nextText();
					}

					break;
				}
				event = xmlPullParser.next();
			}

		} catch (XmlPullParserException e) {

			// Reset so that a partly parsed value is not cached.
			ChannelID = "";
			return "MM_No_Net";
		} catch (IOException exp) {

			ChannelID = "";
			return "MM_No_Net";
		} catch (Exception e) {
			ChannelID = "";
			return "MM_No_Net";
		}

		return ChannelID;
	}
}
