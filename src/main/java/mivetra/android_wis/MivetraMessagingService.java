/*
 * Handles Firebase Cloud Messaging callbacks. Data payloads go to Mivetra.handleData with the
 * application context. Each new registration token is saved in the wis_defaults preferences. On
 * the first token, a _token_state flag moves from false to true, and a push request is built and
 * sent through Mivetra.
 */
package mivetra.android_wis;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MivetraMessagingService extends FirebaseMessagingService {
	@Override
	public final void onMessageReceived(RemoteMessage remoteMessage) {
		try {
			if (remoteMessage.getData().size() > 0) {
				Map<String, String> data = remoteMessage.getData();
				Mivetra.handleData(getApplicationContext(), data);
			}

			// A message without data keys only reads its notification part.
			if (remoteMessage.getData().size() == 0) {
				remoteMessage.getNotification();
			}
		} catch (Exception e) {
			// Any failure, including one thrown from handleData, is caught, so the callback never
			// throws.
			e.getMessage();
		}

	}

	@Override
	public final void onNewToken(String token) {
		super.onNewToken(token);

		try {
			SharedPreferences wisDefault = this.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE);
			SharedPreferences.Editor wisDefaultEditor = wisDefault.edit();
			wisDefaultEditor.putString("wis_token", token);
			wisDefaultEditor.putString("wissubstype", "4");
			wisDefaultEditor.commit();
			// Seeds the state as false only when it is missing, so later tokens keep whatever
			// value is already stored.
			if (wisDefault.getString("_token_state", null) == null) {
				wisDefaultEditor.putString("_token_state", "false");
				wisDefaultEditor.commit();
			}

			Log.v("mivetra_log", " token : " + token);
			// Only a false state sends the request, and the state is committed as true first, so
			// later tokens skip this block.
			if (wisDefault.getString("_token_state", null) != null && wisDefault.getString("_token_state", null).equals("false")) {
				wisDefaultEditor.putString("_token_state", "true");
				wisDefaultEditor.commit();
				HashMap params = new HashMap();
				params.put("s", "");
				String requestUrl = Mivetra.buildRequestUrl("push", params, this.getApplicationContext());
				if (!requestUrl.equals("")) {
					Mivetra.sendRequest(requestUrl);
				}
			}

		} catch (Exception e) {
			e.getMessage();
		}
	}
}
