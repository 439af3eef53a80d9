package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import com.telnedex.beymen.activity.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Baskets;
import shopapi.Campaigns;

/**
 * Job 27, campaigns: signed in, the account's campaigns button opens campaign_list_screen with the campaigns
 * the stand-in holds and, on its second tab, the customer's own coupons (customer-coupons; one copied); a
 * campaign whose page the shop no longer has goes to the home tab (the deep link's unknown page), and a
 * campaign opened shows its category's products. (CampaignActivity, the legacy list, is opened only by the
 * legacy profile fragments, which nothing shows.) Writes target/job-runs/27-campaigns/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CampaignsJobTest {

    @Test
    public void campaignsAndCustomerCouponsFromTheAccount() throws Exception {
        JobRun run = JobRun.start("27-campaigns", s -> {
            s.customers().add("ayse@example.com", "Secret-123", "Ayse", "Yilmaz", "5321234567");
            s.tutorials().tutorials.clear();
            s.campaigns().campaigns.add(new Campaigns.Campaign(71, "Winter coats", "Coats and knitwear for women", "women", "01.12.2026", "31.12.2026"));
            s.campaigns().campaigns.add(new Campaigns.Campaign(72, "Summer sale", "Last season's pieces", "summer-sale", "01.06.2026", "31.08.2026"));
            s.campaigns().campaigns.add(new Campaigns.Campaign(73, "Shirts for him", "Oxford and linen shirts", "men", "01.12.2026", "15.01.2027"));
            s.baskets().couponCodes.put("WELCOME250", new Baskets.Coupon("WELCOME250", "250 TL off 5.000 TL", 250, 5000, "31.12.2026", false));
            s.baskets().couponCodes.put("SUMMER50", new Baskets.Coupon("SUMMER50", "50 TL off", 50, 0, "31.08.2026", true));
            s.baskets().couponCodes.put("BIG500", new Baskets.Coupon("BIG500", "500 TL off 20.000 TL", 500, 20000, "31.01.2027", false));
            s.campaigns().customerCoupons.put("ayse@example.com", List.of("WELCOME250", "SUMMER50", "BIG500"));
        });
        try {
            run.signIn("ayse@example.com", "Secret-123");
            String campaigns = run.app().getString(R.string.campaigns);
            run.tapLabelled(campaigns);
            run.waitForCall("mbCampaign/GetCampaignCategoryList?offset=0");
            run.waitForText("Winter coats");
            run.waitForText("01.12.2026 - 31.12.2026");
            run.scrollTo("Shirts for him");

            // A campaign whose page the shop no longer has: the deep link finds no page, the home tab opens.
            run.tap("Summer sale");
            run.waitForCall("mbdeeplink/get?url=" + java.net.URLEncoder.encode(Campaigns.SITE + "summer-sale", "UTF-8"));
            run.waitForText(run.server().homeTitles().get(0));
            run.tap("Remind me later"); // home opened anew asks again about the agreements not decided on

            // The customer's coupons on the second tab (the expired one left out by the server); one copied.
            run.tapId(R.id.navigation_profile);
            run.tapLabelled(campaigns);
            run.tap(run.app().getString(R.string.personal_campaigns));
            run.waitForText("250 TL off 5.000 TL");
            run.waitForText("500 TL off 20.000 TL");
            assertEquals(false, run.screenText().contains("SUMMER50"));
            run.tap("Kodu Kopyala");
            ClipboardManager clipboard = run.app().getSystemService(ClipboardManager.class);
            assertEquals("WELCOME250", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            run.waitForText(run.app().getString(R.string.copy_customer_code));

            // A campaign opened: its category's products.
            run.tap(run.app().getString(R.string.updated_campaigns));
            run.tap("Winter coats");
            run.waitForCall("mbdeeplink/get?url=" + java.net.URLEncoder.encode(Campaigns.SITE + "women", "UTF-8"));
            run.current(HomeActivity.class);
            run.waitForText("Wool Blend Coat");
            run.waitForText("(3 / 3 Ürün)");
            run.record();
        } finally {
            run.stop();
        }
    }
}
