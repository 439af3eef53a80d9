package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.SellerInfoDetailsActivity;
import com.telnedex.beymen.ui.productDetails.styleNote.StyleNoteActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Catalogue;
import shopapi.ProductDetails;

/**
 * Job 12 from the launcher (home's category banner, a row of its product list): the product detail's
 * information pages for two products, each showing what the
 * stand-in holds for that product: the properties and tags, the importer, the documents (in their order) and safety images
 * (one tapped opens the zoom gallery),
 * the style note (only the product that has one shows its row) and the seller's invoice information (the
 * shop's, and a marketplace seller's). Records under target/job-runs/12-product-information/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ProductInformationJobTest {

    @Test
    public void informationPagesShowWhatTheServerHolds() throws Exception {
        JobRun run = JobRun.start("12-product-information", s -> {
            s.catalogue().products.add(new Catalogue.Product(
                    509, "W-COAT-09", "Atelier North", "Wool Blend Coat", "women", "Black", 0xFF222222, 8990.0, null));
            s.productDetails().styleNotes.put(501, "Kalın bir triko ve loafer ile tamamlayın.");
            s.productDetails().safetyImages.put(501, new ProductDetails.SafetyImages("Ürün Güvenlik Görselleri", "Etiket ve uyarı görselleri",
                    List.of(s.imageBase() + "W-COAT-01.png", s.imageBase() + "W-KNIT-02.png")));
            s.productDetails().sellers.put(509, new ProductDetails.Seller("NWL", "Nordic Wool", "Nordic Wool Tekstil Ltd. Şti.",
                    "Atatürk Cad. No: 5, Bursa", "0224 111 22 33", "Osmangazi", "9876543210"));
        });
        try {
            // a row of the category's product list opens the detail
            run.tap("Shop Women");
            run.waitForCall("mbproduct/list");
            run.tap("Wool Blend Coat");
            run.current(NewProductDetailActivity.class);
            run.waitForText("6.290,00 TL");
            run.waitForText("Stil Notu");

            // the properties summary: its three rows, then the rest behind its link
            run.waitForText("Kumaş ve Bakım");
            run.waitForText("Yıl - Sezon");
            run.tap("Devamını Göster");
            run.waitForText("Kumaş ve Bakım");
            String info = run.screenText();
            assertTrue(info, info.contains("Ürün Özellikleri") && info.contains("Camel") && info.contains("Women"));
            assertFalse("the detail's rows are behind the page: " + info, info.contains("Sepete Ekle"));
            run.back();

            run.tap("Ürün belgeleri");
            run.waitForText("Unvan: Shop Mağazacılık A.Ş.");
            String documents = run.screenText();
            assertTrue(documents, documents.contains("İthalatçı / Üretici Bilgileri") && documents.contains("Marka: Atelier North"));
            int conformity = documents.indexOf("W-COAT-01 Uygunluk Beyanı"), manual = documents.indexOf("W-COAT-01 Kullanım Kılavuzu");
            assertTrue("documents in their display order: " + documents, conformity >= 0 && manual > conformity);
            // the safety images the stand-in holds for it: their section, its title, text and two images
            assertTrue(documents, documents.contains("Ürün Güvenlik Görselleri") && documents.contains("Etiket ve uyarı görselleri"));
            assertTrue(documents, documents.split("Other Color Image", -1).length - 1 == 2);
            run.record("12-product-safety-images");
            // a safety image's tap opens the zoom gallery: the image and a thumbnail for each of the two
            run.tap("Other Color Image");
            run.waitFor("the safety images' gallery", () -> !run.screenText().contains("Ürün Güvenlik Görselleri"));
            String gallery = run.screenText();
            assertEquals(gallery, 3, gallery.split("compose \"\"", -1).length - 1);
            run.record("12-safety-image-gallery");
            run.back();
            run.waitForText("Ürün Güvenlik Görselleri");
            run.back();

            run.tap("Stil Notu");
            run.current(StyleNoteActivity.class);
            run.waitForText("Kalın bir triko ve loafer ile tamamlayın.");
            run.back();

            run.tap("Satıcı: Shop");
            run.current(SellerInfoDetailsActivity.class);
            run.waitForText("Büyükdere Cad. No: 1, Şişli, İstanbul");
            run.waitForText("1234567890");
            run.waitForText(run.app().getString(R.string.seller_invoice_tax_no_label));  // each value under its label
            run.back();

            // The other colour: another seller, and no style note.
            run.current(NewProductDetailActivity.class);
            run.tap("Other Color Image");
            run.waitForText("Satıcı: Nordic Wool");
            assertFalse("no style note for the black coat", run.screenText().contains("Stil Notu"));
            run.tap("Satıcı: Nordic Wool");
            run.current(SellerInfoDetailsActivity.class);
            run.waitForText("Nordic Wool Tekstil Ltd. Şti.");
            run.waitForText("Osmangazi");
            assertTrue(run.served("mbOrder/GetSellerInvoiceInfoDetails?sellerCode=NWL"));
            run.record();
        } finally {
            run.stop();
        }
    }
}
