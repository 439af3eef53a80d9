package com.telnedex.beymen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Orders;

/**
 * Job 34, guest order tracking: from the guest account page's order tracking button, the e-mail and an
 * order number the server does not hold for it show the server's message; the right number sends a code to
 * the order's e-mail address (read from the stand-in as the mail brings it); a wrong code shows the server's
 * message, the right one opens that order's detail (not the other guest order). Records under
 * target/job-runs/34-order-tracking/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OrderTrackingJobTest {

    @Test
    public void guestTracksAnOrderWithTheCodeSentToItsEmail() throws Exception {
        Orders.Order[] o = new Orders.Order[2];
        JobRun run = JobRun.start("34-order-tracking", s -> {
            o[0] = s.orders().add(null, "misafir@example.com", "Shipped", "2026-11-28T16:45:00",
                    new Orders.Line(501, 50101, "Atelier North", "Wool Blend Coat", "M", 1, 8999.0),
                    new Orders.Line(503, 50301, "Maison Arda", "Leather Shoulder Bag", "STD", 1, 1500.0));
            o[1] = s.orders().add(null, "misafir@example.com", "Preparing", "2026-12-04T11:00:00",
                    new Orders.Line(502, 50201, "Linen & Loom", "Cashmere Knit Sweater", "S", 1, 2100.0));
            o[0].shipping = new shopapi.Checkout.Address(1, "Ev", "Deniz Kaya", "5551112233", 35, "İzmir", 3501, "Karşıyaka", "Cemal Gürsel Cad. 40");
        });
        try {
            run.tapId(R.id.navigation_profile);
            run.tap(run.app().getString(R.string.order_tracking));
            // The page's link to what an order number is, and back.
            run.tap(run.app().getString(R.string.what_is_order_number));
            run.waitFor("the order number page", () -> !run.screenText().contains(run.app().getString(R.string.order_tracking_query)));
            run.tapId(R.id.ivToolbarBack);
            run.waitForText(run.app().getString(R.string.order_tracking_query));
            run.type("etEmail", "misafir@example.com");
            run.type("etOrderNumber", "BY123456");
            run.tap(run.app().getString(R.string.order_tracking_query));
            run.waitForText("Sipariş numarası veya e-posta adresi hatalı.");
            assertTrue("no code sent", run.server().customers().lastCode("misafir@example.com") == null);

            run.type("etOrderNumber", o[0].code);
            run.tap(run.app().getString(R.string.order_tracking_query));
            run.waitForCall("sendOtpForOrderDetail");
            run.waitForText(run.app().getString(R.string.order_tracking_show_order));
            String code = run.server().customers().lastCode("misafir@example.com");
            assertTrue(code != null);
            run.type("etOtpCode", code.equals("000000") ? "111111" : "000000");
            run.tap(run.app().getString(R.string.order_tracking_show_order));
            run.waitForText("Doğrulama kodu hatalı.");
            run.record("34-order-tracking-code");

            // The phone turned on the code screen before its three-minute countdown ends: the activity made anew (at
            // home, as it keeps no state), the countdown of the screen left runs out with nothing to write to; the
            // code asked for again.
            run.recreate();
            run.advance(Duration.ofSeconds(181));
            run.tapId(R.id.navigation_profile);
            run.tap(run.app().getString(R.string.order_tracking));
            run.type("etEmail", "misafir@example.com");
            run.type("etOrderNumber", o[0].code);
            run.tap(run.app().getString(R.string.order_tracking_query));
            run.waitForText(run.app().getString(R.string.order_tracking_show_order));
            code = run.server().customers().lastCode("misafir@example.com");

            run.type("etOtpCode", code);
            run.tap(run.app().getString(R.string.order_tracking_show_order));
            run.waitForText("Wool Blend Coat");
            String detail = run.screenText();
            assertTrue(detail, detail.contains(o[0].code) && detail.contains("Leather Shoulder Bag") && detail.contains("Kargoya verildi")
                    && detail.contains("Cemal Gürsel Cad. 40"));
            assertFalse(detail.contains("Cashmere Knit Sweater"));
            run.record();
        } finally {
            run.stop();
        }
    }
}
