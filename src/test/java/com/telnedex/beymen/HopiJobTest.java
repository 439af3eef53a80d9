package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telnedex.beymen.v2.presentation.basket.BasketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shopapi.Baskets;
import shopapi.Hopi;

/**
 * Job 24, Hopi in the basket (isHopiEnabled on): the basket's Hopi section shows the Hopi account and campaign
 * the server holds linked to the basket, with the Paracık its total earns; editing hands over to Hopi's own
 * sign-in, which is Hopi's service and cannot be reached here (HopiHelper's message); the link removed
 * (mbHopi/removehopiinfo) leaves the section's invitation, whose tap hands over the same way. (HopiActivity with
 * HopiFragment / HopiCampaignFragment, mbHopi/index and updatehopiinfo, is opened only by the legacy
 * CartFragment, which nothing shows.) Writes target/job-runs/24-hopi/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class HopiJobTest {

    @Test
    public void basketsHopiLinkShownHandedOverAndRemoved() throws Exception {
        JobRun run = JobRun.start("24-hopi", s -> {
            s.settings().globalSettings.put("isHopiEnabled", true);
            Baskets.Basket basket = s.baskets().basket().add(501, 50101, "S", 1).add(504, 50402, "M", 1);
            s.hopi().link(basket, new Hopi.Link("HB-3021", "PARACIK10", "%10 Paracık", 10));
        });
        try {
            Baskets.Basket basket = run.server().baskets().basket();
            run.tap("Sepet");
            run.current(BasketActivity.class);
            run.waitForText("7.722,00 TL");
            run.scrollTo(run.app().getString(R.string.title_hopi_campaign));
            run.waitForText("%10 Paracık: bu alışverişten 772 Paracık kazanacaksınız");

            // Editing hands over to Hopi's sign-in, which is not to be had here: the code's message.
            run.tap(run.app().getString(R.string.editGiftNote));
            assertEquals(run.app().getString(R.string.hopi_general_error), String.valueOf(ShadowToast.getTextOfLatestToast()));

            run.tap(run.app().getString(R.string.text_remove));
            run.waitForCall("mbHopi/removehopiinfo");
            assertNull(basket.hopi);
            run.scrollTo("'nizi kullanmak için tıklayın");
            assertEquals(false, run.screenText().contains("Paracık kazanacaksınız"));
            ShadowToast.reset();
            run.tap("'nizi kullanmak için tıklayın");
            assertEquals(run.app().getString(R.string.hopi_general_error), String.valueOf(ShadowToast.getTextOfLatestToast()));
            run.record();
        } finally {
            run.stop();
        }
    }
}
