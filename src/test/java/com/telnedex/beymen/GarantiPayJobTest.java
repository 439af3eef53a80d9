package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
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

import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

import shopapi.Checkout;
import shopapi.Orders;

/**
 * Job 40's Garanti Pay step, from the launcher as a signed-in customer with two lines in the basket: with the shop
 * offering Garanti Pay, the payment screen's digital payments tab (Garanti Pay chosen by the code, the only one
 * offered) and pay send the order to the stand-in, whose answer's link the app hands to the Garanti app (an
 * intent for another app); the test does that app's part (the stand-in's page, which declines unless the test
 * approves) and Android's, delivering the return link gpsuccess to CheckoutActivity.onNewIntent (the screen the
 * customer picks where Android asks: four screens' filters take that link). Declined first:
 * the code's failure path (the failure reported, nothing ordered); approved: the order placed and OrderCompleteScreen showing its number. Records
 * under target/job-runs/40-checkout-payment-garanti-pay/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class GarantiPayJobTest {

    @Test
    public void garantiPayDeclinedThenApprovedCompletesTheOrder() throws Exception {
        JobRun run = JobRun.start("40-checkout-payment-garanti-pay", s -> {
            CheckoutJobTest.customer(s);
            s.checkout().digitalPayments.add("garanti_pay");
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 2);
        });
        try {
            run.server().checkout().appScheme = run.app().getString(R.string.txt_intent_name);
            CheckoutJobTest.toCheckout(run);
            CheckoutJobTest.toPayment(run, "Ev");
            run.advance(Duration.ofSeconds(1));

            // The digital payments tab: Garanti Pay, the agreements accepted, pay; the Garanti app declines.
            run.tap(CheckoutJobTest.upper(run.app().getString(R.string.text_digital_payments)));
            run.waitForText("GarantiPay");
            run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
            String pay = run.app().getString(R.string.text_pay);
            int opened = links(run).size();
            run.tap(pay);
            String declined = bankApp(run, opened);
            assertTrue(declined, declined.endsWith("://gpsuccess?orderId="));
            // The code reports the failure (garantipaypaymentfail) and puts "Ödeme yapılamadı." in the payment state,
            // which only the card tab shows; the digital tab stays as it was.
            run.waitForCall("garantipaypaymentfail");
            run.advance(Duration.ofSeconds(1));
            assertTrue(run.screenText(), run.screenText().contains("GarantiPay ile tek adımda ödeyin"));
            assertEquals(0, run.server().orders().orders.size());

            // Approved by the test: the order placed, the order-complete screen showing its number.
            run.server().checkout().approveNext();
            opened = links(run).size();
            run.tap(pay);
            String approved = bankApp(run, opened);
            assertEquals(1, run.server().orders().orders.size());
            Orders.Order order = run.server().orders().orders.get(0);
            assertTrue(approved, approved.endsWith("://gpsuccess?orderId=" + order.id));
            run.waitForText(order.code);
            assertEquals(List.of("garanti_pay GP900001 9.783,00 TL declined", "garanti_pay GP900002 9.783,00 TL approved"),
                    run.server().checkout().payments);
            assertEquals("garanti_pay", order.paymentMethod);
            assertEquals("Moda Cad. 12", order.shipping.text());
            assertEquals("an item a piece", 3, order.lines.size());
            assertTrue("the basket emptied", run.server().baskets().basket().lines.isEmpty());
            run.scrollTo("9.783,00 TL Garanti Pay hesabınızdan tek çekim olarak tahsil edilmiştir.");   // the payment information
            run.record();
        } finally {
            run.stop();
        }
    }

    /**
     * The bank app's part (another app, here Garanti's or World's): it opens the latest link the shop app handed to
     * another app (after the `before` ones), the customer confirms, and it sends
     * the shop app's return link back, which Android delivers through the manifest. Returns that link.
     */
    static String bankApp(JobRun run, int before) throws IOException {
        run.waitFor("the bank app opened", () -> links(run).size() > before);
        String[] sent = links(run).get(links(run).size() - 1).split(" ");
        String page = new String(new URL(sent[1]).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("url=([^\"]+)\"").matcher(page);
        assertTrue(page, next.find());
        // Several screens' filters take the app scheme's return links (gpsuccess: CheckoutActivity, ActivityPayment,
        // ContactMainActivity, DeepLinkActivity; ykb: CheckoutActivity, DeepLinkActivity): Android asks which, and
        // the customer picks the checkout.
        run.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(next.group(1))).setClassName(run.app(), CheckoutActivity.class.getName()));
        return next.group(1);
    }

    /** The links handed to other apps to view. */
    static List<String> links(JobRun run) {
        return run.outside().stream().filter(i -> i.startsWith(Intent.ACTION_VIEW + " ")).collect(java.util.stream.Collectors.toList());
    }
}
