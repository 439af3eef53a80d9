package com.telnedex.beymen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;
import shopapi.Orders;

/**
 * Job 35, order cancellation, as a signed-in customer: an order not yet shipped, opened from the account
 * tab's orders, offers its cancellation; the screen lists the lines the server finds cancellable; going on
 * with none chosen shows the code's message; two lines chosen, each with a reason the server offers, go to
 * the summary with the refund the server computes; the cancellation sent, the server holds the two lines
 * cancelled, the success screen shows, and the order's detail then shows them cancelled while the third
 * line stays; an order of one line is then cancelled with its reason. Records under target/job-runs/35-order-cancellation/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OrderCancellationJobTest {

    @Test
    public void twoLinesCancelledWithTheirReasons() throws Exception {
        Orders.Order[] o = new Orders.Order[2];
        JobRun run = JobRun.start("35-order-cancellation", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayse", "Yilmaz", "5321234567");
            o[0] = s.orders().add(ayse, null, "Preparing", "2026-12-02T09:05:00",
                    new Orders.Line(502, 50201, "Linen & Loom", "Cashmere Knit Sweater", "S", 1, 2100.0),
                    new Orders.Line(503, 50301, "Maison Arda", "Leather Shoulder Bag", "STD", 1, 1500.0),
                    new Orders.Line(501, 50101, "Atelier North", "Wool Blend Coat", "M", 2, 8999.0));
            o[0].shipping = s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            o[0].cardLastDigits = "0016";
            o[1] = s.orders().add(ayse, null, "Preparing", "2026-12-03T11:20:00", new Orders.Line(504, 50402, "Atelier North", "Oxford Shirt", "M", 1, 2290.0));
            o[1].shipping = o[0].shipping;
            o[1].cardLastDigits = "0016";
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.tap(o[0].code);
            run.waitForText("Cashmere Knit Sweater");
            run.tap(run.app().getString(R.string.cancellable_request));
            run.waitForCall("GetCancellableOrderItemsAsync");
            run.waitForText("Wool Blend Coat");
            // the two coats on a card each ("Adet : 1"), as the order's items are cancelled one by one
            run.waitFor("a card a coat", () -> run.screenText().split("Wool Blend Coat", -1).length == 3);

            // Going on with no line chosen: the code's message.
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText(run.app().getString(R.string.please_select_product));
            run.record("35-nothing-chosen");

            run.tap("Cashmere Knit Sweater");
            run.tap(run.app().getString(R.string.select_reason_for_cancellation));
            run.tap("Vazgeçtim");
            run.tap("Leather Shoulder Bag");
            run.tap(run.app().getString(R.string.select_reason_for_cancellation));
            run.tap("Teslimat süresi uzun");
            run.tap("2 ÜRÜN İLE DEVAM ET");
            run.waitForCall("GetOrderPaymentInfoByItemIds");
            run.waitForText("3.600");
            run.record("35-summary");

            run.tap(run.app().getString(R.string.easy_return_easy_return));
            run.waitForCall("mbEasyReturn/CancelItems");
            run.waitForText("Talebiniz başarıyla oluşturuldu.");
            assertArrayEquals(new String[]{"Cancelled", "Vazgeçtim"}, o[0].lineState.get(0));
            assertArrayEquals(new String[]{"Cancelled", "Teslimat süresi uzun"}, o[0].lineState.get(1));
            assertEquals("the coat stays", 2, o[0].lineState.size());

            run.tapBeside(run.app().getString(R.string.order_cancelled).toUpperCase(new java.util.Locale("tr", "TR"))); // back to the order
            run.record("35-success");
            run.waitFor("the order's detail again", () -> !run.screenText().contains("Talebiniz") && run.screenText().contains("İptal edildi"));
            String detail = run.screenText();
            detail = detail.substring(detail.lastIndexOf(o[0].code));
            assertTrue(detail, detail.indexOf("Wool Blend Coat") < detail.indexOf("İptal edildi")
                    && detail.indexOf("İptal edildi") < detail.indexOf("Leather Shoulder Bag"));
            run.record();

            // An order of one line: its card with no check box, its reason, "1 ÜRÜN İLE DEVAM ET".
            run.back();
            run.tap(run.app().getString(R.string.profile_title));
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.tap(o[1].code);
            run.waitForText("Oxford Shirt");
            run.tap(run.app().getString(R.string.cancellable_request));
            run.waitForText(run.app().getString(R.string.select_products_want_to_cancel));
            run.tap(run.app().getString(R.string.select_reason_for_cancellation));
            run.tap("Teslimat süresi uzun");
            run.tap("1 ÜRÜN İLE DEVAM ET");
            run.waitForText("2.290,00 TL iade tutarınız");   // the summary's refund
            run.tap(run.app().getString(R.string.easy_return_easy_return));
            run.waitFor("the success page", () -> run.screenText().contains("Talebiniz başarıyla oluşturuldu.")
                    && !run.screenText().contains(run.app().getString(R.string.easy_return_easy_return)));
            assertArrayEquals(new String[]{"Cancelled", "Teslimat süresi uzun"}, o[1].lineState.get(0));
            run.record("35-one-line");
        } finally {
            run.stop();
        }
    }
}
