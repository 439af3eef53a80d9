/*
 * Shows a product's detail page in Compose. onCreate asks the view model for the product, and a
 * NavHost's "detail" destination builds its sections from uiState.productDetailData and the view
 * model's other state. The other destinations show sub-pages over it: information, campaigns,
 * documents, store stock, shop the look, city selection, cosmetic alternatives and two zoom
 * galleries. The chosen size and quantity live in Compose state keyed to the shown product, and
 * the basket button sends them to the view model, whose addToBasketState result an effect reacts
 * to. Colour, drop-down and city changes all reload through the same getProductDetail call.
 */
package com.telnedex.beymen.v2.presentation.productdetail

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.ProductAttributeType
import com.telnedex.beymen.activity.SellerInfoDetailsActivity
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionActivity
import com.telnedex.beymen.ui.productDetails.styleNote.StyleNoteActivity
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.toSizeList
import com.telnedex.beymen.v2.presentation.productdetail.components.CampaignsBottomSheetContent
import com.telnedex.beymen.v2.presentation.productdetail.components.DetailOptionComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.EndlessProductImagesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.FastLocationPromptCard
import com.telnedex.beymen.v2.presentation.productdetail.components.Green24hAndFastDelivery
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductCampaignsComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents.ProductVariantColorImagesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents.CosmeticAlternativeProductSection
import com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic.CosmeticAlternativesScreen
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailPricesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailTitleAndInfoSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailProductEvaluationComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDropDownSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductPropertiesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductRebornSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductQuantitySection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductSelectSizeSection
import com.telnedex.beymen.v2.presentation.productdetail.components.WideEyesBannerComponent
import com.telnedex.beymen.v2.presentation.productdetail.screens.DetailProductAndDocumentsScreen
import com.telnedex.beymen.v2.presentation.productdetail.screens.ProductInformationScreen
import com.telnedex.beymen.v2.presentation.productdetail.screens.StockCheckInStore
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookScreen
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastSelectCity
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.ShopTheLookRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.ZoomGalleryRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketUiState
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.ProductDetailZoomGallery
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.typeOf

/**
 * Product detail page, opened with the product's id under "ProductID" (NavigationHelper,
 * the barcode scanner, push actions); "ProductAdId" is sent along for ad products.
 */
@OptIn(ExperimentalMaterialApi::class)
@AndroidEntryPoint
class NewProductDetailActivity : Hilt_NewProductDetailActivity() {
    /**
     * Scoped to the activity by viewModels(), so it outlives configuration changes; the load check
     * in onCreate relies on that to avoid fetching again after a rotation.
     */
    val viewModel: NewProductDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This id is also the fallback for the basket call and the city reload while no detail is
        // loaded.
        val productId = intent.getStringExtra("ProductID").orEmpty()
        // Loads on first creation, or after a recreation whose view model holds no detail yet, for
        // example a fresh view model after the process was restored.
        if (savedInstanceState == null || viewModel.uiState.value.productDetailData == null) {
            // The ad id is passed only on this first load; colour, drop-down and city reloads pass
            // null.
            viewModel.getProductDetail(productId, intent.getStringExtra("ProductAdId"))
        }
        // Everything below reads view model state, so a new emission recomposes the page rather
        // than rebuilding it.
        setContent {
            BeymenAndroidTheme {
                // Each new uiState value recomposes the whole NavHost, so sub-pages always show
                // the current product.
                val uiState by viewModel.uiState.collectAsState()
                // Collected on its own so basket results don't travel through uiState; the SUCCESS
                // branch below writes to this flow directly.
                val addToBasketState by viewModel.addToBasketState.collectAsState()
                // Null until the first load finishes, so every section below takes a nullable
                // detail and falls back to empty lists or hidden rows.
                val detail = uiState.productDetailData
                // A size belongs to the product shown: choosing another colour clears it.
                var selectedSize by remember(detail?.productId) { mutableStateOf<NewSize?>(null) }
                // The pieces to add, 1 again when another size is chosen.
                var quantity by remember(detail?.productId, selectedSize) { mutableStateOf(1) }
                // A single controller serves every destination below, so each sub-page's back
                // action pops back to "detail".
                val navController = rememberNavController()

                // Restarts whenever a new basket state is emitted. Resetting it after SUCCESS
                // emits the default state, which restarts the effect once more and lands in the
                // else branch.
                LaunchedEffect(addToBasketState) {
                    when (addToBasketState.status) {
                        AddToBasketStatus.SUCCESS -> {
                            // Reports the quantity the composition holds when the effect runs,
                            // which is the quantity sent with addToBasket unless it was changed in
                            // between.
                            viewModel.onAddedToBasket(quantity)
                            Toast.makeText(this@NewProductDetailActivity, R.string.products_added_basket, Toast.LENGTH_SHORT).show()
                            // Handled: a relaunch of this effect (the activity made anew) must not count it again.
                            viewModel.addToBasketState.value = AddToBasketUiState()
                        }
                        // A missing error message still shows a toast, with empty text.
                        AddToBasketStatus.ERROR -> Toast.makeText(this@NewProductDetailActivity, addToBasketState.errorMessage.orEmpty(), Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
                // Keyed on the message text, so the same message emitted twice in a row shows one
                // toast, and a null message shows none.
                LaunchedEffect(uiState.errorMessage) {
                    uiState.errorMessage?.let { Toast.makeText(this@NewProductDetailActivity, it, Toast.LENGTH_SHORT).show() }
                }

                // Destinations mix string routes with the typed ShopTheLookRoute and
                // ZoomGalleryRoute; all of them read detail and uiState from this composition.
                NavHost(navController, startDestination = "detail") {
                    composable("detail") {
                        // One scrolling column holds every section. aspectRatio(0.72f) makes the
                        // gallery of a 360 dp wide screen 500 dp tall.
                        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
                            // The gallery fills a height it is given: the scroll gives none.
                            Box(Modifier.fillMaxWidth().aspectRatio(0.72f)) {
                                // Before the detail loads the gallery gets an empty image list.
                                // Back here finishes the activity instead of popping the nav
                                // stack, because "detail" is the start destination.
                                EndlessProductImagesSection(
                                    state = rememberEndlessPagerState(),
                                    images = detail?.setProductImagesUrls() ?: arrayListOf(),
                                    model = detail,
                                    basketCount = uiState.basketCount,
                                    onOpenZoomGallery = { navController.navigate("zoom") },
                                    onShareClick = { share(detail?.shareUrl) },
                                    onShopToLookClick = { navController.navigate(ShopTheLookRoute(productIds = detail?.productCombineRelations)) },
                                    onBackClick = { finish() }
                                )
                            }
                            // Brand and name stay null until the detail arrives.
                            ProductDetailTitleAndInfoSection(
                                modifier = Modifier.padding(16.dp),
                                brandName = detail?.brandName,
                                displayName = detail?.displayName
                            )
                            // The price section takes the detail converted to its price-type model
                            // and resolved by PriceTypeAndPropertiesManager.
                            ProductDetailPricesSection(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                priceType = PriceTypeAndPropertiesManager.fromProductModel(detail?.toProductPriceTypeAndPropertiesModel()),
                                brandName = detail?.brandName
                            )
                            // Counts as out of stock only when stock is loaded and says so; while
                            // productStock is null the product is treated as in stock.
                            ProductCampaignsComponent(
                                promotions = detail?.productPromotions.orEmpty(),
                                customerCoupons = uiState.customerCoupons,
                                isOutOfStock = uiState.productStock?.isOutOfStock == true,
                                onOpenCampaigns = { navController.navigate("campaigns") }
                            )
                            // Cosmetic products get a summary row that opens the alternatives
                            // page; other products show the colour strip only when they have other
                            // colours.
                            if (detail?.isCosmeticProduct == true) {
                                // The selected colour is the first entry flagged isSelected; with
                                // none flagged it is null.
                                CosmeticAlternativeProductSection(
                                    title = stringResource(R.string.cosmetic_alternatives),
                                    otherColorListSize = detail.otherColorList?.size,
                                    selectedProductColor = detail.otherColorList?.find { it.isSelected },
                                    onOpenColorsSheet = { navController.navigate("cosmeticAlternatives") }
                                )
                            } else if (!detail?.otherColorList.isNullOrEmpty()) {
                                // Tapping a colour loads that colour's product. Its new productId
                                // changes the remember keys, which clears the chosen size and
                                // resets quantity to 1.
                                ProductVariantColorImagesSection(
                                    otherColorList = detail?.otherColorList,
                                    selectedProductColor = detail?.otherColorList?.find { it.isSelected },
                                    brandName = detail?.brandName,
                                    horizontalScrollState = rememberScrollState(),
                                    onSelectedColorPositionProvider = {},
                                    onColorClick = { viewModel.getProductDetail(it.productId.toString(), null) }
                                )
                            }
                            // Each drop-down group's options are products: choosing one loads it.
                            detail?.combinedAttributeList?.filter { it.displayTypeCode == ProductAttributeType.DROPDOWN.value }?.forEach { group ->
                                ProductDropDownSection(
                                    listOfItems = group.productAttributes?.toSizeList(),
                                    attributeDisplayName = group.attributeDisplayName,
                                    onDropDownClick = { viewModel.getProductDetail(it.toString(), null) }
                                )
                            }
                            // Size options come from the stock response, not the detail. A tap
                            // only stores the size, which enables the basket button and picks the
                            // delivery badge.
                            ProductSelectSizeSection(
                                modifier = Modifier.padding(16.dp),
                                stockSizeList = uiState.productStock?.sizeList.orEmpty(),
                                selectedProductSize = selectedSize,
                                sizeConstant = detail?.sizeConstant,
                                isOutOfStock = uiState.productStock?.isOutOfStock,
                                sizeChartUrl = detail?.contentUrl?.sizeChartUrl,
                                sizeSystem = detail?.sizeSystem,
                                attributeText = detail?.variantTypeText,
                                brandName = detail?.brandName,
                                showBackInStockFeatureWhenStockOut = uiState.showBackInStockWhenOutOfStock,
                                onSizeClick = { selectedSize = it }
                            )
                            // The fit its buyers report, as the summary sheet shows it.
                            if (!detail?.recommendation?.message.isNullOrBlank()) {
                                // Message and icon are passed positionally, in that order.
                                ProductDetailProductEvaluationComponent(
                                    Modifier.padding(horizontal = 16.dp),
                                    detail?.recommendation?.message,
                                    detail?.recommendation?.productReviewSizeIcon
                                )
                            }
                            // The delivery badge of the size chosen (the first one before a size is), as the sheets pick it.
                            detail?.topBadges?.firstOrNull { badge -> selectedSize == null || badge.variantIds?.contains(selectedSize?.variantId) == true }?.let { badge ->
                                val preferences = BeymenApplication.clientPreferences
                                // The lower left text lists the stocked sizes the badge covers,
                                // for example "S, M". The lower right text is district then city,
                                // dropping whichever is unset. The fast style is chosen by
                                // matching badgeType to FAST_DELIVERY's value.
                                Green24hAndFastDelivery(
                                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                    topLeftText = badge.badgeDisplayName.orEmpty(),
                                    topRightText = stringResource(R.string.same_day_delivery),
                                    bottomLeftText = filterSizesByVariantIds(uiState.productStock?.sizeList, badge.variantIds).mapNotNull { it.valueText }.joinToString(", "),
                                    bottomRightText = listOfNotNull(preferences.fastSelectedDistrict?.text, preferences.fastSelectedCity?.text).joinToString(", "),
                                    isFastDelivery = badge.badgeType == CheckOutAllBeymenProductsType.FAST_DELIVERY.value
                                )
                            }
                            // The prompt appears only while fast delivery is active and no
                            // district has been chosen yet.
                            if (uiState.beymenFastActive && BeymenApplication.clientPreferences.fastSelectedDistrict == null) {
                                // Uses the second "Top" location-selection entry (index 1), or
                                // empty text when there are fewer than two.
                                FastLocationPromptCard(
                                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                    message = BeymenApplication.clientPreferences.sfSettingsResponse.getTypeFromLocationSelection("Top").getOrNull(1)?.text.orEmpty(),
                                    onClick = { navController.navigate("fastSelectCity") }
                                )
                            }
                            // Only products that flag a quantity selector show it; the others
                            // always add 1.
                            if (detail?.hasQuantitySelector == true) {
                                // Options are bounded by the chosen size's stock, 0 before a size
                                // is picked, and by the product's maximum sellable count. A pick
                                // sets quantity until the size changes.
                                ProductQuantitySection(
                                    productQuantity = selectedSize?.stockQuantity ?: 0,
                                    selectedProductQuantity = quantity,
                                    quantityLimit = detail.maxProductQuantityCanSold,
                                    onQuantityDropDownClick = { quantity = it }
                                )
                            }
                            // Needs a chosen size, and is off while a request is LOADING, so a
                            // second tap can't send a duplicate. Every argument goes as a string;
                            // a missing category becomes "".
                            BorderedBeymenButton(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                text = stringResource(R.string.add_to_basket),
                                enabled = selectedSize != null && addToBasketState.status != AddToBasketStatus.LOADING,
                                onClick = {
                                    viewModel.addToBasket((detail?.productId ?: productId).toString(), selectedSize?.variantId.toString(), detail?.categoryId?.toString().orEmpty(), quantity.toString())
                                }
                            )
                            // The trailing lambda opens the full information page.
                            ProductPropertiesSection(detail?.productProperties.orEmpty(), detail?.brandName) {
                                navController.navigate("information")
                            }
                            // Pre-owned products list their condition attributes, and a tap opens
                            // the condition page from contentUrl.preOwnedStatus in a web view with
                            // a fixed title.
                            if (detail?.isPreOwned == true) {
                                ProductRebornSection(detail.preownedAttributeOptionList.orEmpty()) {
                                    NavigationHelper.openPreOwnedWebView(this@NewProductDetailActivity, "Ürün Durumu", detail.contentUrl?.preOwnedStatus)
                                }
                            }
                            // The store stock page reads the size chosen here, and that size is
                            // null before one is picked.
                            DetailOptionComponent(image = R.drawable.ic_account_stores, text = stringResource(R.string.product_detail_which_shop_have_it)) {
                                navController.navigate("stockCheck")
                            }
                            // The documents page receives the product id and the shared
                            // controller, which it uses to navigate back.
                            DetailOptionComponent(image = R.drawable.ic_info, text = stringResource(R.string.product_detail_document)) {
                                navController.navigate("documents")
                            }
                            // The row appears only for a non-empty note, which StyleNoteActivity
                            // receives under "styleNote".
                            detail?.styleNote?.takeIf { it.isNotEmpty() }?.let { note ->
                                DetailOptionComponent(image = R.drawable.ic_add_note, text = stringResource(R.string.style_note_title)) {
                                    startActivity(Intent(this@NewProductDetailActivity, StyleNoteActivity::class.java).putExtra("styleNote", note))
                                }
                            }
                            // Shown only for products with a seller; the label is a fixed prefix
                            // plus the seller's name, and the seller page gets the code under
                            // "sellerCode".
                            detail?.seller?.let { seller ->
                                DetailOptionComponent(image = R.drawable.ic_customer_information, text = "Satıcı: " + seller.sellerName.orEmpty()) {
                                    startActivity(Intent(this@NewProductDetailActivity, SellerInfoDetailsActivity::class.java).putExtra("sellerCode", seller.sellerCode))
                                }
                            }
                            detail?.installment?.let { installment ->
                                DetailOptionComponent(image = R.drawable.ic_installment_card, text = stringResource(R.string.text_installment_option)) {
                                    // A missing price is sent as 0.0 and a missing installment
                                    // count as 0; the warning text may be null.
                                    startActivity(
                                        Intent(this@NewProductDetailActivity, InstallmentOptionActivity::class.java)
                                            .putExtra("price", detail.actualPrice ?: 0.0)
                                            .putExtra("installmentCount", installment.installmentCount ?: 0)
                                            .putExtra("warningText", installment.installmentWarningText)
                                    )
                                }
                            }
                            // Shown only when uiState carries card info; the card page gets that
                            // info and the detail's oneCard content URL.
                            uiState.oneCardInfo?.let { info ->
                                DetailOptionComponent(image = R.drawable.ic_one_card, text = stringResource(R.string.text_the_one_card2), oneCardText = info.NonInstallmentPointsText) {
                                    NavigationHelper.openOneCardInfo(this@NewProductDetailActivity, detail?.contentUrl?.oneCard, info)
                                }
                            }
                            // Two banners in a fixed order, similar products then combine
                            // products, each shown only when its list has items.
                            uiState.wideEyesProducts?.let { wideEyes ->
                                listOf(R.string.similar_products to wideEyes.similarProducts, R.string.combine_products to wideEyes.combineProducts).forEach { (name, products) ->
                                    if (!products.isNullOrEmpty()) {
                                        // Each banner converts its own product list to price-type
                                        // models through the wide-eyes response.
                                        WideEyesBannerComponent(
                                            modifier = Modifier.padding(top = 24.dp),
                                            widgetName = stringResource(name),
                                            isFromProductDetail = true,
                                            priceTypeModelList = wideEyes.toProductPriceTypeAndPropertiesModelList(products),
                                            wideEyesProductsModel = products
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Shows the same detail as the page below it; back is navigateUp.
                    composable("information") {
                        ProductInformationScreen(detail, detail?.isPromotionProduct == true) { navController.navigateUp() }
                    }
                    // Renders the campaigns sheet's content as a full white page, with the same
                    // promotions and coupons as the summary row.
                    composable("campaigns") {
                        Column(Modifier.fillMaxSize().background(Color.White)) {
                            CampaignsBottomSheetContent(detail?.productPromotions.orEmpty(), uiState.customerCoupons, this@NewProductDetailActivity) { navController.navigateUp() }
                        }
                    }
                    composable("documents") {
                        DetailProductAndDocumentsScreen(productId = detail?.productId, navController = navController)
                    }
                    // Receives the stock response and the chosen size as they stand when the page
                    // opens; both stay live, since this composition recomposes it.
                    composable("stockCheck") {
                        StockCheckInStore(
                            navController = navController,
                            image = detail?.setProductImagesUrls()?.firstOrNull(),
                            brandName = detail?.brandName,
                            displayName = detail?.displayName,
                            stock = uiState.productStock,
                            selectedSize = selectedSize,
                            seller = detail?.seller
                        )
                    }
                    // Typed route. Only the first product image is passed here; the route's
                    // product ids are not read in this block.
                    composable<ShopTheLookRoute> {
                        ShopTheLookScreen(bigImage = detail?.setProductImagesUrls()?.firstOrNull().orEmpty(), onBackClick = { navController.popBackStack() })
                    }
                    // After the reload, size and quantity stay as long as the new detail keeps the
                    // same productId, because the remember keys do not change.
                    composable("fastSelectCity") {
                        // The place chosen: the detail asked again for its delivery badges there.
                        BeymenFastSelectCity(onBackClick = {
                            navController.popBackStack()
                            viewModel.getProductDetail((detail?.productId ?: productId).toString(), null)
                        })
                    }
                    // Lists the cosmetic product's alternatives from the same detail; back pops
                    // the stack.
                    composable("cosmeticAlternatives") {
                        CosmeticAlternativesScreen(title = stringResource(R.string.cosmetic_alternatives), productModel = detail, onBackClick = { navController.popBackStack() })
                    }
                    // The string route always opens at the first page with the detail's full media
                    // list.
                    composable("zoom") {
                        ProductDetailZoomGallery(
                            navController = navController,
                            initialPage = 0,
                            imageList = detail?.toZoomGalleryMediaList(),
                            onCloseClick = { navController.popBackStack() },
                            exoPlayerManager = viewModel.exoPlayerManager
                        )
                    }
                    // This typed route carries its own media list and start page, decoded through
                    // the custom NavType mapped to List<ZoomGalleryMedia>.
                    composable<ZoomGalleryRoute>(typeMap = mapOf(typeOf<List<ZoomGalleryMedia>>() to CustomNavType.zoomGalleryMediaListNavType)) { backStackEntry ->
                        val route = backStackEntry.toRoute<ZoomGalleryRoute>()
                        // Both galleries share the view model's exoPlayerManager, so the player
                        // belongs to the view model, not to either page.
                        ProductDetailZoomGallery(
                            navController = navController,
                            initialPage = route.index,
                            imageList = route.startingZoomGalleryMediaList,
                            onCloseClick = { navController.popBackStack() },
                            exoPlayerManager = viewModel.exoPlayerManager
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from the gallery's share action with the detail's share URL.
     */
    private fun share(shareUrl: String?) {
        // Before load, or for products without a URL, tapping share does nothing.
        if (shareUrl.isNullOrEmpty()) return
        // Sends the URL as plain text through the system chooser, with no chooser title.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl), null))
    }
}
