/*
 * Writes a message at debug level to the Android log under the given tag.
 */
package com.brilano.zensdk;

import android.util.Log;

public class ZenLog {
	public static void print(String tag, String msg) {
		Log.d(tag, msg);
	}
}
