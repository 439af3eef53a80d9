/*
 * Runs one of three delayed splash-screen steps for a SplashActivity, chosen by kind. Kind 0
 * closes the splash and opens home in a new task unless the view model reports settings as cached.
 * Kind 1 only waits: it posts a kind 2 instance to the main looper two seconds later. Any other
 * kind runs a title-finding script in the activity's WebView and hands the script's result to
 * SplashScriptResultCallback. The activity is shared, so its view model and WebView must exist by
 * the time run is called.
 */
package com.telnedex.beymen.activity

import android.os.Handler
import android.os.Looper

class DelayedStartRunnable(private val activity: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Only 0 and 1 are matched exactly; 2 and every other value fall through to the script
        // branch.
        when (kind) {
            0 -> {
                // With settingsCached true this branch does nothing, so the splash stays open and
                // home is not started here.
                if (!activity.viewModel.settingsCached) {
                    activity.finish()
                    NavigationHelper.openHomeNewTask(activity)
                }
            }

            1 -> {
                // The main looper is used because WebView calls must happen on the thread the
                // WebView was created on. Kind 2 therefore runs at least 2000 ms after kind 1
                // runs.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedStartRunnable(activity, 2),
                    2000
                )
            }

            else -> {
                // The script tries og:title, then document.title, then the first h1's trimmed
                // text, and returns null when none is non-empty. The value of the last expression,
                // getTitle(), is passed to SplashScriptResultCallback.
                activity.webView.evaluateJavascript(
                    "\n" +
                            "            function getTitle() {\n" +
                            "                var title = '';\n" +
                            "                \n" +
                            "                var ogTitle = document.querySelector('meta[property=\"og:title\"]');\n" +
                            "                if (ogTitle) {\n" +
                            "                    title = ogTitle.getAttribute('content');\n" +
                            "                    if (title) return title;\n" +
                            "                }\n" +
                            "                \n" +
                            "                if (document.title) {\n" +
                            "                    title = document.title;\n" +
                            "                    if (title) return title;\n" +
                            "                }\n" +
                            "                \n" +
                            "                var h1 = document.querySelector('h1');\n" +
                            "                if (h1 && h1.textContent) {\n" +
                            "                    title = h1.textContent.trim();\n" +
                            "                    if (title) return title;\n" +
                            "                }\n" +
                            "                \n" +
                            "                return null;\n" +
                            "            }\n" +
                            "            getTitle();\n" +
                            "        ",
                    SplashScriptResultCallback(activity)
                )
            }
        }
    }
}
