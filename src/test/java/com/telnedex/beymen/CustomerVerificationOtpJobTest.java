package com.telnedex.beymen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.otp.OtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;

import shopapi.Customers;
import shopapi.Preferences;

/**
 * Job 30, the v2 OtpActivity where the app opens it: a signed-in customer whose phone and e-mail are not
 * verified turns e-mail messages on (account settings → communication preferences → update), and the app asks
 * for both codes first (OtpActivity, customer verification, phone then e-mail). A wrong phone code shows the
 * server's message; the timer runs out and the validate button stops; the code sent again verifies the phone,
 * then the e-mail's code; back on the preferences the pending change goes to the server.
 * Records under target/job-runs/30-customer-verification/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CustomerVerificationOtpJobTest {

    @Test
    public void unverifiedCustomerVerifiesPhoneAndEmailInOtpActivity() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("30-customer-verification", s -> {
            ayse[0] = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.preferences().setVerified(ayse[0], false, false);
            // The shop's remote configuration shows the communication preferences entry (as CommunicationPreferencesJobTest).
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("and_show_communication_preferences", true));
        });
        try {
            Customers customers = run.server().customers();
            String validate = run.app().getString(R.string.otp_validate_btn);
            String phoneField = run.app().getString(R.string.customer_verification_phone_desc);
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.communication_preferences));
            run.waitForCall("customer/permission");
            run.waitForCall("CheckCustomerVerification");
            run.tapField(run.app().getString(R.string.email_information));
            run.tap(run.app().getString(R.string.update));

            // The codes first: the phone's, a wrong one, then the timer out.
            run.current(OtpActivity.class);
            run.waitForCall("SendOtpMessageForPhoneVerification");
            // The phone turned a minute in: the timer runs on from where it was, not from 180 again.
            String first = customers.lastCode("5321234567");
            run.advance(Duration.ofSeconds(60));
            run.recreate();
            run.waitFor("the code sent anew", () -> !first.equals(customers.lastCode("5321234567")));
            java.util.regex.Matcher left = java.util.regex.Pattern.compile("Kalan süre: (\\d+) sn").matcher(run.screenText());
            assertTrue(run.screenText(), left.find() && Integer.parseInt(left.group(1)) < 150);
            String code = customers.lastCode("5321234567");
            assertNotNull("a code went to the phone", code);
            run.type(phoneField, code.equals("000000") ? "111111" : "000000");
            run.tap(validate);
            run.waitForText("Doğrulama kodu hatalı.");
            assertFalse(run.served("updateusercommunicationpreference"));
            run.advance(Duration.ofSeconds(181));
            run.waitForText(run.app().getString(R.string.otp_tick, 0));
            run.type(phoneField, code);
            assertFalse("validate after the timer ran out", run.canTap(validate));
            run.tap(run.app().getString(R.string.text_send_confirmation_code_again));
            run.waitFor("a new code", () -> !code.equals(customers.lastCode("5321234567")));
            run.type(phoneField, customers.lastCode("5321234567"));
            run.tap(validate);

            // The e-mail's code: the page closes, the preferences' pending change goes to the server.
            run.waitForCall("SendOtpMailForEmailVerification");
            run.type(run.app().getString(R.string.customer_verification_email_desc), customers.lastCode("ayse@example.com"));
            run.tap(validate);
            run.current(HomeActivity.class);
            run.waitForCall("updateusercommunicationpreference");
            run.waitFor("e-mail messages on at the server", () -> run.server().preferences().permission(ayse[0], Preferences.EMAIL));
            assertTrue(ayse[0].emailVerified);
            run.record();
        } finally {
            run.stop();
        }
    }
}
