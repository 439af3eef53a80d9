package com.telnedex.beymen;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.telnedex.beymen.v2.presentation.address.AddressActivityV2;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

import shopapi.Baskets;
import shopapi.Checkout;
import shopapi.Orders;

/**
 * Jobs 39 and 40, checkout, from the launcher as a signed-in customer with two lines in the basket the
 * stand-in holds: the shirt marked as a gift in the basket, whose buy button opens CheckoutActivity's delivery
 * screen (job 39: store pick-up without a city shows the code's message; a gift note and a shipping note written
 * on their pages; a new address added at checkout and chosen for delivery, on to payment), and the payment
 * screen refusing to pay before the agreements are accepted, then paying: the order holds the gift line, both
 * notes and the new address, the order-complete page a group for each seller (the shirt comes from another one)
 * (job 40's card payment runs on in CheckoutPaymentJobTest). The delivery screen's "Sepeti Düzenle" goes back
 * to the basket. Record under
 * target/job-runs/39-checkout-delivery/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CheckoutJobTest {

    @Test
    public void deliveryToAnAddressThenPaymentWithoutAgreements() throws Exception {
        JobRun run = JobRun.start("39-checkout-delivery", s -> {
            customer(s);
            s.checkout().cities.add(new Checkout.City(34, "İstanbul"));
            s.checkout().cities.add(new Checkout.City(35, "İzmir"));
            s.checkout().stores.add(new Checkout.Store(7, 34, "Zorlu Center", "Levazım Mah.", "2120000000"));
            s.checkout().stores.add(new Checkout.Store(8, 35, "İstinye Park İzmir", "Balçova", "2320000000"));
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 2);
            // The shirt may be gift-wrapped; the coat ships within 24 hours; the shop takes a shipping note.
            s.baskets().giftWrap.add(504);
            s.baskets().fastStock.put(50101, 3);
            s.baskets().shippingNote = true;
            s.checkout().banks.put("540061", new Checkout.Bank(62, "GAR", "Bonus", 6));
            // The shirt comes from another seller: the order is delivered in two parts, one a seller.
            s.productDetails().sellers.put(504, new shopapi.ProductDetails.Seller("MDE", "Moda Evi", "Moda Evi Tekstil A.Ş.",
                    "Bağdat Cad. No: 10, İstanbul", "0216 111 22 33", "Kadıköy", "1234567890"));
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            toBasket(run);
            // The shirt's "Hediye paketi olsun" in the basket.
            run.tap(run.app().getString(R.string.basket_item_requires_gift_wrap));
            run.waitFor("the shirt a gift at the server", () -> basket.line(50402).gift);
            buy(run);
            // The sections' descriptions on their own line under their titles; "Sepeti Düzenle" goes back to the
            // basket, whose buy button opens checkout again.
            run.scrollTo(run.app().getString(R.string.title_edit_cart));
            String page = run.screenText();
            assertTrue(page, under(page, "3 ürün", "Siparişteki Ürünler") && under(page, "Sepetinizdeki bazı", "Taksit Seçenekleri"));
            run.tap(run.app().getString(R.string.title_edit_cart));
            run.current(BasketActivity.class);
            run.waitForText("Wool Blend Coat");
            buy(run);

            // Store pick-up with no city chosen: the code's message.
            run.tap(upper(run.app().getString(R.string.address_select_delivery_to_store)));
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText("Lütfen şehir seçiniz.");
            run.waitFor("the customer step sent as store pick-up", () -> run.server().dataCollection().events().stream()
                    .anyMatch(e -> "customer".equals(e.get("step")) && "Mağaza Teslim".equals(e.get("shipping_tier"))));
            // Its products go out as objects, one a basket line, not as one text.
            Object items = run.server().dataCollection().events().stream().filter(e -> "customer".equals(e.get("step")))
                    .findFirst().get().get("items");
            assertTrue(String.valueOf(items), items instanceof List && ((List<?>) items).stream()
                    .map(i -> ((Map<?, ?>) i).get("item_id")).collect(Collectors.toSet()).equals(Set.of("501", "504")));

            // The gift note and the shipping note, each page starting empty.
            run.tap(upper(run.app().getString(R.string.address_select_delivery_to_home)));
            run.tap(run.app().getString(R.string.add_gift_note_prompt));
            run.type(run.app().getString(R.string.please_add_package_note), "Doğum günün kutlu olsun!");
            run.tap(upper(run.app().getString(R.string.save)));
            run.tap(run.app().getString(R.string.add_shipment_note_prompt));
            run.type(run.app().getString(R.string.shipment_note_hint), "Kapıcıya bırakınız.");
            run.tap(upper(run.app().getString(R.string.save)));

            // A new address added at checkout (the shop's return/checkout address form), chosen for delivery.
            run.tap(run.app().getString(R.string.add_new_address_title));
            run.current(AddressActivityV2.class);
            run.type("Örn. Ev, İş", "Yazlık");
            run.type(run.app().getString(R.string.placeholder_address), "Bostanlı Sahil Yolu No 8");
            AddressBookJobTest.choose(run, "İzmir", "Karşıyaka", "Bostanlı");
            run.tap(run.app().getString(R.string.save_address));
            run.current(CheckoutActivity.class);
            run.waitFor("the address in the customer's book", () -> run.server().addresses().of(run.server().customers().byEmail("ayse@example.com"))
                    .stream().anyMatch(a -> "Yazlık".equals(a.get("AddressDescription"))));
            run.waitForText("Yazlık");
            run.advance(Duration.ofSeconds(1));
            run.record();
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText(run.app().getString(R.string.text_payment_options));
            run.advance(Duration.ofSeconds(1));

            // Job 40: paying before the agreements are accepted, then with a card number too short.
            String pay = run.app().getString(R.string.text_pay);
            run.type("cardNumberEt", "5400 61");
            run.type("nameAndSurnameET", "Ayşe Yılmaz");
            run.tap(pay);
            run.waitForText(run.app().getString(R.string.please_accept_contract));

            // Paid: the order holds the gift line, the notes and the new address.
            run.type("cardNumberEt", "5400 6100 0000 0019");
            run.waitForCall("installmentoptions");
            run.tapId(R.id.expireDateET);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.updateDate(2029, 4, 1);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            run.type("cvcEt", "123");
            run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
            run.server().checkout().approveNext();
            run.tap(pay);
            CheckoutPaymentJobTest.pass3dSecure(run, run.server().checkout());
            Orders.Order order = run.server().orders().orders.get(0);
            run.waitForText(order.code);
            assertEquals("Doğum günün kutlu olsun!", order.giftNote);
            assertEquals("Kapıcıya bırakınız.", order.orderNote);
            assertEquals("the shirt's two pieces packed as gifts", Set.of(1, 2), order.giftLines);
            assertEquals("Bostanlı Sahil Yolu No 8", order.shipping.text());
            assertTrue(run.screenText(), run.screenText().contains("Doğum günün kutlu olsun!"));
            run.waitForText("Gönderici: Moda Evi");
            run.waitForText("Gönderici: Beymen");
            run.advance(Duration.ofSeconds(4));
            run.record("39-checkout-delivery-order");
        } finally {
            run.stop();
        }
    }

    /** The checkout runs' customer, Ayşe, with her two addresses: "Ev" in İstanbul and "İş" in Ankara. */
    static void customer(shopapi.ShopApiServer s) {
        shopapi.Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
        s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
        s.checkout().addAddress(ayse, "İş", 6, "Ankara", 601, "Çankaya", "Atatürk Bulvarı 5");
    }

    /** Signed in as that customer with her basket's lines, its buy button: CheckoutActivity's delivery screen. */
    static void toCheckout(JobRun run) {
        toBasket(run);
        buy(run);
    }

    /** Signed in as that customer, her basket's lines. */
    static void toBasket(JobRun run) {
        run.signIn("ayse@example.com", "Secret123");
        run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
        run.tap("Sepet");
        run.waitForText("Wool Blend Coat");
    }

    /** The basket's buy button: CheckoutActivity's delivery screen. */
    static void buy(JobRun run) {
        run.tap(run.app().getString(R.string.cart_buy));
        run.current(CheckoutActivity.class);
        run.waitForCall("getaddresslistv2");
        run.advance(Duration.ofSeconds(1));
    }

    /** Delivery to the customer's address of this title, then on to the payment options. */
    static void toPayment(JobRun run, String title) {
        run.tap(upper(run.app().getString(R.string.address_select_delivery_to_home)));
        run.tapBelow(run.app().getString(R.string.address_selection_select));
        run.waitForText("Atatürk Bulvarı 5");
        run.tap(title);
        run.tap(upper(run.app().getString(R.string.select_address)));
        run.waitForText(title);
        run.tap(run.app().getString(R.string.text_pay_continue));
        run.waitForText(run.app().getString(R.string.text_payment_options));
    }

    static String upper(String text) {
        return text.toUpperCase(new Locale("tr"));
    }

    /** Whether the node that shows text lies under the one that shows title, by the bounds the screen's text gives. */
    static boolean under(String screen, String text, String title) {
        int[] t = bounds(screen, title);
        return bounds(screen, text)[1] >= t[1] + t[3];
    }

    static int[] bounds(String screen, String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"[^\"\n]*" + java.util.regex.Pattern.quote(text)
                + "[^\"\n]*\"[^\n]*\\[(\\d+),(\\d+) (\\d+)x(\\d+)\\]").matcher(screen);
        assertTrue(text + "\n" + screen, m.find());
        return new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))};
    }
}
