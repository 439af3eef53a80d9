package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.model.FavoriteGetAllModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 19, favourites as a guest: on a category's product list each card's quick view (its basket icon) has the
 * heart; with no size chosen the heart asks for one, two products are added in their sizes and kept on the
 * device, a third goes over the settings' GuestFavoriteMaxItemCount (2 here) and shows the code's message;
 * the favourites tab lists the two (their details from mbfavorite/GuestFavoriteProductDetail) and one is removed
 * with its "Sil". Records under target/job-runs/19-favourites/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class FavouritesJobTest {

    static List<String> guestFavourites() {
        List<String> ids = new ArrayList<>();
        if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null) return ids;
        for (FavoriteGetAllModel f : BeymenApplication.getClientPreferences().getLocalFavoriteModel().getFavoriteList())
            ids.add(f.getProductId() + "/" + f.getVariantId());
        return ids;
    }

    @Test
    public void guestAddsListsAndRemoves() throws Exception {
        JobRun run = JobRun.start("19-favourites", s -> s.settings().settings.put("GuestFavoriteMaxItemCount", 2));
        try {
            HomeActivity home = run.current(HomeActivity.class);
            run.tap("Shop Women");
            run.waitForText(" Ürün)");               // the list (home's rows show the products too)

            run.tapIconBeside("Wool Blend Coat");            // the card's quick view
            run.waitForText("\"M\"");
            run.tapIconBeside("SEPETE EKLE");                // the heart, no size chosen yet
            run.waitForText("Lütfen Beden seçiniz");
            assertTrue(guestFavourites().isEmpty());
            run.tap("M");
            run.tapIconBeside("SEPETE EKLE");
            run.waitForText("Ürün favorilerinize eklendi.");   // the sheet closes itself

            run.tapIconBeside("Cashmere Knit Sweater");
            run.waitForText("\"S\"");
            run.tap("S");
            run.tapIconBeside("SEPETE EKLE");
            run.waitFor("two guest favourites", () -> guestFavourites().size() == 2);
            assertEquals(List.of("502/50201", "501/50102"), guestFavourites());

            run.tapIconBeside("Leather Shoulder Bag");       // one size: chosen already; one over the limit
            run.waitFor("the bag's quick view", () -> JobRun.dialogsOf(run.current()).contains("Leather Shoulder Bag"));
            run.tapIconBeside("SEPETE EKLE");
            run.waitForText("Local favori listesi limitine ulaştınız");
            run.back();
            assertEquals(2, guestFavourites().size());
            run.back();                                  // the list, back home where the tabs show
            run.waitFor("home's tabs", () -> home.getBottomNavigation().isShown());

            run.tap(home.getBottomNavigation().getMenu().getItem(2).getTitle().toString());
            run.waitForCall("mbfavorite/GuestFavoriteProductDetail");
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("Wool Blend Coat");
            assertFalse(run.screenText().contains("Leather Shoulder Bag"));
            run.tap("Sil");                              // the top one: the sweater, added last
            run.waitFor("the sweater gone", () -> !run.screenText().contains("Cashmere Knit Sweater"));
            assertEquals(List.of("501/50102"), guestFavourites());
            run.waitForText("Wool Blend Coat");
            run.record();
        } finally {
            run.stop();
        }
    }
}
