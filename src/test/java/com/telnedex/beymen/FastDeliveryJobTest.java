package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.model.CityModel;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5, the same-day delivery location: with same-day delivery on at the stand-in, the home row opens the
 * location choice (FastFragment), whose city and district lists the stand-in serves; a city it does not
 * serve shows its message, the chosen location is kept, shown on home and sent on later calls
 * (X-Delivery-Location headers); the basket's same-day row shows it too and opens the same choice, where
 * another city and district are chosen and sent. A product's page (job 10) first asks for a place and opens the same
 * choice; once one is served, it shows the same-day badge there. Records: target/job-runs/05-fast-delivery/,
 * 10-same-day-badge/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class FastDeliveryJobTest {

    @Test
    public void chosenLocationIsKeptShownAndSent() throws Exception {
        JobRun run = JobRun.start("05-fast-delivery", server -> {
            server.settings().sameDayDelivery = true;
            server.baskets().basket().add(501, 50101, "M", 1);
        });
        try {
            HomeActivity home = run.current(HomeActivity.class);
            // (job 10) a product's page asks for a place while none is chosen; its card opens the same choice
            run.tap("Shop Women");
            run.tap("Wool Blend Coat");
            run.waitForText("Choose where you are to see what reaches you today.");
            run.tap("Konum Seçin");
            run.waitForText("Same-day delivery".toUpperCase(new java.util.Locale("tr", "TR")));
            run.back();
            run.waitForText("24 Saatte Kargoda");
            run.back();
            run.back();
            run.advance(java.time.Duration.ofSeconds(1));
            run.waitForText("Konum Seçin");
            run.tap("Konum Seçin");
            run.waitFor("the location choice", () -> home.getNavController().getCurrentDestination().getId() == R.id.fastFragment);
            run.waitForText("Same-day delivery".toUpperCase(new java.util.Locale("tr", "TR")));
            // A city the stand-in lists but does not serve on the same day.
            run.tap("İl seçin");
            run.tap("İzmir");
            run.waitForText("Same-day delivery is not offered in İzmir yet.");
            assertFalse("continue stays off without a district", run.canTap("DEVAM ET"));
            run.tap("İzmir");
            run.tap("İstanbul");
            run.waitForCall("address/34/districts");
            run.tap("İlçe seçin");
            run.waitForText("Kadıköy");
            run.tap("Kadıköy");
            run.tap("DEVAM ET");
            run.waitFor("home again", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_new_mainpage);
            run.waitForText("Kadıköy, İstanbul");
            CityModel city = BeymenApplication.getClientPreferences().getFastSelectedCity();
            CityModel district = BeymenApplication.getClientPreferences().getFastSelectedDistrict();
            assertEquals("34", city.getValue());
            assertEquals("3402", district.getValue());
            // A later call carries the location.
            run.tap("Kategoriler");
            run.waitFor("a call with the location", () -> run.server().fast().locationsSeen.stream().anyMatch(s -> s.endsWith(" 34/3402")));
            run.back();
            // The basket's own route to the choice: its same-day row shows the location and opens the lists.
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.waitForText("Kadıköy, İstanbul");
            run.tap("Kadıköy, İstanbul");
            run.waitForText("Same-day delivery".toUpperCase(new java.util.Locale("tr", "TR")));
            run.tap("İstanbul");
            run.tap("Ankara");
            run.waitForCall("address/6/districts");
            run.tap("İlçe seçin");
            run.tap("Çankaya");
            run.tap("DEVAM ET");
            run.waitForText("Çankaya, Ankara");
            run.waitFor("a call with the new location", () -> run.server().fast().locationsSeen.stream().anyMatch(s -> s.endsWith(" 6/601")));
            run.record();
            // (job 10) the place served: a product's page shows its same-day badge there
            run.back();
            run.current(HomeActivity.class);
            run.tap("Ana Sayfa");
            run.tap("Shop Women");
            run.tap("Wool Blend Coat");
            run.waitForText("Hızlı Teslimat");
            run.waitForText("Çankaya, Ankara");
            run.record("10-same-day-badge");
        } finally {
            run.stop();
        }
    }
}
