/*
 * Draws one lazy-list row for a campaign index and starts paging from the last row. Clicking the
 * card opens the campaign's category URL as a deep link, or the home tab when the campaign has no
 * such URL. Paging is checked against the screen's collected UI state but changed through the view
 * model's mutable state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignItemCard
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignsUiState

import kotlinx.coroutines.flow.update

class CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x3(
    private val items: List<CampaignsItemDataModel>,
    private val viewModel: CampaignListViewModel,
    private val activity: Activity,
    private val context: Context,
    private val uiState: State<CampaignsUiState>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        CampaignItemCard(item, {
            val categoryFriendlyUrl = item.categoryFriendlyUrl
            if (!categoryFriendlyUrl.isNullOrEmpty()) {
                val deepLink = Uri.parse(categoryFriendlyUrl)
                DeepLinkManager.handleDeepLink(deepLink, activity, UniversalDeepLinkTypes.DeepLink)
            } else {
                NavigationHelper.openHomeTab(context)
            }
        })
        // Reaching the last campaign requests the next page while more remain.
        if (index == uiState.value.campaigns.lastIndex) {
            val mutableUiState = viewModel.mutableUiState
            // Nothing happens while a load is running, so recomposing the last row does not
            // request the same page twice.
            if (!mutableUiState.value.isLoading) {
                // A null total counts as 0, so nothing loads. With 20 campaigns held and a total
                // of 45, a request follows.
                if (mutableUiState.value.campaigns.size < (mutableUiState.value.totalCount ?: 0)) {
                    // The page index moves forward before the load call; a null index becomes 1.
                    mutableUiState.update { it.copy(index = (it.index ?: 0) + 1) }
                    viewModel.loadNextCampaigns()
                }
            }
        }
    }
}
