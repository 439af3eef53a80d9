package com.telnedex.beymen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;
import shopapi.EasyReturns;
import shopapi.Orders;

/**
 * Job 36, returns, as a signed-in customer: a delivered order, opened from the account tab's orders, offers
 * its return; the screen lists the lines the server finds returnable; a line chosen without a reason shows
 * the code's message; two lines with reasons the server offers go on to the return method (the server's
 * cargo company), the summary with the refund the server computes, and the return sent: the server holds
 * it with its lines, reasons and cargo company, the success screen shows the parcel's code, and the order's
 * detail then shows the lines returned; a line's free promotion item goes back with it; a second order's return is
 * collected from home, at an address added from the pick-up address sheet, where the favourite address, edited, stays the
 * favourite. Records under target/job-runs/36-return-request/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ReturnRequestJobTest {

    @Test
    public void twoLinesReturnedByCargo() throws Exception {
        Orders.Order[] o = new Orders.Order[2];
        Customers.Customer[] customer = new Customers.Customer[1];
        JobRun run = JobRun.start("36-return-request", s -> {
            Customers.Customer ayse = customer[0] = s.customers().add("ayse@example.com", "Secret123", "Ayse", "Yilmaz", "5321234567");
            o[0] = s.orders().add(ayse, null, "Delivered", "2026-11-20T14:30:00",
                    new Orders.Line(502, 50201, "Linen & Loom", "Cashmere Knit Sweater", "S", 1, 2100.0),
                    new Orders.Line(503, 50301, "Maison Arda", "Leather Shoulder Bag", "STD", 1, 1500.0),
                    new Orders.Line(501, 50101, "Atelier North", "Wool Blend Coat", "M", 2, 8999.0),
                    new Orders.Line(504, 50401, "Linen & Loom", "Silk Pocket Square", "STD", 1, 0.0));
            // the pocket square came free with the sweater, and goes back with it
            s.easyReturns().promotions.add(new EasyReturns.Promotion(o[0].id, 4, java.util.List.of(0), "Kazağa mendil hediye", true));
            o[0].shipping = s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            s.checkout().addAddress(ayse, "İş", 6, "Ankara", 601, "Çankaya", "Atatürk Bulvarı 5");
            o[0].cardLastDigits = "0016";
            o[1] = s.orders().add(ayse, null, "Delivered", "2026-11-22T10:00:00",
                    new Orders.Line(505, 50501, "Maison Arda", "Suede Loafers", "42", 1, 3200.0));
            o[1].shipping = o[0].shipping;
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.tap(o[0].code);
            run.waitForText("Cashmere Knit Sweater");
            run.tap(run.app().getString(R.string.returnable_request));
            run.waitForCall("GetReturnableOrderItemsAsyncV2");
            run.waitForText("Wool Blend Coat");
            // the two coats on a card each ("Adet : 1"), as the order's items are returned one by one
            run.waitFor("a card a coat", () -> run.screenText().split("Wool Blend Coat", -1).length == 3);

            // A line chosen without a reason: the code's message.
            run.tap("Cashmere Knit Sweater");
            run.tap("1 ÜRÜN İLE DEVAM ET");
            run.waitForText("Lütfen iade nedeni seçiniz.");
            run.record("36-no-reason");

            run.tap("İade nedeni seçiniz.");
            run.tap("Ürünü beğenmedim");
            run.tap("Leather Shoulder Bag");
            run.tap("İade nedeni seçiniz.");
            run.tap("Ürün hasarlı geldi");
            // this reason asks for a description and a photo: one from the device's picker, with the gallery permission given
            run.type("İade Nedeni Açıklaması*", "Askısı kopuk geldi.");
            org.robolectric.Shadows.shadowOf(run.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
            run.tapLabelled("Cihazınızdan seçebilir veya fotoğraf çekebilirsiniz.");
            run.tap("Galeriden Seç");
            run.answer(android.provider.MediaStore.ACTION_PICK_IMAGES, android.app.Activity.RESULT_OK,
                    new android.content.Intent().setData(RebornJobTest.photo(run, "strap", android.graphics.Color.rgb(90, 60, 30))));
            run.record("36-return-photo");
            run.tap("2 ÜRÜN İLE DEVAM ET");
            // the sweater's free pocket square goes back with it
            run.waitForText("Promosyon Ürün İadesi");
            run.record("36-promotion");
            run.tap("ÜRÜNLERİ İADE ET");
            run.waitForCall("v1/easy-returns/cargo-companies");
            run.waitForText("Yurtiçi Kargo ile ücretsiz iade gönderisi");
            run.record("36-return-method");
            assertTrue("16dp in", run.screenText().contains("compose \"Teslimat Adresi\" [32,"));
            // The address a parcel the shop refuses is sent back to, chosen from the customer's addresses.
            run.tap(run.app().getString(R.string.please_select_address));
            run.waitForText("Atatürk Bulvarı 5");
            run.tap("İş");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.scrollTo("Atatürk Bulvarı 5"); // under the lines, the bag's description and photo
            run.scrollTo("3.600");
            run.record("36-summary");
            run.tap(run.app().getString(R.string.returnable_products).toUpperCase(new java.util.Locale("tr")));
            run.waitForCall("mbEasyReturn/ReturnOrder");
            run.waitFor("the return held by the server", () -> !run.server().easyReturns().returns.isEmpty());
            EasyReturns.Return made = run.server().easyReturns().returns.get(0);
            assertEquals(java.util.List.of(0, 1, 4), made.lines());
            assertEquals("YK", made.cargoCode());
            assertArrayEquals(new String[]{"Returned", "Ürünü beğenmedim"}, o[0].lineState.get(0));
            assertArrayEquals(new String[]{"Returned", "Ürün hasarlı geldi"}, o[0].lineState.get(1));
            assertEquals("Returned", o[0].lineState.get(4)[0]);
            assertEquals("the bag's photo", 1, made.photos().get(1).size());
            assertEquals("Askısı kopuk geldi.", made.descriptions().get(1));
            assertEquals("the sweater's reason asks for no description", "", made.descriptions().get(0));
            assertEquals(java.util.List.of(), made.photos().get(0));
            run.waitForText(made.shipmentCode());
            run.scrollTo("İade kodunuzla 7 gün içinde seçtiğiniz kargo firmasının bir şubesine ücretsiz teslim ediniz."); // what to do next
            run.record();

            // A return collected from home (now served in two districts of İstanbul), to an address added from the
            // pick-up address sheet: the stand-in holds it, it is chosen for the collection and the return goes with it.
            run.server().easyReturns().returnFromHome = true;
            run.server().easyReturns().homeLocations.add(new EasyReturns.Place(34, "İstanbul", java.util.List.of(
                    new EasyReturns.Place(3401, "Kadıköy", java.util.List.of(new EasyReturns.Place(340101, "Moda", java.util.List.of()))),
                    new EasyReturns.Place(3402, "Beşiktaş", java.util.List.of(new EasyReturns.Place(340201, "Levent", java.util.List.of()))))));
            run.tap("SİPARİŞLERE DEVAM ET");
            run.tap(o[1].code);
            run.tap(run.app().getString(R.string.returnable_request));
            run.tap("Suede Loafers");
            run.tap("İade nedeni seçiniz.");
            run.tap("Ürünü beğenmedim");
            run.tap("1 ÜRÜN İLE DEVAM ET");
            run.tap(run.app().getString(R.string.delivery_from_address));
            run.tap(run.app().getString(R.string.select_delivery_address));
            run.waitForText("Moda Cad. 12");
            run.tap("Yeni Adres Ekle");
            run.type("Örn. Ev, İş", "Ofis");
            run.type(run.app().getString(R.string.placeholder_address), "Büyükdere Cad. No 185 Kat 3");
            AddressBookJobTest.choose(run, "İstanbul", "Beşiktaş", "Levent");
            run.record("36-new-address");
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the new address at the server", () -> run.server().addresses().of(customer[0]).size() == 3);
            String office = String.valueOf(run.server().addresses().of(customer[0]).get(2).get("ID"));
            run.waitForText("Büyükdere Cad. No 185 Kat 3");
            // "Ev", the favourite, edited from the sheet ("⋯", "Adresi Düzenle"): saved, it stays the favourite.
            run.tapLastIconBeside("Ev");
            run.tap("Adresi Düzenle");
            // Switched to a corporate invoice, its tax fields empty, in a district not served: the form's errors show,
            // not the sheet about the pick-up places; then back to an individual invoice in Kadıköy.
            run.tapLabelled(run.app().getString(R.string.address_corporate));
            run.tapField(run.app().getString(R.string.label_select_district));
            run.tap("Şişli");
            run.tap(run.app().getString(R.string.save_address));
            run.scrollTo("Lütfen Vergi Dairenizi yazınız");
            assertFalse("no pick-up sheet over the form's errors", run.screenText().contains("Adresiniz adresinizden iade için uygun değil."));
            run.tapLabelled(run.app().getString(R.string.address_individual));
            run.tapField(run.app().getString(R.string.label_select_district));
            run.tap("Kadıköy");
            run.type("Moda Cad. 12", "Moda Cad. No 14 Daire 2");
            run.tapField(run.app().getString(R.string.label_select_neighbourhood));
            run.tap("Moda");
            run.scrollTo(run.app().getString(R.string.favorite_address_title));
            run.record("36-edit-favourite");
            run.tap(run.app().getString(R.string.save_address));
            run.waitFor("the edit at the server", () -> "Moda Cad. No 14 Daire 2".equals(run.server().addresses().of(customer[0]).get(0).get("AddressText")));
            assertEquals(true, run.server().addresses().of(customer[0]).get(0).get("IsFavorite"));
            run.tap("Ofis");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            run.tap(java.time.ZonedDateTime.parse("2026-12-16T09:00:00+03:00").format(java.time.format.DateTimeFormatter.ofPattern("d MMMM EEEE", java.util.Locale.getDefault())));
            run.tap(run.app().getString(R.string.please_select_address));
            run.tap("İş");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            run.record("36-new-address-collection");
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.scrollTo("3.200");
            run.tap(run.app().getString(R.string.returnable_products).toUpperCase(new java.util.Locale("tr")));
            run.waitFor("the second return held by the server", () -> run.server().easyReturns().returns.size() == 2);
            EasyReturns.Return fromHome = run.server().easyReturns().returns.get(1);
            assertEquals(office, fromHome.pickupAddressId());
            run.waitForText("Büyükdere Cad. No 185 Kat 3 Beşiktaş /İstanbul");
            run.record("36-return-new-address");
        } finally {
            run.stop();
        }
    }
}
