package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.model.FavoriteGetAllModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Job 19, favourites as a guest: on a category's product list each card's quick view (its basket icon) has the
 * heart; with no size chosen the heart asks for one, two products are added in their sizes and kept on the
 * device, a third goes over the settings' GuestFavoriteMaxItemCount (2 here) and shows the code's message;
 * the favourites tab lists the two (their details from mbfavorite/GuestFavoriteProductDetail) and one is removed
 * with its "Sil" (record 19-favourites-guest). Then signed in: the guest's coat is merged into the customer's list
 * at the server, the sweater and the bag are added through the quick view's heart (the storefront's favorite
 * call), the favourites tab lists the three from mbfavorite/list, "Sil" removes the bag at the server and the
 * sweater's "SEPETE EKLE" moves it to the basket, out of the server's favourites too; the coat's size field opens
 * its size sheet, where another size goes to the basket. With the remote config's new favourites screen on, the tab
 * lists them from the storefront's favorite/search, and its edit screen ("Düzenle") removes the one checked.
 * Records under target/job-runs/19-favourites/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class FavouritesJobTest {

    static List<String> guestFavourites() {
        List<String> ids = new ArrayList<>();
        if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null) return ids;
        for (FavoriteGetAllModel f : BeymenApplication.getClientPreferences().getLocalFavoriteModel().getFavoriteList())
            ids.add(f.getProductId() + "/" + f.getVariantId());
        return ids;
    }

    static List<String> held(JobRun run, int customer) {
        List<String> ids = new ArrayList<>();
        for (shopapi.Favourites.Favourite f : run.server().favourites().of(customer)) ids.add(f.productId() + "/" + f.variantId());
        return ids;
    }

    @Test
    public void guestThenSignedInAddListAndRemove() throws Exception {
        JobRun run = JobRun.start("19-favourites", s -> {
            s.settings().settings.put("GuestFavoriteMaxItemCount", 2);
            s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
        });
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
            assertFalse(run.screenText(), run.served("mbfavorite/list") || run.screenText().contains("Lütfen giriş yapınız."));
            run.record("19-favourites-guest");

            // Signed in: the guest's coat is merged into the customer's list at the server.
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            int ayse = run.server().customers().byEmail("ayse@example.com").id;
            run.waitFor("the guest's list merged", () -> run.server().favourites().of(ayse).size() == 1);
            run.waitFor("the device's list dropped once merged", () -> guestFavourites().isEmpty());
            HomeActivity signedIn = run.current(HomeActivity.class);     // the log-in started home anew
            run.tap(signedIn.getBottomNavigation().getMenu().getItem(0).getTitle().toString());
            run.tap("Remind me later"); // home opened anew asks again about the agreements not decided on
            run.tap("Shop Women");
            run.waitForText(" Ürün)");
            run.tapIconBeside("Cashmere Knit Sweater");
            run.waitForText("\"S\"");
            run.tap("S");
            run.tapIconBeside("SEPETE EKLE");
            run.waitFor("the sweater at the server", () -> run.server().favourites().of(ayse).size() == 2);
            run.waitForText("Ürün favorilerinize eklendi.");
            run.tapIconBeside("Leather Shoulder Bag");
            run.waitFor("the bag's quick view", () -> JobRun.dialogsOf(run.current()).contains("Leather Shoulder Bag"));
            run.tapIconBeside("SEPETE EKLE");
            run.waitFor("the bag at the server", () -> run.server().favourites().of(ayse).size() == 3);
            assertEquals(List.of("503/50301", "502/50201", "501/50102"), held(run, ayse));
            run.back();                                  // the sheet closed itself: back home
            run.tap(signedIn.getBottomNavigation().getMenu().getItem(2).getTitle().toString());
            run.waitForCall("mbfavorite/list");
            run.waitForText("Leather Shoulder Bag");
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("Wool Blend Coat");
            run.waitForText("6.290,00 TL");              // the coat's sale price (the device locale's digits)
            run.tap("Sil");                              // the top one: the bag
            run.waitFor("the bag removed at the server", () -> run.server().favourites().of(ayse).size() == 2);
            assertEquals(List.of("502/50201", "501/50102"), held(run, ayse));
            run.waitFor("the bag gone", () -> !run.screenText().contains("Leather Shoulder Bag"));
            run.tap("SEPETE EKLE");                      // the sweater's: into the basket, off the list and the server's list
            run.waitFor("the sweater moved to the basket", () -> held(run, ayse).equals(List.of("501/50102"))
                    && !run.screenText().contains("Cashmere Knit Sweater"));
            run.record();

            // The coat's size field (its favourite's "M") opens the size sheet: "S" chosen there goes to the basket.
            run.tap("M");
            run.waitFor("the coat's size sheet", () -> JobRun.dialogsOf(run.current()).contains("\"L\""));
            run.tap("S");
            run.record("19-favourites-size-sheet");
            run.tap("SEPETE EKLE");
            run.waitFor("the coat in S in the basket", () -> run.server().baskets().basketOf(run.server().customers().byEmail("ayse@example.com"))
                    .lines.stream().anyMatch(l -> l.variantId == 50101));
            run.record("19-favourites-size-field");

            // The remote config's new favourites screen lists them from favorite/search; its edit screen removes one.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("and_new_favorite_active", true));
            run.server().favourites().add(ayse, 505, 50502, 7800);
            run.server().favourites().add(ayse, 504, 50402, 2290);
            run.tap(signedIn.getBottomNavigation().getMenu().getItem(2).getTitle().toString());
            run.waitForCall("favorite/search");
            run.waitForText("Oxford Shirt");
            run.waitForText("Unstructured Blazer");
            run.waitForText("7.800,00 TL");              // the blazer's sale price
            run.record("19-favourites-new-screen-list");
            run.tap("Düzenle");
            run.waitForText("Favorileri Düzenle");
            run.tap("Oxford Shirt");                     // the shirt's card: checked
            run.tap("SEÇİLİ ÜRÜNLERİ SİL");
            run.tap("1 ÜRÜNÜ SİL");
            run.waitFor("the shirt removed at the server", () -> held(run, ayse).equals(List.of("505/50502")));
            run.waitFor("the shirt gone", () -> !run.screenText().contains("Oxford Shirt"));
            run.waitForText("Unstructured Blazer");
            run.waitForText("(1/1 Ürün)");
            run.record("19-favourites-new-screen");

            // Its search lists the shirt alone; the shirt removed, the "no products found" row shows and "Aramayı
            // Temizle" lists the others. The edit screen's removal of the checked bag refused once: "TEKRAR DENE"
            // removes only the bag.
            run.server().favourites().add(ayse, 503, 50301, 0);
            run.server().favourites().add(ayse, 504, 50402, 2290);
            run.back();                                  // the edit screen closed: the tabs again
            run.waitFor("the tabs", () -> signedIn.getBottomNavigation().isShown());
            run.tap(signedIn.getBottomNavigation().getMenu().getItem(2).getTitle().toString());
            run.waitForText("Oxford Shirt");
            run.type("Favorilerde ara", "oxford");
            run.waitFor("only the shirt listed", () -> run.screenText().contains("Oxford Shirt")
                    && !run.screenText().contains("Unstructured Blazer"));
            run.tap("Sil");
            run.waitForText("Aramanıza uygun ürün bulunamadı.");
            assertEquals(List.of("503/50301", "505/50502"), held(run, ayse));
            run.record("19-favourites-new-screen-no-result");
            run.tap("Aramayı Temizle");
            run.waitForText("Unstructured Blazer");
            run.waitForText("Leather Shoulder Bag");
            assertFalse(run.screenText().contains("Oxford Shirt"));
            run.tap("Düzenle");
            run.waitForText("Favorileri Düzenle");
            run.tap("Leather Shoulder Bag");
            run.server().favourites().refuseNextRemoval = true;
            run.tap("SEÇİLİ ÜRÜNLERİ SİL");
            run.tap("1 ÜRÜNÜ SİL");
            run.tap("TEKRAR DENE");                      // the sheet of the refused removal
            run.waitFor("a removal at the server", () -> held(run, ayse).size() < 2);
            assertEquals(List.of("505/50502"), held(run, ayse));
            run.waitFor("the bag gone", () -> !run.screenText().contains("Leather Shoulder Bag"));
            run.waitForText("Unstructured Blazer");
            run.record("19-favourites-new-screen-retry");

            // A word that none carries shows the "no products found" row alone. favorite/search's filters: the
            // reduced-prices row's switch lists only the reduced blazer; a brand chosen on "Filtrele" lists only that
            // brand's favourite; the filter page's reduced-only switch lists only the blazer.
            run.server().favourites().add(ayse, 502, 50201, 4590);
            run.server().favourites().add(ayse, 504, 50402, 2290);       // Atelier North's shirt
            run.back();                                                  // off the edit screen, then the tab again
            run.waitFor("the tabs", () -> signedIn.getBottomNavigation().isShown());
            run.tap(signedIn.getBottomNavigation().getMenu().getItem(2).getTitle().toString());
            run.waitForText("Cashmere Knit Sweater");
            run.type("Favorilerde ara", "kadife");               // a word that none of the three carries
            run.waitForText("Aramanıza uygun ürün bulunamadı.");
            assertFalse(run.screenText(), run.screenText().matches("(?s).*(Unstructured Blazer|Oxford Shirt|Cashmere Knit Sweater).*"));
            run.record("19-favourites-search-none");
            run.tap("Aramayı Temizle");
            run.waitForText("Cashmere Knit Sweater");
            run.tapIconBeside("Fiyatı düşen ürünleri göster");
            waitForOnly(run, "Unstructured Blazer");                   // the reduced one
            run.record("19-favourites-reduced-only");
            run.tap("Checked");                                          // the switch, on: off again
            run.waitForText("Cashmere Knit Sweater");
            run.tap("Filtrele");
            run.tap("Atelier North");
            run.record("19-favourites-filter-page");
            run.tap("Ürünleri Listele (3)");
            waitForOnly(run, "Oxford Shirt");                          // Atelier North's
            run.record("19-favourites-brand-filter");
            run.tap("Filtrele");                                         // the brand unchosen, "Sadece İndirimli Ürünler" on
            run.tap("Atelier North");
            run.tapIconBeside("Sadece İndirimli Ürünler");
            run.tap("Ürünleri Listele");
            waitForOnly(run, "Unstructured Blazer");                   // the reduced one
            run.record("19-favourites-discounted-only");
            run.tap("Filtrele");                                         // a lowest price typed with a decimal comma
            run.tap("Fiyat");
            run.type("En düşük", "12,5");
            run.tap("Ürünleri Listele");
            waitForOnly(run, "Unstructured Blazer");                   // the bound left out, the list kept
        } finally {
            run.stop();
        }
    }

    /** Waits until, of the blazer, the shirt and the sweater, only the one named is listed. */
    private static void waitForOnly(JobRun run, String listed) {
        run.waitFor("only " + listed, () -> List.of("Unstructured Blazer", "Oxford Shirt", "Cashmere Knit Sweater").stream()
                .allMatch(name -> run.screenText().contains(name) == name.equals(listed)));
    }
}
