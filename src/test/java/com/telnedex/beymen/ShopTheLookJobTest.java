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

import java.util.List;

import shopapi.Catalogue;

/**
 * Job 17, from the launcher: home's sale banner opens the camel coat, whose look the stand-in links to the
 * knit sweater and the loafers; the image's "Kombini tamamla" opens ShopTheLookScreen with the two products
 * (names, prices) the stand-in computes for the look's ids; tapping the loafers opens their own detail, where
 * the add button waits for a size and then puts them into the basket; back on the look, the sweater's card's basket
 * icon opens its summary sheet, whose size and "SEPETE EKLE" add it too. The look's lipstick (a cosmetic) leads to its
 * colours, the stand-in's alternatives, and the other colour's own page. Record under target/job-runs/17-shop-the-look/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ShopTheLookJobTest {

    @Test
    public void theLooksProductsOpenAndGoToTheBasket() throws Exception {
        JobRun run = JobRun.start("17-shop-the-look", s -> {
            s.looks().looks.put(501, List.of(502, 506, 510));
            // a lipstick of the look in two colours (a cosmetic: its colours are its alternatives)
            s.catalogue().products.add(new Catalogue.Product(510, "B-LIP-10", "Maison Lune", "Velvet Lipstick", "beauty", "Ruby", 0xFF9B111E, 1500.0, 1200.0));
            s.catalogue().products.add(new Catalogue.Product(511, "B-LIP-11", "Maison Lune", "Velvet Lipstick", "beauty", "Nude", 0xFFE3BC9A, 1450.0, null));
        });
        try {
            run.tap("Sale");
            NewProductDetailActivity coat = run.current(NewProductDetailActivity.class);
            run.waitForText("Wool Blend Coat");
            run.tap("Kombini tamamla");
            run.waitForText("Suede Loafers");
            String look = run.screenText();
            assertTrue(look, look.contains("Cashmere Knit Sweater") && look.contains("4.590,00 TL") && look.contains("5.690,00 TL"));
            assertTrue(run.served("product/combine-product-detail"));
            run.record();
            run.tap("Suede Loafers");
            run.waitFor("the loafers' own detail", () -> run.current() != coat && run.current() instanceof NewProductDetailActivity);
            run.waitForText("Stride & Co");
            run.waitForText("\"42\"");  // the loafers' sizes have come
            assertFalse("no size chosen yet", run.canTap("Sepete Ekle"));
            run.tap("41");
            run.tap("Sepete Ekle");
            run.waitFor("the loafers in the basket", () -> run.server().baskets().basket().lines.size() == 1);
            assertEquals(506, run.server().baskets().basket().lines.get(0).productId);
            assertEquals("41", run.server().productDetails().variant(run.server().baskets().basket().lines.get(0).variantId).size());
            run.record("17-shop-the-look-basket");

            // Back on the look, the sweater's card's basket icon opens its summary sheet: a size, "SEPETE EKLE".
            run.back();
            run.waitForText("Cashmere Knit Sweater");
            run.tapIconBeside("Cashmere Knit Sweater");
            run.waitFor("the sweater's sheet", () -> JobRun.dialogsOf(coat).contains("SEPETE EKLE") && JobRun.dialogsOf(coat).contains("4.590,00 TL"));
            run.tap("M");
            run.record("17-shop-the-look-card-sheet");
            run.tap("SEPETE EKLE");
            run.waitFor("the sweater in the basket", () -> run.server().baskets().basket().lines.size() == 2);
            assertEquals(502, run.server().baskets().basket().lines.get(1).productId);
            assertEquals("M", run.server().productDetails().variant(run.server().baskets().basket().lines.get(1).variantId).size());
            run.waitForText("\"2\"");  // the look's basket badge: the loafers and one sweater
            assertEquals("one tap, one sweater", 1, run.server().baskets().basket().lines.get(1).quantity);
            run.record("17-shop-the-look-card-basket");
            // the look's lipstick: "Renk seçenekleri (2)" opens its colours (the stand-in's alternatives); the other colour its own page
            run.tap("Velvet Lipstick");
            run.waitFor("the lipstick's detail", () -> run.current() != coat && run.current() instanceof NewProductDetailActivity);
            NewProductDetailActivity ruby = run.current(NewProductDetailActivity.class);
            run.waitForText("Renk seçenekleri (2) ");
            run.tap("Ruby");
            run.waitForText("1.450,00 TL");
            assertTrue(run.served("product/get-product-cosmetic-alternatives"));
            String alternatives = run.screenText();
            assertTrue(alternatives, alternatives.contains("Nude") && alternatives.contains("1.200,00 TL"));
            run.record("17-cosmetic-alternatives");
            run.tap("Nude");
            run.waitFor("the nude lipstick's own page", () -> run.current() != ruby && run.current() instanceof NewProductDetailActivity);
            run.waitForText("1.450,00 TL");
            run.waitForText("Nude");
            run.record("17-cosmetic-alternative");
        } finally {
            run.stop();
        }
    }

}
