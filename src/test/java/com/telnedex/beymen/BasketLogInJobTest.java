package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.LogInActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import shopapi.Baskets;

/**
 * Job 28 from the basket: a guest with two lines taps the basket's buy button and is asked to log in
 * (LogInActivity, return code 27); a wrong password shows the server's message; "continue as guest"
 * (LogInButtonListener) opens checkout (no saved address: the note under "Teslimat Adresi"); back in the basket,
 * the buy button again and the right password open the basket anew, now the signed-in customer's with the
 * guest's lines taken along.
 * Records under target/job-runs/28-basket-login/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class BasketLogInJobTest {

    @Test
    public void guestInTheBasketLogsInOrGoesOnAsGuest() throws Exception {
        JobRun run = JobRun.start("28-basket-login", s -> {
            s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.baskets().basket().add(501, 50101, "M", 1).add(504, 50402, "L", 1);
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            String email = run.app().getString(R.string.hint_email);
            String password = run.app().getString(R.string.hint_password);
            run.tap("Sepet");
            run.waitForText("Wool Blend Coat");
            run.tap(run.app().getString(R.string.cart_buy));
            LogInActivity logIn = run.current(LogInActivity.class);
            assertEquals(27, logIn.returnCode);
            run.type(email, "ayse@example.com");
            run.type(password, "Secret124");
            run.tapId(R.id.btnLogIn);
            run.waitForText("E-posta adresi veya şifre hatalı.");
            assertTrue(run.server().customers().signedIn().isEmpty());

            // Continue as a guest: checkout, the log-in screen gone.
            run.tap(run.app().getString(R.string.continue_as_guest));
            run.current(CheckoutActivity.class);
            // No saved address: the note lies under "Teslimat Adresi", not squeezed beside it (job 39).
            run.waitForText(run.app().getString(R.string.select_own_address_not_found));
            String page = run.screenText();
            assertTrue(page, CheckoutJobTest.under(page, run.app().getString(R.string.select_own_address_not_found), "Teslimat Adresi"));
            run.record("28-basket-guest-checkout");
            run.back();
            run.current(BasketActivity.class);

            // The buy button again, the right password: the basket anew, the customer's, with the guest's lines.
            run.tap(run.app().getString(R.string.cart_buy));
            run.current(LogInActivity.class);
            run.type(email, "ayse@example.com");
            run.type(password, "Secret123");
            run.tapId(R.id.btnLogIn);
            run.waitFor("signed in", () -> run.server().customers().signedIn().equals(List.of("ayse@example.com")));
            run.current(BasketActivity.class);
            run.waitForText("Wool Blend Coat");
            run.waitForText("Oxford Shirt");
            assertEquals(2, basket.lines.size());
            assertTrue(run.server().served().stream().anyMatch(c -> c.toLowerCase().contains("viewcartv2") && c.endsWith("[ayse@example.com]")));
            run.record();
        } finally {
            run.stop();
        }
    }
}
