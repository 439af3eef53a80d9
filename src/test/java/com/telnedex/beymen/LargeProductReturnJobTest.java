package com.telnedex.beymen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.telnedex.beymen.v2.presentation.utils.webview.ComposeWebViewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopapi.Catalogue;
import shopapi.Checkout;
import shopapi.Customers;
import shopapi.EasyReturns;
import shopapi.Orders;

/**
 * Job 36, the return of large items the shop collects itself: for an order the server marks so, the return
 * goes on to LargeProductReturnScreen (its conditions page opened from it, and from the success page's guide, whose next steps say the shop collects them); sending it without an address shows the code's message; with the
 * customer's address chosen the return is sent and the server holds it with that address and no cargo
 * company. Records under target/job-runs/36-large-product-return/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class LargeProductReturnJobTest {

    @Test
    public void largeItemsReturnedFromTheChosenAddress() throws Exception {
        Orders.Order[] o = new Orders.Order[1];
        Checkout.Address[] work = new Checkout.Address[1];
        JobRun run = JobRun.start("36-large-product-return", s -> {
            // the large items as the catalogue holds them (the return's lines show their colour)
            s.catalogue().products.add(new Catalogue.Product(601, "H-ARMCHAIR-11", "Casa Mira", "Velvet Armchair", "home", "Green", 0xFF3C6E47, 24500.0, null));
            s.catalogue().products.add(new Catalogue.Product(602, "H-TABLE-12", "Casa Mira", "Oak Side Table", "home", "Oak", 0xFFB08850, 7800.0, null));
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayse", "Yilmaz", "5321234567");
            o[0] = s.orders().add(ayse, null, "Delivered", "2026-11-20T14:30:00",
                    new Orders.Line(601, 60101, "Casa Mira", "Velvet Armchair", "STD", 1, 24500.0),
                    new Orders.Line(602, 60201, "Casa Mira", "Oak Side Table", "STD", 1, 7800.0));
            o[0].shipping = s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            work[0] = s.checkout().addAddress(ayse, "İş", 6, "Ankara", 601, "Çankaya", "Atatürk Bulvarı 5");
            o[0].cardLastDigits = "0016";
            s.easyReturns().largeItemOrders.add(o[0].id);
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapCaptioned(run.app().getString(R.string.orders_title));
            run.tap(o[0].code);
            run.waitForText("Velvet Armchair");
            run.tap(run.app().getString(R.string.returnable_request));
            run.waitForText("Oak Side Table");
            run.tap("Velvet Armchair");
            run.tap("İade nedeni seçiniz.");
            run.tap("Ürünü beğenmedim");
            run.tap("Oak Side Table");
            run.tap("İade nedeni seçiniz.");
            run.tap("Ürün hasarlı geldi");
            // This reason asks for a description and a photo: going on without them shows the code's messages.
            run.tap("2 ÜRÜN İLE DEVAM ET");
            run.waitForText("Lütfen iade nedeni açıklaması yazınız.");
            run.tap("Oak Side Table"); // the damaged table left out
            run.tap("1 ÜRÜN İLE DEVAM ET");

            run.waitForText(run.app().getString(R.string.alternative_type_address));
            // The conditions of large-item returns: the site's content page (the deep-link service resolves its link) in the app's web view.
            run.tap("DETAYLI BİLGİ");
            ComposeWebViewActivity conditions = run.current(ComposeWebViewActivity.class);
            String page = run.server().webPages().address("content/buyuk-ebatli-iade-kosullari-ve-sureci");
            run.waitFor("the conditions page loaded", () -> loaded(conditions.getWindow().getDecorView(), page));
            run.back();
            run.waitForText(run.app().getString(R.string.alternative_type_address));
            String upper = run.app().getString(R.string.returnable_products).toUpperCase(new java.util.Locale("tr"));
            run.tap(upper);
            run.waitForText(run.app().getString(R.string.please_select_address));
            assertEquals("nothing sent", 0, run.server().easyReturns().returns.size());
            run.tap(run.app().getString(R.string.select_delivery_address));
            run.waitForText("Atatürk Bulvarı 5");
            run.tap("İş");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new java.util.Locale("tr")));
            run.record("36-large-product-address");
            run.tap(upper);
            run.waitFor("the return held by the server", () -> !run.server().easyReturns().returns.isEmpty());
            EasyReturns.Return made = run.server().easyReturns().returns.get(0);
            assertNull(made.cargoCode());
            assertEquals(String.valueOf(work[0].id()), made.pickupAddressId());
            assertEquals(List.of(0), made.lines());
            assertEquals("the armchair's reason asks for no description", "", made.descriptions().get(0));
            assertArrayEquals(new String[]{"Returned", "Ürünü beğenmedim"}, o[0].lineState.get(0));
            run.waitForText(made.shipmentCode());
            // What to do next: the shop calls and collects from the chosen address (no cargo branch to take them to).
            run.scrollTo("Ekibimiz sizi arayarak bir teslim alma günü belirler");
            assertFalse(run.screenText().contains("kargo firmasının bir şubesine"));
            run.record();
            run.tap("DETAYLI BİLGİ"); // the success page's guide: the same page, in a sheet over it
            run.waitFor("the guide's page loaded", () -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && loaded(d.getWindow().getDecorView(), page)));
        } finally {
            run.stop();
        }
    }

    /** Whether a web view under this root has loaded the page. */
    private static boolean loaded(View root, String page) {
        WebView web = WebPagesJobTest.find(root, WebView.class);
        return web != null && shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().startsWith(page);
    }
}
