/*
 * Keeps inbox messages in the wis_messages SharedPreferences file as one JSON string per key. It
 * offers listing, deletion by key, and deletion of the entry picked by the smallest expiry. Each
 * method reloads the preferences into the shared static field before use, and failures are caught
 * and logged through WisUtil when test logging is enabled.
 */
package mivetra.android_wis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class WisInbox {
	public static int maxMessages = 20;
	public static SharedPreferences preferences;

	public static boolean deleteMessage(Context context, String key) {
		WisUtil.logIfTest(context, "WisInbox deleteMessage called.with id : " + key);
		boolean blnStatus = false;

		try {
			preferences = context.getSharedPreferences("wis_messages", Context.MODE_PRIVATE);
			// A key that is absent leaves the status false; a value that is not a string throws,
			// and the catch also returns false.
			if (!(preferences.getString(key, null) == null)) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.remove(key).commit();
				blnStatus = true;
			}
		} catch (Exception e) {
			e.getMessage();
			WisUtil.logIfTest(context, "WisInbox deleteMessage failed.with id : " + key);
		}

		return blnStatus;
	}

	public static ArrayList getAllMessages(Context context) {
		ArrayList list = new ArrayList();
		WisUtil.logIfTest(context, "WisInbox getAllMessages called.");

		try {
			preferences = context.getSharedPreferences("wis_messages", Context.MODE_PRIVATE);
			Map prefMap = preferences.getAll();
			Iterator iterator = prefMap.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				// A malformed stored value does not stop the listing, because parseMessage returns
				// a message with default fields.
				WisInboxMessage message = WisInboxHelper.parseMessage(entry.getValue().toString());
				list.add(message);
			}
		} catch (Exception e) {
			WisUtil.logIfTest(context, "WisInbox getAllMessages failed.");
		}

		return list;
	}

	public static boolean deleteFirstMessage(Context context) {
		boolean blnStatus = false;

		try {
			HashMap timeoutMap = new HashMap();
			Iterator messages = getAllMessages(context).iterator();


			while (messages.hasNext()) {
				WisInboxMessage inboxMessage = (WisInboxMessage) messages.next();
				String expiry = inboxMessage.expiry;
				// Messages with equal expiry strings overwrite each other, so the one seen last is
				// kept.
				timeoutMap.put(expiry, inboxMessage);
			}

			// Expiry strings sort lexically, so "10" comes before "9". The first one is passed to
			// deleteMessage as a preference key. An empty inbox or a null expiry throws, and the
			// method returns false.
			TreeMap map = new TreeMap(timeoutMap);
			String oldID = (String) map.firstKey();
			blnStatus = deleteMessage(context, oldID);
		} catch (Exception e) {
			e.getMessage();
		}

		return blnStatus;
	}
}
