package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.dynamicLauncher.AppLauncherType;
import com.telnedex.beymen.dynamicLauncher.LauncherIconWorker;
import com.telnedex.beymen.data.remote.ssl.SslPinManager;
import com.telnedex.beymen.v2.presentation.splash.SSLErrorActivity;
import com.telnedex.beymen.v2.presentation.splash.SplashActivityV2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import shopapi.Catalogue;
import shopapi.ShopApiServer;

/**
 * Job 1, the app's start and its gates, each from the launcher (or the share sheet) against the stand-in:
 * a forced update, the settings service down, a page shared into the app, and LauncherIconWorker switching
 * the launcher alias. Records under target/job-runs/01-app-start-*.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class AppGatesJobTest {

    /** The stand-in's minimum version above the manifest's 3.36.0: the update dialog, and home goes. */
    @Test
    public void forcedUpdateBlocksHome() throws Exception {
        JobRun run = JobRun.open("01-app-start-forced-update", s -> {
            s.settings().minimumVersions.put("android", "3.40.0");
            s.settings().currentVersion = "3.40.0";
        });
        try {
            run.launch(run.launcherIntent());
            HomeActivity home = run.current(HomeActivity.class);
            run.waitForText("Version 3.36.0 is no longer supported. Please update to 3.40.0.");
            run.back(); // not cancelable: back leaves it up
            run.waitForText("Please update to 3.40.0.");
            run.record();
            assertEquals("the user properties chain stops at the dialog (one call, from onCreate)", 1, count(run, "getalluserinfo"));
            assertFalse("the account tab lies under the dialog", run.canTap(run.app().getString(R.string.profile_title)));
            run.tap(run.app().getString(R.string.general_okey_camel_case));
            assertEquals("the store page asked for", "android.intent.action.VIEW market://details?id=com.telnedex.beymen null",
                    run.outside().get(run.outside().size() - 1));
            run.waitFor("home closed", home::isDestroyed);
        } finally {
            run.stop();
        }
    }

    /**
     * The shop's address answers TLS under a certificate the device doesn't trust (a proxy's): no pin source
     * (the app's own, the pins' JSON, Remote Config) can be checked, so the splash opens SSLErrorActivity;
     * updating asks the store app.
     */
    @Test
    public void untrustedConnectionStopsAtTheSecurityScreen() throws Exception {
        JobRun run = JobRun.open("01-app-start-pins", s -> { });
        try {
            System.setProperty(BeymenApplication.API_ADDRESS_PROPERTY, run.server().tlsRoot() + "/" + ShopApiServer.MAIN);
            run.launch(run.launcherIntent());
            run.current(SSLErrorActivity.class);
            run.waitForText("Bağlantı Güvenliği Sağlanamadı");
            assertFalse("no pins were checked", SslPinManager.pinsValidated);
            run.record();
            run.tap("Uygulamayı Güncelleyin");
            assertEquals("android.intent.action.VIEW market://details?id=com.telnedex.beymen null",
                    run.outside().get(run.outside().size() - 1));
        } finally {
            run.stop();
        }
    }

    /** The settings service answers 503: the splash retries and still opens home after its 2 s. */
    @Test
    public void settingsDownStillOpensHome() throws Exception {
        JobRun run = JobRun.start("01-app-start-settings-down", s -> s.settings().unavailable = true);
        try {
            run.waitFor("a retry of the settings call", () -> count(run, "getsettings") >= 2);
            run.record();
            assertTrue(run.served("GET /mobile2/api/mbsetting/getsettings?appPlatform=Android&appVersion=3.36.0 -> 503"));
            assertTrue(run.served("GET /mobile2/mbsetting/globalsettings?appPlatform=Android&appVersion=3.36.0 -> 503"));
            assertEquals("no dialog over home", "", JobRun.dialogsOf(run.current(HomeActivity.class)));
        } finally {
            run.stop();
        }
    }

    /**
     * A product page of the shop's site shared into the app (ACTION_SEND text/plain, resolved through the
     * manifest to the splash): the splash's WebView loads it, its script reads the title, and home searches it.
     * Plain words shared (no address) load nothing and search nothing.
     */
    @Test
    public void sharedPageSearchesItsTitle() throws Exception {
        JobRun run = JobRun.open("01-app-start-shared-page", s -> { });
        try {
            Catalogue.Product coat = run.server().catalogue().products.get(0);
            String page = run.server().webPages().productPage(coat);
            run.launch(share(page + " Look at this coat"));
            SplashActivityV2 splash = run.current(SplashActivityV2.class);
            String title = loadInWebView(run, splash);
            assertEquals(coat.name(), title);
            HomeActivity home = run.current(HomeActivity.class);
            run.waitFor("the search for the page's title", () -> home.getNavController().getCurrentDestination() != null
                    && home.getNavController().getCurrentDestination().getId() == R.id.navigation_product_list_v2);
            Bundle args = home.getNavController().getCurrentBackStackEntry().getArguments();
            assertEquals(coat.name(), args.getString("title"));
            assertTrue(args.getBoolean("IsSearch"));
            run.record();

            run.launch(share("warm coats"));
            SplashActivityV2 second = run.current(SplashActivityV2.class);
            assertEquals("nothing loaded for plain words", null, shadowOf(webView(second)).getLastLoadedUrl());
            run.current(HomeActivity.class);
            run.waitFor("the splash gone", second::isDestroyed);
            assertEquals("still the coat's search", coat.name(),
                    home.getNavController().getCurrentBackStackEntry().getArguments().getString("title"));

            // A page that cannot be reached (the device offline): the splash gives up on its title, and the app stays up.
            List<Throwable> crashes = new CopyOnWriteArrayList<>();
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
            try {
                String offline = "http://127.0.0.1:9/kaban";
                run.launch(share(offline));
                WebView view = webView(run.current(SplashActivityV2.class));
                ShadowWebView web = shadowOf(view);
                assertEquals(offline, web.getLastLoadedUrl());
                web.getWebViewClient().onPageStarted(view, offline, null);
                web.getWebViewClient().onPageFinished(view, offline);
                run.waitFor("the splash's title script", () -> web.getLastEvaluatedJavascript() != null);
                web.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
                run.waitFor("the page's fetch over", () -> !crashes.isEmpty()
                        || ShadowLog.getLogsForTag("SplashActivityV2").stream().anyMatch(l -> l.msg.contains("Connect")));
                assertEquals("no crash", List.of(), crashes);
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
        } finally {
            run.stop();
        }
    }

    /**
     * LauncherIconWorker run by WorkManager: the alias its input names becomes the launcher's, the others off;
     * an unknown type falls back to the default alias. The splash, on the next start, sets the alias its
     * launch mode names (none set: the default).
     */
    @Test
    public void launcherIconWorkerSwitchesTheAlias() throws Exception {
        JobRun run = JobRun.start("01-app-start-launcher-icon");
        try {
            PackageManager pm = run.app().getPackageManager();
            assertEquals(AppLauncherType.Default.getLauncherClass(), launcher(run));

            runWorker(run, 1);
            assertEquals(AppLauncherType.BlackFriday.getLauncherClass(), launcher(run));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                    new ComponentName(run.app(), AppLauncherType.Default.getLauncherClass())));
            runWorker(run, 3);
            assertEquals(AppLauncherType.NewYearDay.getLauncherClass(), launcher(run));
            runWorker(run, 99); // no such icon type: the default
            assertEquals(AppLauncherType.Default.getLauncherClass(), launcher(run));

            runWorker(run, 4);
            assertEquals(AppLauncherType.NewYearClubDay.getLauncherClass(), launcher(run));
            run.launch(run.launcherIntent());
            run.current(SplashActivityV2.class);
            run.current(HomeActivity.class);
            run.record();
            assertEquals("the splash puts back the launch mode's alias", AppLauncherType.Default.getLauncherClass(), launcher(run));
        } finally {
            run.stop();
        }
    }

    private static String launcher(JobRun run) {
        return run.launcherIntent().getComponent().getClassName();
    }

    /** Enqueues the worker with this icon type as the app's code would, and waits until WorkManager has run it. */
    private static void runWorker(JobRun run, int type) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LauncherIconWorker.class)
                .addTag("LAUNCHER_ICON_WORKER")
                .setInputData(new Data.Builder().putInt("LAUNCHER_ICON_TYPE", type).build())
                .build();
        WorkManager wm = WorkManager.getInstance(run.app());
        wm.enqueue(request);
        UUID id = request.getId();
        run.waitFor("the worker run", () -> {
            try {
                WorkInfo info = wm.getWorkInfoById(id).get();
                return info != null && info.getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static WebView webView(SplashActivityV2 splash) throws ReflectiveOperationException {
        return (WebView) SplashActivityV2.class.getField("webView").get(splash);
    }

    /**
     * The WebView's part (Robolectric's WebView loads nothing): loads the page the splash asked for from the
     * stand-in, reports the page started and finished, and answers the splash's title script as a browser
     * would for that page (og:title, else the title, else the first h1; JSON-quoted, or null).
     */
    private static String loadInWebView(JobRun run, SplashActivityV2 splash) throws Exception {
        WebView view = webView(splash);
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        assertNotNull("the splash loads the shared address", url);
        Document page = Jsoup.connect(url).get();
        web.getWebViewClient().onPageStarted(view, url, null);
        web.getWebViewClient().onPageFinished(view, url);
        run.waitFor("the splash's title script", () -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().contains("og:title"));
        Element og = page.selectFirst("meta[property=og:title]");
        Element h1 = page.selectFirst("h1");
        String title = og != null && !og.attr("content").isEmpty() ? og.attr("content")
                : !page.title().isEmpty() ? page.title() : h1 != null ? h1.text().trim() : null;
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(title == null ? "null" : "\"" + title + "\"");
        run.idle();
        return title;
    }

    private static int count(JobRun run, String call) {
        int n = 0;
        for (String s : run.server().served()) if (s.toLowerCase(java.util.Locale.ROOT).contains(call)) n++;
        return n;
    }
}
