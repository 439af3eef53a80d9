/*
 * Runs one of three UI actions on a BaseActivity, chosen by kind, and first casts the activity to
 * the type that action needs, so a kind paired with the wrong activity throws ClassCastException.
 * Kind 0 loads a plugin SDK script into the web view and registers event handlers once it loads.
 * Kind 1 returns to home. Any other kind fades in a view.
 */
package com.telnedex.beymen.activity

import android.view.View
import android.view.animation.AnimationUtils
import com.telnedex.beymen.R
import java.util.stream.Collectors

class ActivityActionRunnable(val activityArg: BaseActivity,
                             val kind: Int) : Runnable {

    override fun run() { when( kind) {

        0 -> { val webViewWithCssActivityArg: WebViewWithCssActivity = activityArg as WebViewWithCssActivity
                val wvMain = webViewWithCssActivityArg.wvMain!!
                val sdk = SdkEventScriptLambda.instance
            // Builds one script line per event through SdkEventScriptLambda and joins the lines
            // with newlines. Function1ToFunction lets the Kotlin lambda act as the stream's
            // mapper.
            val text = listOf(Events.onReady, Events.onAddToCart, Events.onPathChange, Events.onGoToProduct).stream().map(Function1ToFunction { event -> sdk(event as Events) }).collect(Collectors.joining("\n"))

                // The joined handlers sit inside the script's onload, so they run only after the
                // SDK file has loaded. The evaluation result goes to WebViewValueCallback with
                // kind 0.
                wvMain.evaluateJavascript(

                    """
                const script = document.createElement('script');
                script.src = 'https://cdn.jsdelivr.net/npm/@pulpoar/plugin-sdk@latest/dist/index.iife.js';
                script.onload = function() {
                  ${text}
                }
                document.body.appendChild(script);

        """.trimIndent(), WebViewValueCallback( 0) as android.webkit.ValueCallback<String>)

        }

        1 -> { val webViewWithCssActivityArg: WebViewWithCssActivity = activityArg as WebViewWithCssActivity
                // The web screen finishes right after home is opened, so it does not stay on the
                // back stack.
                NavigationHelper.openHomeClearTask(webViewWithCssActivityArg)
                webViewWithCssActivityArg.finish()

        }

        else -> { val selectSizeActivityArg: SelectSizeActivity = activityArg as SelectSizeActivity
                // The view is made visible before fade_in starts, so the animation can be seen.
                selectSizeActivityArg.binding.fadeInView.setVisibility(View.VISIBLE)
                selectSizeActivityArg.binding.fadeInView.startAnimation(AnimationUtils.loadAnimation(selectSizeActivityArg, R.anim.fade_in))

        }
    }

    }

}
