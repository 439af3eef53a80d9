package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;

import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.otp.OtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;
import shopapi.Customers;
import shopapi.OneCard;

/**
 * Job 23, One Card in the basket (isOneCardEnabled on): signed in, the basket shows the One Card points the
 * server holds as used on it; editing opens one_card_screen with the card's balances (mbOneCard/check) and the
 * most this basket may take (pointcalculate); "use points" with no amount shows the code's message; 300 points
 * asked for send a code to the phone (usepoints, OtpActivity), a wrong code is refused, the right one uses them
 * and the basket's total follows; then they are removed (mbOneCard/remove). Writes target/job-runs/23-one-card/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OneCardJobTest {

    @Test
    public void oneCardPointsChangedWithThePhoneCodeAndRemoved() throws Exception {
        Baskets.Basket[] basket = new Baskets.Basket[1];
        JobRun run = JobRun.start("23-one-card", s -> {
            s.settings().globalSettings.put("isOneCardEnabled", true);
            s.tutorials().tutorials.clear();
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.oneCard().cards.put("ayse@example.com", new OneCard.Card("9792001234567890", 750, 0));
            basket[0] = s.baskets().basketOf(ayse).add(501, 50101, "S", 1).add(504, 50402, "M", 1);
            basket[0].oneCardAmount = 200;
        });
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.waitForText("7.522,00 TL");
            run.scrollTo("The One Card'ınızdan: ");
            run.tap(run.app().getString(R.string.editGiftNote));
            run.waitForCall("mbOneCard/check");
            run.waitForCall("mbOneCard/pointcalculate");
            run.waitForText("The One Puanı: ");
            run.scrollTo("PUAN KULLAN");
            run.tap("PUAN KULLAN");
            run.waitForText("Lütfen kullanmak istediğiniz puanı giriniz");

            run.type("Kullanılacak Puan", "300");
            run.tap("PUAN KULLAN");
            run.current(OtpActivity.class);
            run.waitForCall("mbOneCard/usepoints");
            run.waitFor("the code sent to the phone", () -> run.server().oneCard().lastCode("5321234567") != null);
            String code = run.server().oneCard().lastCode("5321234567");
            String wrong = code.equals("0000") ? "1111" : "0000";
            String codeField = run.app().getString(R.string.text_enter_confirmation_code, 4);
            run.type(codeField, wrong);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForText("Girdiğiniz doğrulama kodu hatalı.");
            assertEquals(200, basket[0].oneCardAmount, 0.001);

            run.type(codeField, code);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.current(BasketActivity.class);
            run.waitForText("7.422,00 TL");
            assertEquals(300, basket[0].oneCardAmount, 0.001);

            run.scrollTo("The One Card'ınızdan: ");
            run.tap(run.app().getString(R.string.text_remove));
            run.waitForCall("mbOneCard/remove");
            run.waitForText("7.722,00 TL");
            assertEquals(0, basket[0].oneCardAmount, 0.001);
            run.record();
        } finally {
            run.stop();
        }
    }
}
