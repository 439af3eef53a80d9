package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telnedex.beymen.activity.DeepLinkActivity;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.StoreLocationsActivity;
import com.telnedex.beymen.activity.WebViewWithCssActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;
import shopapi.Orders;
import shopapi.WebPages;

/**
 * Job 2, deep links delivered as Android delivers them (resolved through the manifest): the app's scheme to a
 * product, a category list and search, web links of the shop's site resolved by the stand-in's mbdeeplink/get
 * (a brand's page, a content address, addresses mapped to the router's page types), an unknown link, and back
 * from a linked page that is the task's root; the account's own pages by link (order tracking, account
 * information, orders). Records under target/job-runs/02-shell-*.
 * Its own class (one whole-app run per JVM): run after another in one JVM, the next app's Compose screens were
 * left at CREATED (a category tab's list stayed on its loading dialog).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ShellDeepLinksJobTest {

    @Test
    public void deepLinksThroughTheManifest() throws Exception {
        String[] order = new String[1];
        JobRun run = JobRun.open("02-shell-deep-links", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            order[0] = s.orders().add(ayse, null, "Delivered", "2026-11-20T14:30:00",
                    new Orders.Line(504, 50401, "Atelier North", "Oxford Shirt", "M", 1, 2290.0)).code;
            // addresses of the site mapped to page types of the app's router, one with its parameters
            s.deeplinks().map("magazalar", "StoresContent", Map.of());
            s.deeplinks().map("hesabim/sorularim", "ProductQuestionDetail", Map.of("messageId", s.questions().ask(ayse, 504, "Is the shirt slim fit?").id));
        });
        try {
            // A web link while the app is not running: a content page, which becomes the task's root.
            run.launch(view("https://www.shop.example/pages/delivery"));
            WebViewWithCssActivity page = run.current(WebViewWithCssActivity.class);
            assertTrue(run.served("mbdeeplink/get?url=https%3A%2F%2Fwww.shop.example%2Fpages%2Fdelivery"));
            assertEquals(run.server().webPages().address("pages/delivery"), page.getIntent().getStringExtra("URL_TO_LOAD"));
            assertEquals("Delivery and returns", page.getIntent().getStringExtra("TOOLBAR_TITLE"));
            run.waitFor("the link's screen closed", () -> run.activities().stream()
                    .anyMatch(a -> a.equals("destroyed: " + DeepLinkActivity.class.getName())));
            run.back(); // the page was the task's root: home opens
            HomeActivity home = run.current(HomeActivity.class);
            run.waitForText(run.server().homeTitles().get(0));

            // The app's scheme: a product, a category's list, search.
            run.launch(view("placeholder-app-scheme://productDetail?productId=502"));
            assertEquals("502", run.current(NewProductDetailActivity.class).getIntent().getStringExtra("ProductID"));
            run.back();
            run.current(HomeActivity.class);
            // A product the shop doesn't hold: the server's message is shown.
            run.launch(view("placeholder-app-scheme://productDetail?productId=799"));
            run.current(NewProductDetailActivity.class);
            run.waitForText("Ürün bulunamadı.");
            run.record("02-shell-unknown-product");
            run.back();
            run.current(HomeActivity.class);
            run.launch(view("placeholder-app-scheme://ProductList?categoryId=1002&title=Men"));
            ShellJobTest.waitForDestination(run, home, R.id.navigation_product_list_v2);
            assertEquals("1002", arguments(home).getString("categoryId"));
            // A search's list: the products the words find (one of the catalogue's eight), not the whole catalogue.
            run.launch(view("placeholder-app-scheme://ProductList?title=wool%20throw&IsSearch=true"));
            run.waitForText("(1 / 1 Ürün)");
            run.record("02-shell-search-app-link");
            // (placeholder-app-scheme://Search opens navigation_search: see ShellJobTest.)

            // Web links of the shop's site, resolved by the server: a category, a product; and one it does not know.
            run.launch(view("https://www.shop.example/women"));
            run.waitFor("the women's list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2
                    && "1001".equals(arguments(home).getString("categoryId")));
            assertEquals("Women", arguments(home).getString("title"));
            String product = WebPages.productPath(run.server().catalogue().products.get(2));
            run.launch(view("https://www.shop.example/" + product));
            assertEquals("503", run.current(NewProductDetailActivity.class).getIntent().getStringExtra("ProductID"));
            run.back();
            run.current(HomeActivity.class);
            // A search link: its list, headed by the link's word (it has no title).
            run.launch(view("https://www.shop.example/search?q=wool"));
            run.waitForCall("mbproduct/search?q=wool");
            run.waitForText("\"Wool Throw\"");
            assertTrue(run.screenText(), !run.screenText().contains("\"null\""));
            run.record("02-shell-search-link");
            // The app's scheme to the search page (no screen name given).
            run.launch(view("placeholder-app-scheme://Search"));
            ShellJobTest.waitForDestination(run, home, R.id.navigation_search);
            run.launch(view("https://www.shop.example/gift-ideas"));
            run.waitForCall("mbdeeplink/get?url=https%3A%2F%2Fwww.shop.example%2Fgift-ideas");
            ShellJobTest.waitForDestination(run, home, R.id.navigation_new_mainpage);
            run.record();

            // A brand's page of the site: the brand's list, as the router opens a category's.
            run.launch(view("https://www.shop.example/atelier-north"));
            run.waitFor("the brand's list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2
                    && "Atelier North".equals(arguments(home).getString("title")));
            run.waitForText("\"Oxford Shirt\"");
            run.waitForText("\"Wool Blend Coat\"");
            assertFalse(run.screenText(), run.screenText().contains("Cashmere Knit Sweater"));
            run.record("02-shell-brand-link");
            // A content address of the site (the sign-up form's privacy notice): its page in the web view.
            run.launch(view("https://www.shop.example/aydinlatma-metni-modal-c-1820"));
            WebViewWithCssActivity notice = run.current(WebViewWithCssActivity.class);
            assertEquals(run.server().webPages().address("aydinlatma-metni-modal-c-1820"), notice.getIntent().getStringExtra("URL_TO_LOAD"));
            assertEquals("Kişisel Verilerin Korunmasına İlişkin Aydınlatma Metni", notice.getIntent().getStringExtra("TOOLBAR_TITLE"));
            run.back();
            run.current(HomeActivity.class);
            // An address mapped to the stores' page.
            run.launch(view("https://www.shop.example/magazalar"));
            run.current(StoreLocationsActivity.class);
            run.tapId(R.id.backButton);
            run.current(HomeActivity.class);

            // The account's own pages by the app's links: a guest's order tracking; signed in, the account
            // information and the orders (each on its page, not the plain account page).
            run.launch(view("placeholder-app-scheme://OrderTracking"));
            ShellJobTest.waitForDestination(run, home, R.id.navigation_order_tracking);
            run.waitForText(run.app().getString(R.string.order_tracking_query));
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.launch(view("placeholder-app-scheme://AccountInformation"));
            run.waitForText(run.app().getString(R.string.label_surname));
            run.record("02-shell-account-information-link");
            run.launch(view("placeholder-app-scheme://CustomerOrders"));
            run.waitForText(order[0]);
            run.record("02-shell-orders-link");
            // An address mapped to one of her questions (its messageId): its detail.
            run.launch(view("https://www.shop.example/hesabim/sorularim"));
            run.waitForText("Is the shirt slim fit?");
            run.record("02-shell-mapped-link");
        } finally {
            run.stop();
        }
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Bundle arguments(HomeActivity home) {
        return home.getNavController().getCurrentBackStackEntry().getArguments();
    }
}
