/*
 * Runs one of three splash actions chosen by an integer kind. Kind 0 is a fallback that leaves for
 * home, kind 1 waits, and any other kind reads the page title. Kind 1 schedules kind 2, which
 * evaluates script in the activity's WebView and hands the result to PageTitleCallback.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.os.Handler
import android.os.Looper
import com.telnedex.beymen.activity.NavigationHelper

class SplashActionRunnable(val activity: SplashActivityV2, val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			0 -> { // timeout -> go home if settings not ready
				// Leaves for home only while settings are still not loaded; otherwise this run
				// does nothing.
				if (!activity.vm.settingsLoaded.value) {
					activity.finish()
					NavigationHelper.openHomeNewTask(activity)
				}
			}
			1 -> { // check title after 2s
				// Posts a fresh kind-2 runnable on the main looper, so the title is read 2000 ms
				// later.
				Handler(Looper.getMainLooper()).postDelayed(SplashActionRunnable(activity, 2), 2000L)
			}
			else -> { // read the page title via JS
				// Prefers og:title content, then document.title, then the trimmed text of the
				// first h1, and yields null when all are empty.
				val js = """
            function getTitle() {
                var title = '';
                
                var ogTitle = document.querySelector('meta[property="og:title"]');
                if (ogTitle) {
                    title = ogTitle.getAttribute('content');
                    if (title) return title;
                }
                
                if (document.title) {
                    title = document.title;
                    if (title) return title;
                }
                
                var h1 = document.querySelector('h1');
                if (h1 && h1.textContent) {
                    title = h1.textContent.trim();
                    if (title) return title;
                }
                
                return null;
            }
            getTitle();
        """
				activity.webView.evaluateJavascript(js, PageTitleCallback(activity))
			}
		}
	}
}
