package com.telnedex.beymen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;

/**
 * Job 38, delete account: account settings, delete account (first declined with "HAYIR" in the dialog that the
 * shop's setting without a code shows), the server's one-time code step (the code
 * read from what the server sent to the phone), a wrong code first (the server's message shown), then the
 * right one: the customer is deleted at the server and the app is signed out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class DeleteAccountJobTest {

    @Test
    public void deleteAccountWithTheCodeSentToThePhone() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("38-delete-account", s -> ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.new_delete_account));
            // the shop's setting without a code asks in a dialog: "HAYIR" keeps the account
            run.server().accountDeletion().codeRequired = false;
            run.tap(run.app().getString(R.string.read_delete_account));
            run.tap("HAYIR");
            assertTrue("still held after HAYIR", run.server().customers().byEmail("ayse@example.com") != null && !run.served("DeleteCustomer"));
            run.server().accountDeletion().codeRequired = true;
            run.tap(run.app().getString(R.string.read_delete_account));
            run.waitForCall("SendOtpToDeleteAccount");
            String code = run.server().accountDeletion().lastCode("5321234567");
            run.type(run.app().getString(R.string.otp_verification_desc), code.equals("000000") ? "111111" : "000000");
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForText("The verification code is wrong.");
            assertTrue("still held after a wrong code", run.server().customers().byEmail("ayse@example.com") != null);
            run.type(code.equals("000000") ? "111111" : "000000", code);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitFor("the customer deleted at the server", () -> run.server().customers().byEmail("ayse@example.com") == null);
            run.waitFor("the app signed out", () -> BeymenApplication.getClientPreferences().getUser() == null);
            // home, as after log-out; the account tab then is the guest's
            HomeActivity home = run.current(HomeActivity.class);
            run.waitFor("home", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_new_mainpage);
            run.tap(run.app().getString(R.string.profile_title));
            run.waitForText(run.app().getString(R.string.login));
            assertTrue(run.screenText(), !run.screenText().contains("Ayse"));
            run.idle();
            run.record();
            assertNull(run.server().customers().byEmail("ayse@example.com"));
        } finally {
            run.stop();
        }
    }
}
