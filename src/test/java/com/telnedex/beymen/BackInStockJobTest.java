package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.LogInActivity;
import com.telnedex.beymen.v2.presentation.otp.OtpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import shopapi.Customers;
import shopapi.DataCollection;
import shopapi.Preferences;

/**
 * Job 18, back-in-stock alert, with the settings' IsBackInStockFeatureActive on: a list card's quick view
 * (ProductSummarySheet), a size with no stock, its "Gelince Haber Ver" asks a guest to log in, then opens
 * NotifyWhenStockArrivesSheet for that size; the customer's phone is not verified, so OtpActivity asks for the
 * code sent to it: a wrong code shows the code's message, the right one verifies the phone, the permissions are
 * sent and the alert for that size goes to the data-collection server; "Alışverişe Devam Et" closes every sheet.
 * A second product's size out of stock then goes straight to "Talebiniz Alındı" and its alert. Record under
 * target/job-runs/18-back-in-stock/ (the guest's alert under 18-back-in-stock-guest/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class BackInStockJobTest {

    @Test
    public void alertsAreAskedForSizesOutOfStock() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("18-back-in-stock", s -> {
            s.settings().settings.put("IsBackInStockFeatureActive", true);
            ayse[0] = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            s.preferences().setVerified(ayse[0], false, true);
            for (int type : new int[] {Preferences.SMS, Preferences.EMAIL, Preferences.CALL, Preferences.PUSH})
                s.preferences().setPermission(ayse[0], type, true);
        });
        try {
            run.tap("Shop Women");                            // a guest
            run.waitForText(" Ürün)");

            run.tapIconBeside("Wool Blend Coat");            // the card's quick view
            run.waitForText("\"L\"");
            run.tap("L");                                     // no stock
            run.tap("Gelince Haber Ver");                     // a guest: the log-in first
            run.current(LogInActivity.class);
            run.type(run.app().getString(R.string.hint_email), "ayse@example.com");
            run.type(run.app().getString(R.string.hint_password), "Secret123");
            run.tapId(R.id.btnLogIn);                         // the phone not verified: its code asked for
            run.current(OtpActivity.class);
            run.waitForCall("mbUser/SendOtpMessageForPhoneVerification");
            String code = run.server().customers().lastCode("5321234567");
            String wrong = code.equals("000000") ? "111111" : "000000";
            String field = run.app().getString(R.string.text_enter_confirmation_code, 6);
            run.type(field, wrong);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForText("Doğrulama kodu hatalı.");
            assertTrue(run.server().dataCollection().alerts().isEmpty());
            run.type(field, code);
            run.tap(run.app().getString(R.string.otp_validate_btn));
            run.waitForText("Talebiniz Alındı");
            run.waitForText("Beden : L");                     // the size chosen before the log-in
            run.record("18-back-in-stock-guest");
            run.waitFor("the alert held", () -> run.server().dataCollection().alerts().size() == 1);
            String crm = String.valueOf(ayse[0].id);
            assertEquals(new DataCollection.Alert(crm, "501", "50103"), run.server().dataCollection().alerts().get(0));
            for (int type : new int[] {Preferences.SMS, Preferences.EMAIL, Preferences.CALL, Preferences.PUSH})
                assertTrue(run.server().preferences().permission(ayse[0], type));

            run.tap(run.app().getString(R.string.continue_shopping));
            run.waitFor("the one success sheet closed by its button", () -> JobRun.dialogsOf(run.current()).isBlank());
            run.tapIconBeside("Cashmere Knit Sweater");       // a second product: permissions given, phone verified
            run.waitForText("\"L\"");
            run.waitFor("the sheet's one price (not reduced)", () -> JobRun.dialogsOf(run.current()).contains("4.590,00 TL"));
            run.tap("L");
            run.tap("Gelince Haber Ver");                     // permissions given, phone verified: straight through
            run.waitForText("Talebiniz Alındı");
            run.waitFor("the second alert held", () -> run.server().dataCollection().alerts().size() == 2);
            assertEquals(new DataCollection.Alert(crm, "502", "50203"), run.server().dataCollection().alerts().get(1));
            run.record();
            run.tap(run.app().getString(R.string.continue_shopping));
            run.waitFor("no sheet left, the size sheet too", () -> JobRun.dialogsOf(run.current()).isBlank());
        } finally {
            run.stop();
        }
    }
}
