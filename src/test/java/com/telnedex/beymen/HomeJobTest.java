package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.SelectSizeActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;
import com.telnedex.beymen.v2.presentation.productlistv2.ProductListV2Fragment;
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;

/**
 * Job 4, the home page: the rows the stand-in's content holds (a banner per category with its count and
 * lowest price), drawn from its data; a category banner opens that category's product list, and back comes
 * home. The same-day switch's tutorial tooltip (the stand-in's home page tutorial) shows once a place is chosen
 * and "Bitti" ends it for good (record 04-home-tutorial); a video row the test put in (its title and product over
 * the film's poster); a recommendation's basket icon opens its size screen, and the size chosen there is added
 * to the basket (record 04-home-size-select); its heart removes a favourite and adds it again. Records: target/job-runs/04-home/ and 04-home-video/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class HomeJobTest {

    @Test
    public void homeShowsTheServersRowsAndItsBannersOpenWhatTheyName() throws Exception {
        String tip = "Turn this on to see only what reaches you today.";
        JobRun run = JobRun.start("04-home", s -> {
            s.settings().sameDayDelivery = true;
            s.settings().tutorials.add(shopapi.Settings.texts("HomePage", tip));
            s.catalogue().videos.add(new shopapi.Catalogue.Video("Knitwear in motion", s.root() + "/videos/knitwear.mp4", 1080, 1350, 502));
        });
        try {
            HomeActivity home = run.current(HomeActivity.class);
            // The same-day switch's tutorial, once a place is chosen (the switch it points at shows then):
            // "Bitti" ends it for good.
            assertFalse(run.screenText(), run.screenText().contains(tip));
            run.tap("Konum Seçin");
            run.tap("İl seçin");
            run.tap("İstanbul");
            run.waitForCall("address/34/districts");
            run.tap("İlçe seçin");
            run.tap("Kadıköy");
            run.tap("DEVAM ET");
            run.waitForText(tip);
            run.record("04-home-tutorial");
            run.tap("Bitti");
            run.waitFor("the tutorial ended", () -> !run.screenText().contains(tip));
            assertEquals(1, BeymenApplication.getClientPreferences().getInt("homePageTutorialShownCount", 0));
            run.tap("Kategoriler");
            run.tap("Ana Sayfa");
            run.waitForText("Kadıköy, İstanbul");
            assertFalse("not shown again", run.screenText().contains(tip));
            run.waitForText("3 pieces, from 4.590,00 TL");
            // The men's banner opens the men's product list.
            run.tap("Shop Men");
            run.waitFor("the product list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            Fragment list = home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue("product list: " + list, list instanceof ProductListV2Fragment);
            assertEquals("1002", list.requireArguments().getString("categoryId"));
            assertEquals("Men", list.requireArguments().getString("title"));
            run.back();
            run.waitFor("home again", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_new_mainpage);
            // The video row a test put in: its title, the product it shows, drawn over the film's poster.
            run.scrollTo("Knitwear in motion");
            run.waitForText("Linen & Loom Cashmere Knit Sweater, 4.590,00 TL");
            String video = run.screenText();
            assertFalse("no playing flag shown: " + video, video.contains("\"false\"") || video.contains("\"true\""));
            run.record("04-home-video");
            // The slider of the dearest products at full price; its first item opens its product.
            run.scrollTo("Stride & Co Suede Loafers, 5.690,00 TL");
            run.tap("Stride & Co Suede Loafers, 5.690,00 TL");
            run.current(NewProductDetailActivity.class);
            run.waitForText("Suede Loafers");
            run.back();
            run.current(HomeActivity.class);
            // The recommendations, reduced first, each with its price; one opens its product.
            run.scrollTo("Recommended for you");
            run.scrollTo("Stoneware Vase");
            String shown = run.screenText();
            assertTrue(shown, shown.indexOf("\"Wool Blend Coat\"") < shown.indexOf("\"Stoneware Vase\""));
            assertTrue(shown, shown.contains("\"990,00 TL\"") && shown.contains("\"1.390,00 TL\""));
            assertFalse(shown, shown.contains(new PriceType.NonPrice().getErrorMessage()));
            run.tap("Stoneware Vase");
            run.current(NewProductDetailActivity.class);
            run.waitForText("Casa Mira");
            run.record();
            // A recommendation's basket icon opens its size screen; the size chosen there goes into the basket.
            run.back();
            run.current(HomeActivity.class);
            run.scrollTo("Wool Blend Coat");
            run.tapIconBeside("Wool Blend Coat");
            run.current(SelectSizeActivity.class);
            run.waitForText("Sepete Ekle");
            run.tap("M");
            run.tap("Sepete Ekle");
            run.waitFor("the coat in the basket", () -> run.server().baskets().basket().lines.size() == 1);
            Baskets.Line line = run.server().baskets().basket().lines.get(0);
            assertEquals(501, line.productId);
            assertEquals("M", run.server().productDetails().variant(line.variantId).size());
            run.record("04-home-size-select");
            // Its heart (M chosen) makes the coat a guest's favourite; on the screen opened again the heart removes
            // it, and a second tap, M chosen, adds it back.
            run.tapId(R.id.addToFavoriteButton);
            run.tap("Tamam");
            run.current(HomeActivity.class);
            run.tapIconBeside("Wool Blend Coat");
            run.current(SelectSizeActivity.class);
            run.tapId(R.id.addToFavoriteButton);
            assertEquals("[]", FavouritesJobTest.guestFavourites().toString());
            run.tap("M");
            run.tapId(R.id.addToFavoriteButton);
            assertEquals("[501/" + line.variantId + "]", FavouritesJobTest.guestFavourites().toString());
        } finally {
            run.stop();
        }
    }
}
