/*
 * Relays Firebase messaging callbacks to a list of wrapped services and also hands tokens and
 * message data to Adjust. The constructor builds one FcmMessagingService, points its base context
 * at this service through reflection and stores it. onNewToken forwards the token to each wrapped
 * service and then gives it to Adjust. onMessageReceived re-attaches each service's base context
 * right before forwarding the message to it.
 */
package com.telnedex.beymen.Telnenix;

import androidx.core.util.Consumer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.Util;
import com.telnenix.sdk.push.FcmMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MultiplePushService extends FirebaseMessagingService {
    public static final int initialIndex = 0;
    /**
     * Every callback reaches the wrapped services in list order.
     */
    public final ArrayList<FirebaseMessagingService> services = new ArrayList<>(1);
    public MultiplePushService() {

        // This wires up the FcmMessagingService stored in services; it also gets its base
        // attached again before each message.
        FcmMessagingService fcmService = new FcmMessagingService();
        attachBase(fcmService);
        services.add(fcmService);

    }
    public final void applyToServices(Consumer<FirebaseMessagingService> action) {
        for (FirebaseMessagingService service : services) {
            action.accept(service);
        }
    }

    // Points the wrapped service's base context at this service so it can use it as a Context
    public final void attachBase(FirebaseMessagingService service) {
        Field f = null;
        try {
            // A miss on the service's own class is expected and not an error; the loop below keeps
            // searching up the superclass chain.
            f = service.getClass().getDeclaredField("mBase");
        } catch (NoSuchFieldException e) {
            // Ignore this exception
        }
        Class<?> c = service.getClass().getSuperclass();
        // Moves up one superclass per miss, stopping at the first class that declares mBase or
        // after Object, whose superclass is null.
        while (f == null && c != null) {
            try {
                f = c.getDeclaredField("mBase");
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        // With no mBase anywhere, the service is left unchanged and nothing is reported.
        if (f == null) {
            return;
        }
        // mBase is not public, so access checks must be lifted before it can be written.
        f.setAccessible(true);
        try {
            f.set(service, this);
        } catch (IllegalAccessException e) {
            /* ignore */
        }
    }

    @Override
    public final void onNewToken(String token) {
        applyToServices(new Consumer<FirebaseMessagingService>() {
            @Override
            public void accept(FirebaseMessagingService service) {
                service.onNewToken(token);
            }
        });
        Adjust.setPushToken(token, getApplicationContext());
    }
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        for (FirebaseMessagingService service : services) {
            // Done per message, not only in the constructor, so each service gets this service as
            // its base context when it handles the message.
            attachBase(service);
            service.onMessageReceived(remoteMessage);
        }
        // Only messages that carry a data payload are checked by Adjust's uninstall-detection
        // helper.
        if (!remoteMessage.getData().isEmpty()) {
            Util.isAdjustUninstallDetectionPayload(remoteMessage.getData());
        }
    }

}
