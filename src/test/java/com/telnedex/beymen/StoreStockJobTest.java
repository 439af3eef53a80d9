package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 16, from the launcher: home's sale banner opens the camel coat's detail, "Hangi mağazada var?" opens the
 * in-store stock; with no size chosen it asks for one; S, which no store holds, shows the code's message; adding M
 * lists the two stores the stand-in holds M in (one piece left at one of them is "about to run out"), not the
 * store holding only the sweater; the search field narrows them by name. Record under
 * target/job-runs/16-store-stock/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class StoreStockJobTest {

    @Test
    public void storesHoldingTheChosenSizes() throws Exception {
        JobRun run = JobRun.start("16-store-stock", s -> {
            s.storeStock().put(11, 50102, 3);   // Nisantasi Store: the camel coat in M
            s.storeStock().put(12, 50102, 1);   // Istinye Park Store: one M left
            s.storeStock().put(21, 50202, 2);   // Alsancak Store: the knit sweater only
        });
        try {
            run.tap("Sale");
            run.current(NewProductDetailActivity.class);
            run.waitForText("Wool Blend Coat");
            run.waitForText("\"L\"");  // the sizes (the stock) have come
            run.tap("Hangi mağazada var?");
            run.waitForText("Mağazaları görüntülemek için lütfen beden seçiniz.");
            run.tap("S");
            run.waitForText("Seçtiğiniz bedenler hiçbir mağazamızda mevcut değil.");
            assertTrue(run.served("mbstore/getstorestock?barcode=86950101"));
            run.tap("M");
            run.waitForText("Nisantasi Store");
            String shown = run.screenText();
            assertTrue(shown, shown.contains("Istinye Park Store") && shown.contains("M (Tükenmek Üzere)"));
            assertFalse("Alsancak holds only the sweater: " + shown, shown.contains("Alsancak"));
            run.type("İl, İlçe veya mağaza adı yazın", "istinye");
            run.waitFor("only the store named so", () -> !run.screenText().contains("Nisantasi Store"));
            assertTrue(run.screenText().contains("Istinye Park Store"));
            assertEquals("one call for the first size chosen", 1,
                    run.server().served().stream().filter(c -> c.contains("getstorestock")).count());
            run.record();
        } finally {
            run.stop();
        }
    }
}
