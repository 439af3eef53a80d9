package listeners

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.preowned.PreOwnedProductAttributesAdapter

/**
 * Click on a view of a list row; [kind] picks the action. 7: the detailed info link of the
 * pre-owned condition attribute, which opens the product usage page of the resell settings.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val adapter = target as PreOwnedProductAttributesAdapter
                NavigationHelper.openPreOwnedWebView(
                    adapter.context,
                    adapter.context.getString(R.string.product_usage_note_text),
                    BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.mobileProductUsageContentUrl
                )
            }
        }
    }
}
