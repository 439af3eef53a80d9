package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.WebViewActivity;
import com.telnedex.beymen.activity.WebViewWithDataActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopapi.Catalogue;
import shopapi.Checkout;
import shopapi.Customers;
import shopapi.Resale;
import shopapi.WebPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 42, pre-owned resale (Reborn), from the account tab's Reborn menu: the customer's applications that the
 * server holds (the newest first), one's detail and its agreement; then a new application: the customer's
 * information (the citizen number left empty first), the product (category and attributes from the server, three
 * photos from the device's picker, two first, which the form refuses, the price breakdown, payment), the agreement
 * (nothing sent before it is accepted), the multipart application sent, and the new application listed.
 * Job 45's pages on this path: the agreements in WebViewWithDataActivity with the links its client intercepts
 * (mailto to the mail app, a shop page to its screen), the price guide in WebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class RebornJobTest {

    @Test
    public void myApplicationsTheirDetailThenANewApplicationSentAndListed() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        Checkout.Address[] home = new Checkout.Address[1];
        JobRun run = JobRun.start("42-reborn", s -> {
            Map<String, Object> resell = resellSettings();
            s.webPages().contentPages.put("price-guide", new WebPages.ContentPage("Price guide", "Second-hand prices are usually 40 to 60 percent of the new price."));
            resell.put("PreownedPriceGuideContentUrl", s.webPages().address("pages/price-guide"));
            s.settings().globalSettings.put("resellSettings", resell);
            ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.resale().add(ayse[0], "2026-11-02T10:15:00", "Bag", "4500", Map.of("Brand", "Maison Lune"));
            s.resale().add(ayse[0], "2026-12-01T09:30:00", "Shoes", "1800", Map.of("Brand", "Atelier North"));
            home[0] = s.checkout().addAddress(ayse[0], "Home", 34, "İstanbul", 3401, "Beşiktaş", "Levent Caddesi 12, Daire 4");
            Catalogue.Product bag = s.catalogue().products.stream().filter(p -> p.name().equals("Leather Shoulder Bag")).findFirst().get();
            s.resale().agreement += "\r\n<p>Questions: <a href=\"mailto:reborn@shop.example\">reborn@shop.example</a>. Our own "
                    + "<a href=\"" + s.webPages().productPage(bag) + "\">" + bag.name() + "</a>.</p>";
        });
        try {
            run.tapId(R.id.navigation_profile);
            run.waitForText(run.app().getString(R.string.text_signup_or_login));
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tap(run.app().getString(R.string.reborn_menu_title));

            // my applications: the two the server holds, the newest first; one's detail and its agreement
            run.tap(run.app().getString(R.string.reborn_application_list));
            run.waitForText("Başvuru No: 7002");
            assertTrue(run.screenText().contains("Başvuru No: 7001"));
            assertTrue(run.screenText().indexOf("7002") < run.screenText().indexOf("7001"));
            run.tap("Başvuru No: 7001");
            run.waitForText("Maison Lune");
            assertTrue(run.screenText().contains("4500 TL"));
            run.waitForCall("reborn/7001/agreement");
            run.tap(run.app().getString(R.string.reborn_user_agreement));
            WebViewWithDataActivity agreement = run.current(WebViewWithDataActivity.class);
            WebView web = find(agreement.getWindow().getDecorView(), WebView.class);
            run.waitFor("the agreement in the web view", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("pays the agreed share"));
            // (job 45) links in the agreement go where the page's client sends them, as the WebView hands it a tapped
            // link: an e-mail address to the mail app, a page of the shop to its screen in the app
            WebViewClient client = shadowOf(web).getWebViewClient();
            assertTrue(client.shouldOverrideUrlLoading(web, link("mailto:reborn@shop.example")));
            run.idle();
            assertTrue(run.outside().toString(), run.outside().contains(Intent.ACTION_SENDTO + " mailto:reborn@shop.example null"));
            String productLink = shadowOf(web).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*href=\"(http[^\"]+)\".*", "$1");
            client.shouldOverrideUrlLoading(web, link(productLink));
            run.current(NewProductDetailActivity.class);
            run.waitForText("Leather Shoulder Bag");
            run.record("42-reborn-detail");
            run.back();
            run.current(WebViewWithDataActivity.class);
            // a page of the site that is no page of the app (the server resolves nothing): it loads in the agreement's web view
            String sitePage = run.server().webPages().address("hakkimizda");
            client.shouldOverrideUrlLoading(web, link(sitePage));
            run.waitFor("the site's page in the web view", () -> sitePage.equals(shadowOf(web).getLastLoadedUrl()));
            // a page the server gives a page type the app does not know: it loads there too
            String newPage = run.server().webPages().address("yeni-sezon");
            run.server().deeplinks().map("yeni-sezon", "Lookbook", Map.of());
            client.shouldOverrideUrlLoading(web, link(newPage));
            run.waitFor("the new page in the web view", () -> newPage.equals(shadowOf(web).getLastLoadedUrl()));
            run.back();
            run.current(HomeActivity.class);
            // the top bars' back arrows: the detail, then the list
            run.tapIconBeside(run.app().getString(R.string.reborn_information).toUpperCase(new java.util.Locale("tr", "TR")));
            run.tapIconBeside(run.app().getString(R.string.reborn_application_list).toUpperCase(java.util.Locale.ROOT));

            // a new application: customer information (the citizen number left empty first), the product
            run.tap(run.app().getString(R.string.reborn_application_form));
            run.waitForText("Home");
            run.tap(run.app().getString(R.string.save_next_text));
            run.waitForText("Lütfen T.C. kimlik numaranızı yazınız");
            run.type(run.app().getString(R.string.text_citizen_number), "10000000146");
            run.tap(run.app().getString(R.string.save_next_text));
            run.tap(run.app().getString(R.string.hint_category));
            run.tap("Bag");
            run.waitForCall("GetResellAttributesWithCategory?categoryOptionId=11");
            run.tap("Lütfen Brand seçiniz");
            run.tap("Maison Lune");
            run.tap("Lütfen Condition seçiniz");
            run.tap("Lightly used");
            run.tap(run.app().getString(R.string.hint_product_from_beymen));
            run.tap("Hayır");
            // no price, then a price of 0: each its own message
            run.tap(run.app().getString(R.string.save_next_text));
            run.waitForText("Lütfen talep ettiğiniz ikinci el satış fiyatını giriniz");
            run.type(run.app().getString(R.string.selling_price), "0");
            run.tap(run.app().getString(R.string.save_next_text));
            run.waitForText("Lütfen daha yüksek bir tutar giriniz");
            // the device's photo picker, with the gallery permission the customer gave, hands back photos it holds
            shadowOf(run.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            run.tap(run.app().getString(R.string.hint_product_photos));
            run.tap("Galeriden Seç");
            run.answer(MediaStore.ACTION_PICK_IMAGES, Activity.RESULT_OK, new Intent().setData(photo(run, "front", Color.rgb(120, 40, 40))));
            run.tap("Fotoğraf seç / ekle");
            run.tap("Galeriden Seç");
            run.answer(MediaStore.ACTION_PICK_IMAGES, Activity.RESULT_OK, new Intent().setData(photo(run, "back", Color.rgb(40, 40, 120))));
            run.type(run.app().getString(R.string.selling_price), "4200");
            // the price breakdown the screen computes from the payment settings' ratios (TextViews in the Compose page)
            run.waitFor("the price breakdown", () -> texts(run.current().getWindow().getDecorView()).contains("Paid as a gift card: 3360,00 TL,"));
            assertTrue(texts(run.current().getWindow().getDecorView()).contains("Paid by money transfer: 2940,00 TL,"));
            // (job 45) the price guide behind the price field's info icon, in WebViewActivity
            run.tapField(run.app().getString(R.string.selling_price));
            WebViewActivity guide = run.current(WebViewActivity.class);
            WebView guideWeb = find(guide.getWindow().getDecorView(), WebView.class);
            assertEquals(run.server().webPages().address("pages/price-guide") + "?hideheader=true&hidefooter=true", shadowOf(guideWeb).getLastLoadedUrl());
            run.back();
            run.current(HomeActivity.class);
            run.tapLabelled(run.app().getString(R.string.agree));
            run.tapLabelled("Gift card");
            // an IBAN pasted with hyphens: the format's message (the field shows only its letters and digits)
            run.type(run.app().getString(R.string.hint_iban_number), "33-0006-1005-1978-6457-8413-26");
            run.tap(run.app().getString(R.string.save_next_text));
            run.waitForText("Lütfen geçerli bir iban numarası giriniz");
            run.type(run.app().getString(R.string.iban_number), "");
            run.type(run.app().getString(R.string.hint_iban_number), "330006100519786457841326");
            run.type(run.app().getString(R.string.hint_recipient_name_surname), "Ayse Yilmaz");
            // two photos of the three the form asks for
            run.tap(run.app().getString(R.string.save_next_text));
            run.waitForText("Lütfen ürün görseli ekleyiniz");
            run.tap("Fotoğraf seç / ekle");
            run.tap("Galeriden Seç");
            run.answer(MediaStore.ACTION_PICK_IMAGES, Activity.RESULT_OK, new Intent().setData(photo(run, "label", Color.rgb(200, 200, 180))));
            run.tap(run.app().getString(R.string.save_next_text));

            // check and approval: the agreement, sent only once it is accepted
            String agreementText = "Reborn kullanıcı Sözleşmesi'ni okudum, onaylıyorum.";
            run.waitForText(agreementText);
            run.tap(agreementText);
            WebViewWithDataActivity contract = run.current(WebViewWithDataActivity.class);
            WebView contractWeb = find(contract.getWindow().getDecorView(), WebView.class);
            run.waitFor("the agreement in the web view", () -> shadowOf(contractWeb).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(contractWeb).getLastLoadDataWithBaseURL().data.contains("<h2>Consignment agreement</h2>"));
            run.back();
            run.current(HomeActivity.class);
            String send = run.app().getString(R.string.send_for_approval).toUpperCase(new java.util.Locale("tr", "TR"));
            run.tap(send);
            run.idle();
            assertEquals("nothing sent without the agreement", 0, run.server().resale().of(ayse[0]).size() - 2);
            run.tapLabelled(agreementText);
            run.tap(send);
            run.waitForText(run.app().getString(R.string.reborn_success_title));
            Resale.Application sent = run.server().resale().of(ayse[0]).get(0);
            assertEquals(3, sent.photos);
            assertEquals("4200", sent.price);
            assertEquals("gift_card", sent.paymentType);
            assertEquals(Map.of("Brand", "Maison Lune", "Condition", "Lightly used"), sent.features);
            assertTrue(sent.sent.contains(new Resale.FormPart("CustomerTckn", null, null, "10000000146")));
            assertTrue(sent.sent.contains(new Resale.FormPart("IbanNumber", null, null, "TR330006100519786457841326")));
            assertTrue(sent.sent.contains(new Resale.FormPart("AddressID", null, null, String.valueOf(home[0].id()))));
            run.record("42-reborn-sent");

            // listed in my applications, with its detail
            run.tap(run.app().getString(R.string.continue_shopping));
            run.current(HomeActivity.class);
            run.tap("Remind me later"); // home opened anew asks again about the agreements not decided on
            run.tapId(R.id.navigation_profile);
            run.tap(run.app().getString(R.string.reborn_menu_title));
            run.tap(run.app().getString(R.string.reborn_application_list));
            run.waitForText("Başvuru No: " + sent.id);
            assertTrue(run.screenText().indexOf("Başvuru No: " + sent.id) < run.screenText().indexOf("Başvuru No: 7002"));
            run.tap("Başvuru No: " + sent.id);
            run.waitForText("Lightly used");
            assertTrue(run.screenText().contains("4200 TL"));
            run.record();
        } finally {
            run.stop();
        }
    }

    /** A tapped link as the WebView hands it to its client. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** A photo the device holds (a JPEG file the run makes), as the picker hands it back. */
    static Uri photo(JobRun run, String name, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(run.app().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    static Map<String, Object> resellSettings() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsEnabled", true);
        m.put("PhotoUploadMaxCount", 8);
        m.put("PhotoUploadMinCount", 3);
        m.put("PhotoUploadSizePerPhoto", 10);
        m.put("PersonalInformationText", "Your details are used only for this application.");
        m.put("ResellAddressText", "The courier collects the product from this address.");
        m.put("CategorySelectionText", "Choose what you are selling.");
        m.put("SampleImageText", "Photograph the front, the back and the label.");
        List<Map<String, String>> payments = List.of(
                Map.of("DisplayName", "Gift card", "PaymentType", "gift_card", "MinPrice", "500", "MaxPrice", "100000", "Ratio", "20"),
                Map.of("DisplayName", "Money transfer", "PaymentType", "money_transfer", "MinPrice", "500", "MaxPrice", "100000", "Ratio", "30"));
        m.put("PaymentSettings", payments);
        m.put("PaymentSettingsWithCategory", List.of(Map.of("CategoryCode", "canta", "PaymentSettings", payments)));
        m.put("SalePriceCardText", "<b>Paid as a gift card:</b>");
        m.put("SalePriceMoneyTransferText", "<b>Paid by money transfer:</b>");
        m.put("SalePriceDonationText", "Or donate the amount to a charity we work with.");
        return m;
    }

    private static String texts(android.view.View v) {
        StringBuilder all = new StringBuilder();
        if (v instanceof android.widget.TextView) all.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
