/*
 * Converts inbox messages between JSON and Java. parseMessage reads a JSON string into a
 * WisInboxMessage, and toJsonString copies known keys from a string map into a JSON object string.
 * Both handle the same twelve keys. wisibxttl becomes the int timeout, and wisibxtimeout becomes
 * the expiry string.
 */
package mivetra.android_wis;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WisInboxHelper {
	public static WisInboxMessage parseMessage(String message) {
		WisInboxMessage objMessage = new WisInboxMessage();

		try {
			// A string that is not a JSON object throws here, and the message comes back with
			// every field unset.
			JSONObject objMessageList = new JSONObject(message);
			// isNull is true both for absent keys and for JSON null, so those fields keep their
			// defaults: null, or 0 for timeout.
			if (!objMessageList.isNull("zbid")) {
				objMessage.id = objMessageList.getString("zbid");
			}

			if (!objMessageList.isNull("wisibxttl")) {
				// getInt accepts a number or a numeric string. Anything else throws and skips
				// every later key, so those fields stay unset while the fields read earlier stay
				// filled.
				objMessage.timeout = objMessageList.getInt("wisibxttl");
			}

			if (!objMessageList.isNull("wisibxmt")) {
				objMessage.category = objMessageList.getString("wisibxmt");
			}

			if (!objMessageList.isNull("wisibxcap")) {
				objMessage.caption = objMessageList.getString("wisibxcap");
			}

			if (!objMessageList.isNull("wisibxbody")) {
				objMessage.message = objMessageList.getString("wisibxbody");
			}

			if (!objMessageList.isNull("wisibxu")) {
				objMessage.url = objMessageList.getString("wisibxu");
			}

			if (!objMessageList.isNull("wisibximg")) {
				objMessage.imageUrl = objMessageList.getString("wisibximg");
			}

			if (!objMessageList.isNull("wisibxr")) {
				objMessage.status = objMessageList.getString("wisibxr");
			}

			if (!objMessageList.isNull("wisibxdate")) {
				objMessage.messageDate = objMessageList.getString("wisibxdate");
			}

			if (!objMessageList.isNull("wisibxchannel")) {
				objMessage.channel = objMessageList.getString("wisibxchannel");
			}

			if (!objMessageList.isNull("wisibxzbid")) {
				objMessage.updateId = objMessageList.getString("wisibxzbid");
			}

			if (!objMessageList.isNull("wisibxtimeout")) {
				objMessage.expiry = objMessageList.getString("wisibxtimeout");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return objMessage;
	}

	public static String toJsonString(Map<String, String> messageMap) {
		Map map = new HashMap();

		String blnStatus;
		try {
			// Keys that are missing or mapped to null are left out of the JSON, and map entries
			// outside these twelve keys are ignored.
			if (messageMap.get("zbid") != null) {
				map.put("zbid", messageMap.get("zbid"));
			}

			if (messageMap.get("wisibxttl") != null) {
				map.put("wisibxttl", messageMap.get("wisibxttl"));
			}

			if (messageMap.get("wisibxmt") != null) {
				map.put("wisibxmt", messageMap.get("wisibxmt"));
			}

			if (messageMap.get("wisibxcap") != null) {
				map.put("wisibxcap", messageMap.get("wisibxcap"));
			}

			if (messageMap.get("wisibxbody") != null) {
				map.put("wisibxbody", messageMap.get("wisibxbody"));
			}

			if (messageMap.get("wisibxu") != null) {
				map.put("wisibxu", messageMap.get("wisibxu"));
			}

			if (messageMap.get("wisibximg") != null) {
				map.put("wisibximg", messageMap.get("wisibximg"));
			}

			if (messageMap.get("wisibxr") != null) {
				map.put("wisibxr", messageMap.get("wisibxr"));
			} else {
				// wisibxr always appears in the output, defaulting to "2" when the map has no
				// value for it.
				map.put("wisibxr", "2");
			}

			if (messageMap.get("wisibxdate") != null) {
				map.put("wisibxdate", messageMap.get("wisibxdate"));
			}

			if (messageMap.get("wisibxchannel") != null) {
				map.put("wisibxchannel", messageMap.get("wisibxchannel"));
			}

			if (messageMap.get("wisibxzbid") != null) {
				map.put("wisibxzbid", messageMap.get("wisibxzbid"));
			}

			if (messageMap.get("wisibxtimeout") != null) {
				map.put("wisibxtimeout", messageMap.get("wisibxtimeout"));
			}

			// Values stay strings, so wisibxttl is written as a quoted number, which
			// parseMessage's getInt still reads back as an int.
			JSONObject objMessage = new JSONObject(map);
			blnStatus = objMessage.toString();
		} catch (Exception e) {
			// A null messageMap, or any other failure, yields an empty string instead of an
			// exception.
			e.getMessage();
			blnStatus = "";
		}

		return blnStatus;
	}
}
