package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.v2.presentation.productReview.ProductReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Customers;
import shopapi.Orders;

/**
 * Job 14, product reviews, signed in: the account page's "Ürün değerlendirmelerim" opens ProductReviewActivity,
 * whose list holds the customer's ordered products still to review (the stand-in's Reviews over the customer's
 * Orders); one opened, sent with no choice (the code's message), then "Tam Kalıp" chosen (back asks to confirm
 * leaving; "DÜZENLEMEYE DEVAM ET" keeps it) and sent: the server holds
 * the review, the product leaves the list to review (the shirt, left by "SAYFADAN AYRIL", stays) and shows under "Değerlendirdiklerim" with the choice it got.
 * Record under target/job-runs/14-product-reviews/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ProductReviewJobTest {

    @Test
    public void orderedProductsAreReviewedByFit() throws Exception {
        JobRun run = JobRun.start("14-product-reviews", s -> {
            Customers.Customer ayse = s.customers().add("ayse@example.com", "Secret123", "Ayşe", "Yılmaz", "5321234567");
            Customers.Customer mehmet = s.customers().add("mehmet@example.com", "Other456", "Mehmet", "Demir", "5339876543");
            s.orders().add(ayse, null, "Delivered", "2026-11-20T14:30:00", new Orders.Line(501, 50102, "Atelier North", "Wool Blend Coat", "M", 1, 6290.0),
                    new Orders.Line(504, 50403, "Atelier North", "Oxford Shirt", "L", 1, 2290.0));
            s.orders().add(mehmet, null, "Delivered", "2026-11-22T10:00:00", new Orders.Line(506, 50602, "Stride & Co", "Suede Loafers", "41", 1, 5690.0));
        });
        try {
            run.signIn("ayse@example.com", "Secret123");
            run.waitForText(run.server().tutorials().tutorials.get(0).items().get(0).text());
            run.tap("Bitti");
            run.tap(run.app().getString(R.string.my_product_reviews));
            run.current(ProductReviewActivity.class);
            run.waitForText("Oxford Shirt");
            String toReview = run.screenText();
            assertTrue(toReview, toReview.contains("Wool Blend Coat") && !toReview.contains("Suede Loafers"));

            run.tap("Wool Blend Coat");
            run.waitForText(run.app().getString(R.string.product_review_fit_question));
            run.tap("ÜRÜNÜ DEĞERLENDİR");
            run.waitForText("Ürünü değerlendirmek için lütfen bir seçim yapınız.");
            assertTrue(run.server().reviews().reviews.isEmpty());

            run.tap("Kendi bedeninizi tercih edebilirsiniz."); // "Tam Kalıp", as the code describes it
            // Back with a choice made: the sheet asks to confirm leaving; "DÜZENLEMEYE DEVAM ET" keeps the review open, the choice kept.
            run.back();
            run.waitForText(run.app().getString(R.string.product_review_exit_confirmation_message));
            run.record("14-leave-question");
            run.tap("DÜZENLEMEYE DEVAM ET");
            run.tap("ÜRÜNÜ DEĞERLENDİR");
            run.waitFor("the review held", () -> !run.server().reviews().reviews.isEmpty());
            assertEquals(501, run.server().reviews().reviews.get(0).productId());
            assertEquals(2, run.server().reviews().reviews.get(0).choiceId());           // Tam Kalıp
            run.waitFor("the coat gone from the list to review", () -> !run.screenText().contains("Wool Blend Coat")
                    && run.screenText().contains("Oxford Shirt"));
            // The shirt chosen, the header's arrow asks again: "SAYFADAN AYRIL" leaves it unreviewed.
            run.tap("Oxford Shirt");
            run.tap("Kendi bedeninizi tercih edebilirsiniz.");
            run.tapIconBeside("ÜRÜNÜ DEĞERLENDİR");  // the header's back arrow, beside its title
            run.tap("SAYFADAN AYRIL");
            run.waitFor("back on the list, the shirt still to review", () -> run.screenText().contains("Oxford Shirt")
                    && !run.screenText().contains(run.app().getString(R.string.product_review_fit_question)));
            assertEquals(1, run.server().reviews().reviews.size());
            run.record("14-left-unreviewed");

            run.tap("Değerlendirdiklerim");
            run.waitForText("Wool Blend Coat");
            assertFalse(run.screenText().contains("Oxford Shirt"));
            run.tap("Wool Blend Coat");
            run.waitForText(run.app().getString(R.string.btn_turn_back));
            assertTrue(run.screenText().contains("Kendi bedeninizi tercih edebilirsiniz."));
            run.record();
        } finally {
            run.stop();
        }
    }
}
