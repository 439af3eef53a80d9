package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 8, search (the search field on home → NewSearchFragment): a one-character word gets the code's hint and
 * is not searched, a word the stand-in's catalogue doesn't hold shows the code's not-found line, a word that
 * matches gets the stand-in's suggestions and, through "show all", the search results list
 * (ProductListV2Fragment in search mode) with the matching products only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SearchJobTest {

    /** The keyboard's search (enter) key on the search bar's field, as the soft keyboard sends it. */
    static void pressSearchKey(JobRun run) {
        View field = run.current().findViewById(R.id.search_bar_text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        run.idle();
    }

    @Test
    public void searchSuggestsAndFinds() throws Exception {
        JobRun run = JobRun.start("08-search");
        try {
            run.tap("Arama");
            run.type("search_bar_text", "w");
            pressSearchKey(run);
            run.waitForText("toast: \"" + run.app().getString(R.string.search_short_text) + "\"");
            assertTrue("a one-character word is not searched", !run.served("q=w&"));

            run.type("search_bar_text", "zzz");
            run.waitForText("\"'zzz'\"");                       // tvProductNotFound
            run.waitForCall("mbquicksearch");
            run.record("08-search-not-found");
            assertTrue("no home logo under the search title", !run.current().findViewById(R.id.mainLogo).isShown());

            run.type("search_bar_text", "wool");
            run.waitForText("'wool' için en uygun sonuçlar");
            run.waitForText("\"Atelier North Wool Blend Coat\"");
            run.waitForText("\"Linen & Loom Wool Throw\"");
            run.waitForText("2.890,00 TL");                 // the full-price throw's card shows its price
            run.waitForText("\"6.290,00 TL\"");                  // the reduced coat's sale price on its quick-search card
            run.record("08-search-suggestions");
            run.tapId(R.id.tvSearchShowAll);                   // "show all" under the suggestions
            run.waitForText("(2 / 2 Ürün)");
            run.waitForCall("mbproduct/search?q=wool");
            String screen = run.screenText();
            assertTrue(screen, screen.contains("\"Wool Blend Coat\"") && screen.contains("\"Wool Throw\""));
            assertTrue(screen, !screen.contains("\"Silk") && !screen.contains("\"Oxford Shirt\""));
            run.record();
        } finally {
            run.stop();
        }
    }
}
