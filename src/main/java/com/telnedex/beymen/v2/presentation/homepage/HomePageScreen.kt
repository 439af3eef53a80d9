/*
 * Builds the home page from HomePageViewModel's two flows and its contents list. state carries
 * loading, same-day status and tutorial data. dataState carries categoryIndex, recommendations and
 * agreements. The LazyColumn shows a search row, then the fast row only while isActive is true,
 * then one item per entry of contents chosen by its subType, then the recommendations. The fast
 * row reports its switch position through updateTooltipTarget, and the tooltip is shown once
 * getTutorial has set isShowTutorial and a position is stored under its key. The agreements dialog
 * stays up while dataState holds agreements and closes through postAgreementList or
 * dismissAgreements.
 */
package com.telnedex.beymen.v2.presentation.homepage

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.components.AgreementsComponent
import com.telnedex.beymen.v2.presentation.homepage.components.SliderPool
import com.telnedex.beymen.v2.presentation.homepage.components.bigdatarecommendationbanner.BigDataRecommendationBanner
import com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner.CategorizedBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner.ClickableColorfulBannerContent
import com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner.ColorfulBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner.ColorfulBannerContent
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastComponent
import com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo.EvvinixVideoBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign.SliderGroupCampaignComponent
import com.telnedex.beymen.v2.presentation.homepage.components.videobanner.VideoBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentTypes
import com.telnedex.beymen.v2.presentation.homepage.util.SliderTypes
import com.telnedex.beymen.v2.presentation.utils.trackSession
import com.telnedex.beymen.v2.presentation.ui.theme.BannerBackground

/**
 * The home page: a search row, the same-day delivery switch while that service is active (with its
 * tutorial tooltip), the content rows in the order the content service gives them, the
 * recommendations, and the agreements pop-up while agreements wait for the customer's decision.
 */
@Composable
fun HomePageScreen(
    onSearchClick: () -> Unit = {},
    onFastClick: () -> Unit = {},
    onClick: (HomePageActions) -> Unit
) {
    // The view model is kept by the current ViewModel store owner, so the loads started in its
    // init run once per owner, not on each recomposition.
    val viewModel: HomePageViewModel = hiltViewModel()
    // Lifecycle-aware collection: with the default minimum state, updates are only collected while
    // the lifecycle is at least STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val dataState by viewModel.dataState.collectAsStateWithLifecycle()
    // A snapshot state list read directly, so element replacements in the view model (a VAST
    // response) or in DotSlider (a measured ratio) recompose the affected rows without a flow.
    val contents = viewModel.contents
    val lazyListState = rememberLazyListState()
    // The tooltip callbacks below cast this to HomeActivity, and in any other host the safe casts
    // turn showOverlay and removeOverlay into no-ops.
    val context = LocalContext.current
    // The tutorial of the same-day switch (as the account page draws its own): "Bitti" ends it.
    val controller = remember {
        // Remembered without keys, so one controller lives as long as the screen and its lambdas
        // keep the viewModel and context of the first composition.
        TutorialTooltipController(
            onDismiss = { viewModel.hideTutorial() },
            onShow = { (context as? HomeActivity)?.showOverlay() },
            onFinish = { (context as? HomeActivity)?.removeOverlay() }
        )
    }
    // Keyed on isActive, so the tutorial is only looked up once the same-day status reports true;
    // null or false leave it off, and the effect reruns if the status changes.
    LaunchedEffect(state.isActive) {
        if (state.isActive == true) viewModel.getTutorial()
    }

    // The Box stacks the spinner and the tooltip overlay above the list.
    Box(Modifier.fillMaxSize().background(Color.White)) {
        LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
            // The fixed keys "search", "fast" and "recommendations" cannot collide with the row
            // keys, which always start with "component " or "Colorful ".
            item(key = "search") {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .border(0.5.dp, Color.LightGray, RoundedCornerShape(6.dp))
                        .clickable { onSearchClick() }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(R.drawable.ic_search), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.search_title), color = Color.Gray)
                }
            }
            // isActive is nullable, and until getSameDayDeliveryStatus succeeds it is null and
            // this row is left out.
            if (state.isActive == true) {
                item(key = "fast") {
                    // The switch turns same-day delivery filtering on or off; the row opens the
                    // location choice.
                    var fastChecked by remember { mutableStateOf(BeymenApplication.getClientPreferences().getFastSelectCityOn() == true) }
                    BeymenFastComponent(
                        checked = fastChecked,
                        onClick = onFastClick,
                        onCheckedChange = {
                            fastChecked = it
                            BeymenApplication.getClientPreferences().setFastSelectCityOn(it)
                        },
                        onBeymenSwitchPosition = viewModel::updateTooltipTarget
                    )
                }
            }
            // Keys come from position, so a reload in the same order keeps each item's remembered
            // state; for example, the fourth row is "component 3", or "Colorful 3" if it is an
            // image banner.
            itemsIndexed(contents, key = { index, component -> componentKey(index, component) }) { index, component ->
                val key = componentKey(index, component)
                // Rows whose subType matches no branch, Unknown included, draw nothing but still
                // take a keyed item.
                when (component.subType) {
                    SliderTypes.SliderDefault, SliderTypes.SliderHorizontalScroll -> SliderPool(
                        key, lazyListState, component.subType, component.data, contents, index,
                        viewModel::sendEvvinixEvent, onClick
                    )
                    // The selected tab is read from dataState rather than from the row model, so
                    // rebuilding contents on a reload does not reset it.
                    HomeComponentTypes.CategorizedBanner -> CategorizedBannerComponent(
                        modifier = Modifier.padding(bottom = 40.dp),
                        key = key, lazyListState = lazyListState, bannerData = component.data,
                        contents = contents, index = index, categoryIndex = dataState.categoryIndex,
                        viewModel = viewModel, sendEvvinixEvent = viewModel::sendEvvinixEvent, onClick = onClick
                    )
                    HomeComponentTypes.SliderGroupCampaign -> SliderGroupCampaignComponent(
                        modifier = Modifier.padding(bottom = 40.dp),
                        key = key, lazyListState = lazyListState, bannerData = component.data,
                        contents = contents, index = index,
                        sendEvvinixEvent = viewModel::sendEvvinixEvent, onClick = onClick
                    )
                    // The URL is parsed only when present, and a missing videoUrl passes a null
                    // Uri.
                    HomeComponentTypes.VideoBanner -> VideoBannerComponent(
                        videoItem = component.data,
                        videoUrl = component.data.videoUrl?.let { Uri.parse(it) },
                        videoBannerBgColor = 0xFFF3F3F3,
                        videoKey = key,
                        lazyListState = lazyListState,
                        index = index,
                        onClick = onClick
                    )
                    // component.data carries vastResponse only after getVideoContent has replaced
                    // this row; before that, the component gets the row without it.
                    HomeComponentTypes.EvvinixVideoBanner -> EvvinixVideoBannerComponent(
                        item = component.data, videoKey = key, lazyListState = lazyListState,
                        sendEvvinixEvent = viewModel::sendEvvinixEvent, onClick = onClick
                    )
                    // A title decides the layout: with one, the content sits in the colorful
                    // banner frame on BannerBackground; without one, only the clickable content is
                    // drawn.
                    HomeComponentTypes.ImageBanner -> if (component.data.title != null) {
                        ColorfulBannerComponent(
                            modifier = Modifier.padding(bottom = 40.dp),
                            bannerItem = component.data,
                            bannerBgColor = BannerBackground,
                            contentMedia = {
                                ColorfulBannerContent(lazyListState, index, component, contents, viewModel::sendEvvinixEvent, context)
                            },
                            onClick = onClick
                        )
                    } else {
                        ClickableColorfulBannerContent(
                            modifier = Modifier.padding(bottom = 40.dp),
                            lazyListState = lazyListState, index = index, component = component,
                            contents = contents, sendEvvinixEvent = viewModel::sendEvvinixEvent, onClick = onClick, context = context
                        )
                    }
                    else -> {}
                }
            }
            // Added only when the response has at least one product, so null or empty data leaves
            // the item out, and the empty-list fallback below is never the value used.
            dataState.recommendations?.takeIf { !it.data.isNullOrEmpty() }?.let { recommendations ->
                item(key = "recommendations") {
                    BigDataRecommendationBanner(
                        widgetName = recommendations.widgetName,
                        priceTypeModelList = recommendations.toProductPriceTypeAndPropertiesModelList(),
                        bigDataRecommendationData = recommendations.data ?: arrayListOf()
                    )
                    Spacer(Modifier.height(40.dp))
                }
            }
        }
        // Shown only on the first load: while a reload runs over existing rows, the list stays
        // visible without a spinner.
        if (state.isLoading && contents.isEmpty()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.Black)
        }
        // Keyed on both values so the tooltip is retried whichever arrives last, the tutorial flag
        // or the switch position.
        LaunchedEffect(state.isShowTutorial, state.targetPositions) {
            if (state.isShowTutorial == true && state.targetPositions.containsKey("FAST_COMPONENT_TOGGLE")) controller.show(state.tooltipData)
        }
        TutorialTooltipOverlay(controller, true, state.targetPositions)
    }

    // Placed outside the Box, so the dialog depends only on dataState.agreements, and setting that
    // to null in the view model removes it.
    dataState.agreements?.let { agreements ->
        var approveChecked by remember(agreements) { mutableStateOf(false) }
        var showError by remember(agreements) { mutableStateOf(false) }
        // When no agreement requires approval, approving works without ticking the box.
        val hasRequiredAgreement = agreements.agreements.any { it.isApprovalRequired }
        // The component's parts are siblings laid out one under another: a Column holds them.
        Dialog(onDismissRequest = {}) {
            Column(Modifier.background(Color.White)) {
                AgreementsComponent(
                    response = agreements,
                    approveChecked = approveChecked,
                    showError = showError,
                    onToggleApprove = { approveChecked = it; showError = false },
                    onLinkClick = { uri, title -> NavigationHelper.openComposeWebView(context, uri, title) },
                    onApproveClick = {
                        if (hasRequiredAgreement && !approveChecked) {
                            // The request waits until the box is ticked, and toggling the box
                            // clears this error again.
                            showError = true
                        } else {
                            trackSession(context, true)
                            // The user agent is the JVM http.agent property, which may be null;
                            // the decision sent is true for every pending agreement.
                            viewModel.postAgreementList(true, System.getProperty("http.agent"))
                        }
                    },
                    onRemindLaterClick = {
                        trackSession(context, true)
                        viewModel.dismissAgreements()
                    }
                )
            }
        }
    }
}

/** The list key of a row; image banners track their visibility under "Colorful <index>". */
private fun componentKey(index: Int, component: HomeComponentModel) =
    if (component.subType == HomeComponentTypes.ImageBanner) "Colorful $index" else "component $index"
