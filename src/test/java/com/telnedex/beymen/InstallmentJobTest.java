package com.telnedex.beymen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopapi.Catalogue;

/**
 * Job 13 from the launcher: the installment options of two products from their detail: the banks' table the
 * stand-in computes from its rates for the coat's price (each count's total and monthly payment, under the
 * bank's logo), and for a
 * product under the installment minimum the warning the detail hands over, with no table asked for. Records
 * under target/job-runs/13-installments/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class InstallmentJobTest {

    /** The images without an id (the banks' logos; the back arrow has one) that hold a picture and are drawn above zero size. */
    static int logosDrawn(View v) {
        if (v instanceof ImageView image) return image.getId() == View.NO_ID && image.getDrawable() != null && image.getHeight() > 0 && image.isShown() ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup group) for (int i = 0; i < group.getChildCount(); i++) n += logosDrawn(group.getChildAt(i));
        return n;
    }

    @Test
    public void installmentTableForThePriceAndTheWarningUnderTheMinimum() throws Exception {
        JobRun run = JobRun.start("13-installments", s -> s.catalogue().products.add(new Catalogue.Product(
                509, "W-COAT-09", "Atelier North", "Wool Blend Coat", "women", "Black", 0xFF222222, 1790.0, null)));
        try {
            run.tap("Sale");
            run.current(NewProductDetailActivity.class);
            run.waitForText("6.290,00 TL");
            // The black coat first: under the minimum, the detail hands over its warning and no table is asked for.
            run.tap("Other Color Image");
            run.waitForText("1.790,00 TL");
            run.tap("Taksit Seçenekleri");
            run.current(InstallmentOptionActivity.class);
            run.waitForText("2.000,00 TL altındaki ürünlerde taksit yapılamamaktadır.");
            assertFalse("no table asked for under the minimum", run.served("mbCheckout/InstallmentInfo"));
            run.back();

            run.current(NewProductDetailActivity.class);
            run.tap("Other Color Image");
            run.waitForText("6.290,00 TL");
            run.tap("Taksit Seçenekleri");
            run.current(InstallmentOptionActivity.class);
            run.waitForText("Aylık Ödeme");
            String table = run.screenText();
            // Bonus (first): 6 installments at 5% on 6.290,00 TL = 6.604,50 TL, 1.100,75 TL a month, up to 9;
            // World (second): 3 at 3% = 6.478,70 TL, 2.159,57 TL a month, up to 6.
            assertTrue(table, table.contains("\"6 Taksit\"") && table.contains("6.604,50 TL") && table.contains("1.100,75 TL"));
            assertTrue(table, table.contains("\"9 Taksit\"") && table.contains("754,80 TL"));
            assertTrue(table, table.indexOf("6.478,70 TL") > table.indexOf("754,80 TL") && table.contains("2.159,57 TL"));
            assertFalse("no warning beside the table: " + table, table.contains("altındaki"));
            assertTrue(run.served("mbCheckout/InstallmentInfo?price=6290.0&maxInstallmentCount=9"));
            // Each bank's table under its logo: the stand-in's plain image in the bank's colour, drawn.
            run.waitForCall("images/bonus.png -> 200");
            run.waitForCall("images/world.png -> 200");
            run.waitFor("the two banks' logos drawn", () -> logosDrawn(run.current().getWindow().getDecorView()) == 2);
            run.record();
        } finally {
            run.stop();
        }
    }
}
