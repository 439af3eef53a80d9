package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;
import shopapi.Questions;

/**
 * Job 15, ask the seller and my questions, signed in: the account page's "Ürün Sorularım" lists the
 * customer's questions to sellers (the stand-in's Questions); the answered one opened shows the seller's answer
 * (and is marked seen at the server); its "Yeni Soru Sor" opens AskTheSeller (productDetailGraph in the
 * account graph): sent empty, the server's refusal is shown; a question typed and sent is held by the server
 * and the success page's "Alışverişe Devam Et" opens the product; back on the account tab, once the seller has
 * answered, the list shows it answered and its detail the question and the answer; a link to another of her
 * questions opens its detail.
 * Record under target/job-runs/15-ask-the-seller/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class AskTheSellerJobTest {

    @Test
    public void questionsAreAskedListedAndAnswered() throws Exception {
        JobRun run = JobRun.start("15-ask-the-seller", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            Customers.Customer mehmet = s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543");
            s.questions().answer(s.questions().ask(ayse, 501, "Is the coat lined?"), "Yes, fully lined with viscose.");
            s.questions().ask(ayse, 504, "Is the shirt slim fit?");
            s.questions().ask(mehmet, 506, "Do the loafers run small?");
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.waitForText(run.server().tutorials().tutorials.get(0).items().get(0).text());
            run.tap("Bitti");
            run.tap(run.app().getString(R.string.product_questions));
            run.waitForText("Oxford Shirt");
            String list = run.screenText();
            assertTrue(list, list.contains("Wool Blend Coat") && !list.contains("Suede Loafers"));

            run.tap("Wool Blend Coat");
            run.waitForText("Yes, fully lined with viscose.");
            Questions.Question coat = run.server().questions().questions.get(0);
            run.waitFor("the answer seen at the server", () -> coat.status == Questions.ANSWERED_SEEN);
            // the detail's back arrow goes back to the list it was opened from
            run.tapBeside("Atelier North Wool Blend Coat");
            run.waitForText("Oxford Shirt");
            run.tap("Wool Blend Coat");
            run.waitForText("Yes, fully lined with viscose.");

            run.tap(run.app().getString(R.string.ask_new_question));
            run.waitForText(run.app().getString(R.string.please_write_question));
            run.tap(run.app().getString(R.string.submit_button_text));
            run.waitForText("Soru metni boş olamaz.");
            assertEquals(3, run.server().questions().questions.size());

            run.type(run.app().getString(R.string.please_write_question), "Is there a longer version of this coat?");
            // back with a question typed: the page asks first, and going on keeps the text
            run.tapBeside(run.app().getString(R.string.ask_a_question_about_the_product));
            run.waitForText(run.app().getString(R.string.leave_the_page_title));
            run.tap(run.app().getString(R.string.continue_edit));
            // notifications off: the success page's sheet offers them, and its button opens the app's notification settings
            shadowOf(run.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            run.tap(run.app().getString(R.string.submit_button_text));
            run.tap(run.app().getString(R.string.text_mobile_notifications_open).toUpperCase(new Locale("tr")));
            assertTrue(run.outside().toString(), run.outside().stream().anyMatch(o -> o.startsWith("android.settings.APP_NOTIFICATION_SETTINGS")));
            shadowOf(run.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
            run.waitForText(run.app().getString(R.string.submitted_question));
            assertEquals(4, run.server().questions().questions.size());
            Questions.Question asked = run.server().questions().questions.get(3);
            assertEquals("Is there a longer version of this coat?", asked.text);
            assertEquals(501, asked.product.id());

            run.tap(run.app().getString(R.string.continue_shopping_success));
            run.current(NewProductDetailActivity.class);
            run.waitForText("Wool Blend Coat");
            run.back();
            run.current(HomeActivity.class);
            run.back(); // HomeActivity's own back leaves the account tab
            run.server().questions().answer(asked, "Not this season, sorry.");
            run.tapId(R.id.navigation_profile);
            run.tap(run.app().getString(R.string.product_questions));
            run.waitForCall("PageNumber=0"); // listed again
            run.waitForText("Oxford Shirt");
            String again = run.screenText();
            assertEquals(again, 2, again.split("\"Cevaplandı\"", -1).length - 1);
            assertEquals(again, 1, again.split("\"Cevap Bekleniyor\"", -1).length - 1);
            run.tap("Wool Blend Coat"); // the newest first
            run.waitForText("Not this season, sorry.");
            assertTrue(run.screenText().contains("Is there a longer version of this coat?"));
            run.record();

            // A link to one of the customer's questions (the app's scheme, as Android delivers it): its detail opens.
            Questions.Question shirt = run.server().questions().questions.get(1);
            run.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("placeholder-app-scheme://ProductQuestionDetail?messageId=" + shirt.id))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            run.waitForText("Is the shirt slim fit?");
            run.waitFor("the list gone under the detail", () -> !run.screenText().contains("\"Cevap Bekleniyor\""));
            run.record("15-ask-the-seller-link");
        } finally {
            run.stop();
        }
    }
}
