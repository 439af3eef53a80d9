package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;

/**
 * Job 11's quick view: a list card's basket icon opens the summary sheet (ProductSummarySheet), which asks for a
 * size before adding, then adds the chosen size to the stand-in's basket. Record: target/job-runs/11-quick-view/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class QuickViewJobTest {

    @Test
    public void quickViewAddsToBasket() throws Exception {
        JobRun run = JobRun.start("11-quick-view");
        try {
            run.tap("Shop Women");
            run.waitForText(" Ürün)");
            run.tapIconBeside("Wool Blend Coat");
            run.waitForText("\"M\"");
            run.waitForText("8.990,00 TL");                 // the reduced coat's two prices on the sheet
            run.waitForText("6.290,00 TL");
            run.tap("SEPETE EKLE");
            run.waitForText("Lütfen Beden seçiniz");
            assertTrue(run.server().baskets().basket().lines.isEmpty());
            run.tap("M");
            run.tap("SEPETE EKLE");
            run.waitFor("the coat in the basket", () -> run.server().baskets().basket().lines.size() == 1);
            Baskets.Line line = run.server().baskets().basket().lines.get(0);
            assertEquals(501, line.productId);
            assertEquals("M", run.server().productDetails().variant(line.variantId).size());
            run.waitForText("Ürün sepetinize eklendi.");
            run.record();
        } finally {
            run.stop();
        }
    }
}
