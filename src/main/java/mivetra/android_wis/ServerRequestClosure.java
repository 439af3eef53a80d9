package mivetra.android_wis;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class ServerRequestClosure implements Response.Listener {
	public final Json target;

	public ServerRequestClosure(Json target) {
		this.target = target;
	}

	// Copies every key of the response into a string map and hands it over for handling.
	@Override
	public final void onResponse(Object response) {
		JSONObject object = (JSONObject) response;
		// Throws ClassCastException unless the target is a Mivetra.ReceiptTarget.
		Mivetra.ReceiptTarget callback = (Mivetra.ReceiptTarget) this.target;
		Iterator<String> keys = object.keys();
		HashMap map = new HashMap<>();
		while (keys.hasNext()) {
			String key = keys.next();
			String value;
			try {
				// A key whose value cannot be read as a string is stored with a null value.
				value = object.getString(key);
			} catch (JSONException e) {
				e.getMessage();
				value = null;
			}
			map.put(key, value);
		}
		Mivetra.handleData(callback.context, map);
	}
}
