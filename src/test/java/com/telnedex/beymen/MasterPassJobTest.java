package com.telnedex.beymen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

import shopapi.Checkout;

/**
 * Job 41, MasterPass saved cards, with isMasterPassActive on at the stand-in: a signed-in customer's checkout
 * reaches the payment screen, which asks the shop for its MasterPass settings (mbcheckout/masterpassconfig)
 * and hands them to the MasterPass SDK. The SDK reaches only MasterPass's own HTTPS domain, which can't be had
 * here, so this runs what the code does when MasterPass can't be reached: the wallet's status check fails and
 * the card form stays for a card typed in. Records under target/job-runs/41-masterpass/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class MasterPassJobTest {

    @Test
    public void masterPassUnreachableLeavesTheCardForm() throws Exception {
        JobRun run = JobRun.start("41-masterpass", s -> {
            shopapi.Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.checkout().addAddress(ayse, "Ev", 34, "İstanbul", 3401, "Kadıköy", "Moda Cad. 12");
            s.checkout().addAddress(ayse, "İş", 6, "Ankara", 601, "Çankaya", "Atatürk Bulvarı 5");
            s.settings().globalSettings.put("isMasterPassActive", true);
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 1);
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.tap("Sepet");
            run.waitForText("Wool Blend Coat");
            run.tap(run.app().getString(R.string.cart_buy));
            run.current(CheckoutActivity.class);
            run.waitForCall("getaddresslistv2");
            run.tapBelow(run.app().getString(R.string.address_selection_select));
            run.waitForText("Atatürk Bulvarı 5");
            run.tap("Ev");
            run.tap(run.app().getString(R.string.select_address).toUpperCase(new Locale("tr")));
            run.tap(run.app().getString(R.string.text_pay_continue));
            run.waitForText(run.app().getString(R.string.text_payment_options));
            run.waitForCall("masterpassconfig");
            // The SDK refuses the wallet address it was given (not MasterPass's own domain): the code's error popup.
            run.waitForText("Host not allowed");
            assertNotNull("the card form stays", run.current().findViewById(R.id.cardNumberEt));
            run.record();
        } finally {
            run.stop();
        }
    }
}
