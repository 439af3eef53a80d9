package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.telnedex.beymen.activity.DeepLinkActivity;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.WebViewWithCssActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.WebPages;

/**
 * Job 2, the main shell and deep links: each bottom tab from home, a tap on the tab already shown; links delivered as Android delivers them (resolved through the manifest): the app's scheme to a
 * product, a category list and search, web links of the shop's site resolved by the stand-in's mbdeeplink/get,
 * an unknown link, and back from a linked page that is the task's root. Records under target/job-runs/02-shell-*.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ShellJobTest {

    @Test
    public void bottomTabsAndReselect() throws Exception {
        JobRun run = JobRun.start("02-shell-tabs");
        try {
            HomeActivity home = run.current(HomeActivity.class);
            Menu tabs = home.getBottomNavigation().getMenu();

            run.tap(tabs.getItem(1).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_new_categories);
            run.waitForText("Home & Living"); // the categories loaded: their loading dialog lies over the tabs till then
            Fragment categories = shown(home);
            run.tap(tabs.getItem(1).getTitle().toString()); // the tab already shown: the code keeps the screen
            assertSame(categories, shown(home));

            run.tap(tabs.getItem(2).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_favorite);
            run.tap(tabs.getItem(4).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_profile);

            run.tap(tabs.getItem(3).getTitle().toString());
            run.current(BasketActivity.class);
            run.back();
            run.current(HomeActivity.class);
            assertEquals("the basket is not a tab: the account tab stays selected", R.id.navigation_profile,
                    home.getBottomNavigation().getSelectedItemId());

            run.tap(tabs.getItem(0).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_new_mainpage);
            Fragment first = shown(home);
            run.tap(tabs.getItem(0).getTitle().toString()); // reselected: home is opened afresh
            run.waitFor("a new home page", () -> shown(home) != first && shown(home) != null);
            assertEquals(R.id.navigation_new_mainpage, home.getNavController().getCurrentDestination().getId());
            run.waitForText(run.server().homeTitles().get(0));
            run.record();
            // The search field opens navigation_search, whose NewSearchFragment inflates FloatingSearchView, a
            // support-library view that can't load here (DEPENDENCIES.md 1.6): not tapped.
        } finally {
            run.stop();
        }
    }

    @Test
    public void deepLinksThroughTheManifest() throws Exception {
        JobRun run = JobRun.open("02-shell-deep-links", s -> { });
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
            waitForDestination(run, home, R.id.navigation_product_list_v2);
            assertEquals("1002", arguments(home).getString("categoryId"));
            // (placeholder-app-scheme://Search opens navigation_search: see bottomTabsAndReselect.)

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
            waitForDestination(run, home, R.id.navigation_search);
            run.launch(view("https://www.shop.example/gift-ideas"));
            run.waitForCall("mbdeeplink/get?url=https%3A%2F%2Fwww.shop.example%2Fgift-ideas");
            waitForDestination(run, home, R.id.navigation_new_mainpage);
            run.record();
        } finally {
            run.stop();
        }
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void waitForDestination(JobRun run, HomeActivity home, int id) {
        run.waitFor(home.getResources().getResourceEntryName(id) + " shown", () -> home.getNavController().getCurrentDestination() != null
                && home.getNavController().getCurrentDestination().getId() == id);
        run.idle();
    }

    private static Bundle arguments(HomeActivity home) {
        return home.getNavController().getCurrentBackStackEntry().getArguments();
    }

    private static Fragment shown(HomeActivity home) {
        return home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
