/*
 * Handles Firebase Cloud Messaging token refreshes. It runs the base onNewToken, then puts an app
 * id and the new token into a string map under OM.sys keys.
 */
package com.telnedex.beymen.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

public class ListenerService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);

        HashMap<String,String> map = new HashMap<>();
        map.put("OM.sys.AppID","YOUR_APP_ID");
        map.put("OM.sys.TokenID",token);
    }
}
