package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 28: log in, log out, forgot password, session expiry, from the launcher against the stand-in
 * (stubs/shopapi Customers). Records under target/job-runs/28-login/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LogInJobTest {

    @Test
    public void logIn() throws Exception {
        JobRun run = JobRun.start("28-login", s -> {
            s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543");
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            assertEquals("[ayse@example.com]", run.server().customers().signedIn().toString());
            run.record();
        } finally {
            run.stop();
        }
    }
}
