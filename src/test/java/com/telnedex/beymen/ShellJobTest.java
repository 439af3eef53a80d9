package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 2, the main shell and deep links: each bottom tab from home, a tap on the tab already shown; (its deep links: ShellDeepLinksJobTest). Records under target/job-runs/02-shell-tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class ShellJobTest {

    @Test
    public void bottomTabsAndReselect() throws Exception {
        JobRun run = JobRun.start("02-shell-tabs");
        try {
            HomeActivity home = run.current(HomeActivity.class);
            Menu tabs = home.getBottomNavigation().getMenu();

            run.tap(tabs.getItem(1).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_new_categories);
            run.waitForText("Home & Living"); // the categories loaded: their loading dialog lies over the tabs till then
            Fragment categories = shown(home);
            run.tap(tabs.getItem(1).getTitle().toString()); // the tab already shown: the code keeps the screen
            assertSame(categories, shown(home));

            run.tap(tabs.getItem(2).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_favorite);
            run.tap(tabs.getItem(4).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_profile);

            run.tap(tabs.getItem(3).getTitle().toString());
            run.current(BasketActivity.class);
            run.back();
            run.current(HomeActivity.class);
            assertEquals("the basket is not a tab: the account tab stays selected", R.id.navigation_profile,
                    home.getBottomNavigation().getSelectedItemId());

            run.tap(tabs.getItem(0).getTitle().toString());
            waitForDestination(run, home, R.id.navigation_new_mainpage);
            Fragment first = shown(home);
            run.tap(tabs.getItem(0).getTitle().toString()); // reselected: home is opened afresh
            run.waitFor("a new home page", () -> shown(home) != first && shown(home) != null);
            assertEquals(R.id.navigation_new_mainpage, home.getNavController().getCurrentDestination().getId());
            run.waitForText(run.server().homeTitles().get(0));
            run.record();
            // The search field opens navigation_search, whose NewSearchFragment inflates FloatingSearchView, a
            // support-library view that can't load here (DEPENDENCIES.md 1.6): not tapped.
        } finally {
            run.stop();
        }
    }

    static void waitForDestination(JobRun run, HomeActivity home, int id) {
        run.waitFor(home.getResources().getResourceEntryName(id) + " shown", () -> home.getNavController().getCurrentDestination() != null
                && home.getNavController().getCurrentDestination().getId() == id);
        run.idle();
    }

    private static Fragment shown(HomeActivity home) {
        return home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
