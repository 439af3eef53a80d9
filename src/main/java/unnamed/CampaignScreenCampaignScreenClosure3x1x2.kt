/*
 * Builds the campaign screen's lazy list content as a function object that takes a LazyListScope.
 * Construction captures both lists and the screen's dependencies. Each invoke reads the current
 * tab index and emits either one item per campaign, whose content type and row content come from
 * two separate closures, or one PersonalCampaignItemCard per coupon.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.model.responses.CustomerCouponItemDataModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignsUiState
import com.telnedex.beymen.v2.presentation.campaigns.PersonalCampaignItemCard

/**
 * Both lists are fixed when the object is built, so showing new data needs a new instance; only
 * the tab index is read live from its MutableState.
 */
internal class CampaignScreenCampaignScreenClosure3x1x2(
    private val campaigns: List<CampaignsItemDataModel>,
    private val customerCoupons: List<CustomerCouponItemDataModel>,
    private val selectedTabIndex: MutableState<Int>,
    private val viewModel: CampaignListViewModel,
    private val activity: Activity,
    private val context: Context,
    private val uiState: State<CampaignsUiState>,
    private val clipboard: ClipboardManager,
    private val view: View,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Tab 0 lists the campaigns, any other tab the customer's coupons.
        if (selectedTabIndex.value == 0) {
            val campaigns = this.campaigns
            val contentType = CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x2(campaigns)
            val itemContent = CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x3(
                campaigns,
                viewModel,
                activity,
                context,
                uiState,
            )
            // Null keys make item identity positional. With 3 campaigns, indices 0 to 2 are each
            // passed to itemContent together with the item scope.
            scope.items(campaigns.size, null, contentType) { itemContent.invoke(this, it) }
        } else {
            val customerCoupons = this.customerCoupons
            scope.items(customerCoupons.size) { index ->
                val coupon = customerCoupons[index]
                PersonalCampaignItemCard(
                    coupon,
                    CampaignScreenCampaignScreenClosure3x1x2x2x1(clipboard, coupon, context, view),
                )
            }
        }
    }
}
