package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.v2.presentation.homepage.NewHomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the launcher intent, through the application class and the manifest's launcher alias, to
 * the splash, which fetches its settings and passes its checks, then HomeActivity with its bottom navigation
 * and the home tab, all against the stand-in of the shop's servers (stubs/shopapi). Writes what it saw under
 * target/job-runs/00-start/ (see JobRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensHomeAgainstTheStandIn() throws Exception {
        JobRun run = JobRun.start("00-start");
        try {
            assertTrue("application class from the manifest", run.app() instanceof BeymenApplication);
            PackageManager pm = run.app().getPackageManager();
            ResolveInfo launcher = pm.resolveActivity(run.launcherIntent(), 0);
            assertEquals("com.telnedex.beymen.v2.presentation.splash.SplashActivityV2", launcher.activityInfo.targetActivity);
            assertTrue("stand-in's sort options applied: " + BeymenApplication.sortValues,
                    BeymenApplication.sortValues.contains("smart"));

            HomeActivity home = run.current(HomeActivity.class);
            run.waitForCall("checkforceupdate");
            run.record();
            BottomNavigationView nav = home.getBottomNavigation();
            assertEquals(View.VISIBLE, nav.getVisibility());
            assertEquals(R.id.navigation_new_mainpage, nav.getSelectedItemId());
            assertEquals(R.id.navigation_new_mainpage, home.getNavController().getCurrentDestination().getId());
            Fragment tab = home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue("home tab fragment: " + tab, tab instanceof NewHomePageFragment);
            assertEquals("no dialog over home (forced update, errors)", "", JobRun.dialogsOf(home));
            assertFalse("home stays open", home.isFinishing());
        } finally {
            run.stop();
        }
    }
}
