/*
 * Drives the password change for a signed-in customer from start to finish. JobRun.start seeds two
 * customers into the server the run talks to; the test signs in as the second, opens the
 * change-password screen from the account settings, and sends three rejected submissions before a
 * good one. The seeded Customer object is kept so its password field can be checked after the
 * server's refusal and after its acceptance.
 */
package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;

import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;

/**
 * Job 31, passwords: the change while signed in (account → account settings → change password,
 * SignedUserChangePasswordActivity). Records under target/job-runs/31-change-password/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SignedInPasswordJobTest {

    @Test
    public void changeWhileSignedIn() throws Exception {
        // A one-element array because the seeding lambda runs inside JobRun.start, and a lambda
        // can only write through an effectively final holder, not assign a local variable.
        Customers.Customer[] mehmet = new Customers.Customer[1];
        JobRun run = JobRun.start("31-change-password", s -> {
            s.customers().add("ayse@example.com", "Eski1234", "Ayşe", "Yılmaz", "5321234567");
            mehmet[0] = s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543");
        });
        try {
            run.signIn("mehmet@example.com", "Other456");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.new_change_password));
            run.current(SignedUserChangePasswordActivity.class);
            String old = run.app().getString(R.string.please_enter_old_password);
            String fresh = run.app().getString(R.string.please_enter_new_password);
            String repeat = run.app().getString(R.string.please_enter_confirm_password);
            // The screen's rules: too short, then a repeat that differs; then the server's: a wrong current password.
            run.type(old, "Other456");
            run.type(fresh, "Yeni1");
            run.type(repeat, "Yeni1");
            run.tapId(R.id.btnChangePassword);
            // The screen's own check: the expected text is built from the same resource with the
            // argument 5, so it only matches while the screen formats that message with 5 too.
            run.waitForText(run.app().getString(R.string.please_check_password_count, 5));
            run.type(fresh, "Yeni2025");
            run.type(repeat, "Yeni2026");
            run.tapId(R.id.btnChangePassword);
            run.waitForText(run.app().getString(R.string.please_check_confirm_password));
            // The new-password field still holds "Yeni2025" from the step before, so only the old
            // and repeat fields change. This submission passes the screen's checks and reaches the
            // server with a wrong current password.
            run.type(old, "Other999");
            run.type(repeat, "Yeni2025");
            run.tapId(R.id.btnChangePassword);
            run.waitForText("Mevcut şifreniz hatalı.");
            // The server's refusal leaves the stored password as seeded.
            assertEquals("Other456", mehmet[0].password);
            // Dismisses the error's dialog so the fields and button can be used again.
            run.tap(run.app().getString(R.string.general_okey));
            run.type(old, "Other456");
            run.tapId(R.id.btnChangePassword);
            run.waitForText("Şifreniz başarılı bir şekilde değiştirilmiştir.");
            assertEquals("Yeni2025", mehmet[0].password);
            run.record();
        } finally {
            run.stop();
        }
    }
}
