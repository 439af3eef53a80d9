package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ClipboardManager
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.model.responses.CustomerCouponItemDataModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignsUiState
import com.telnedex.beymen.v2.presentation.campaigns.drawCouponCard

/**
 * Builds the lazy-list content for the campaign screen from the current tab, so the list swaps
 * between campaigns and coupons when selectedTabIndex changes.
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
            val size = campaigns.size
            val contentType = CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x2(campaigns)
            val itemContent = CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x3(
                campaigns,
                viewModel,
                activity,
                context,
                uiState,
            )
            // Both branches share the same lambda key, so the item lambda is keyed the same on
            // either tab.
            scope.b(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
        } else {
            val customerCoupons = this.customerCoupons
            val size = customerCoupons.size
            // Looks the item up as itemsIndexed does; no content type is given.
            val contentType = { index: Int ->
                customerCoupons[index]
                null
            }
            // Bits 6 hold the item-scope state and bits 0x30 the index state; when the caller
            // passes neither, each is probed so unchanged items can be skipped.
            val itemContent = { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.K(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.o(dirty and 1, (dirty and 0x93) != 146)) {
                    // Index comes from the item count given to scope.b, so it stays within
                    // customerCoupons while that list is unchanged.
                    val coupon = customerCoupons[index]
                    drawCouponCard(
                        coupon,
                        CampaignScreenCampaignScreenClosure3x1x2x2x1(clipboard, coupon, context, view),
                        composer,
                        8,
                    )
                } else {
                    composer.D()
                }
            }
            // Passing null for keys leaves items keyed by position, so reordering coupons
            // recomposes by index.
            scope.b(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
        }
    }
}
