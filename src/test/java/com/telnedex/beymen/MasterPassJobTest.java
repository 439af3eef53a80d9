package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.telnedex.beymen.payment.MasterPass3DVerificationDialog;

import shopapi.MasterPass;
import shopapi.Orders;

/**
 * Job 41, MasterPass saved cards, with isMasterPassActive on at the stand-in: a signed-in customer whose MasterPass
 * wallet (the stand-in's, shopapi.MasterPass, reached by the SDK at the address masterpassconfig gives, the device
 * trusting the stand-in's certificate) holds three cards, not yet linked to the shop, goes from the basket to the payment
 * step: "Kayıtlı Kartlarımı Kullan" links the wallet with MasterPass's SMS code (MpOtpRoute), its first card chosen; the
 * saved cards listed (SavedCardsRoute), one deleted; a card added (AddNewCardRoute): a mistyped number shows the SDK's message,
 * then MasterPass's SMS code typed on MpOtpRoute saves it; back at payment with the first card chosen, the shop's
 * MasterPass checkout is declined (the stand-in's default); the Pay button with that card, MasterPass through Craftgate
 * (isCraftgateMasterpassActive): Craftgate's token, MasterPass asks for 3-D Secure, Craftgate's 3-D step, the bank's page
 * (the stand-in's) shown in MasterPass3DVerificationDialog declines and the dialog closes; then, approved by the test,
 * 3 installments chosen place the order under Craftgate's reference and OrderCompleteScreen shows it. Then, Craftgate off,
 * another basket paid with the saved card through MasterPass's own 3-D Secure: the purchase the bank approves on its page
 * becomes the order. Then, Craftgate on again, the purchase made with Craftgate's token that the bank approves on its page
 * becomes the order, charged once. Records under target/job-runs/41-masterpass/, 41-masterpass-3d/ and 41-masterpass-craftgate-3d/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class MasterPassJobTest {

    @Test
    public void savedCardsListedAddedPaidAndDeleted() throws Exception {
        JobRun run = JobRun.start("41-masterpass", s -> {
            CheckoutJobTest.customer(s);
            s.settings().globalSettings.put("isMasterPassActive", true);
            s.settings().globalSettings.put("isCraftgateMasterpassActive", true);   // MasterPass payments through Craftgate
            s.checkout().banks.put("540061", new shopapi.Checkout.Bank(62, "GAR", "Bonus", 6));
            s.masterPass().addCard("5321234567", "Maaş Kartı", "540061******0019", "0062");
            s.masterPass().addCard("5321234567", "Alışveriş", "454360******4014", "0111");
            s.checkout().banks.put("552879", new shopapi.Checkout.Bank(64, "ISB", "Maximum", 9));
            s.masterPass().addCard("5321234567", "Yedek Kart", "552879******0011", "0064");
            s.masterPass().account("5321234567").linked = false;   // the wallet not yet linked to the shop
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 1);
            trust(s);
        });
        try {
            CheckoutJobTest.toCheckout(run);
            CheckoutJobTest.toPayment(run, "Ev");
            // The wallet linked to the shop: "Kayıtlı Kartlarımı Kullan", MasterPass's code typed on its screen.
            run.tap(run.app().getString(R.string.text_use_saved_card));
            run.waitForCall("masterpass/linkCardToClient");
            run.waitForText(run.app().getString(R.string.otp_validate_btn));
            // The code left to run out (3 minutes): back at payment, unlinked; asked for again, the code screen stays.
            run.advance(Duration.ofSeconds(181));
            run.waitForText(run.app().getString(R.string.text_use_saved_card));
            assertTrue(!run.server().masterPass().account("5321234567").linked);
            run.tap(run.app().getString(R.string.text_use_saved_card));
            run.waitForText(run.app().getString(R.string.otp_validate_btn));
            run.advance(Duration.ofSeconds(2));
            run.waitForText(run.app().getString(R.string.otp_validate_btn));
            run.type("masterPassSmsCode", run.server().masterPass().lastSms());
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForCall("masterpass/validateTransaction");
            run.waitFor("the wallet linked", () -> run.server().masterPass().account("5321234567").linked);
            run.record("41-masterpass-link");
            // Back at payment with the wallet's cards, its first one chosen.
            run.waitForCall("masterpass/getCards");
            run.waitForText("540061******0019");

            // The wallet's three cards: the payment step offers them, the saved-cards screen lists them.
            run.tap(run.app().getString(R.string.text_change_card));
            run.waitForText("Maaş Kartı");
            run.waitForText("454360******4014");
            run.waitForText("9 Taksit");   // the installments of Yedek Kart's bank
            // One chosen, then deleted: the stand-in's wallet holds the others, nothing is left chosen, so "Kartı Seç"
            // keeps the screen, and the card listed below the deleted one keeps its own installments.
            run.tap("Alışveriş");
            run.tapIconRightOf("Alışveriş");
            run.tap(run.app().getString(R.string.delete_card_button_text));
            run.waitForText(run.app().getString(R.string.deleted_card));
            assertEquals(List.of("Maaş Kartı", "Yedek Kart"), names(run.server().masterPass()));
            assertTrue(run.screenText(), !run.screenText().contains("454360******4014"));
            assertTrue(run.screenText(), run.screenText().contains("9 Taksit"));
            run.tap(run.app().getString(R.string.select_card));

            // A card added: its form, then MasterPass's code sent by SMS.
            run.tap(CheckoutJobTest.upper(run.app().getString(R.string.masterpass_add_new_card)));
            run.type("cardNameET", "Tatil Kartı");
            run.type("cardNumberET", "4543 6000 0000 4014");
            // The expiry typed as the field shows it (month/two-digit year): the code's date message, nothing sent.
            run.type("expireDateET", "08/29");
            run.type("cvcET", "321");
            run.tap(run.app().getString(R.string.add_card));
            run.waitFor("the expiry's message", () -> {
                android.widget.TextView error = run.current().findViewById(R.id.errorExpireDateTV);
                return error != null && error.getVisibility() == android.view.View.VISIBLE
                        && error.getText().toString().equals("Lütfen son kullanma tarihi seçiniz");
            });
            assertTrue("nothing sent", !run.served("masterpass/register"));
            run.type("expireDateET", "08/2029");
            run.tap(run.app().getString(R.string.add_card));
            // A mistyped number: MasterPass's own check.
            run.waitForText("Card number is not valid");
            assertTrue("nothing sent", !run.served("masterpass/register"));
            run.type("cardNumberET", "4543 6000 0000 4013");
            run.tap(run.app().getString(R.string.add_card));
            run.waitForCall("masterpass/register");
            run.waitForText(run.app().getString(R.string.otp_validate_btn));
            run.type("masterPassSmsCode", run.server().masterPass().lastSms());
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForCall("masterpass/validateTransaction");
            run.waitFor("the card saved", () -> run.server().checkout().masterPassLog.size() == 2);
            assertEquals(List.of("Maaş Kartı", "Yedek Kart", "Tatil Kartı"), names(run.server().masterPass()));
            assertEquals(List.of("Delete " + ayse(run).id, "Add " + ayse(run).id), run.server().checkout().masterPassLog);

            // Back at payment with the wallet's first card chosen: the shop charges it through MasterPass, and the bank
            // declines (the stand-in's default). Its message can come and go (3 s) before the shop's log above is
            // served, so single payment is chosen again: charged again, declined, the code shows why; nothing ordered.
            run.waitForText("540061******0019");
            run.tap("Tek Çekim");
            run.waitForText("Ödemeniz bankanız tarafından onaylanmadı.");
            assertEquals(0, run.server().orders().orders.size());
            // The Pay button with the saved card, the agreements accepted: MasterPass asks for 3-D Secure (its purchase
            // answers 5010) and the code's dialog shows the bank's page; the bank declines there: the dialog closes,
            // nothing ordered.
            run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
            run.tap(run.app().getString(R.string.text_pay));
            // Through Craftgate: its token for the wallet, the purchase made with it, its 3-D Secure step.
            run.waitForCall("mbCheckout/GenerateMasterpassTokenViaCraftgate");
            run.waitForCall("masterpass/remotePurchaseOther");
            run.waitForCall("mbCheckout/InitMasterpassThreeDsViaCraftgate");
            MasterPass3DVerificationDialog dialog = pass3dSecure(run, MasterPass3DVerificationDialog.class, "Maaş Kartı");
            run.waitFor("the 3-D Secure dialog closed", () -> !dialog.isShowing());
            List<String> declined3d = run.server().masterPass().payments;
            assertEquals("Maaş Kartı x1 7.722,00 TL declined", declined3d.get(declined3d.size() - 1));
            assertEquals(0, run.server().orders().orders.size());
            // Approved by the test: 3 installments chosen, the order placed and its page shown.
            run.server().masterPass().approveNext();
            run.tap("3 Taksit");
            run.waitFor("the order", () -> run.server().orders().orders.size() == 1);
            Orders.Order order = run.server().orders().orders.get(0);
            run.waitForText(order.code);
            assertTrue(run.screenText(), run.screenText().contains("7.722,00 TL kredi kartınızdan başarıyla tahsil edilmiştir."));
            List<String> payments = run.server().masterPass().payments;
            assertEquals("Maaş Kartı x1 7.722,00 TL declined", payments.get(0));
            assertEquals("Maaş Kartı x3 7.722,00 TL approved", payments.get(payments.size() - 1));
            assertEquals(3, order.installments);
            assertEquals("0019", order.cardLastDigits);
            assertEquals("craftgate_masterpass", order.paymentMethod);
            assertEquals("paid through Craftgate's reference", order, run.server().checkout().craftgate.get("CG800001").order);
            run.scrollTo("7.722,00 TL Masterpass ile 3 taksit olarak tahsil edilmiştir.");   // the payment information
            run.record();

            // MasterPass's own 3-D Secure (Craftgate off): another basket paid with the saved card; the bank approves
            // on its page in the dialog, and the purchase approved there becomes the order.
            run.server().settings().globalSettings.put("isCraftgateMasterpassActive", false);
            payWithSavedCard(run, 502, 50202, "Cashmere Knit Sweater");
            run.waitForCall("masterpass/remotePurchaseOther");
            run.server().masterPass().approveNext();
            MasterPass3DVerificationDialog approved3d = pass3dSecure(run, MasterPass3DVerificationDialog.class, "Maaş Kartı");
            run.waitFor("the order of the 3-D purchase", () -> run.server().orders().orders.size() == 2);
            Orders.Order order3d = run.server().orders().orders.get(1);
            run.waitForText(order3d.code);
            assertTrue("the 3-D Secure dialog closed", !approved3d.isShowing());
            assertEquals("approved on the bank's page, not charged again", "Maaş Kartı x1 4.590,00 TL approved", payments.get(payments.size() - 1));
            assertEquals("masterpass", order3d.paymentMethod);
            assertEquals("Cashmere Knit Sweater", order3d.lines.get(0).name());
            assertTrue(run.server().masterPass().approvedPurchases.isEmpty());
            run.record("41-masterpass-3d");

            // Craftgate on again: a third basket, the bank approving on its 3-D page the purchase made with Craftgate's
            // token: that purchase becomes the order, the card not charged again, nothing left waiting.
            run.server().settings().globalSettings.put("isCraftgateMasterpassActive", true);
            payWithSavedCard(run, 501, 50101, "Wool Blend Coat");
            run.waitFor("Craftgate's second payment", () -> run.server().checkout().craftgate.size() == 2);
            run.server().masterPass().approveNext();
            int charges = payments.size();
            pass3dSecure(run, MasterPass3DVerificationDialog.class, "Maaş Kartı");
            run.waitFor("the order of the Craftgate 3-D purchase", () -> run.server().orders().orders.size() == 3);
            Orders.Order orderCg = run.server().orders().orders.get(2);
            run.waitForText(orderCg.code);
            assertEquals("one charge, approved on the bank's page", List.of("Maaş Kartı x1 5.661,00 TL approved"), payments.subList(charges, payments.size()));
            assertEquals("craftgate_masterpass", orderCg.paymentMethod);
            assertTrue(run.server().masterPass().approvedPurchases.isEmpty());
            run.record("41-masterpass-craftgate-3d");
        } finally {
            run.stop();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    /**
     * The bank's 3-D Secure page in the code's MasterPass dialog (Robolectric's WebView loads nothing): the page at
     * the address the dialog's WebView was given, naming the card, its form sent with the code the customer types,
     * and the address the bank's answer moves to handed to the WebView's client as the WebView does.
     */
    static <D extends Dialog> D pass3dSecure(JobRun run, Class<D> type, String card) throws IOException {
        Dialog[] dialog = new Dialog[1];
        run.waitFor("the 3-D Secure page", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) dialog[0] = d;
            }
            return dialog[0] != null && shadowOf((WebView) dialog[0].findViewById(R.id.wvMasterPassVerification)).getLastLoadedUrl() != null;
        });
        WebView web = dialog[0].findViewById(R.id.wvMasterPassVerification);
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains(card));
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write("otp=123456".getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(answer);
        assertTrue(answer, next.find());
        web.getWebViewClient().onPageStarted(web, next.group(1), null);
        run.idle();
        return type.cast(dialog[0]);
    }

    /** Another basket of one product in M, paid from the order page just left with the wallet's saved "Maaş Kartı". */
    private static void payWithSavedCard(JobRun run, int product, int variant, String name) {
        run.server().baskets().basketOf(ayse(run)).add(product, variant, "M", 1);
        run.back();   // the order page's way back: the home page, which asks for the updated agreements
        run.tap("Remind me later");
        run.tap("Sepet");
        run.waitForText(name);
        CheckoutJobTest.buy(run);
        CheckoutJobTest.toPayment(run, "Ev");
        // The wallet's cards: the saved-card row opens them, the first one chosen.
        run.tap("MasterPass");
        run.tap("Maaş Kartı");
        run.tap(run.app().getString(R.string.select_card));
        run.waitForText("540061******0019");
        run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
        run.tap(run.app().getString(R.string.text_pay));
    }

    private static shopapi.Customers.Customer ayse(JobRun run) {
        return run.server().customers().byEmail("ayse@example.com");
    }

    private static List<String> names(MasterPass wallet) {
        List<String> names = new java.util.ArrayList<>();
        for (MasterPass.Card c : wallet.account("5321234567").cards) names.add(c.name());
        return names;
    }

    /** The device trusts the stand-in's certificate (as a CA the user installed), so the SDK's HTTPS calls reach it. */
    static void trust(shopapi.ShopApiServer s) {
        try {
            System.setProperty("javax.net.ssl.trustStore", s.tlsStore().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "shopapi");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // The TLS provider (Conscrypt) read the trusted certificates once, when the application started: again.
            for (String cached : new String[] {"defaultX509TrustManager", "defaultParameters"}) {
                java.lang.reflect.Field f = Class.forName("org.conscrypt.SSLParametersImpl").getDeclaredField(cached);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
