package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import shopapi.Customers;

/**
 * Job 30, a signed-in customer's change of phone and of e-mail with their codes (account settings →
 * membership information → verify → MembershipOtpScreen): the phone's change proves the e-mail held first
 * (a wrong code once; then the timer runs out, the validate button stops, and the code sent again goes
 * through), then the new number's code; the e-mail's change (saved first: the sheet says why and leads to the
 * codes) proves the phone held, then the new address's code. The stand-in then holds the new number and
 * address. Records under target/job-runs/30-contact-change/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ContactChangeOtpJobTest {

    @Test
    public void phoneAndEmailChangedWithTheirCodes() throws Exception {
        JobRun run = JobRun.start("30-contact-change", s -> s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567"));
        try {
            Customers customers = run.server().customers();
            Customers.Customer ayse = customers.byEmail("ayse@example.com");
            String validate = run.app().getString(R.string.otp_validate_btn);
            String mailField = run.app().getString(R.string.customer_verification_email_desc);
            String phoneField = run.app().getString(R.string.customer_verification_phone_desc);
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.membership_information));

            // A number with a leading 0: the field's message; a right one: its verify button.
            run.type(run.app().getString(R.string.label_phone), "05391112233");
            run.waitForText("Başına 0 olmadan 5 ile başlamalıdır.");
            run.type(run.app().getString(R.string.label_phone), "5391112233");
            run.tap(run.app().getString(R.string.verify));

            // The e-mail held first: a wrong code, the server's message.
            run.waitForCall("SendOtpMailForEmailVerification");
            String code = customers.lastCode("ayse@example.com");
            assertNotNull("a code went to the e-mail held", code);
            run.type(mailField, code.equals("000000") ? "111111" : "000000");
            run.tap(validate);
            run.waitForText("Doğrulama kodu hatalı.");

            // The timer runs out: the validate button no longer takes the code; the code sent again does.
            run.advance(Duration.ofSeconds(121));
            run.waitForText(run.app().getString(R.string.otp_tick, 0));
            run.type(mailField, code);
            assertFalse("validate after the timer ran out", run.canTap(validate));
            run.tap(run.app().getString(R.string.text_send_confirmation_code_again));
            run.waitFor("a new code", () -> !code.equals(customers.lastCode("ayse@example.com")));
            run.type(mailField, customers.lastCode("ayse@example.com"));
            run.tap(validate);

            // The new number's code: the number changed at the server.
            run.waitForCall("SendOtpMessageForNewCustomerPhoneVerification?PhoneNumber=5391112233");
            run.type(phoneField, customers.lastCode("5391112233"));
            run.tap(validate);
            run.waitFor("the new number held", () -> ayse.phone.equals("5391112233"));
            // Back on the account settings, the membership information closed.
            run.waitForText(run.app().getString(R.string.membership_information));
            run.record("30-phone-change");

            // The e-mail: the phone held first, then the new address's code.
            run.tap(run.app().getString(R.string.membership_information));
            run.type(run.app().getString(R.string.label_mail), "ayse.yilmaz@example.com");
            // Saved before it is verified: the sheet says why, and its button goes on to the codes.
            run.tap(run.app().getString(R.string.save));
            run.waitForText(run.app().getString(R.string.verify_mail_address));
            run.tap(run.app().getString(R.string.update_mail_address));
            run.waitForCall("SendOtpMessageForPhoneVerification");
            run.type(phoneField, customers.lastCode("5391112233"));
            run.tap(validate);
            run.waitForCall("SendOtpMessageForEmailChangeVerification");
            String mailCode = customers.lastCode("ayse.yilmaz@example.com");
            assertNotNull("a code went to the new address", mailCode);
            assertNotEquals("ayse.yilmaz@example.com", ayse.email);
            run.type(mailField, mailCode);
            run.tap(validate);
            run.waitFor("the new address held", () -> ayse.email.equals("ayse.yilmaz@example.com"));
            run.waitForText(run.app().getString(R.string.membership_information));
            assertEquals("5391112233", ayse.phone);
            run.record();
        } finally {
            run.stop();
        }
    }
}
