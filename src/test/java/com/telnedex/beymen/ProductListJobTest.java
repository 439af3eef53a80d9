package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import shopapi.Catalogue;

/**
 * Job 7, a category's product list (ProductListV2Fragment) from the home page's category banner: the
 * products the stand-in holds for it, the next page as the list reaches its end, a sort order from the
 * settings' OrderOption (sorted by the stand-in), the filter screen narrowing the list by brand and by
 * colour until nothing is left, a price outside the range rejected, and the narrowed list shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ProductListJobTest {

    /** The product names the list shows, top to bottom (the names of Catalogue's products, in screen order). */
    static List<String> shownProducts(JobRun run, List<Catalogue.Product> products) {
        List<String> names = new ArrayList<>();
        for (String line : run.screenText().split("\n")) {
            for (Catalogue.Product p : products) {
                if (line.trim().startsWith("compose \"" + p.name() + "\"")) names.add(p.name());
            }
        }
        return names;
    }

    @Test
    public void categoryListPagesSortsAndFilters() throws Exception {
        JobRun run = JobRun.start("07-product-list", server -> {
            server.catalogue().products.add(new Catalogue.Product(509, "W-SCARF-09", "Atelier North", "Silk Scarf", "women", "Ivory", 0xFFF3EBDD, 1990.0, null));
            server.catalogue().products.add(new Catalogue.Product(510, "W-BOOT-10", "Stride & Co", "Ankle Boots", "women", "Black", 0xFF2B2B2B, 7490.0, 5990.0));
        });
        try {
            List<Catalogue.Product> products = run.server().catalogue().products;
            run.tap("Shop Women");
            // Four to a page: the list's end is in view, so the second page follows and is added below the first.
            run.waitForCall("mbproduct/list?sayfa=2");
            run.waitForText("(5 / 5 Ürün)");
            run.waitForText("\"Women\"");                // the banner's title over the list
            // (the stand-in's recommended order: reduced first; the second page's Silk Scarf comes after these)
            assertEquals(List.of("Wool Blend Coat", "Leather Shoulder Bag", "Ankle Boots", "Cashmere Knit Sweater"),
                    shownProducts(run, products).subList(0, 4));

            run.tap("Sırala");
            run.tap("Price: low to high");
            run.waitForCall("siralama=priceAsc");
            run.waitFor("the list in price order", () -> shownProducts(run, products).size() >= 4
                    && shownProducts(run, products).get(0).equals("Silk Scarf"));
            assertEquals(List.of("Silk Scarf", "Cashmere Knit Sweater", "Ankle Boots", "Wool Blend Coat"),
                    shownProducts(run, products).subList(0, 4));
            // the bar names the order chosen in words, not its key
            run.waitForText("Price: low to high");
            assertFalse(run.screenText().contains("priceAsc"));

            run.tap("Filtrele");
            run.tap("Marka");
            run.tap("Atelier North");
            run.waitForCall("marka=atelier-north");
            run.waitForText("ÜRÜNLERİ LİSTELE (2)");
            run.tap("Renk");
            run.tap("Ecru");
            run.waitForCall("renk=ecru");
            run.waitForText("ÜRÜNLERİ LİSTELE (0)");   // nothing of that brand in that colour
            run.tap("Ecru");
            run.waitForText("ÜRÜNLERİ LİSTELE (2)");

            run.tap("Fiyat");
            // the fields show the range the stand-in computed as their placeholders
            run.type("1.990,00 TL", "99999");          // a minimum above that range: the code rejects it
            run.type("9.960,00 TL", "");
            run.idle();
            assertFalse("a rejected price is not sent", run.served("minfiyat"));
            run.tap("ÜRÜNLERİ LİSTELE (2)");
            run.waitFor("the narrowed list", () -> shownProducts(run, products).size() == 2);
            assertEquals(List.of("Silk Scarf", "Wool Blend Coat"), shownProducts(run, products));
            run.waitForText("(2 / 2 Ürün)");
            run.waitForText("8.990,00 TL");                 // the reduced coat's card: its price before
            run.waitForText("6.290,00 TL");                 // and after the reduction
            run.record();
        } finally {
            run.stop();
        }
    }
}
