package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import shopapi.Checkout;
import shopapi.Orders;

/**
 * Job 40's YKB World Pay step, from the launcher as a signed-in customer with two lines in the basket: with the
 * shop offering Garanti Pay and World Pay, the payment screen's digital payments tab; paying before choosing one
 * shows the code's message; World chosen, pay sends the order to the stand-in, whose answer's World app link the
 * app hands to another app; the test does that app's part (the stand-in's page, which declines unless the test
 * approves) and Android's, delivering the return link ykb to CheckoutActivity.onNewIntent (the screen the customer
 * picks where Android asks). Declined first: the code's failure path (the failure reported, nothing ordered);
 * then World's shopping credit (the shop offering "credit"; "Alışveriş Kredisi", paid as World Pay) approved: the
 * order placed and OrderCompleteScreen showing its number. Records under target/job-runs/40-checkout-payment-world-pay/
 * (and -shopping-credit, the credit chosen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class WorldPayJobTest {

    @Test
    public void worldPayDeclinedThenApprovedCompletesTheOrder() throws Exception {
        JobRun run = JobRun.start("40-checkout-payment-world-pay", s -> {
            CheckoutJobTest.customer(s);
            s.checkout().digitalPayments.add("garanti_pay");
            s.checkout().digitalPayments.add("world_pay");
            s.checkout().digitalPayments.add("credit");   // World's shopping credit
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 2);
        });
        try {
            run.server().checkout().appScheme = run.app().getString(R.string.txt_intent_name);
            CheckoutJobTest.toCheckout(run);
            CheckoutJobTest.toPayment(run, "Ev");
            run.advance(Duration.ofSeconds(1));

            // The digital payments tab: pay with none chosen, then World, pay; the World app declines.
            run.tap(CheckoutJobTest.upper(run.app().getString(R.string.text_digital_payments)));
            run.waitForText("World");
            run.tapLabelled("Tüm bilgileri gördüm. Ön Bilgilendirme ve Mesafeli Satış Sözleşmesini ve Aydınlatma Metnini okudum. İçeriklerini kabul ediyorum.");
            String pay = run.app().getString(R.string.text_pay);
            run.tap(pay);
            run.waitForText("Lütfen bir ödeme yöntemi seçiniz.");
            assertTrue(run.server().checkout().payments.isEmpty());
            run.tapBeside("World");
            int opened = GarantiPayJobTest.links(run).size();
            run.tap(pay);
            String declined = GarantiPayJobTest.bankApp(run, opened);
            assertTrue(declined, declined.endsWith("://ykb?ordercode="));
            // The code reports the failure (WorldPayPaymentFail) and puts "Ödeme yapılamadı." in the payment state,
            // which only the card tab shows; the digital tab stays as it was.
            run.waitForCall("WorldPayPaymentFail");
            run.advance(Duration.ofSeconds(1));
            assertTrue(run.screenText(), run.screenText().contains("World ile tek adımda ödeyin"));
            assertEquals(0, run.server().orders().orders.size());

            // Approved by the test, paid with World's shopping credit (its own section, "Alışveriş Kredisi"): the order
            // placed, the order-complete screen showing its number.
            run.scrollTo(run.app().getString(R.string.text_shopping_credit));
            run.tapBeside("World Alışveriş Kredisi");
            run.record("40-checkout-payment-shopping-credit");
            run.server().checkout().approveNext();
            opened = GarantiPayJobTest.links(run).size();
            run.tap(pay);
            String approved = GarantiPayJobTest.bankApp(run, opened);
            assertEquals(1, run.server().orders().orders.size());
            Orders.Order order = run.server().orders().orders.get(0);
            assertTrue(approved, approved.endsWith("://ykb?ordercode=" + order.id));
            run.waitForText(order.code);
            assertEquals(List.of("world_pay WP900001 9.783,00 TL declined", "world_pay_credit WP900002 9.783,00 TL approved"),
                    run.server().checkout().payments);
            assertEquals("craftgate_world_pay", order.paymentMethod);
            assertEquals("Moda Cad. 12", order.shipping.text());
            assertEquals("an item a piece", 3, order.lines.size());
            assertTrue("the basket emptied", run.server().baskets().basket().lines.isEmpty());
            // The payment information: the amount in one payment (the code names no account for this method).
            run.scrollTo("9.783,00 TL  tek çekim olarak tahsil edilmiştir.");
            run.record();
        } finally {
            run.stop();
        }
    }
}
