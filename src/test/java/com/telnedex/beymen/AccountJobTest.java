package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.telnedex.beymen.activity.AboutUsActivity;
import com.telnedex.beymen.activity.HomeActivity;

import shopapi.Customers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 32, account home: the account tab as a guest (the guest page, its information centre and the
 * about page the server serves), and as a signed-in customer (the page from the server's data, the
 * tutorial tooltip shown once, membership information edited and saved at the server, with a field the
 * form checks left empty first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class AccountJobTest {

    @Test
    public void guestPageThenSignedInPageTooltipAndMembershipInformation() throws Exception {
        Customers.Customer[] ayse = new Customers.Customer[1];
        JobRun run = JobRun.start("32-account", s -> ayse[0] = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.tapId(R.id.navigation_profile);
            run.waitForText(run.app().getString(R.string.text_signup_or_login));
            run.tap(run.app().getString(R.string.text_btn_information_centre));
            run.tap(run.app().getString(R.string.txt_about_beymen));
            AboutUsActivity about = run.current(AboutUsActivity.class);
            run.waitForCall("friendlyURI=APP_Hakkimizda");
            WebView web = about.findViewById(R.id.webView);
            run.waitFor("the about page in the web view", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(run.server().pages().pages.get("APP_Hakkimizda")[1], shadowOf(web).getLastLoadDataWithBaseURL().data);
            run.back();
            run.current(HomeActivity.class);
            run.back(); // HomeActivity's own back: from the account tab to the tab before it
            run.tapId(R.id.navigation_profile);
            run.waitForText(run.app().getString(R.string.text_signup_or_login));
            run.signIn("ayse@example.com", "Secret-123");
            String tip = run.server().tutorials().tutorials.get(0).items().get(0).text();
            run.waitForText(tip);
            // The bubble stands on its own height: below the middle of its "Bitti" come the button's half and the card's
            // padding (32 dp) and the arrow's 12 dp row, whose foot stays 40 dp over the row, 18 dp over the row's text.
            run.idle();
            assertEquals(2 * (32 + 12 + 40 + 18), top(run, run.app().getString(R.string.my_product_reviews)) - (top(run, "Bitti") + 2 * 8));
            run.tap("Bitti");
            run.waitFor("the tooltip seen at the server", () -> run.server().tutorials().seenBy(ayse[0]).contains(41));
            // A tour shown and ended between two frames: the overlay's layout posted at its start finds it gone.
            HomeActivity home = run.current(HomeActivity.class);
            home.showOverlay();
            home.removeOverlay();
            run.idle();
            run.tapLabelled("Hesap Ayarlarım");
            run.tap(run.app().getString(R.string.membership_information));
            run.waitForText("Yilmaz");
            run.type("Yilmaz", "D");
            run.tap(run.app().getString(R.string.save));
            run.waitForText("Lütfen en az 2 karakter giriniz.");
            assertEquals("nothing saved yet", "Yilmaz", ayse[0].lastName);
            run.type("D", "Demir");
            // A valid identity number whose first check sum is negative (7 * 1 - 36).
            run.type(run.app().getString(R.string.label_tc_no), "19090909018");
            run.tapLabelled(run.app().getString(R.string.female));
            run.tapField(run.app().getString(R.string.label_birthday));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(1990, 4, 17);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.idle();
            run.tap(run.app().getString(R.string.save));
            run.waitForCall("mbUser/updateuserinfo");
            assertEquals("Demir", ayse[0].lastName);
            assertEquals("3", ayse[0].genderId);
            assertEquals("1990-05-17", ayse[0].birthday);
            run.waitForText(run.app().getString(R.string.address_information));
            run.back(); // HomeActivity's own back leaves the account tab for home (its agreements pop-up put off at sign-in)
            run.tapId(R.id.navigation_profile);
            run.waitForText("Ayse Demir");
            run.record();
        } finally {
            run.stop();
        }
    }

    /** The top (px in the window) of the Compose text that shows exactly `text`, as the screen text places it. */
    private static int top(JobRun run, String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("compose \"" + java.util.regex.Pattern.quote(text) + "\".* \\[-?\\d+,(-?\\d+) ").matcher(run.screenText());
        assertTrue("shown: " + text, m.find());
        return Integer.parseInt(m.group(1));
    }
}
