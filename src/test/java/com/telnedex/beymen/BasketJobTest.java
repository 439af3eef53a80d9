package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.analytics.signalsight.SignalSightManagerV2;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.utils.ExtensionsKt;

import shopapi.Baskets;

/**
 * Job 20, the basket: two lines the stand-in's basket holds, shown from the basket tab with the total the
 * stand-in computes; the coat's quantity dropdown (3 over the order limit the stand-in sets, its item disabled;
 * 2 taken: the stand-in's line and total follow); a line removed (the total follows), the empty basket once the last line goes, and the
 * removed products under "previously added" (the cart history) when the basket opens again, one added again in another size.
 * With the Evvinix ads and user tracking on, the basket of two shows the ad service's banner; its impression
 * and its tap's click go to the ad SDK's host, and the tap opens the banner's link.
 * Writes target/job-runs/20-basket/ (and 20-basket-banner/, the list the banner's link opened).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
// The app is made when the run starts it, its addresses already set to the stand-in (the ad SDK takes its host at onCreate).
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BasketJobTest {

    @Test
    public void basketTabShowsLinesTotalsAndRemovesThem() throws Exception {
        JobRun run = JobRun.start("20-basket", server -> {
            server.baskets().basket().add(501, 50101, "S", 1).add(504, 50402, "M", 1);
            server.baskets().stock.put(50101, 3);        // three coats in stock, two to an order
            server.baskets().limits.put(50101, 2);
            // the Evvinix ads on, for guests too, user tracking on (its session id goes with the ads), and the ad service's banner
            server.settings().globalSettings.put("isEvvinixAdActive", true);
            server.settings().globalSettings.put("isDisplayAdActiveForGuests", true);
            server.settings().globalSettings.put("IsEnableUserTrack", true);
            server.ads().banner(server.imageBase() + "women.png", "https://www.shop.example/women", "ad-66");
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            assertTrue(SignalSightManagerV2.INSTANCE != null);   // the SignalSight object first touched here
            run.tap("Sepet");
            run.waitForText("Wool Blend Coat");
            run.waitForText("Oxford Shirt");
            run.waitForText("Gönderici: Beymen");         // the shop's own goods, under the name their orders bear
            run.waitForText("7.722,00 TL");
            assertEquals("7.722,00 TL", run.server().baskets().summaryTotal(basket));
            // A basket of two shows the ad service's banner (an image with no text) above "Taksit Seçenekleri"; the
            // SDK sends its impression with user tracking's session id, and its tap one click, then opens its link.
            run.waitForCall("ad/get-banner-ad");
            run.scrollTo("Taksit Seçenekleri");
            run.waitForCall("server/sdk/events?");
            run.tapLastIconBeside("Taksit Seçenekleri");
            run.waitFor("the women's list", () -> run.current() instanceof HomeActivity && ((HomeActivity) run.current())
                    .getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            run.waitForText("Cashmere Knit Sweater");   // one of the women's products
            List<Map<String, String>> events = run.server().ads().events();
            assertEquals("impression, click", events.stream().map(e -> e.get("event_type")).collect(Collectors.joining(", ")));
            assertEquals("3", run.server().ads().asks().get(0).get("PageType"));
            String session = run.server().ads().asks().get(0).get("SessionId");   // user tracking's, as the banner was asked for
            assertFalse(session.isEmpty());
            for (Map<String, String> e : events) assertEquals(List.of("1", "ad-66", session), List.of(e.get("marketplace_id"), e.get("ad_id"), e.get("session_id")));
            run.record("20-basket-banner");
            run.back();   // the link opened the list at home, the basket closed: back home and into it again
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.scrollTo("Wool Blend Coat");   // back up to the coat
            // the brand's campaign its products' details show, on both lines and taken off the total (6.290 + 2.290, less 10%)
            assertEquals(2, run.screenText().split("Atelier North ürünlerinde sepette %10 indirim", -1).length - 1);
            // the total opens the order summary: the campaign's own row
            run.tap("TOPLAM");
            run.waitForText("Sepette %10 İndirim");
            run.waitForText("-858,00 TL");
            run.waitForText("(2ürün)");   // the summary's count: the pieces in the stand-in's basket
            run.tap("TOPLAM");

            // The coat's quantity: 3 is over the order limit (its item disabled), 2 is taken and the total follows.
            run.tap("1 Adet");
            run.waitForText("2  (Sipariş Limiti)");
            assertFalse("3 is over the order limit", run.canTap("3"));
            LocalDateTime tapped = LocalDateTime.now().withNano(0);
            run.tap("2  (Sipariş Limiti)");
            run.waitForCall("updatecard?variantID=50101&quantity=2");
            // The add's SignalSight event (as its client logs it before sending) bears the time of the add.
            run.waitFor("the SignalSight event", () -> !ShadowLog.getLogsForTag("SIGNALSIGHTTAG").isEmpty());
            String sent = ShadowLog.getLogsForTag("SIGNALSIGHTTAG").get(0).msg;
            String time = sent.replaceAll(".*event_time=([^,]+),.*", "$1");
            assertFalse(sent, LocalDateTime.parse(time, DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")).isBefore(tapped));
            run.waitForText("2 Adet");
            run.waitForText("13.383,00 TL");
            assertEquals(2, basket.line(50101).quantity);
            assertEquals("13.383,00 TL", run.server().baskets().summaryTotal(basket));

            // The coat's line goes: the stand-in's total drops to the shirt alone (sold out meanwhile, and payable
            // in 6 installments: the basket still offers buying it).
            run.server().baskets().stock.put(50402, 0);
            run.server().baskets().installments.put(50402, 6);
            run.tap("Sil");
            run.waitForCall("removefromcard?variantID=50101&source=cart");
            run.waitForText("2.061,00 TL");
            run.waitFor("the coat's line gone", () -> !run.screenText().contains("Wool Blend Coat"));   // the summary's total may come before the lines
            assertEquals(1, basket.lines.size());
            assertEquals(504, basket.lines.get(0).productId);
            assertEquals("2.061,00 TL", run.server().baskets().summaryTotal(basket));
            // Buying the sold-out shirt shows the stock sheet, one sheet alone; back closes it.
            run.tap(run.app().getString(R.string.cart_buy));
            run.waitForText("Sepetinizdeki Ürün/Ürünler Tükenmiştir");
            assertEquals(1, run.screenText().split("dialog:", -1).length - 1);
            // The phone turned with the sheet open: the basket made anew without it; buying shows it again.
            run.recreate();
            run.waitFor("the sheet closed", () -> !run.screenText().contains("dialog:"));
            run.tap(run.app().getString(R.string.cart_buy));
            run.waitForText("Sepetinizdeki Ürün/Ürünler Tükenmiştir");
            run.back();
            run.waitFor("no sheet left", () -> !run.screenText().contains("dialog:"));
            run.server().baskets().stock.remove(50402);

            // The last line goes: the empty basket as the code shows it.
            run.tap("Sil");
            run.waitForCall("removefromcard?variantID=50402&source=cart");
            run.waitForText("SEPETİNİZDE ÜRÜN BULUNMAMAKTADIR");
            assertTrue(basket.lines.isEmpty());

            // Back home and into the basket again: the removed products show as previously added (the cart history).
            run.back();
            run.current(HomeActivity.class);
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.waitForText("Önceden Eklediklerim");
            run.tap("ÜRÜNLERİ GÖSTER");
            run.waitForText("Wool Blend Coat");
            run.waitForText("Oxford Shirt");
            assertEquals(2, basket.history.size());
            assertEquals(50402, basket.history.get(0).variantId);
            run.waitForText(ExtensionsKt.formatCurrency(8990.0));   // the reduced coat's two prices, in the app's own format
            run.waitForText(ExtensionsKt.formatCurrency(6290.0));

            // The coat's history line again in another size: its size field (S) opens the product's sizes, M is added.
            run.tap("S");
            run.tap("M");
            run.tap("SEPETE EKLE");
            run.waitForText("Ürün Sepetinize Eklendi.");
            assertEquals(501, basket.line(50102).productId);
            run.record();
        } finally {
            run.stop();
        }
    }
}
