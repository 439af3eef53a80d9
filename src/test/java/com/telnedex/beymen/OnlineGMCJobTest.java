package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import com.telnedex.beymen.onlinegmc.OnlineGMCActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopapi.Baskets;
import shopapi.CartShares;

/**
 * Job 26, online GMC: a sales advisor's product list, opened by its link of the shop's site (the deep link,
 * resolved by the server to ShareForYou → OnlineGMCActivity). An unknown list's link shows the server's
 * message; the advisor's list shows its three products (one in a size that is out of stock, so two can be
 * added), "add the products to the basket" fills the signed-in customer's basket at the server
 * (AddMultipleToCart), and the button then goes to the basket. Writes target/job-runs/26-online-gmc/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class OnlineGMCJobTest {

    @Test
    public void advisorsListOpenedByItsLinkAndAddedToTheBasket() throws Exception {
        // The size spinners report a selection as Android does (after layout, on a change), not at once on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        JobRun run = JobRun.start("26-online-gmc", s -> {
            s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.tutorials().tutorials.clear();
            // 502 in M (5 in stock), 505 in L (none left), 507 in its one size (6 in stock)
            s.cartShares().lists.put("GMC7", new CartShares.SharedList("GMC7", "Deniz Kaya", "ADV-12")
                    .add(502, 50202).add(505, 50503).add(507, 50701));
        });
        try {
            run.signIn("ayse@example.com", "Secret-123");

            // A list the server does not hold: its message.
            run.launch(view(CartShares.link("NOSUCH")));
            run.current(OnlineGMCActivity.class);
            run.waitForCall("mbcartshare/getsharedlist?id=NOSUCH");
            run.waitFor("the server's message", () -> "Paylaşılan ürün listesi bulunamadı.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse("no button over an unknown list", run.current().findViewById(R.id.btnAddProductsToCart).isShown());
            run.back();

            run.launch(view(CartShares.link("GMC7")));
            run.current(OnlineGMCActivity.class);
            run.waitForText("Deniz Kaya sizinle bu ürünleri paylaştı");
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("'3'");
            run.waitForText("Üründen '2' Adedi Sepete Eklenebilir.");
            run.scrollTo("Unstructured Blazer");
            run.waitForText(run.app().getString(R.string.out_of_size, "L"));
            run.record("26-online-gmc-list");
            assertEquals(List.of("GMC7 by ayse@example.com"), run.server().cartShares().opened);

            run.tap(run.app().getString(R.string.products_add_to_card));
            run.waitForCall("mborder/AddMultipleToCart");
            run.waitForText(run.app().getString(R.string.go_to_basket_upper_case));
            Baskets.Basket basket = run.server().baskets().basket();
            assertEquals(2, basket.lines.size());
            assertEquals(50202, basket.lines.get(0).variantId);
            assertEquals(50701, basket.lines.get(1).variantId);

            run.tap(run.app().getString(R.string.go_to_basket_upper_case));
            run.current(BasketActivity.class);
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("Stoneware Vase");
            run.record();

            // A list whose second product has no size chosen, after one chosen in M: that product's spinner asks
            // for its size instead of showing the first row's M as chosen.
            run.server().cartShares().lists.put("GMC8", new CartShares.SharedList("GMC8", "Deniz Kaya", "ADV-12")
                    .add(501, 50102).add(504, 0));
            run.launch(view(CartShares.link("GMC8")));
            run.current(OnlineGMCActivity.class);
            run.waitForText("Oxford Shirt");
            run.waitForText(run.app().getString(R.string.select_size_warning));
            // A product of the list opens its detail once.
            run.tap("Oxford Shirt");
            run.current(NewProductDetailActivity.class);
            assertEquals(1, Collections.frequency(run.activities(), "created: " + NewProductDetailActivity.class.getName()));
        } finally {
            run.stop();
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}
