/*
 * Drives the app's basket coupon screen against a server seeded in the start callback, then checks
 * both the screen and that server's basket. The test keeps the same Baskets.Basket the app's calls
 * change, so its coupons list and couponCode show what the server received. Each tap waits for its
 * text or server call before the next step, since the screens follow one another. The finally
 * block stops the run even when an assertion fails.
 */
package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;

/**
 * Job 21, coupons from the basket's coupon screen: the coupons the stand-in holds for the basket's owner
 * listed (one the basket is too small for), a wrong and an expired code refused with the stand-in's message,
 * a code added, applied (the total drops by its discount) and removed again. Writes target/job-runs/21-coupons/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CouponJobTest {

    @Test
    public void couponsListedAddedAppliedAndRemoved() throws Exception {
        JobRun run = JobRun.start("21-coupons", server -> {
            Baskets baskets = server.baskets();
            baskets.couponCodes.put("BIG500", new Baskets.Coupon("BIG500", "500 TL off 20.000 TL", 500, 20000, "31.12.2026", false));
            baskets.couponCodes.put("WELCOME250", new Baskets.Coupon("WELCOME250", "250 TL off 5.000 TL", 250, 5000, "31.12.2026", false));
            // SUMMER50 alone has the last flag set, and it is the code later refused with the
            // expiry message.
            baskets.couponCodes.put("SUMMER50", new Baskets.Coupon("SUMMER50", "50 TL off", 50, 0, "31.08.2026", true));
            // BIG500 needs a 20000 total, above the 7.722,00 basket, so it is listed as not
            // eligible.
            baskets.basket().add(501, 50101, "M", 1).add(504, 50402, "L", 1).coupons.add("BIG500");
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            run.tap("Sepet");
            run.waitForText("7.722,00 TL");
            run.tap("Kupon Kodu");
            run.waitForText("Kupon Kodu: BIG500");
            run.waitForText("UYGUN DEĞİL");

            run.type("Kupon Kodu", "NOSUCH");
            run.tap("EKLE");
            run.waitForText("Girdiğiniz kupon kodu geçersizdir.");
            // The field is named by the text it now holds, the code typed before.
            run.type("NOSUCH", "SUMMER50");
            run.tap("EKLE");
            run.waitForText("kullanım süresi dolmuştur");
            // Refused codes leave the coupon list as seeded.
            assertEquals(List.of("BIG500"), basket.coupons);

            run.type("SUMMER50", "WELCOME250");
            run.tap("EKLE");
            run.waitForText("Kupon Kodu: WELCOME250");
            run.waitForText("250,00 TL indirim");
            run.tap("UYGULA");
            run.waitForCall("applycouponcode");
            // 7.722,00 minus the 250 discount gives 7.472,00, and WELCOME250's 5000 minimum is
            // below the total.
            run.waitForText("Sepet Tutarı: 7.472,00 TL");
            assertEquals("WELCOME250", basket.couponCode);

            run.tap("KALDIR");
            run.waitForCall("removecouponcode");
            run.waitForText("Sepet Tutarı: 7.722,00 TL");
            assertNull(basket.couponCode);
            run.record();
        } finally {
            run.stop();
        }
    }
}
