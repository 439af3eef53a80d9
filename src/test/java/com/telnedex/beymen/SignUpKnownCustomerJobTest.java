package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.SignUpActivity;
import com.telnedex.beymen.ui.customervalidate.CustomerValidateActivity;
import com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewWithBodyActivity;
import com.telnedex.beymen.verification.VerificationOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Preferences;

/**
 * Job 29, the sign-up screen's membership agreement link and a customer the shop already knows from its
 * stores: the link opens the agreement the server holds (ContentWebViewWithBodyActivity); signing up with a
 * phone number the shop's master data holds opens CustomerValidateActivity (the phone's e-mail on record or
 * the new e-mail); the new e-mail chosen, VerificationOtpActivity asks for the codes (a wrong one first), and
 * the new customer is signed in. Records under target/job-runs/29-sign-up-known-customer/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SignUpKnownCustomerJobTest {

    @Test
    public void membershipAgreementAndKnownCustomer() throws Exception {
        JobRun run = JobRun.start("29-sign-up-known-customer", s -> {
            s.preferences().agreements.add(new Preferences.Agreement("UYELIK", "membership-agreement", 7,
                    "Üyelik Sözleşmesi", "/uyelik-sozlesmesi", true, "<p>Üyelik koşulları: kişisel bilgileriniz üyeliğiniz için işlenir.</p>"));
            s.customers().addKnown("5357654321", "ahmet.magaza@example.com");
        });
        try {
            run.tap(run.app().getString(R.string.profile_title));
            run.tap("ÜYE OL");
            run.current(SignUpActivity.class);
            // The agreement's link: the server's text in the agreement screen, then back to the form.
            run.tapLink("Üyelik Sözleşmesini");
            run.waitForCall("agreement/type/membership-agreement");
            ContentWebViewWithBodyActivity agreement = run.current(ContentWebViewWithBodyActivity.class);
            // The title as the screen shows it, in capitals.
            run.waitForText("Üyelik Sözleşmesi".toUpperCase(new java.util.Locale("tr", "TR")));
            WebView web = find(agreement.getWindow().getDecorView(), WebView.class);
            assertNotNull("the agreement's web view", web);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Üyelik koşulları"));
            run.back();
            run.current(SignUpActivity.class);

            run.type("nameRegister", "Ahmet");
            run.type("surnameRegister", "Çelik");
            run.type("emailRegister", "ahmet@example.com");
            run.type("passwordRegister", "Parola2024");
            run.type("phoneRegister", "5357654321");
            run.tapId(R.id.cbCampaignCommunication);
            run.tapId(R.id.confirmCheck);
            run.tapId(R.id.submitUserRegister);
            run.waitForCall("ValidateCustomerInfoV2");

            // The phone is known with another e-mail: the choice between the two.
            CustomerValidateActivity validate = run.current(CustomerValidateActivity.class);
            assertEquals("5357654321", validate.binding.tvPhoneLabel.getText().toString());
            assertEquals("ahmet.magaza@example.com", validate.binding.tvEmailLabel.getText().toString());
            run.tapId(R.id.llMain1);
            assertTrue(validate.binding.radioPhone.isChecked());
            run.tapId(R.id.llMain2);
            assertTrue(validate.binding.radioEmail.isChecked());
            assertFalse(validate.binding.radioPhone.isChecked());
            run.record("29-customer-validate");
            run.tapId(R.id.btnOk);

            // The new e-mail: the codes the app asks for, a wrong one first.
            run.current(VerificationOtpActivity.class);
            run.waitForCall("SendOtpMessageForNewCustomerPhoneVerification");
            String code = run.server().customers().lastCode("5357654321");
            assertNotNull("a code went to the phone", code);
            run.type("etOtpCode", code.equals("000000") ? "111111" : "000000");
            run.tapId(R.id.tvreSendOtp);
            run.waitForText("Doğrulama kodu hatalı.");
            run.type("etOtpCode", code);
            run.tapId(R.id.tvreSendOtp);
            run.waitForText("Telefon numaranız doğrulandı.");
            run.waitForCall("SendOtpMailForNewCustomerEmailVerification");
            String mailCode = run.server().customers().lastCode("ahmet@example.com");
            assertNotNull("a code went to the new e-mail address", mailCode);
            run.type("etOtpCode", mailCode);
            run.tapId(R.id.tvreSendOtp);

            // Sign-up finished through CustomerValidateActivity's result: signed in as the new customer.
            run.waitFor("signed in as the new customer", () -> run.server().customers().signedIn().contains("ahmet@example.com"));
            run.current(HomeActivity.class);
            assertTrue(run.server().customers().byEmail("ahmet@example.com").emailVerified);
            assertEquals("5357654321", run.server().customers().byEmail("ahmet@example.com").phone);
            run.record();
        } finally {
            run.stop();
        }
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
