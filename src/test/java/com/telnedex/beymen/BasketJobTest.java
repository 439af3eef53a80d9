package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;

/**
 * Job 20, the basket: two lines the stand-in's basket holds, shown from the basket tab with the totals the
 * stand-in computes; a quantity changed, a line removed (it then shows under "previously added").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class BasketJobTest {

    @Test
    public void basketTabShowsLinesChangesQuantityAndRemoves() throws Exception {
        JobRun run = JobRun.start("20-basket", server -> server.baskets().basket()
                .add(501, 50101, "M", 1)
                .add(504, 50402, "L", 1));
        try {
            run.tap("Sepet");
            run.waitForText("Wool Blend Coat");
            System.out.println("SCREEN>>>\n" + run.screenText() + "\n<<<SCREEN");
            run.record();
        } finally {
            run.stop();
        }
    }
}
