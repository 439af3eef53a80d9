/*
 * Walks from the account tab through three pages the server holds and checks what each web view
 * was given: the about page's HTML loaded as data, the campaign terms loaded by address, and the
 * membership agreement's body opened from sign-up's consent link. JobRun.start seeds the server's
 * content before the app starts, and each step goes back and confirms HomeActivity is on top
 * before tapping the next entry. The find helper locates web views that the test has no id for.
 */
package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telnedex.beymen.activity.AboutUsActivity;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.SignUpActivity;
import com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewWithBodyActivity;
import com.telnedex.beymen.v2.presentation.utils.webview.ComposeWebViewActivity;

import shopapi.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 45: web and content pages, from the account's information centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class WebPagesJobTest {

    @Test
    public void informationCentreOpensTheServersPagesInWebViews() throws Exception {
        // APP_Hakkimizda is the friendly URI the about screen requests, as the served-call check
        // below confirms.
        JobRun run = JobRun.start("45-web-pages", s -> {
            s.pages().add("APP_Hakkimizda", "About us", "<h1>About us</h1><p>Stores in Istanbul and Izmir.</p>");
            // The type membership-agreement is what sign-up's link fetches, and the body string is
            // compared character for character at the end.
            s.preferences().agreements.add(new Preferences.Agreement("UYELIK", "membership-agreement", 2, "Membership Agreement",
                    "/membership", true, "<p>The member shops under these terms; the membership can be ended at any time.</p>"));
        });
        try {
            run.tap("Hesabım");
            run.tap(run.app().getString(R.string.text_btn_information_centre));
            run.tap(run.app().getString(R.string.txt_about_beymen));
            AboutUsActivity about = run.current(AboutUsActivity.class);
            WebView page = about.findViewById(R.id.webView);
            // Polls until the shadow has recorded a loadDataWithBaseURL call; reading it earlier
            // would give null and fail the next assertion.
            run.waitFor("the about page in the web view", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Stores in Istanbul and Izmir."));
            assertTrue(run.served("mbContent/index?deviceType=N&friendlyURI=APP_Hakkimizda"));
            run.record();

            // Confirming HomeActivity before tapping makes sure the campaign terms entry is looked
            // up on that screen.
            run.back();
            run.current(HomeActivity.class);
            run.tap(run.app().getString(R.string.campaign_terms));
            ComposeWebViewActivity terms = run.current(ComposeWebViewActivity.class);
            // Walks the whole decor view because this web view is found by type, not by id.
            WebView web = find(terms.getWindow().getDecorView(), WebView.class);
            run.waitFor("the campaign terms page", () -> shadowOf(web).getLastLoadedUrl() != null);
            // The terms page is loaded by address, so the shadow's last loaded URL holds it, not
            // its data.
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("kampanya-kosullari-c-2154"));

            // sign-up's membership agreement, named in its consent sentence: the body the server holds, in
            // ContentWebViewWithBodyActivity
            run.back();
            run.current(HomeActivity.class);
            run.tapIconBeside(run.app().getString(R.string.text_btn_information_centre).toUpperCase(new java.util.Locale("tr", "TR")));
            run.tap("ÜYE OL");
            run.current(SignUpActivity.class);
            run.tapLink("Üyelik Sözleşmesini");
            // Waiting for the agreement request means the body activity has its content before it
            // is checked.
            run.waitForCall("agreement/type/membership-agreement");
            ContentWebViewWithBodyActivity body = run.current(ContentWebViewWithBodyActivity.class);
            run.waitForText("Membership Agreement".toUpperCase(new java.util.Locale("tr", "TR")));
            WebView bodyWeb = find(body.getWindow().getDecorView(), WebView.class);
            assertEquals("<p>The member shops under these terms; the membership can be ended at any time.</p>",
                    shadowOf(bodyWeb).getLastLoadDataWithBaseURL().data);
            run.record("45-web-pages-agreement");
        } finally {
            run.stop();
        }
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, the root itself
     * included; gives null when no view in the tree matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
