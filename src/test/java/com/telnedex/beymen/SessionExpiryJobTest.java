package com.telnedex.beymen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 28, session expiry: the server ends a signed-in customer's session; its next call is answered with
 * code 4001, which ExceptionInterceptor turns into a cleared session and the log-in screen with the
 * server's message. Records under target/job-runs/28-session-expiry/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SessionExpiryJobTest {

    @Test
    public void expiredSessionAsksForLogInAgain() throws Exception {
        JobRun run = JobRun.start("28-session-expiry", s -> {
            s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.server().customers().expire("ayse@example.com");
            // The next call of the account page is answered with code 4001: the stored user goes, log-in opens.
            run.tap(run.app().getString(R.string.home_title));
            run.tap(run.app().getString(R.string.profile_title));
            run.current(LogInActivity.class);
            run.waitForText("Oturumunuzun süresi doldu, lütfen tekrar giriş yapın.");
            assertNull(BeymenApplication.getClientPreferences().getUser());
            assertTrue(run.server().customers().signedIn().isEmpty());
            run.record();
        } finally {
            run.stop();
        }
    }
}
