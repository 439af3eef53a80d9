package com.telnedex.beymen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnenix.sdk.Telnenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3, the inbox: a signed-in customer's messages at the Telnenix server (stand-in, reached through the SDK's
 * address setting), listed on the account page's notification list and one deleted. Records under
 * target/job-runs/03-inbox/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class InboxJobTest {

    /**
     * The inbox, signed in: account → the bell → the notification list (NotificationListViewModel through the
     * Telnenix SDK, pointed at the stand-in by its address setting): the customer's two messages listed, one
     * deleted (gone from the screen and from the server); another customer's message not shown.
     */
    @Test
    public void inboxListsAndDeletesMessages() throws Exception {
        JobRun run = JobRun.start("03-inbox", s -> {
            Telnenix.setBaseUrl(s.inbox().inboxAddress());
            String ayse = String.valueOf(s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567").id);
            String mehmet = String.valueOf(s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543").id);
            s.inbox().add(ayse, "Your order has shipped", "Order 1001 is on its way.", "2026-12-12");
            s.inbox().add(ayse, "Winter sale", "Up to 40% off coats.", "2026-12-13");
            s.inbox().add(mehmet, "Welcome", "A message for Mehmet.", "2026-12-13");
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            String key = run.server().customers().byEmail("ayse@example.com").id + "";
            run.waitForCall("telnenix/inbox?contactKey=" + key); // the account page's own look at the inbox (the bell's dot)
            run.idle();
            run.tapBeside("Ayşe Yılmaz"); // the bell
            run.waitForText("Winter sale");
            run.waitForText("Your order has shipped");
            assertFalse(run.screenText().contains("Welcome"));
            run.tapBeside("Winter sale"); // its delete button
            run.waitFor("the message deleted at the server", () -> run.server().inbox().messages(key).size() == 1);
            run.waitFor("the message gone from the list", () -> !run.screenText().contains("Winter sale"));
            assertTrue(run.screenText().contains("Your order has shipped"));
            run.record();
        } finally {
            Telnenix.setBaseUrl(null);
            run.stop();
        }
    }
}
