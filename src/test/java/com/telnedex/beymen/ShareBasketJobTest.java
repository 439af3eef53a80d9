package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.telnedex.beymen.activity.LogInActivity;
import com.telnedex.beymen.onlinegmc.OnlineGMCActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;
import shopapi.CartShares;
import shopapi.Customers;

/**
 * Job 25, share basket: the basket's share row asks the server for the basket's link (mbcartshare/generateurl)
 * and hands it to the share sheet (the chooser's ACTION_SEND text); that link, opened as a deep link, lists the
 * shared basket's products (ShareForYou → OnlineGMCActivity); adding them as a guest asks for log-in first (the
 * code's check), and once the receiver has signed in they go into the receiver's own basket beside its line,
 * while the sharer's basket stays as it was. (share_basket_screen and ShareBasketActivity are opened by nothing.)
 * Writes target/job-runs/25-share-basket/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ShareBasketJobTest {

    @Test
    public void basketSharedAndItsLinkFillsTheReceiversBasket() throws Exception {
        // The size spinners report a selection as Android does (after layout, on a change), not at once on every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Baskets.Basket[] baskets = new Baskets.Basket[2];
        JobRun run = JobRun.start("25-share-basket", s -> {
            s.tutorials().tutorials.clear();
            baskets[0] = s.baskets().basket().add(502, 50202, "M", 1).add(504, 50401, "S", 1);
            Customers.Customer mert = s.customers().add("mert@example.com", "Secret-456", "Mert", "Demir", "5327654321");
            baskets[1] = s.baskets().basketOf(mert).add(507, 50701, "STD", 1);
        });
        try {
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.waitForText("Cashmere Knit Sweater");
            run.tap(run.app().getString(R.string.share_basket_second));
            run.waitForCall("mbcartshare/generateurl");
            run.waitFor("the share sheet", () -> !run.outsideIntents().isEmpty());
            Intent chooser = run.outsideIntents().get(run.outsideIntents().size() - 1);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String link = CartShares.link("S1");
            assertEquals("Sizin özel ürünler " + link, send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(2, run.server().cartShares().lists.get("S1").lines.size());

            // The link opened: the shared basket's products; adding them as a guest asks for log-in first.
            run.launch(view(link));
            run.current(OnlineGMCActivity.class);
            run.waitForCall("mbcartshare/getsharedlist?id=S1");
            run.waitForText(run.app().getString(R.string.selectable_products_title));
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("Üründen '2' Adedi Sepete Eklenebilir.");
            run.tap(run.app().getString(R.string.products_add_to_card));
            run.current(LogInActivity.class);
            run.type(run.app().getString(R.string.hint_email), "mert@example.com");
            run.type(run.app().getString(R.string.hint_password), "Secret-456");
            run.tapId(R.id.btnLogIn);
            run.current(OnlineGMCActivity.class);

            run.tap(run.app().getString(R.string.products_add_to_card));
            run.waitForCall("mborder/AddMultipleToCart");
            run.waitForText(run.app().getString(R.string.go_to_basket_upper_case));
            assertEquals(List.of(50701, 50202, 50401), baskets[1].lines.stream().map(l -> l.variantId).toList());
            assertEquals(2, baskets[0].lines.size());

            run.tap(run.app().getString(R.string.go_to_basket_upper_case));
            run.current(BasketActivity.class);
            run.waitForText("Stoneware Vase");
            run.waitForText("Oxford Shirt");
            run.record();
        } finally {
            run.stop();
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}
