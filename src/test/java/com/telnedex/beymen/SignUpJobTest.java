package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs 29 and 30, sign-up with its phone and e-mail verification: account tab → sign up (SignUpActivity),
 * the form, ValidateCustomerInfoV2, then VerificationOtpActivity with the codes the stand-in "sent" to the
 * phone and the e-mail. Records under target/job-runs/29-sign-up/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SignUpJobTest {

    @Test
    public void signUpWithVerification() throws Exception {
        JobRun run = JobRun.start("29-sign-up", s -> s.customers().add("ayse@example.com", "Eski1234", "Ayşe", "Yılmaz", "5321234567"));
        try {
            run.tap(run.app().getString(R.string.profile_title));
            run.tap("ÜYE OL");
            run.current(SignUpActivity.class);
            // The loyalty programme's agreement, one of the form's five the shop holds: its title and text.
            run.tapLink("Sadakat Programı Sözleşmesini");
            run.waitForCall("agreement/type/loyalty-agreement");
            run.current(com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewWithBodyActivity.class);
            run.waitForText("Sadakat Programı Sözleşmesi".toUpperCase(new java.util.Locale("tr", "TR")));
            run.record("29-sign-up-loyalty-agreement");
            run.back();
            run.current(SignUpActivity.class);
            run.type("nameRegister", "Zeynep");
            run.type("surnameRegister", "Kaya");
            run.type("emailRegister", "zeynep@");
            run.type("passwordRegister", "Parola2024");
            run.type("phoneRegister", "53511122");
            run.tapId(R.id.cbCampaignCommunication);
            // A malformed e-mail and the agreement unticked: the field's error, no request.
            run.tapId(R.id.submitUserRegister);
            run.waitFor("the e-mail field's error", () -> {
                CharSequence error = ((android.widget.EditText) run.current().findViewById(R.id.emailRegister)).getError();
                return error != null && error.toString().equals(run.app().getString(R.string.invalidEmail));
            });
            // The agreement alone: its toast.
            run.type("emailRegister", "ayse@example.com");
            run.tapId(R.id.submitUserRegister);
            run.waitForText(run.app().getString(R.string.requiredTerms));
            // A phone number of 8 digits: the screen's own check.
            run.tapId(R.id.confirmCheck);
            run.tapId(R.id.submitUserRegister);
            run.waitForText(run.app().getString(R.string.please_check_phone_number));
            assertTrue("no sign-up request yet", !run.served("ValidateCustomerInfoV2"));
            // A taken e-mail: the server's code 2001 shows the registered-account warning.
            run.type("phoneRegister", "5351112233");
            run.tapId(R.id.submitUserRegister);
            run.waitForCall("ValidateCustomerInfoV2");
            run.waitFor("the taken e-mail's warning", () -> run.current().findViewById(R.id.registeredAccountWarningLayout).isShown());
            assertFalse("no failure toast over the warning", run.screenText().contains("İşlem sırasında bir hata oluştu"));
            run.record("29-sign-up-form");
            run.type("emailRegister", "zeynep@example.com");
            run.tapId(R.id.submitUserRegister);
            run.current(com.telnedex.beymen.verification.VerificationOtpActivity.class);
            String code = run.server().customers().lastCode("5351112233");
            assertNotNull("a code went to the phone", code);
            run.record("29-sign-up-otp");
            run.type("etOtpCode", code.equals("000000") ? "111111" : "000000");
            run.tapId(R.id.tvreSendOtp);
            run.waitForText("Doğrulama kodu hatalı.");
            run.type("etOtpCode", code);
            run.tapId(R.id.tvreSendOtp);
            run.waitForText("Telefon numaranız doğrulandı.");
            // The phone is verified and the customer created; the e-mail's code comes next.
            String mailCode = run.server().customers().lastCode("zeynep@example.com");
            assertNotNull("a code went to the e-mail address", mailCode);
            run.type("etOtpCode", mailCode);
            run.tapId(R.id.tvreSendOtp);
            // SignUpSuccessfullActivity signs in with the new e-mail and password, then opens home.
            run.waitFor("signed in as the new customer", () -> run.server().customers().signedIn().contains("zeynep@example.com"));
            run.current(com.telnedex.beymen.activity.HomeActivity.class);
            run.tap("Remind me later"); // home's pop-up about the agreements the new customer has not decided on
            run.tap(run.app().getString(R.string.profile_title));
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.waitForText("Zeynep Kaya");
            assertTrue(run.server().customers().byEmail("zeynep@example.com").emailVerified);
            assertEquals("Parola2024", run.server().customers().byEmail("zeynep@example.com").password);
            run.record();
        } finally {
            run.stop();
        }
    }
}
