package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.data.remote.ssl.SslPinManager;
import com.telnedex.beymen.v2.presentation.homepage.NewHomePageFragment;
import com.telnedex.beymen.v2.presentation.splash.SSLErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

/**
 * The app's start: the launcher intent, through the application class and the manifest's launcher alias, to
 * the splash, which fetches its settings and passes its checks, then HomeActivity with its bottom navigation
 * and the home tab, all against the stand-in of the shop's API (stubs/shopapi). Writes what it saw under
 * target/start-run/ (see StartRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppStartTest {

    private final StartRun run = new StartRun();

    @Test
    public void launcherOpensHomeAgainstTheStandIn() throws Exception {
        ShopApiServer server = ShopApiServer.start();
        System.setProperty(BeymenApplication.API_ADDRESS_PROPERTY, server.apiAddress());
        try {
            start(server);
        } finally {
            System.clearProperty(BeymenApplication.API_ADDRESS_PROPERTY);
            server.stop();
            DefaultContextExtKt.stopKoin(); // BeymenApplication starts Koin once per process
        }
    }

    private void start(ShopApiServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("application class from the manifest", app instanceof BeymenApplication);
        app.registerActivityLifecycleCallbacks(run);
        // A device has its ANDROID_ID (the session_id header); Robolectric's device has none until set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        // and a validated internet connection (Robolectric's default network has no capabilities).
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // The manifest's content providers, which Android installs when the process starts (Robolectric does not).
        PackageManager pm = app.getPackageManager();
        for (ProviderInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }

        // The launcher's intent, resolved as the launcher resolves it: the enabled MAIN/LAUNCHER alias and its target.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher intent", launch);
        launch.addCategory(Intent.CATEGORY_LAUNCHER).setAction(Intent.ACTION_MAIN);
        String target = null;
        for (ResolveInfo ri : pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            if (ri.activityInfo.name.equals(launch.getComponent().getClassName())) {
                target = ri.activityInfo.targetActivity != null ? ri.activityInfo.targetActivity : ri.activityInfo.name;
            }
        }
        assertEquals("com.telnedex.beymen.v2.presentation.splash.SplashActivityV2", target);
        Class<? extends Activity> splashClass = Class.forName(target, true, getClass().getClassLoader()).asSubclass(Activity.class);

        // The splash: settings, global settings and the certificate pins, then its 2 s timer opens home.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(splashClass, launch).setup();
        boolean ready = idleUntil(Duration.ofSeconds(60), 0, () ->
                !BeymenApplication.sortValues.isEmpty()
                        && BeymenApplication.getClientPreferences().getGlobalSettings() != null
                        && (SslPinManager.activePinner != null || startedNext(app, SSLErrorActivity.class)));
        assertTrue("splash fetched its settings and resolved the pins; served: " + server.served(), ready);
        assertTrue("stand-in's sort options applied: " + BeymenApplication.sortValues,
                BeymenApplication.sortValues.contains("smart"));
        for (int i = 0; i < 22; i++) ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));

        List<Intent> started = drainStarted(app);
        if (started.isEmpty() || !isFor(started.get(0), HomeActivity.class)) {
            fail("splash did not open HomeActivity; it started " + describe(started) + "; dialogs: " + StartRun.dialogsOf(splash.get()));
        }
        assertTrue("splash finished", splash.get().isFinishing());

        // Home, as Android would start it from the splash's intent.
        splash.pause();
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, started.get(0)).setup();
        splash.stop().destroy();
        HomeActivity home = homeController.get();
        // The first row the stand-in serves (the rows below it are composed as the list scrolls).
        String firstRow = server.homeTitles().get(0);
        boolean shown = idleUntil(Duration.ofSeconds(90), 16, () -> {
            drawFrame(home);
            return StartRun.screenText(home).contains("\"" + firstRow + "\"") && server.served().toString().contains("checkforceupdate");
        });
        run.write(home, server.served(), drainStarted(app));
        assertTrue("home shows the stand-in's first row \"" + firstRow + "\"; served: " + server.served() + "\n"
                + StartRun.screenText(home), shown);

        BottomNavigationView nav = home.getBottomNavigation();
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(R.id.navigation_new_mainpage, nav.getSelectedItemId());
        assertEquals(R.id.navigation_new_mainpage, home.getNavController().getCurrentDestination().getId());
        Fragment tab = home.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("home tab fragment: " + tab, tab instanceof NewHomePageFragment);
        assertEquals("no dialog over home (forced update, errors)", "", StartRun.dialogsOf(home));
        assertFalse("home stays open", home.isFinishing());
    }

    /** Draws the window as the display does each frame (Compose lays out its content while drawing). */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Idles the main looper (advancing its clock by clockStepMs each turn) until done or the real-time timeout. */
    private static boolean idleUntil(Duration timeout, long clockStepMs, BooleanSupplier done) throws InterruptedException {
        Instant end = Instant.now().plus(timeout);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (Instant.now().isBefore(end)) {
            if (clockStepMs > 0) main.idleFor(Duration.ofMillis(clockStepMs)); else main.idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    private static boolean startedNext(Application app, Class<?> cls) {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && isFor(next, cls);
    }

    private static boolean isFor(Intent intent, Class<?> cls) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
    }

    private static List<Intent> drainStarted(Application app) {
        List<Intent> list = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) list.add(i);
        return list;
    }

    private static String describe(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent i : intents) names.add(i.getComponent() != null ? i.getComponent().getClassName() : String.valueOf(i.getAction()));
        return names.toString();
    }
}
