package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Checkout;
import shopapi.Customers;
import shopapi.EasyReturns;
import shopapi.Orders;

/**
 * Job 36, a return collected from the customer's address: where the shop's pick-up company serves returns, the
 * return method offers collection from home; the pick-up address card's info opens the places it serves
 * (AvailableReturnHomeLocationActivity: the cities, a city's districts, a district's neighbourhoods as the
 * server lists them); the address sheet offers only the customer's address in a served district; with a
 * collection day the server offers and the address a refused parcel goes back to, the return is sent and the
 * server holds it with the pick-up company, address and day. Records under target/job-runs/36-return-from-home/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ReturnFromHomeJobTest {

    @Test
    public void returnCollectedFromHome() throws Exception {
        Orders.Order[] o = new Orders.Order[1];
        Checkout.Address[] home = new Checkout.Address[1];
        JobRun run = JobRun.start("36-return-from-home", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayse", "Yilmaz", "5321234567");
            o[0] = s.orders().add(ayse, null, "Delivered", "2026-11-20T14:30:00",
                    new Orders.Line(502, 50201, "Linen & Loom", "Cashmere Knit Sweater", "S", 1, 2100.0),
                    new Orders.Line(503, 50301, "Maison Arda", "Leather Shoulder Bag", "STD", 1, 1500.0));
            home[0] = s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            s.checkout().addAddress(ayse, "İş", 6, "Ankara", 602, "Yenimahalle", "İvedik Cad. 7");
            o[0].shipping = home[0];
            o[0].cardLastDigits = "0016";
            EasyReturns r = s.easyReturns();
            r.returnFromHome = true;
            r.homeLocations.add(new EasyReturns.Place(34, "İstanbul", List.of(
                    new EasyReturns.Place(3401, "Kadıköy", List.of(new EasyReturns.Place(340101, "Caferağa", List.of()),
                            new EasyReturns.Place(340102, "Osmanağa", List.of()))),
                    new EasyReturns.Place(3402, "Beşiktaş", List.of(new EasyReturns.Place(340201, "Levent", List.of()))))));
            r.homeLocations.add(new EasyReturns.Place(6, "Ankara", List.of(
                    new EasyReturns.Place(601, "Çankaya", List.of(new EasyReturns.Place(60101, "Kızılay", List.of()))))));
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.tap(o[0].code);
            run.waitForText("Cashmere Knit Sweater");
            run.tap(run.app().getString(R.string.returnable_request));
            run.waitForText("Leather Shoulder Bag");
            run.tap("Cashmere Knit Sweater");
            run.tap("İade nedeni seçiniz.");
            run.tap("Ürünü beğenmedim");
            run.tap("1 ÜRÜN İLE DEVAM ET");
            run.waitForCall("v1/easy-returns/availability-return-home");
            run.tap(run.app().getString(R.string.delivery_from_address));

            // The places the pick-up company serves: cities, a city's districts, a district's neighbourhoods.
            run.tapField(run.app().getString(R.string.delivery_address_selection));
            run.waitForText("2 ilçe");
            run.tap("İstanbul");
            run.waitForText("Beşiktaş");
            run.tap("Kadıköy");
            run.waitForText("Osmanağa");
            run.record("36-served-neighbourhoods");
            while (!(run.current() instanceof com.telnedex.beymen.activity.HomeActivity)) run.back();

            // The pick-up address: only the customer's address in a served district is offered.
            run.tap(run.app().getString(R.string.select_delivery_address));
            run.waitForText("Moda Cad. 12");
            assertFalse(run.screenText().contains("İvedik Cad. 7"));
            run.tap("Ev");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            // the collection days as days (the success screen's way), not the server's timestamps
            String day = java.time.ZonedDateTime.parse("2026-12-17T09:00:00+03:00").format(java.time.format.DateTimeFormatter.ofPattern("d MMMM EEEE", java.util.Locale.getDefault()));
            run.waitForText(day);
            assertFalse(run.screenText().contains("T09:00:00"));
            run.tap(day);
            run.tap(run.app().getString(R.string.please_select_address));
            run.waitForText("İvedik Cad. 7");
            run.tap("İş");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            run.record("36-collection");
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.scrollTo("2.100");
            run.tap(run.app().getString(R.string.returnable_products).toUpperCase(new java.util.Locale("tr")));
            run.waitFor("the return held by the server", () -> !run.server().easyReturns().returns.isEmpty());
            EasyReturns.Return made = run.server().easyReturns().returns.get(0);
            assertEquals("BYMEXPRESS", made.cargoCode());
            assertEquals(String.valueOf(home[0].id()), made.pickupAddressId());
            assertEquals("2026-12-17T09:00:00+03:00", made.pickupDay());
            assertEquals(List.of(0), made.lines());
            run.waitForText(made.shipmentCode());
            run.scrollTo("Kurye seçtiğiniz gün adresinize gelir; paketi iade kodunuzla birlikte teslim ediniz."); // what to do next
            run.record();
        } finally {
            run.stop();
        }
    }
}
