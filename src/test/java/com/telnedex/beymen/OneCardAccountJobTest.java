package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.ActivityOneCardProcess;
import com.telnedex.beymen.activity.NewOneCardActivity;
import com.telnedex.beymen.verification.VerificationOtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import shopapi.Customers;
import shopapi.OneCard;

/**
 * Job 23, One Card from the account (isOneCardEnabled on): signed in, the account shows "The One" once the
 * server's card details come (GetOneCardDetails). The customer's phone is not verified, so ActivityOneCardProcess
 * (CheckCustomerVerification) offers to link the card by verifying it: VerificationOtpActivity sends a code to the
 * phone, a wrong code shows the server's message, the right one verifies the phone and NewOneCardActivity shows
 * the card the server holds (name, points, refund balance, segment and the next one's limit); its statement is
 * mailed (SendLoyaltyCardStatement). Writes target/job-runs/23-one-card-account/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OneCardAccountJobTest {

    @Test
    public void oneCardLinkedByThePhoneCodeAndItsDetailsShown() throws Exception {
        JobRun run = JobRun.start("23-one-card-account", s -> {
            s.settings().globalSettings.put("isOneCardEnabled", true);
            s.settings().globalSettings.put("isTheOneCardPageActive", true);
            s.tutorials().tutorials.clear();
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.preferences().setVerified(ayse, false, true);
            OneCard.Card card = new OneCard.Card("9792001234567890", 750, 120);
            card.spent = 12_500;
            s.oneCard().cards.put("ayse@example.com", card);
        });
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.waitForCall("mbOneCard/GetOneCardDetails");
            run.tap(run.app().getString(R.string.text_btn_the_one));
            run.current(ActivityOneCardProcess.class);
            run.waitForCall("CheckCustomerVerification");
            run.waitForText(run.app().getString(R.string.one_card_activation_phone));
            run.tap(run.app().getString(R.string.one_card_verification_title));

            run.current(VerificationOtpActivity.class);
            run.waitForText("532*****67");
            run.record("23-one-card-verification");
            run.waitFor("the code sent to the phone", () -> run.server().customers().lastCode("5321234567") != null);
            String code = run.server().customers().lastCode("5321234567");
            run.type("etOtpCode", code.equals("000000") ? "111111" : "000000");
            run.tapId(R.id.tvreSendOtp);
            run.waitForText("Doğrulama kodu hatalı.");
            assertTrue("still asking for the code", run.current() instanceof VerificationOtpActivity);
            run.type("etOtpCode", code);
            run.tapId(R.id.tvreSendOtp);

            run.current(NewOneCardActivity.class);
            run.waitForText("Ayse Yilmaz");
            String tl = run.app().getString(R.string.one_card_tl);
            run.waitForText("İade bakiyesi: 120 " + tl);
            run.waitForText("12.500 " + tl);
            run.waitForText("750 ");
            run.waitForText(run.app().getString(R.string.one_card_one_white));
            run.waitForText("50.000 " + tl);
            run.waitForText("31.12." + java.time.Year.now() + " tarihine kadar 37.500,00 TL daha alışveriş yaparak BEIGE segmentine geçebilirsiniz.");
            // The card layout included in the page is bound with the page, not left pending.
            assertFalse("the included card layout still waits for its bindings",
                    run.current(NewOneCardActivity.class).binding.cardNewBinding.hasPendingBindings());
            run.tapId(R.id.btnEkstre);
            run.waitForCall("mbOneCard/SendLoyaltyCardStatement");
            run.waitForText("Email gönderildi.");
            assertEquals(List.of("ayse@example.com: 750,00 TL / 120,00 TL"), run.server().oneCard().statementsSent);
            run.record();
        } finally {
            run.stop();
        }
    }
}
