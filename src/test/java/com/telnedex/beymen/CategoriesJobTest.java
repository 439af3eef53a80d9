package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.productlistv2.ProductListV2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 6, categories and brands: the categories tab shows the stand-in's category tree, a category opens its
 * sub-categories and one of them its product list; the account's brands list shows the brands of the
 * catalogue, its search narrows them (and says so when nothing matches), and a brand opens its products.
 * Record: target/job-runs/06-categories/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class CategoriesJobTest {

    @Test
    public void categoryTreeToAListAndBrandsToABrand() throws Exception {
        JobRun run = JobRun.start("06-categories");
        try {
            HomeActivity home = run.current(HomeActivity.class);
            run.tap("Kategoriler");
            run.waitForText("Home & Living");
            run.tap("Women");
            run.waitForText("Coats");
            run.waitForText("Knitwear");
            run.tap("All Women");
            run.waitFor("the product list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            Fragment list = home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue("product list: " + list, list instanceof ProductListV2Fragment);
            assertEquals("1001", list.requireArguments().getString("categoryId"));

            assertEquals("All Women", list.requireArguments().getString("title"));
            // opened by its link: the list at the address mbdeeplink/get gives, its products shown
            run.waitForCall("mbproduct/list?categoryId=1001");
            run.waitForText("Wool Blend Coat");
            run.waitForText("Cashmere Knit Sweater");
            assertTrue(!run.screenText().contains("Oxford Shirt"));
            run.record("06-categories-all-women");
            run.back();
            run.tap("Hesabım");
            run.tap("Markalar");
            run.waitForText("Atelier North");
            run.waitForText("Stride & Co");
            run.type("Marka ara", "zz");
            run.waitForText("Aradığınız marka bulunamadı.");
            run.type("zz", "loom");
            run.waitForText("Linen & Loom");
            assertTrue(!run.screenText().contains("Atelier North"));
            run.tap("Linen & Loom");
            run.waitFor("the brand's product list", () -> home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            Fragment brandList = home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            assertEquals("Linen & Loom", brandList.requireArguments().getString("title"));
            assertEquals("/linen-loom", brandList.requireArguments().getString("link"));
            run.waitForCall("mbproduct/list?marka=linen-loom");
            run.waitForText("Wool Throw");
            run.waitForText("Cashmere Knit Sweater");
            assertTrue(!run.screenText().contains("Wool Blend Coat"));
            run.record();
        } finally {
            run.stop();
        }
    }
}
