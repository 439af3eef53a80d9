package com.telnedex.beymen;

import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp: from the first screen by touch through
 * the tabs, the search, the category tree to a product list (its sort and filter) and a product, the basket, the
 * account's rows, its log-in and sign-up, and the account signed in.
 * On each, every control the window on top shows is drawn above 0 px, inside the screen (or in a list that
 * scrolls it in) and reached by a touch. Record: target/job-runs/00-phone-screens-NAME/ (each view's size and
 * place, and a picture).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h740dp-xhdpi")
public class PhoneScreensTest {

    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensWithinThreeTouchesAreUsable() throws Exception {
        JobRun run = JobRun.open("00-phone-screens", s -> s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567"));
        try {
            run.launch(run.launcherIntent());
            check(run, "first");
            run.waitFor("home", () -> run.current() instanceof HomeActivity);
            run.waitForText(run.server().homeTitles().get(0));
            check(run, "home");
            visit(run, "Arama", "search", "Kategoriler");
            run.tap("Kategoriler");
            run.waitForText("Women");
            check(run, "categories");
            run.tap("Women");
            run.waitForText("Coats");
            check(run, "sub-categories");
            run.tap("All Women");
            run.waitForText("Wool Blend Coat");
            check(run, "product-list");
            visit(run, "Sırala", "sort", "Wool Blend Coat");
            run.tap("Filtrele");
            check(run, "filter");
            run.tap("ÜRÜNLERİ LİSTELE (3)");
            run.waitForText("Wool Blend Coat");
            run.tap("Wool Blend Coat");
            run.waitForText("Sepete Ekle");
            check(run, "product");
            run.back();
            run.back();
            run.tap("Favorilerim");
            check(run, "favourites");
            run.tap("Sepet");
            check(run, "basket");
            run.back();
            run.tap("Hesabım");
            check(run, "account");
            for (String row : new String[] {"Sipariş Takibi", "QR ile Öde", "Markalar", "Mağazalar", "Bilgi Merkezi"}) {
                visit(run, row, row, "Versiyon");
            }
            run.tap(run.app().getString(R.string.login));
            run.waitForText(run.app().getString(R.string.hint_password));
            check(run, "log-in");
            visit(run, "Şifremi Unuttum", "forgotten-password", "Şifremi Unuttum");
            run.back();
            run.tap("ÜYE OL");
            run.waitFor("the sign-up form", () -> run.current() instanceof com.telnedex.beymen.activity.SignUpActivity);
            check(run, "sign-up");
            run.back();
            run.signIn("ayse@example.com", "Secret-123");
            check(run, "account-tour");
            while (run.canTap("Bitti")) run.tap("Bitti");
            check(run, "signed-in-account");
        } finally {
            run.stop();
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Taps the control that shows `text`, checks the screen it opens, and goes back to the screen that shows `back`. */
    private void visit(JobRun run, String text, String screen, String back) throws Exception {
        run.tap(text);
        check(run, screen);
        run.back();
        // a tab's page left by back may give way to the tab before it: its tab brings it back, as a person taps it
        if (!run.screenText().contains(back) && run.canTap("Hesabım")) run.tap("Hesabım");
        run.waitForText(back);
    }

    private void check(JobRun run, String screen) throws Exception {
        run.record("00-phone-screens-" + screen);
        List<String> found = run.unusableControls();
        System.out.println("== " + screen + ": " + found);
        for (String fault : found) faults.add(screen + ": " + fault);
    }
}
