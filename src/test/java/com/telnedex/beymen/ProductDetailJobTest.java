package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.WebViewWithDataActivity;
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;
import com.telnedex.beymen.v2.presentation.utils.ExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import shopapi.Baskets;
import shopapi.Catalogue;
import shopapi.ProductDetails;
import shopapi.Reviews;

/**
 * Jobs 10 and 11, one path from the launcher: home's sale banner opens the product detail (name, brand,
 * prices and discount, the campaign and the coupon the stand-in computes, the colours, the gallery and its
 * zoom); choosing the other colour shows that product and the rows recommended under it; its
 * size chart opens, the delivery badge names the sizes in stock;
 * a size with no stock can't be chosen and the
 * button waits for a size; two products are added in their sizes, two pieces of the first (a count up to the
 * order limit; the detail made anew between them counts the
 * first add once), the stand-in's basket for the session
 * holds both lines, the badges show the count and the basket tab shows the lines in their sizes. Records under
 * target/job-runs/10-product-detail/ and 11-add-to-basket/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ProductDetailJobTest {

    @Test
    public void detailColoursSizesAndAddToBasket() throws Exception {
        JobRun run = JobRun.start("10-product-detail", s -> {
            s.catalogue().products.add(new Catalogue.Product(
                509, "W-COAT-09", "Atelier North", "Wool Blend Coat", "women", "Black", 0xFF222222, 8990.0, null));
            // The coat's lengths (a drop-down), the black one pre-owned, the fit its two reviews report
            s.productDetails().options.put(501, Map.of("Boy", "Standart"));
            s.productDetails().options.put(509, Map.of("Boy", "Uzun"));
            s.productDetails().preOwned.put(509, "Yeni Gibi");
            s.reviews().reviews.addAll(List.of(new Reviews.Review(1, 1, 509, 50902, 3), new Reviews.Review(2, 2, 509, 50901, 3)));
        });
        try {
            run.tap("Sale");
            NewProductDetailActivity detail = run.current(NewProductDetailActivity.class);
            run.waitForText("Wool Blend Coat");
            String shown = run.screenText();
            assertTrue(shown, shown.contains("Atelier North"));
            assertTrue("sale and list price: " + shown, shown.contains("6.290,00 TL") && shown.contains("8.990,00 TL"));
            assertTrue("discount: " + shown, shown.contains("%30"));
            run.waitForText("Atelier North ürünlerinde sepette %10 indirim");
            run.waitForText("Tüm Kampanyalar (2)");
            // the link opens the campaigns: the product's campaign, and in its tab the coupon its price reaches
            run.tap("Tüm Kampanyalar (2)");
            run.waitFor("the campaigns", () -> !run.screenText().contains("Sepete Ekle"));
            run.waitForText("Atelier North ürünlerinde sepette %10 indirim");
            run.tap(run.app().getString(R.string.personal_campaigns));
            run.waitForText("WELCOME500");
            run.record("10-product-campaigns");
            run.back();
            run.waitForText("Tüm Kampanyalar (2)");  // back on the page's top, the gallery in sight
            assertTrue("colour: " + shown, shown.contains("Camel"));
            run.waitFor("the gallery's images", () -> run.served("mnresize/900/1254/images/W-COAT-01.png"));
            run.tap("");  // the gallery's image (the app describes it with "")
            run.waitFor("the zoom gallery", () -> !run.screenText().contains("Sepete Ekle"));
            String zoom = run.screenText();
            run.back();
            run.waitForText("Sepete Ekle");
            run.tap("Other Color Image");
            run.waitForText("Black");
            run.waitForText("8.990,00 TL");
            assertFalse("the black coat is not reduced: " + run.screenText(), run.screenText().contains("6.290,00 TL"));
            run.record();
            // the recommendations under the page: the category's other products, then the brand's
            run.waitForText("BENZER ÜRÜNLER");
            run.waitForText("Cashmere Knit Sweater");
            run.waitForText("KOMBİN ÖNERİLERİ");
            run.waitForText("Oxford Shirt");
            run.record("10-recommendations");
            assertEquals("the zoom gallery: the image and a thumbnail for each of the two: " + zoom, 3, zoom.split("compose \"\"").length - 1);

            // The black coat's condition (its page from the link) and fit; its length's other option is the camel coat.
            run.waitForText("geniş");
            run.waitForText("Ürün Durumu");
            run.record("10-product-options");
            run.scrollTo("Hangi mağazada var?");
            run.record("10-product-condition");
            run.tap("Daha Fazla Bilgi");
            run.current(WebViewWithDataActivity.class);
            run.waitForCall("mbContent/index?friendlyURI=" + ProductDetails.CONDITIONS_PAGE);
            run.back();
            run.tap("Uzun");
            run.tap("Standart");
            run.waitForText("6.290,00 TL");
            run.tap("Standart");
            run.tap("Uzun");
            run.waitForText("8.990,00 TL");
            // The One Card points the black coat earns (a guest: the first segment's 1%), and their page.
            run.scrollTo("89 puan");
            run.record("10-product-one-card");
            run.tap("The One Card");
            run.current(OneCardInfoActivity.class);
            run.waitForText("89 puan");
            run.record("10-product-one-card-page");
            run.back();

            // Job 11: sizes, the mistakes the screen checks, two products into the basket.
            run.waitForText("Beden Seçiniz");
            run.waitForText("\"L\"");  // the sizes (the stock) have come
            // the size chart: "Hangi Bedensiniz?" opens the table of the coat's sizes the stand-in sends
            run.tap("Hangi Bedensiniz?");
            WebView chart = WebPagesJobTest.find(run.current(WebViewWithDataActivity.class).getWindow().getDecorView(), WebView.class);
            run.waitFor("the size chart", () -> shadowOf(chart).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(chart).getLastLoadDataWithBaseURL().data, shadowOf(chart).getLastLoadDataWithBaseURL().data.contains("<td>M</td><td>96 cm</td>"));
            run.record("10-size-chart");
            run.back();
            run.waitForText("Beden Seçiniz");
            // the delivery badge: 24-hour cargo for the sizes in stock (not L), free
            run.waitForText("24 Saatte Kargoda");
            run.waitForText("S, M");
            run.waitForText("Ücretsiz");
            assertFalse("L has no stock", run.canTap("L"));
            assertFalse("no size chosen yet", run.canTap("Sepete Ekle"));
            run.tap("M");
            run.waitForText("Beden: M");
            // the count: 1 to M's 5 pieces, the order limit (3) marked and what lies above it not offered; 2 chosen
            run.tap("1 adet");
            run.waitForText("3   (Sipariş Limiti)");
            assertFalse("above the order limit", run.canTap("4"));
            run.tap("2");
            run.waitForText("2 adet");
            run.tap("Sepete Ekle");
            run.waitForText("Ürün sepetinize eklendi.");
            // The phone turned: Android makes the detail anew, its view model kept (the black coat chosen stays, not
            // asked for again, nor the camel coat it was opened with).
            long asked = run.server().served().stream().filter(c -> c.contains("v2/product?")).count();
            run.recreate();
            run.waitForText("Boy: Uzun");
            assertEquals("the bottom bar's count after one add: the stand-in's pieces", run.server().baskets().basket().count(),
                    (int) BeymenApplication.getInstance().getObservableCount().get());
            // the camel coat again, through its length
            run.tap("Uzun");
            run.tap("Standart");
            run.waitForText("6.290,00 TL");
            assertEquals("the camel coat asked for by its length only", asked + 1,
                    run.server().served().stream().filter(c -> c.contains("v2/product?")).count());
            run.waitForText("\"S\"");  // the camel coat's own sizes
            run.tap("S");
            run.waitForText("Tükenmek Üzere");
            run.tap("Sepete Ekle");
            run.waitFor("two lines in the basket", () -> run.server().baskets().basket().lines.size() == 2);
            Baskets.Basket basket = run.server().baskets().basket();
            List<Baskets.Line> lines = basket.lines;
            assertEquals(509, lines.get(0).productId);
            assertEquals("M", run.server().productDetails().variant(lines.get(0).variantId).size());
            assertEquals(2, lines.get(0).quantity);
            assertEquals(501, lines.get(1).productId);
            assertEquals("S", run.server().productDetails().variant(lines.get(1).variantId).size());
            assertEquals(3, basket.count());
            run.waitFor("the app's count", () -> BeymenApplication.getInstance().getObservableCount().get() == 3);
            run.back();
            HomeActivity home = run.current(HomeActivity.class);
            assertEquals("3", home.cartBadge.getText().toString());
            // The basket's lines in the sizes chosen, the reduced coat with its two prices.
            run.tap("Sepet");
            run.waitForText("Beden : M");
            run.waitForText("Beden : S");
            run.waitForText(ExtensionsKt.formatCurrency(8990.0));   // in the app's own format of a line's prices
            run.waitForText(ExtensionsKt.formatCurrency(6290.0));
            run.waitForText("21.843,00 TL");   // the total (two black coats, one camel) less the detail's "sepette %10" campaign
            run.record("11-add-to-basket");
        } finally {
            run.stop();
        }
    }
}
