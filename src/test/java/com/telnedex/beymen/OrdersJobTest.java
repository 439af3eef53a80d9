package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telnedex.beymen.activity.WebViewWithCssActivity;

import shopapi.Customers;
import shopapi.Orders;
import shopapi.ShopApiServer;

/**
 * Job 34, orders and order detail, as a signed-in customer: the account tab's orders button lists the
 * customer's two orders the stand-in holds (not another customer's), newest first with the status each has
 * reached; one opened shows its lines, its timeline and cargo (its tracking page opened and read), a delivered one
 * (with a marketplace seller's line, each group naming its seller)
 * its invoice (opened in the browser, as the shop's link service names it); the other, which holds a gift, opens its
 * gift note page, where a line is taken out of the gift package and the note changed and saved at the
 * server; its address changed, the app returns to the order. Records under target/job-runs/34-orders/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OrdersJobTest {

    @Test
    public void ordersListedDetailWithTimelineAndGiftNoteSaved() throws Exception {
        Orders.Order[] o = new Orders.Order[3];
        Orders.Order[] delivered = new Orders.Order[1];
        JobRun run = JobRun.start("34-orders", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayse", "Yilmaz", "5321234567");
            Customers.Customer other = s.customers().add("can@example.com", "Secret123", "Can", "Demir", "5331234567");
            o[0] = s.orders().add(ayse, null, "Shipped", "2026-11-20T14:30:00",
                    new Orders.Line(501, 50101, "Atelier North", "Wool Blend Coat", "M", 1, 8999.0),
                    new Orders.Line(504, 50402, "Atelier North", "Oxford Shirt", "STD", 2, 1250.0));
            o[1] = s.orders().add(ayse, null, "Preparing", "2026-12-02T09:05:00",
                    new Orders.Line(502, 50201, "Linen & Loom", "Cashmere Knit Sweater", "S", 1, 2100.0),
                    new Orders.Line(503, 50301, "Maison Arda", "Leather Shoulder Bag", "STD", 1, 1500.0));
            o[0].shipping = o[1].shipping = s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            s.checkout().addAddress(ayse, "İş", 34, "İstanbul", 3402, "Beşiktaş", "Barbaros Blv. 45");
            o[1].giftLines.add(0);
            o[1].giftLines.add(1);
            o[1].giftNote = "Iyi ki dogdun";
            o[2] = s.orders().add(other, null, "Delivered", "2026-12-03T10:00:00",
                    new Orders.Line(505, 50501, "Harbour Tailors", "Unstructured Blazer", "STD", 1, 900.0));
            // the throw comes from a marketplace seller: the delivered order has a group for each seller
            s.productDetails().sellers.put(508, new shopapi.ProductDetails.Seller("MDE", "Moda Evi", "Moda Evi Tekstil A.Ş.",
                    "Bağdat Cad. No: 10, İstanbul", "0216 111 22 33", "Kadıköy", "1234567890"));
            // placed on a whole minute (put without its seconds): the stand-in still writes them
            delivered[0] = s.orders().add(ayse, null, "Delivered", "2026-12-10T16:20",
                    new Orders.Line(507, 50701, "Casa Mira", "Stoneware Vase", "STD", 1, 990.0),
                    new Orders.Line(508, 50801, "Linen & Loom", "Wool Throw", "STD", 1, 2890.0));
            delivered[0].shipping = o[0].shipping;
            delivered[0].cardLastDigits = "4242";
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.waitForText(o[1].code);
            String list = run.screenText();
            assertTrue(list, list.contains(o[0].code) && list.contains("Kargoya verildi") && list.contains("Hazırlanıyor"));
            assertTrue("newest first", list.indexOf(o[1].code) < list.indexOf(o[0].code));
            assertFalse("another customer's order", list.contains(o[2].code));
            assertTrue("the whole-minute order's time", list.contains("10 Aralık 2026, 16.20"));
            run.record("34-orders-list");

            run.tap(o[0].code);
            run.waitForText("Wool Blend Coat");
            String detail = run.screenText();
            assertTrue(detail, detail.contains("Oxford Shirt") && detail.contains("Teslim edildi") && detail.contains("Kargoya verildi")
                    && detail.contains("Moda Cad. 12"));
            // each line with its size and quantity, as the order holds them
            assertTrue(detail, detail.contains("Beden: M") && detail.contains("Beden: STD")
                    && detail.contains(run.app().getString(R.string.basket_product_quantity, "2")));
            // each step of the timeline on the day it was reached
            assertTrue(detail, detail.contains("20.11.2026") && detail.contains("21.11.2026") && detail.contains("22.11.2026"));
            run.record("34-order-detail");
            // the shipped package's cargo, and its tracking page opened from it
            assertTrue(detail, detail.contains("Yurtiçi Kargo YK" + o[0].id));
            assertFalse("no invoice before delivery", detail.contains(run.app().getString(R.string.invoice_view)));
            run.tap(run.app().getString(R.string.returnable_cancel));
            WebViewWithCssActivity tracking = run.current(WebViewWithCssActivity.class);
            assertEquals(run.server().root() + "/" + ShopApiServer.WEB + "cargo/YK" + o[0].id, tracking.getIntent().getStringExtra("URL_TO_LOAD"));
            assertEquals("Yurtiçi Kargo", tracking.getIntent().getStringExtra("TOOLBAR_TITLE"));
            // the page it loads, read from the stand-in: the package's number, its cargo company and the order's state
            String cargo = new String(new java.net.URL(tracking.getIntent().getStringExtra("URL_TO_LOAD")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(cargo, cargo.contains("YK" + o[0].id) && cargo.contains("Yurtiçi Kargo") && cargo.contains("Kargoya verildi"));
            run.back();
            run.waitForText("Wool Blend Coat");
            run.tapBeside(run.app().getString(R.string.order_detail_title).toUpperCase(new java.util.Locale("tr", "TR"))); // the screen's back arrow

            run.tap(o[1].code);
            run.waitForText("Cashmere Knit Sweater");
            assertFalse("a package not shipped has no cargo", run.screenText().contains(run.app().getString(R.string.returnable_cancel)));
            run.tap(run.app().getString(R.string.add_gift_note));
            run.waitForText("Iyi ki dogdun");
            run.tapLabelled("Maison Arda Leather Shoulder Bag");
            run.type("Iyi ki dogdun", "Nice yillara");
            run.tap(run.app().getString(R.string.save));
            run.waitForCall("v1/orders/gift-package");
            run.waitFor("the note saved at the server", () -> "Nice yillara".equals(o[1].giftNote));
            assertEquals("only the gloves stay in the gift package", java.util.Set.of(0), o[1].giftLines);
            run.waitForText("Cashmere Knit Sweater");

            // Job 30: the order not yet shipped goes to the other address, with the code sent to the phone (a wrong one refused).
            run.tap(run.app().getString(R.string.change_address_title));
            run.tap("Adres Seçiniz");
            run.tap("Barbaros Blv. 45");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr", "TR")));
            run.tap(run.app().getString(R.string.btn_select_address));
            run.waitForCall("mbOrder/UpdateOrderAddress");
            String code = run.server().customers().lastCode("5321234567");
            String codeField = run.app().getString(R.string.customer_verification_phone_desc);
            run.type(codeField, code.equals("000000") ? "111111" : "000000");
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForText("Doğrulama kodu hatalı.");
            run.type(codeField, code);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitFor("the new address on the order", () -> "Barbaros Blv. 45".equals(o[1].shipping.text()));
            run.waitForText("Siparişinizin teslimat adresi değiştirildi.");
            // the app goes back to the order, whose detail shows the new address
            run.waitForText("Barbaros Blv. 45");
            assertTrue(run.screenText(), run.screenText().contains("Cashmere Knit Sweater") && !run.screenText().contains("Moda Cad. 12"));
            run.record();

            // The delivered order's invoice opens as the shop's link service names it: in the browser (a Custom Tab).
            run.tapBeside(run.app().getString(R.string.order_detail_title).toUpperCase(new java.util.Locale("tr", "TR")));
            run.tap(delivered[0].code);
            run.waitForText("Stoneware Vase");
            // each group names its seller: the marketplace one and the shop's own
            run.waitForText("Moda Evi tarafından gönderilecektir.");
            assertEquals(run.screenText(), 2, run.screenText().split("tarafından gönderilecektir\\.", -1).length - 1);
            run.tap(run.app().getString(R.string.invoice_view) + " BYM" + delivered[0].id);
            String invoice = run.server().root() + "/" + ShopApiServer.DOCS + "invoice-" + delivered[0].code + ".pdf";
            run.waitFor("the invoice in the browser", () -> run.outsideIntents().stream()
                    .anyMatch(i -> android.content.Intent.ACTION_VIEW.equals(i.getAction()) && invoice.equals(i.getDataString())));
            assertTrue(run.served("mbdeeplink/get?url=" + java.net.URLEncoder.encode(invoice, java.nio.charset.StandardCharsets.UTF_8)));
            run.record("34-order-invoice");
            // the payment line: the amount with its suffix, as one word
            run.scrollTo("3.880,00 TL'lik ödemeniz");
        } finally {
            run.stop();
        }
    }
}
