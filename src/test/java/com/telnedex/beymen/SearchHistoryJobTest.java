package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 8's search history, which the app keeps at the server for a signed-in customer only: two words searched
 * through "show all" are logged (mbsearchlog/add), the search page shows them as chips, and deleting them all
 * (mbsearchlog/delete) empties the server's history. Its own class: a JVM of its own, where home asks for the
 * new customer's agreements as a fresh app does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class SearchHistoryJobTest {

    @Test
    public void signedInHistoryKeptAndDeleted() throws Exception {
        JobRun run = JobRun.start("08-search-history", s -> s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tap("Ana Sayfa");
            run.tap("Remind me later");                        // home's agreements pop-up for the new customer
            for (String word : List.of("wool", "vase")) {                // each searched through "show all"
                if (word.equals("vase")) run.back();                        // from the search page, home again
                run.tap("Arama");
                run.type("search_bar_text", word);
                run.waitForText("'" + word + "' için en uygun sonuçlar");
                run.waitForText(word.equals("wool") ? "Atelier North Wool Blend Coat" : "Casa Mira Stoneware Vase");  // its suggestions
                run.tapId(R.id.tvSearchShowAll);
                run.waitForText(" Ürün)");
                run.back();                                                  // the search page
            }
            run.waitFor("two searches kept", () -> run.server().search().history.values().stream().anyMatch(h -> h.equals(List.of("vase", "wool"))));
            run.waitForText("\"vase\"");                           // the chips of the past searches
            run.waitForText("\"wool\"");
            assertEquals(View.VISIBLE, run.current().findViewById(R.id.llOldSearchContainer).getVisibility());
            run.record("08-search-history-chips");
            run.tapId(R.id.tvDeleteAllSearches);
            run.waitForCall("mbsearchlog/delete");
            assertTrue(run.server().search().history.isEmpty());
            run.waitFor("the chips gone", () -> !run.screenText().contains("\"wool\""));
            assertEquals(View.GONE, run.current().findViewById(R.id.llOldSearchContainer).getVisibility());  // with its header
            run.record();
        } finally {
            run.stop();
        }
    }
}
