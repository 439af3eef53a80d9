/*
 * Builds the account page in Jetpack Compose: a fixed name-and-mail header above a scrolling
 * column of menu rows, each row wired to a callback passed in by the caller. State comes from
 * AccountViewModel and CampaignListViewModel, and global flags read from BeymenApplication's
 * client preferences decide which rows appear. An effect keyed on the lifecycle refreshes user and
 * One Card data each time the screen resumes. A second set of effects drives a product-review
 * tutorial: when the view model flags it, the list scrolls to the bottom, the review row registers
 * a tooltip target, and the controller shows the tooltips once that target's position is present.
 * Logout goes through a confirmation dialog, and an update row appears while isUpdateAvailable,
 * the state handed to UpdateHelper's check, is true.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityOneCardProcess
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthAndSubTextButton
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthButton
import com.telnedex.beymen.v2.presentation.accountpage.components.CardWithButtonsComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.NameAndMailComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.UpdateAppButton
import com.telnedex.beymen.v2.presentation.accountpage.util.UpdateHelper
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenGenericDialog
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import androidx.compose.material.Surface
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.tooltipTarget
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenContentColor
import com.telnedex.beymen.v2.presentation.ui.theme.VersionTextColor
import kotlinx.coroutines.delay

/**
 * Takes every navigation action as a callback, so the screen itself only starts activities
 * directly for One Card, home and the update closure. currentActivity is used for the tooltip
 * overlay hooks and the logout dialog's confirm action.
 */
@Composable
fun AccountScreen(
    viewModel: AccountViewModel,
    model: CampaignListViewModel = hiltViewModel(),
    navController: NavHostController,
    currentActivity: HomeActivity,
    onOrdersClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onAccountSettingsClick: () -> Unit,
    onCampaignsClick: () -> Unit,
    onTheOneClick: () -> Unit,
    onReturnUploadCardClick: () -> Unit,
    onPayWithQrClick: () -> Unit,
    onRepairClick: () -> Unit,
    onRebornClick: () -> Unit,
    onStoresClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onSellerQuestionsClick: () -> Unit,
    onProductReviewsClick: () -> Unit,
    onOrderTrackingClick: () -> Unit,
    onBrandsClick: () -> Unit,
) {
    val clientPreferences by lazy { BeymenApplication.getClientPreferences() }
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val campaignState by model.uiState.collectAsState()
    val dialogState = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Lifecycle state is collected as Compose state so that the LaunchedEffect below can use it as
    // a key and restart on each transition.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val oneCardVisibility = remember { mutableStateOf(false) }
    val notificationIcon = remember { mutableStateOf(false) }
    val updateManager = remember { AppUpdateManagerFactory.create(context) }
    val scrollState = rememberScrollState()
    // The controller is remembered once, so its lambdas would keep a stale uiState. onDismiss
    // therefore reads viewModel.state.value to get the tooltip list current at dismissal time.
    val controller = remember {
        TutorialTooltipController(
            onDismiss = {
                val tooltipDataList = viewModel.state.value.tooltipData
                viewModel.hideTutorial()
                tooltipDataList.forEach { tooltipData ->
                    if (tooltipData.targetKey.contains("PRODUCT_REVIEW", true)) {
                        viewModel.createCustomerTutorial(tooltipData.id)
                    }
                }
            },
            onShow = { currentActivity.showOverlay() },
            onFinish = { currentActivity.removeOverlay() }
        )
    }

    // The effect restarts on every lifecycle change but only acts on RESUMED, so coming back to
    // this screen refetches user info. The One Card branch needs a logged-in user. If
    // oneCardTimeLineShow is true, the row is shown and details are fetched. If it is null,
    // details are fetched without changing visibility. If it is false, nothing is fetched.
    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            viewModel.getUserInfo()
            clientPreferences.user?.let {
                if (clientPreferences.user?.oneCardTimeLineShow != null) {
                    if (clientPreferences.user?.oneCardTimeLineShow == true) {
                        oneCardVisibility.value = true
                        viewModel.getOneCardPointInfoDetails()
                    }
                } else {
                    viewModel.getOneCardPointInfoDetails()
                }
            }
        }
    }

    // shouldScroll uses the same two conditions that render the product-review row further down,
    // so the scroll only happens when that row exists. The effect reruns when either key changes.
    LaunchedEffect(uiState.showTutorial, uiState.initTutorialResponse) {
        val shouldScroll =
            clientPreferences.user != null &&
                    uiState.initTutorialResponse?.isShowProductReview == true

        if (uiState.showTutorial && shouldScroll) {
            // The 300 ms pause comes before maxValue is read, so the scroll uses the extent
            // measured after the pause. Scrolling to the bottom brings the review row, which sits
            // near the end of the list, into view.
            delay(300)
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    var isUpdateAvailable = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Runs once per composition entry because it is keyed on Unit. The update row below
        // depends on the state passed in here.
        UpdateHelper.checkForUpdate(context, AccountScreenAccountScreenClosure3x1(isUpdateAvailable))
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ScreenBackgroundColor,
        contentColor = ScreenContentColor,
    ) {

        // The loading dialog is drawn on top of the page while the view model reports loading.
        if (uiState.isLoading) {
            BeymenLoadingDialog()
        }

        // The dialog is shown while dialogState is true and receives the same state object, so it
        // can close itself. The logout row's closure is given this state too.
        if (dialogState.value) {
            BeymenGenericDialog(
                header = stringResource(R.string.general_warning_title),
                content = stringResource(R.string.logout_title),
                positiveButtonText = stringResource(R.string.logout).toUpperCaseTurkish(),
                negativeButtonText = stringResource(R.string.general_cancel_title).toUpperCaseTurkish(),
                positiveClick = AccountScreenAccountScreenClosure7x1(viewModel, currentActivity, context),
                state = dialogState
            )
        }

        // The bell turns red if any message has not been clicked. This block only ever sets the
        // flag to true, so it stays red until the screen's remembered state is recreated.
        uiState.inboxItemList?.let { inboxItemList ->
            if (inboxItemList.isNotEmpty()) {
                for (message in inboxItemList) {
                    if (!message.isClicked()) {
                        notificationIcon.value = true
                    }
                }
            }
        }

        // This runs on every recomposition while oneCardDetails is set. A missing currentSegment
        // opens home with a cleared task once per details result. oneCardEnabled is cleared before navigating so
        // the One Card process activity starts only once per arming.
        uiState.oneCardDetailsResponse?.data?.dataModel?.let {
            // A non-null currentSegment shows the One Card row. The row also needs
            // isTheOneCardPageActive in the global settings, which is checked where the row is
            // drawn.
            if (it.currentSegment != null) {
                oneCardVisibility.value = true

                if (viewModel.oneCardEnabled) {
                    viewModel.oneCardEnabled = false

                    NavigationHelper.startActivityWithAnimation(
                        context,
                        Intent(context, ActivityOneCardProcess::class.java)
                    )
                }
            } else {
                oneCardVisibility.value = false
                LaunchedEffect(it) {
                    NavigationHelper.openHomeClearTask(context)
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Missing name parts become empty strings. For example, firstName "Ada" with lastName
            // null gives "Ada ", and both null give a single space. The email is trimmed before
            // masking, and a null email gives "".
            NameAndMailComponent(
                name = (uiState.userModel?.firstName ?: "")
                        + " "
                        + (uiState.userModel?.lastName ?: ""),
                mail = uiState.userModel?.email?.trim()?.let { it.maskEmail() } ?: "",
                isNotificationIconRed = notificationIcon.value,
                onNotificationClick = remember(onNotificationClick) {
                    AccountScreenAccountScreenClosure7x4x1x1(onNotificationClick)
                }
            )

            // With no coupons, the flag stays true. With coupons, it is true only if
            // isCampaignPageVisible is true. For example, two coupons with the setting false or
            // null give false, which also hides the favorites row below.
            var isCampaignEnabled = true

            if (campaignState.customerCoupons.isNotEmpty()) {
                isCampaignEnabled = clientPreferences.globalSettings?.isCampaignPageVisible == true && campaignState.customerCoupons.isNotEmpty()
            }
            // Only this inner column scrolls, so the name header stays fixed. It shares
            // scrollState with the tutorial effect that scrolls it to the bottom.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(9.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 40 dp banner is cropped to fill the width, and the card is aligned to
                    // the box's bottom end on top of it.
                    Image(
                        painter = painterResource(id = R.drawable.background_account_2),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        contentScale = ContentScale.Crop
                    )
                    CardWithButtonsComponent(
                        modifier = Modifier
                            .align(Alignment.BottomEnd),
                        isCampaignPageVisible = isCampaignEnabled,
                        onOrdersClick = onOrdersClick,
                        onCampaignsClick = onCampaignsClick,
                        onFavoritesClick = onFavoritesClick,
                        onAccountSettingsClick = onAccountSettingsClick
                    )
                }
                Spacer(Modifier)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //AppVersionControl
                    if (isUpdateAvailable.value) {
                        UpdateAppButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            onClick = AccountScreenAccountScreenClosure7x4x2x2x1(context)
                        )
                        Spacer(Modifier.height(9.dp))
                    }

                    // The favorites row uses the same campaign flag as the card, so it disappears
                    // in the same cases as the card's campaign entry.
                    if (isCampaignEnabled) {
                        BeymenFullWidthButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonText = stringResource(R.string.favorite_title),
                            bottomDivider = true,
                            startIcon = R.drawable.ic_hollow_favorite,
                            onClick = onFavoritesClick
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both the runtime visibility from One Card data and the global page flag must
                    // hold. Otherwise only the return-card row is drawn in this group.
                    if (oneCardVisibility.value && BeymenApplication.getClientPreferences().globalSettings?.isTheOneCardPageActive == true)
                        BeymenFullWidthButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonText = stringResource(R.string.text_btn_the_one),
                            bottomDivider = true,
                            startIcon = R.drawable.ic_profile_the_one,
                            isNewBtn = true,
                            onClick = onTheOneClick
                        )
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.text_btn_return_card),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_return_upload_card,
                        isNewBtn = true,
                        onClick = onReturnUploadCardClick
                    )

                }
                // The reborn row depends on an application-wide flag rather than on view-model
                // state.
                if (BeymenApplication.resellActive) {
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.reborn_menu_title),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_reborn,
                        onClick = onRebornClick
                    )
                }
                // The repair row needs global settings to be present and isRepairClosed to be
                // false. Its label is repairProjectName when set, otherwise the repair string
                // resource.
                BeymenApplication.getClientPreferences().globalSettings?.let { globalSettings ->
                    if (!globalSettings.isRepairClosed) {
                        BeymenFullWidthButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonText = BeymenApplication.getClientPreferences().globalSettings?.repairProjectName
                                ?: stringResource(R.string.repair),
                            bottomDivider = true,
                            startIcon = R.drawable.img_repair,
                            onClick = onRepairClick
                        )
                    }
                }
                BeymenFullWidthButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(R.string.text_btn_pay_with_QR),
                    bottomDivider = true,
                    startIcon = R.drawable.ic_payment_qr,
                    onClick = onPayWithQrClick
                )

                BeymenFullWidthAndSubTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(R.string.order_tracking),
                    subText = stringResource(R.string.order_tracking_description),
                    bottomDivider = true,
                    startIcon = R.drawable.ic_order_tracking,
                    onClick = onOrderTrackingClick
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.brands_title),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_new_brands,
                        isNewBtn = true,
                        onClick = onBrandsClick
                    )
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.storesTitle),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_account_stores,
                        onClick = onStoresClick
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.product_questions),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_message_bubble,
                        isNewBtn = true,
                        onClick = onSellerQuestionsClick
                    )
                    // The review row needs a logged-in user and isShowProductReview true, the same
                    // pair that shouldScroll checks at the top. Without the row there is no
                    // target, so the tutorial effect at the end never shows the tooltips.
                    if (BeymenApplication.getClientPreferences().user != null) {
                        val shouldShowOnboarding =
                            uiState.initTutorialResponse?.isShowProductReview == true
                        if (shouldShowOnboarding) {

                            BeymenFullWidthButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .let { modifier ->
                                        // The tooltip target is only registered while the tutorial is shown
                                        if (uiState.showTutorial)
                                            // The "PRODUCT_REVIEW" key must match the key the
                                            // final effect looks up in targetPositions and the one
                                            // onDismiss filters on.
                                            modifier.tooltipTarget(
                                                "PRODUCT_REVIEW",
                                                AccountScreenAccountScreenClosure7x4x2x5x1(viewModel)
                                            )
                                        else modifier
                                    },
                                buttonText = stringResource(R.string.my_product_reviews),
                                bottomDivider = true,
                                startIcon = R.drawable.ic_product_review,
                                isNewBtn = true,
                                onClick = onProductReviewsClick
                            )
                        }
                    }
                    // subText is null, so this row uses the sub-text button without a second line.
                    // Its closure is given navController.
                    BeymenFullWidthAndSubTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.text_btn_information_centre),
                        subText = null,
                        bottomDivider = true,
                        startIcon = R.drawable.ic_information_centre,
                        onClick = AccountScreenAccountScreenClosure7x4x2x5x2(navController)
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // remember has no keys here, so the closure is built once. That works because
                    // dialogState is itself remembered and never replaced.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(R.string.text_btn_logout),
                        bottomDivider = true,
                        startIcon = R.drawable.ic_new_logout,
                        iconSize = 22,
                        onClick = remember { AccountScreenAccountScreenClosure7x4x2x6x1x1(dialogState) }
                    )
                }
                // The version label fills the account_version format string with a literal version
                // argument.
                Normal450Text(
                    text = stringResource(R.string.account_version, "3.36.0"),
                    modifier = Modifier.fillMaxWidth(),
                    color = VersionTextColor,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                )

                Spacer(Modifier.height(7.dp))
            }
        }
    }

    // Keyed on targetPositions, the effect reruns when positions arrive. Tooltips are shown only
    // after the review row's target position is present while the tutorial flag is set, and the
    // data is read fresh from viewModel.state.value.
    LaunchedEffect(uiState.showTutorial, uiState.targetPositions) {
        if (uiState.showTutorial && uiState.targetPositions.containsKey("PRODUCT_REVIEW")) {
            controller.show(viewModel.state.value.tooltipData)
        }
    }

    // The overlay is emitted after the Surface and receives the same targetPositions map the
    // effect above checks.
    TutorialTooltipOverlay(
        controller = controller,
        true,
        targetPositions = uiState.targetPositions
    )
}
