package net.talveren.atlas.internal.util;

import android.util.Log;

/**
 * Atlas log output. Messages may be null (an exception's getMessage()), which android.util.Log
 * refuses, so they are passed on as "null".
 */
public class GLog {

	/**
	 * Only the message is guarded; the tag goes to android.util.Log as it is.
	 */
	public static void d(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void w(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	public static void e(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}
}
