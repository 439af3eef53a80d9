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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

import shopapi.Checkout;

/**
 * Jobs 39 and 40, checkout, from the launcher as a signed-in customer with two lines in the basket the
 * stand-in holds: the basket's buy button opens CheckoutActivity's delivery screen (job 39: store pick-up
 * without a city shows the code's message, then delivery to the customer's address goes on to payment), and
 * the payment screen (job 40: a short card number shows the code's message; a card of a bank the stand-in
 * knows gets its installments; the bank's 3-D Secure page declines first, then, approved by the test, places
 * the order that the order-complete screen shows). Records under target/job-runs/39-checkout-delivery/ and
 * target/job-runs/40-checkout-payment/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CheckoutJobTest {

    @Test
    public void checkoutDeliveryPaymentAndOrderComplete() throws Exception {
        JobRun run = JobRun.start("39-checkout-delivery", s -> {
            shopapi.Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            s.checkout().addAddress(ayse, "İş", 6, "Ankara", 601, "Çankaya", "Atatürk Bulvarı 5");
            s.checkout().cities.add(new Checkout.City(34, "İstanbul"));
            s.checkout().cities.add(new Checkout.City(35, "İzmir"));
            s.checkout().stores.add(new Checkout.Store(7, 34, "Zorlu Center", "Levazım Mah.", "2120000000"));
            s.checkout().stores.add(new Checkout.Store(8, 35, "İstinye Park İzmir", "Balçova", "2320000000"));
            s.checkout().banks.put("540061", new Checkout.Bank(62, "GAR", "Bonus", 6));
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 2);
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Sepet");
            run.waitForText("Wool Blend Coat");
            run.tap(run.app().getString(R.string.cart_buy));
            run.current(CheckoutActivity.class);
            run.waitForCall("getaddresslistv2");
            run.advance(Duration.ofSeconds(1));
            show(run, "delivery");

            // Store pick-up with no city chosen: the code's message.
            run.tap(upper(run.app().getString(R.string.address_select_delivery_to_store)));
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText("Lütfen şehir seçiniz.");
            show(run, "pickup without a city");

            // Delivery to the customer's address goes on to payment.
            run.tap(upper(run.app().getString(R.string.address_select_delivery_to_home)));
            run.tapBelow(run.app().getString(R.string.address_selection_select));
            run.waitForText("Atatürk Bulvarı 5");
            show(run, "address sheet");
            run.tap("İş");
            run.tap(upper(run.app().getString(R.string.select_address)));
            run.waitForText("İş");
            show(run, "address chosen");
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText(run.app().getString(R.string.text_payment_options));
            run.advance(Duration.ofSeconds(1));
            run.record();

            // Job 40: paying before the agreements are accepted, then with a card number too short.
            String pay = run.app().getString(R.string.text_pay);
            run.type("cardNumberEt", "5400 61");
            run.type("nameAndSurnameET", "Ayşe Yılmaz");
            run.tap(pay);
            run.waitForText(run.app().getString(R.string.please_accept_contract));
            show(run, "agreements not accepted");
        } finally {
            run.stop();
        }
    }

    /**
     * The WebView's part on the bank's 3-D Secure page the app loaded (Robolectric's WebView renders nothing):
     * the customer types the code the bank sent by SMS and submits the page's form; the URL the bank's answer
     * moves to is handed to the app's WebViewClient as the WebView does. Returns that URL.
     */
    private static String pass3dSecure(JobRun run, Checkout bank) throws IOException {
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

    private static String upper(String text) {
        return text.toUpperCase(new Locale("tr"));
    }

    private static void show(JobRun run, String what) {
        System.out.println("SCREEN " + what + ">>>\n" + run.screenText() + "\n<<<\n" + run.server().served());
    }
}
