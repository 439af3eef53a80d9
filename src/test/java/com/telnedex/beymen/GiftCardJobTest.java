package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard.BasketRebateCardActivity;
import com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard.BasketTreasureGiftCardActivity;

import shopapi.Baskets;

/**
 * Job 22, the gift card from the basket: BasketTreasureGiftCardActivity opened from the basket's card
 * section; a short card number (the form's own check), a wrong PIN (the stand-in's answer), then the right
 * card: its balance shown, an amount used from it lowers the basket's total, and the card removed again; then
 * the IMF rebate card (BasketRebateCardActivity) the same way.
 * Writes target/job-runs/22-gift-card/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class GiftCardJobTest {

    @Test
    public void giftCardAppliedToTheBasketAndRemoved() throws Exception {
        JobRun run = JobRun.start("22-gift-card", server -> {
            server.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 1);
            server.baskets().giftCards.put("6006123412341234", new Baskets.Card("6006123412341234", "123", 1000));
            server.baskets().imfCards.put("9792000011112222", new Baskets.Card("9792000011112222", "456", 750));
            server.baskets().imfCards.get("9792000011112222").phone = "5321234567";
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            run.tap("Sepet");
            run.waitForText("7.722,00 TL");
            run.tap("Hediye Kartı");
            run.current(BasketTreasureGiftCardActivity.class);

            run.type("---- ---- ---- ----", "600612341234123");
            run.type("- - -", "999");
            run.tap("BAKİYE SORGULA");
            run.waitForText("Lütfen geçerli bir kart numarası giriniz.");

            run.type("600612341234123", "6006123412341234");
            run.tap("BAKİYE SORGULA");
            run.waitForText("Kart numarası veya şifre hatalı.");
            assertNull(basket.giftCard);

            run.type("999", "123");
            run.tap("BAKİYE SORGULA");
            run.waitForCall("GetGiftCardBalance");
            run.waitForText("Kullanılacak Tutar");
            run.type("Kullanılacak Tutar", "500");
            run.tap("TUTARI KULLAN");
            run.waitForCall("UseGiftCard");
            run.current(BasketActivity.class);
            run.waitForText("7.222,00 TL");
            assertEquals(500, basket.giftCardAmount, 0.001);
            assertEquals("7.222,00 TL", run.server().baskets().summaryTotal(basket));

            // Removed again: the stand-in drops it; the basket shows the whole total to pay at once.
            run.tap("Sil Hediye Kartı");
            run.waitForCall("RemoveGiftCard");
            assertNull(basket.giftCard);
            run.waitFor("the whole total", () -> run.screenText().contains("7.722,00 TL") && !run.screenText().contains("7.222,00 TL"));
            run.waitForText("Hediye Kartı");

            // The IMF rebate card the same way (BasketRebateCardActivity): its balance, 300 used, removed.
            run.tap("İade Kartı");
            run.current(BasketRebateCardActivity.class);
            run.type("---- ---- ---- ----", "9792000011112222");
            run.type("- - -", "456");
            run.tap("BAKİYE SORGULA");
            run.waitForCall("GetIMFCardBalance");
            run.waitForText("Kullanılacak Tutar");
            run.type("Kullanılacak Tutar", "300");
            run.tap("TUTARI KULLAN");
            run.waitForCall("UseIMFCard");
            run.current(BasketActivity.class);
            run.waitForText("7.422,00 TL");
            assertEquals(300, basket.imfCardAmount, 0.001);
            run.tap("Sil İade Kartı");
            run.waitForCall("RemoveIMFCard");
            assertNull(basket.imfCard);
            run.waitFor("the whole total", () -> run.screenText().contains("7.722,00 TL") && !run.screenText().contains("7.422,00 TL"));
            // and the removed card's row is gone with it (its tap would open the removed card's amount page).
            assertFalse(run.screenText().contains("9792000011112222"));

            // İade Kartı by phone: the form's phone tab, the code sent to the card's phone (a wrong one refused), 200 used.
            run.tap("İade Kartı");
            run.current(BasketRebateCardActivity.class);
            run.tap("Telefon Numarası ile Devam Et");
            run.type("Cep telefonu numaranız", "5321234567");
            run.tap("BAKİYE SORGULA");
            run.waitForCall("mbIMF/sendotpmessage");
            String code = run.server().customers().lastCode("5321234567");
            String codeField = run.app().getString(R.string.customer_verification_phone_desc);
            run.type(codeField, code.equals("0000") ? "1111" : "0000");
            run.tap("Doğrula");
            run.waitForText("Doğrulama kodu hatalı.");
            run.type(codeField, code);
            run.tap("Doğrula");
            run.waitForText("Kullanılacak Tutar");
            run.record("22-gift-card-imf-by-phone");
            run.type("Kullanılacak Tutar", "200");
            run.tap("TUTARI KULLAN");
            run.current(BasketActivity.class);
            run.waitForText("7.522,00 TL");
            assertEquals(200, basket.imfCardAmount, 0.001);
            run.record();
        } finally {
            run.stop();
        }
    }
}
