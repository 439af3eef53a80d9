package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.ForgotPasswordActivity;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 28: log in, log out, forgot password, session expiry, from the launcher against the stand-in
 * (stubs/shopapi Customers). Records under target/job-runs/28-login/;
 * the session's expiry (code 4001) is SessionExpiryJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class LogInJobTest {

    @Test
    public void logInLogOutAndForgotPassword() throws Exception {
        JobRun run = JobRun.start("28-login", s -> {
            s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543");
        });
        try {
            String email = run.app().getString(R.string.hint_email);
            String password = run.app().getString(R.string.hint_password);
            // A wrong password and an empty one: the server's message, still on the log-in screen, no session.
            run.tap(run.app().getString(R.string.profile_title));
            run.tap(run.app().getString(R.string.login));
            run.current(LogInActivity.class);
            run.type(email, "ayse@example.com");
            run.type(password, "Secret124");
            run.tapId(R.id.btnLogIn);
            run.waitForText("E-posta adresi veya şifre hatalı.");
            run.type(password, "");
            run.tapId(R.id.btnLogIn);
            run.waitForText("E-posta adresi ve şifre girilmelidir.");
            assertTrue(run.current() instanceof LogInActivity);
            assertTrue(run.server().customers().signedIn().isEmpty());
            assertNull(BeymenApplication.getClientPreferences().getUser());
            run.back();

            // The right password: the account tab shows the customer, and later calls carry the session.
            run.signIn("mehmet@example.com", "Other456");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            assertEquals(List.of("mehmet@example.com"), run.server().customers().signedIn());
            assertTrue(run.server().served().stream().anyMatch(c -> c.contains("GetAllUserInfo") && c.endsWith("-> 200 [mehmet@example.com]")));

            // Log out: the dialog's button, home again, the server's session over, the guest account page.
            run.tap(run.app().getString(R.string.text_btn_logout));
            run.tap(run.app().getString(R.string.logout).toUpperCase(java.util.Locale.forLanguageTag("tr")));
            run.waitForCall("mbUser/logout");
            run.waitFor("signed out", () -> BeymenApplication.getClientPreferences().getUser() == null);
            assertTrue(run.server().customers().signedIn().isEmpty());
            run.current(HomeActivity.class);
            run.tap(run.app().getString(R.string.profile_title));
            run.waitForText(run.app().getString(R.string.text_signup_or_login));

            // Forgot password: an unknown e-mail shows the server's message; a known one gets the reset mail.
            run.tap(run.app().getString(R.string.login));
            run.tap(run.app().getString(R.string.forgot_password));
            run.current(ForgotPasswordActivity.class);
            run.type(email, "nobody@example.com");
            run.tapId(R.id.btnSendPassword);
            run.waitForText("Bu e-posta adresiyle kayıtlı bir üyelik bulunamadı.");
            run.type(email, "ayse@example.com");
            run.tapId(R.id.btnSendPassword);
            run.waitForText(run.app().getString(R.string.change_password_sending_message, "ayse@example.com"));
            assertEquals(List.of("ayse@example.com"), run.server().customers().resetMails());
            run.record();

            // The mail's link, as Android hands it to the app: the reset page, a new password, then log-in with it.
            String link = run.server().customers().resetLink("ayse@example.com");
            run.launch(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
                    .addCategory(android.content.Intent.CATEGORY_BROWSABLE).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            run.waitForCall("mbdeeplink/get");
            run.current(com.telnedex.beymen.changePassword.ChangePasswordActivity.class);
            run.type(run.app().getString(R.string.please_enter_new_password), "Yeni2025");
            run.type(run.app().getString(R.string.please_enter_confirm_password), "Yeni2025");
            String goShopping = run.app().getString(R.string.go_to_shopping);
            assertTrue("the form alone at first", !run.screenText().contains(goShopping));
            assertTrue("16dp in", run.screenText().contains("#etPassword [32,") && run.screenText().contains("#btnChangePassword [32,"));
            run.tap(run.app().getString(R.string.new_change_password));
            run.waitForText(run.app().getString(R.string.password_successfully_changed));
            run.waitForText(goShopping);
            String changed = run.screenText();
            assertTrue(changed, !changed.contains(run.app().getString(R.string.please_enter_new_password))
                    && !changed.contains("\"" + run.app().getString(R.string.new_change_password) + "\"") && changed.contains("#btnGoShopping [32,"));
            assertEquals("Yeni2025", run.server().customers().byEmail("ayse@example.com").password);
            run.record("28-login-reset-link");
            run.tap(run.app().getString(R.string.go_to_shopping));
            run.current(LogInActivity.class);
            run.type(email, "ayse@example.com");
            run.type(password, "Yeni2025");
            run.tapId(R.id.btnLogIn);
            run.waitFor("signed in with the new password", () -> run.server().customers().signedIn().contains("ayse@example.com"));
        } finally {
            run.stop();
        }
    }
}
