package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.WebViewWithDataActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import shopapi.Customers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 42, pre-owned resale (Reborn): the account's Reborn menu, the customer's applications that the
 * server holds, one application's detail and its agreement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class RebornJobTest {

    @Test
    public void myApplicationsTheirDetailAndAgreement() throws Exception {
        JobRun run = JobRun.start("42-reborn", s -> {
            s.settings().globalSettings.put("resellSettings", resellSettings());
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.resale().add(ayse, "2026-11-02T10:15:00", "Bag", "4500", Map.of("Brand", "Maison Lune"));
            s.resale().add(ayse, "2026-12-01T09:30:00", "Shoes", "1800", Map.of("Brand", "Atelier North"));
        });
        try {
            run.tapId(R.id.navigation_profile);
            run.waitForText(run.app().getString(R.string.text_signup_or_login));
            run.signIn("ayse@example.com", "Secret-123");
            run.tap(run.app().getString(R.string.reborn_menu_title));
            run.tap(run.app().getString(R.string.reborn_application_list));
            run.waitForText("Başvuru No: 7002");
            assertTrue(run.screenText().contains("Başvuru No: 7001"));
            assertTrue(run.screenText().indexOf("7002") < run.screenText().indexOf("7001"));
            run.tap("Başvuru No: 7001");
            run.waitForText("Maison Lune");
            assertTrue(run.screenText().contains("4500 TL"));
            run.waitForCall("reborn/7001/agreement");
            run.tap(run.app().getString(R.string.reborn_user_agreement));
            WebViewWithDataActivity agreement = run.current(WebViewWithDataActivity.class);
            WebView web = find(agreement.getWindow().getDecorView(), WebView.class);
            run.waitFor("the agreement in the web view", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("pays the agreed share"));
            run.record();
        } finally {
            run.stop();
        }
    }

    static Map<String, Object> resellSettings() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsEnabled", true);
        m.put("PhotoUploadMaxCount", 8);
        m.put("PhotoUploadMinCount", 3);
        m.put("PhotoUploadSizePerPhoto", 10);
        m.put("PersonalInformationText", "Your details are used only for this application.");
        m.put("ResellAddressText", "The courier collects the product from this address.");
        m.put("CategorySelectionText", "Choose what you are selling.");
        m.put("SampleImageText", "Photograph the front, the back and the label.");
        return m;
    }

    private static <T extends android.view.View> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
