package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.LogInActivity;
import com.telnedex.beymen.updatePassword.UpdatePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import shopapi.Customers;

/**
 * Job 31, passwords: the forced change when log-in is answered with code 4000 (UpdatePasswordActivity with
 * the code the server sent to the phone, its timer and resend). Records under
 * target/job-runs/31-forced-password-change/; the change while signed in is SignedInPasswordJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class PasswordJobTest {

    @Test
    public void forcedChangeOnCode4000() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("31-forced-password-change", s -> {
            ayse[0] = s.customers().add("ayse@example.com", "Eski1234", "Ayşe", "Yılmaz", "5321234567");
            ayse[0].mustChangePassword = true;
        });
        try {
            String email = run.app().getString(R.string.hint_email);
            String password = run.app().getString(R.string.hint_password);
            run.tap(run.app().getString(R.string.profile_title));
            run.tap(run.app().getString(R.string.login));
            run.current(LogInActivity.class);
            run.type(email, "ayse@example.com");
            run.type(password, "Eski1234");
            run.tapId(R.id.btnLogIn);
            run.current(UpdatePasswordActivity.class);
            String code = run.server().customers().lastCode("5321234567");
            assertNotNull("a code went to the phone", code);

            // The repeat differs: the screen's own check. Too short: the server's rule. A wrong code.
            run.type("etOtp", code);
            run.type("etPassword", "Yeni12");
            run.type("etPasswordAgain", "Yeni13");
            run.tapId(R.id.btnChangePassword);
            run.waitForText(run.app().getString(R.string.please_check_password));
            run.record("31-forced-password-change-form");
            run.type("etPassword", "Yeni1");
            run.type("etPasswordAgain", "Yeni1");
            run.tapId(R.id.btnChangePassword);
            run.waitForText("Şifreniz en az 6 karakter olmalı, harf ve rakam içermelidir.");
            run.type("etOtp", code.equals("000000") ? "111111" : "000000");
            run.type("etPassword", "Yeni2024");
            run.type("etPasswordAgain", "Yeni2024");
            run.tapId(R.id.btnChangePassword);
            run.waitForText("Doğrulama kodu hatalı.");

            // The timer runs out; resend brings a new code, which changes the password and signs in with it.
            run.advance(Duration.ofSeconds(121));
            run.tapId(R.id.btnChangePassword);
            run.waitForText(run.app().getString(R.string.error_otp_timeout));
            run.tapId(R.id.tvReagainOTP);
            run.waitForText("Doğrulama kodu tekrar gönderildi.");
            String second = run.server().customers().lastCode("5321234567");
            assertNotEquals(code, second);
            run.type("etOtp", second);
            run.tapId(R.id.btnChangePassword);
            run.waitForText(run.app().getString(R.string.password_successfully_updated));
            assertEquals("Yeni2024", ayse[0].password);
            assertEquals(List.of("ayse@example.com"), run.server().customers().signedIn());
            run.record();

            // Signed in with the new password: shopping goes on where the log-in was asked for (the account tab), in that one session.
            run.tapId(R.id.btnGoShopping);
            run.current(HomeActivity.class);
            run.waitFor("the account page signed in", () -> !run.canTap(run.app().getString(R.string.login)));
            assertTrue(run.activities().stream().anyMatch(a -> a.equals("destroyed: " + LogInActivity.class.getName())));
            assertEquals(List.of("ayse@example.com"), run.server().customers().signedIn());
            run.record("31-forced-password-change-continue");
            // The change screen's countdown went with it: once the code's time has passed, no timeout note shows here.
            run.advance(Duration.ofSeconds(121));
            assertFalse(run.screenText(), run.screenText().contains(run.app().getString(R.string.error_otp_timeout)));
        } finally {
            run.stop();
        }
    }
}
