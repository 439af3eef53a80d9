package lambdas

import android.content.Intent
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.WebViewWithCssActivity

/**
 * Work posted to the main looper from background code; [kind] selects it. 8: a service answered
 * with the maintenance code 5000, so the site is opened as the maintenance screen over the app.
 * That screen goes home once the site answers normally again and resets
 * BeymenApplication.isInitialized when it closes.
 */
class DismissRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val context = BeymenApplication.instance
                val intent = Intent(context, WebViewWithCssActivity::class.java)
                intent.putExtra("URL_TO_LOAD", BeymenApplication.getMainBaseUrl().replace("mobile2/", ""))
                intent.putExtra("ENABLE_JS", true)
                intent.putExtra("IS_MAINTENANCE_SCREEN", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
