package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;
import com.telnedex.beymen.v2.presentation.checkout.payment.NewWebViewActivity;

import shopapi.Checkout;
import shopapi.Orders;

/**
 * Job 40, checkout payment and order complete, from the launcher as a signed-in customer with two lines in the
 * basket the stand-in holds: the basket's buy button, delivery to the second of the customer's two addresses
 * (job 39's path, CheckoutJobTest), then PaymentOptionsRoute: the pre-information note the server fills in
 * (NewWebViewActivity), back; the card form: the agreements ticked, a short card
 * number and no expiry show the code's messages; the whole card gets the installments its bank offers on the
 * basket's total (3 chosen); the bank's 3-D Secure page (WebView3DRoute, a page of the stand-in) declines first,
 * then, approved by the test, the order is placed and OrderCompleteScreen shows its number. Records under
 * target/job-runs/40-checkout-payment/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CheckoutPaymentJobTest {

    @Test
    public void cardPaymentDeclinedThenApprovedCompletesTheOrder() throws Exception {
        JobRun run = JobRun.start("40-checkout-payment", s -> {
            CheckoutJobTest.customer(s);
            s.checkout().banks.put("540061", new Checkout.Bank(62, "GAR", "Bonus", 6));
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 2);
        });
        try {
            CheckoutJobTest.toCheckout(run);

            // Delivery to the customer's address goes on to payment.
            CheckoutJobTest.toPayment(run, "İş");
            run.advance(Duration.ofSeconds(1));

            // The pre-information note as the server fills it in for this customer, address and basket.
            run.tap(run.app().getString(R.string.text_contract_pre));
            run.current(NewWebViewActivity.class);
            run.waitForCall("preinfonotev2");
            String note = shownPage(run);
            assertTrue(note, note.contains("Ön Bilgilendirme Formu") && note.contains("Atatürk Bulvarı 5, Çankaya/Ankara")
                    && note.contains("Oxford Shirt x2") && note.contains("Toplam: 9.783,00 TL"));
            run.back();
            run.current(CheckoutActivity.class);

            // The agreements accepted, then paying with a card number too short and no expiry.
            String pay = run.app().getString(R.string.text_pay);
            run.type("cardNumberEt", "5400 61");
            run.type(run.app().getString(R.string.card_form_name_hint), "Ayşe Yılmaz");
            run.record("40-checkout-payment-card");
            run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
            run.tap(pay);
            run.waitFor("the card number's message", () -> shown(run, R.id.errorCardNumberTV).equals("Lütfen geçerli bir kart numarası giriniz"));
            assertEquals("Lütfen son kullanma tarihi seçiniz", shown(run, R.id.errorExpireDateTV));
            assertEquals("nothing ordered", 0, run.server().checkout().payments.size());

            // The whole card: the installments its bank offers on the basket's total, the expiry from the picker.
            run.type("cardNumberEt", "5400 6100 0000 0019");
            run.waitForCall("installmentoptions");
            run.tapId(R.id.expireDateET);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The picker opens at this month.
            java.util.Calendar today = java.util.Calendar.getInstance();
            assertEquals(today.get(java.util.Calendar.YEAR) + "/" + today.get(java.util.Calendar.MONTH),
                    picker.getDatePicker().getYear() + "/" + picker.getDatePicker().getMonth());
            picker.updateDate(2029, 4, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.type("cvcEt", "123");
            // Choosing an installment also sends the code's MasterPass checkout (submitMasterPassPayment), which the
            // stand-in refuses (no wallet card under that token): the code shows that message (gone after its 3 s); the
            // count is kept for the card.
            run.tap("3 Taksit");
            run.waitForText("MasterPass kartınız bulunamadı.");
            run.advance(Duration.ofSeconds(3));

            // The bank declines (the stand-in's default): the code's failure path, nothing ordered.
            run.tap(pay);
            String declined = pass3dSecure(run, run.server().checkout());
            assertTrue(declined, declined.contains("://fail"));
            run.waitForText(run.app().getString(R.string.text_error_checkout));
            assertEquals(0, run.server().orders().orders.size());

            // Approved by the test: the order placed, the order-complete screen showing its number.
            run.server().checkout().approveNext();
            run.tap(pay);
            String approved = pass3dSecure(run, run.server().checkout());
            assertTrue(approved, approved.contains("://success"));
            assertEquals(1, run.server().orders().orders.size());
            Orders.Order order = run.server().orders().orders.get(0);
            run.waitForText(order.code);
            assertTrue(run.screenText(), run.screenText().contains("9.783,00 TL kredi kartınızdan başarıyla tahsil edilmiştir."));
            assertTrue(run.screenText(), run.screenText().contains("ayse@example.com adresine sipariş detaylarını"));
            assertEquals(List.of("card ****0019 x3 9.783,00 TL declined", "card ****0019 x3 9.783,00 TL approved"),
                    run.server().checkout().payments);
            assertEquals(3, order.installments);
            assertEquals("an item a piece", 3, order.lines.size());
            assertEquals("Atatürk Bulvarı 5", order.shipping.text());
            assertTrue("the basket emptied", run.server().baskets().basket().lines.isEmpty());
            // The payment information: the order's amount, the card and the installments.
            run.scrollTo("9.783,00 TL sonu 0019 ile biten Kredi Kartınızdan 3 taksit olarak tahsil edilmiştir.");
            // the order's items, the two shirts on a card each ("Adet : 1")
            run.scrollTo("Oxford Shirt");
            run.waitFor("a card a shirt", () -> run.screenText().split("Oxford Shirt", -1).length == 3);
            // The summary's details: the basket's campaign and what it took off the order (10% of 10.870,00 TL).
            run.tap("+ Detaylar");
            run.waitForText(run.app().getString(R.string.text_campaign_discount));
            run.waitForText("Sepette %10 İndirim");
            assertEquals(1087, order.campaigns.get("Sepette %10 İndirim"), 0.001);
            run.record();
        } finally {
            run.stop();
        }
    }

    /**
     * The WebView's part on the bank's 3-D Secure page the app loaded (Robolectric's WebView renders nothing):
     * the customer types the code the bank sent by SMS and submits the page's form; the URL the bank's answer
     * moves to is handed to the app's WebViewClient as the WebView does. Returns that URL.
     */
    static String pass3dSecure(JobRun run, Checkout bank) throws IOException {
        WebView[] web = new WebView[1];
        run.waitFor("3-D Secure page", () -> (web[0] = webView(run.current().getWindow().getDecorView())) != null
                && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(web[0]).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("otp=" + bank.lastSms()).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(answer);
        assertTrue(answer, next.find());
        @SuppressWarnings("deprecation")
        boolean handled = web[0].getWebViewClient().shouldOverrideUrlLoading(web[0], next.group(1));
        run.idle();
        return next.group(1);
    }

    /** The page a WebView of the screen on top was given to show (an agreement's text). */
    private static String shownPage(JobRun run) {
        WebView[] web = new WebView[1];
        run.waitFor("a page shown", () -> (web[0] = webView(run.current().getWindow().getDecorView())) != null
                && (shadowOf(web[0]).getLastLoadDataWithBaseURL() != null || shadowOf(web[0]).getLastLoadData() != null));
        return shadowOf(web[0]).getLastLoadDataWithBaseURL() != null ? shadowOf(web[0]).getLastLoadDataWithBaseURL().data
                : shadowOf(web[0]).getLastLoadData().data;
    }

    private static WebView webView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView found = webView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of a view the card form (a layout inside the Compose screen) shows, "" when hidden. */
    private static String shown(JobRun run, int id) {
        android.widget.TextView v = run.current().findViewById(id);
        return v == null || v.getVisibility() != android.view.View.VISIBLE ? "" : v.getText().toString();
    }
}
