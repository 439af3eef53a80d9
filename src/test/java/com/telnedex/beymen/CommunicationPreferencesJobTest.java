package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import shopapi.Customers;
import shopapi.Preferences;

/**
 * Job 37, communication preferences and consents: signed in, home shows the agreements the customer has
 * not decided on (approving without ticking the required approval is refused; ticked, the decisions go to
 * the server); then account settings, communication preferences as the server holds them (SMS on, e-mail
 * and call off), SMS off (back now asks before leaving the unsaved change), e-mail on, saved at the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CommunicationPreferencesJobTest {

    @Test
    public void agreementsApprovedAndPreferencesChangedAndSaved() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("37-communication-preferences", s -> {
            ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.preferences().setPermission(ayse[0], Preferences.SMS, true);
            // The shop's remote configuration shows the communication preferences entry (Firebase's console part;
            // the Remote Config stand-in fetches nothing, so its values are the ones set here).
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("and_show_communication_preferences", true));
        });
        try {
            run.signIn("ayse@example.com", "Secret-123");
            run.tap("Bitti"); // the account page's tutorial tour, shown once after signing in
            run.tap("Ana Sayfa");
            run.waitForText("Our agreements have been updated");
            run.waitForText("Commercial Electronic Message Consent");
            run.tap("APPROVE");
            run.idle();
            assertFalse("refused without the required approval", run.served("agreement/customer/list"));
            run.tapLabelled("I have read and approve the Commercial Electronic Message Consent");
            run.tap("APPROVE");
            run.waitForCall("agreement/customer/list");
            assertTrue("the device's address asked of the lookup here", run.served("GET /ip/?format=json -> 200"));
            run.waitFor("the decisions at the server", () -> run.server().preferences().decisions(ayse[0]).size() == 2);
            assertEquals(Map.of("ETK", true, "KVKK", true), run.server().preferences().decisions(ayse[0]));

            run.tap(run.app().getString(R.string.profile_title));
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.communication_preferences));
            run.waitForCall("customer/permission");
            run.waitForText(run.app().getString(R.string.email_information));
            // SMS turned off alone is a change too: back asks before the page is left
            run.tapField(run.app().getString(R.string.message_sms_information));
            run.tapBeside("İLETİŞİM TERCİHLERİM");
            run.waitForText(run.app().getString(R.string.edit_not_saved_text));
            run.tap("DÜZENLEMEYE DEVAM ET");
            run.tapField(run.app().getString(R.string.email_information));
            run.tap(run.app().getString(R.string.update));
            run.waitForCall("updateusercommunicationpreference");
            run.waitFor("e-mail on at the server", () -> run.server().preferences().permission(ayse[0], Preferences.EMAIL));
            run.idle();
            run.record();
            assertFalse(run.server().preferences().permission(ayse[0], Preferences.SMS));
            assertFalse(run.server().preferences().permission(ayse[0], Preferences.CALL));
            assertTrue(run.server().preferences().permission(ayse[0], Preferences.EMAIL));
        } finally {
            run.stop();
        }
    }
}
