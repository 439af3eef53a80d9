/*
 * Writes verbose log lines under the mivetra_log tag only when the wis_defaults preferences hold a
 * non-empty wistest value; any error is swallowed.
 */
package mivetra.android_wis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

public class WisUtil {
	static {
		new Date().getTime();
	}

	public static void logIfTestPrefs(SharedPreferences stats, String message) {
		try {
			// A missing wistest reads as the empty default, which keeps logging off.
			if (!stats.getString("wistest", "").equals("")) {
				Log.v("mivetra_log", message);
			}
		} catch (Exception e) {
			e.getMessage();
		}

	}

	public static void logIfTest(Context context, String message) {
		try {
			// A null context skips the preference lookup and logs nothing.
			if (context != null) {
				SharedPreferences preferences = context.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
				logIfTestPrefs(preferences, message);
			}
		} catch (Exception e) {
			e.getMessage();
		}

	}
}
