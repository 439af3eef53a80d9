package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.Telnenix.MultiplePushService;
import com.telnenix.sdk.Telnenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;


/**
 * Job 3, push: a new token and two push messages handed to the manifest's MESSAGING_EVENT service
 * (MultiplePushService) as Play services hands them; the notifications the app posts, one tapped (the page its
 * link names opens), a message without a title posting nothing, one without a link opening the app as its launcher does; the token passed on to the Telnenix server
 * (stand-in, through the SDK's address setting). Records under target/job-runs/03-push/ (the inbox: InboxJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class PushJobTest {

    @Test
    public void pushMessagesPostNotificationsThatOpenTheirPages() throws Exception {
        JobRun run = JobRun.start("03-push", s -> Telnenix.setBaseUrl(s.inbox().inboxAddress()));
        ServiceController<? extends Service> controller = null;
        try {
            controller = messagingService(run);
            FirebaseMessagingService service = (FirebaseMessagingService) controller.get();
            assertTrue(service instanceof MultiplePushService);

            service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));
            run.waitFor("the token at the Telnenix server", () -> run.server().inbox().events().stream()
                    .anyMatch(e -> e.event().equals("push_token") && "fcm-token-1".equals(e.data().get("token"))));

            service.handleIntent(message("0:1001", "New season", "Coats are in", "placeholder-app-scheme://Search"));
            service.handleIntent(message("0:1002", "Men's edit", "Blazers and loafers", "https://www.shop.example/men"));
            service.handleIntent(message("0:1003", null, "A message without a title", "https://www.shop.example/women"));
            service.handleIntent(message("0:1004", "Weekend sale", "Up to 30% off", null));

            NotificationManager nm = run.app().getSystemService(NotificationManager.class);
            List<Notification> posted = new ArrayList<>();
            for (Notification n : shadowOf(nm).getAllNotifications()) if ("telnenix".equals(n.getChannelId())) posted.add(n);
            assertEquals("three notifications (the one without a title posts none)", 3, posted.size());
            assertEquals("New season", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
            Notification men = shadowOf(nm).getNotification("0:1002".hashCode());
            assertEquals("Men's edit", men.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Blazers and loafers", men.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            // The user taps it: the system sends its content intent.
            Intent tapped = shadowOf(men.contentIntent).getSavedIntent();
            run.launch(tapped);
            run.waitForCall("mbdeeplink/get?url=https%3A%2F%2Fwww.shop.example%2Fmen");
            HomeActivity home = run.current(HomeActivity.class);
            run.waitFor("the men's product list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            Bundle args = home.getNavController().getCurrentBackStackEntry().getArguments();
            assertEquals("1002", args.getString("categoryId"));
            assertEquals("Men", args.getString("title"));
            run.record();

            // The one without a link opens the app as its launcher does.
            Intent sale = shadowOf(shadowOf(nm).getNotification("0:1004".hashCode()).contentIntent).getSavedIntent();
            assertEquals(run.launcherIntent().getComponent(), sale.getComponent());
            run.launch(sale);
            run.waitFor("the splash again, then home", () -> run.activities().stream().filter(a -> a.startsWith("resumed: ") && a.endsWith("SplashActivityV2")).count() == 2
                    && run.current() instanceof HomeActivity);
            run.record("03-push-no-link");
        } finally {
            if (controller != null) controller.destroy();
            Telnenix.setBaseUrl(null);
            run.stop();
        }
    }

    /** The service the manifest names for MESSAGING_EVENT, created as Android creates it. */
    private static ServiceController<? extends Service> messagingService(JobRun run) throws Exception {
        PackageManager pm = run.app().getPackageManager();
        List<ResolveInfo> found = pm.queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(run.app().getPackageName()), 0);
        assertEquals("one MESSAGING_EVENT service", 1, found.size());
        Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
        return Robolectric.buildService(type).create();
    }

    /** A data message as Play services delivers it (com.google.android.c2dm.intent.RECEIVE with its extras). */
    private static Intent message(String id, String title, String text, String url) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", id)
                .putExtra("from", "1234567890")
                .putExtra("message", text)
                .putExtra("url", url);
        if (title != null) intent.putExtra("title", title);
        return intent;
    }
}
