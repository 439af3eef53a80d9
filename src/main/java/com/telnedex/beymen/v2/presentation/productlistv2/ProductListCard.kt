/*
 * Renders one product in the list as a clickable rectangular card: an endless image pager, the
 * brand and display name, and a price block chosen by the PriceType variant and the isBig flag.
 * Favorite state, the attribute list and the size holder are remembered with productId as key, so
 * a card slot that is reused for another product starts over with fresh objects. The favorite flag
 * is seeded from FavoriteManager in a LaunchedEffect. The image click handler receives the login
 * launcher, both flags and the shared size objects. When a login started through that launcher
 * returns RESULT_OK while the notify-me flag is set, a dialog is reopened through
 * ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.ui.productcard.DoublePriceBigComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.DoublePriceComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.EndlessImageSection
import com.telnedex.beymen.v2.presentation.ui.productcard.OnePriceBigComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.OnePriceComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductTitleAndInfoSection
import com.telnedex.beymen.v2.presentation.ui.productcard.TriplePriceBigComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.TriplePriceComponent
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultPercentageColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import java.util.concurrent.atomic.AtomicReference

/**
 * ProductListCard - Main composable for displaying a product card in the product list view.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ProductListCard(
    viewModel: ProductListViewModel,
    product: ProductListItem,
    index: Int,
    context: Context = LocalContext.current,
    priceType: PriceType,
    isBig: Boolean,
    shareLink: String? = null,
    onImageVisibilityChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit,
) {
    // The host View is passed to both image callbacks: the positioning one and the click one.
    val view = LocalView.current
    // The pager's currentPage is not used directly as an image index; the image section below maps
    // it onto the real image count with wrapIndex.
    val endlessPagerState = rememberEndlessPagerState()
    val density = LocalDensity.current
    // Unlike the states around it, this one has no key, so its value lasts for as long as the card
    // stays in composition, even if the product changes. The login callback reads it to decide
    // whether to reopen the dialog, and the image click handler receives it too.
    val isNotifyMeDialogShown = remember { mutableStateOf(false) }
    // Keyed on productId, so a new product shows as not favorite until the LaunchedEffect below
    // has read FavoriteManager.
    val isFavorite = remember(product.productId) { mutableStateOf(false) }
    // This list and productSize are remembered for the card's product, so the size handler and the
    // login callback, renewed by the recomposition after the sign-in, work on the same objects.
    val attributeModelList: ArrayList<AttributeModel> = remember(product.productId) { ArrayList<AttributeModel>() }
    // AtomicReference is a holder that can be shared by reference with the closure objects and
    // swapped in place. It starts out empty, that is, with null.
    val productSize = remember(product.productId) { AtomicReference<NewSize?>() }

    // Initialize favorite state
    LaunchedEffect(product.productId) {
        // A product counts as favorite when FavoriteManager returns a variant id for its id string
        // that is not blank. Null or blank means it is not a favorite. The effect runs again only
        // when productId changes, so later changes in FavoriteManager are not picked up here.
        isFavorite.value = !FavoriteManager.instance.findVariantId(product.productId.toString()).isNullOrBlank()
    }

    // Login launcher
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful login with the flag unset does nothing here, and neither does any
            // result other than RESULT_OK.
            if (isNotifyMeDialogShown.value) {
                // The dialog is shown through ComposableDialogManager with the card's context,
                // outside this composable's layout tree, in place of the size sheet (closed first).
                ComposableDialogManager.dismiss()
                // show receives a content lambda. The content is built by constructing the closure
                // object and invoking it right away inside that lambda.
                ComposableDialogManager.show(context) {
                    // A new instance is constructed each time the content lambda runs. It captures
                    // the same productSize holder and attributeModelList instances that the image
                    // click handler was given.
                    ProductListCardProductListCardLoginLauncherClosure1x1(
                        productSize,
                        product,
                        context,
                        shareLink,
                        attributeModelList,
                        viewModel
                    ).invoke()
                }
            }
        }
    }

    // The whole card forwards taps to onClick, unless a child clickable consumes the tap first.
    Box(
        modifier = Modifier.clickable {
            onClick()
        }
    ) {
        /**
         * It contains all items, image, name, etc.
         */
        Card(
            modifier = Modifier,
            shape = RectangleShape
        ) {
            Column(
                modifier = Modifier.fillMaxSize(1f)
            ) {
                // Both this column and the outer one fill the card. The image section and the info
                // column stack vertically inside this one.
                Column(
                    modifier = Modifier.fillMaxSize(1f)
                ) {
                    /**
                     * Image.
                     */
                    product.imageUrls?.let { imageUrls ->
                        val actualPage = wrapIndex(endlessPagerState.currentPage, imageUrls.filterNotNull().size)
                        // When imageUrls is null the image section is skipped entirely. An empty
                        // or all-null list still renders it, with a count of zero. Both images and
                        // actualPage are based on the list with nulls filtered out, so the page
                        // index refers to that filtered list. The favorite value is passed as a
                        // plain Boolean, which recomposes this section whenever isFavorite
                        // changes. shouldShowBackInStock is passed as a function reference, not as
                        // a computed value.
                        EndlessImageSection(
                            images = product.imageUrls?.filterNotNull(),
                            product = product,
                            currentPage = actualPage,
                            isBig = isBig,
                            pagerState = endlessPagerState,
                            isFav = isFavorite.value,
                            onImagePositioned = ProductListCardProductListCardClosure4x1x1x1x1x2(view, onImageVisibilityChanged),
                            showBackInStockWhenStockOut = viewModel::shouldShowBackInStock,
                            onClick = ProductListCardProductListCardClosure4x1x1x1x1x3(
                                context,
                                view,
                                startForResult,
                                isFavorite,
                                isNotifyMeDialogShown,
                                product,
                                viewModel,
                                attributeModelList,
                                productSize
                            )
                        )
                    }

                    /**
                     * Product Name and Information.
                     */
                    Column(modifier = Modifier
                        .padding(8.dp)
                        .onGloballyPositioned(
                            ProductListCardProductListCardClosure4x1x1x1x2(viewModel, density, index, isBig)
                        )
                        .then(
                            if (viewModel.attributeMap[index] != null)
                                Modifier.height(height = viewModel.attributeMap[index]!!)
                            else
                                Modifier
                        )
                    ) {
                        /**
                         * Product Information Row.
                         */
                        ProductTitleAndInfoSection(
                            brandName = product.brandName,
                            displayName = product.displayName,
                            chanelWeightBrand = 700,
                            chanelWeightDisplay = 400,
                        )

                        // The price block adds its own 8dp padding on top of the 8dp padding of
                        // the surrounding info column. The column itself is fixed to
                        // viewModel.attributeMap[index] when that value is present; otherwise it
                        // wraps its content.
                        Box(
                            modifier = Modifier.padding(8.dp).fillMaxWidth()
                        ) {
                            /**
                             * Price Component.
                             */
                            when (priceType) {
                                is PriceType.OnePrice -> {
                                    // The big and regular one-price components get the same
                                    // arguments; only the layout variant differs.
                                    if (isBig) {
                                        // isFromList = true is passed to every price component in
                                        // this file.
                                        OnePriceBigComponent(
                                            price = priceType.actualPriceText,
                                            properties = priceType.otherProperties,
                                            brandName = product.brandName,
                                            isFromList = true
                                        )
                                    } else {
                                        OnePriceComponent(
                                            price = priceType.actualPriceText,
                                            properties = priceType.otherProperties,
                                            brandName = product.brandName,
                                            isFromList = true
                                        )
                                    }
                                }

                                is PriceType.DoublePrice -> {
                                    // isBig selects the layout here too. All six values come
                                    // unchanged from the DoublePrice instance and the product.
                                    if (isBig) {
                                        DoublePriceBigComponent(
                                            percentageText = priceType.percentageText,
                                            percentageValue = priceType.percentageValue,
                                            strikePriceText = priceType.strikePriceText,
                                            actualPriceText = priceType.actualPriceText,
                                            showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                            properties = priceType.otherProperties,
                                            brandName = product.brandName,
                                            isFromList = true
                                        )

                                    } else {
                                        // Same arguments as the big variant above.
                                        DoublePriceComponent(
                                            percentageText = priceType.percentageText,
                                            percentageValue = priceType.percentageValue,
                                            strikePriceText = priceType.strikePriceText,
                                            actualPriceText = priceType.actualPriceText,
                                            showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                            properties = priceType.otherProperties,
                                            brandName = product.brandName,
                                            isFromList = true
                                        )
                                    }
                                }

                                is PriceType.TriplePrice -> {
                                    // The brand check ignores case, so "CHANEL" and "chanel" both
                                    // give a black badge. Any other brand gets
                                    // DefaultPercentageColor.
                                    val percentageColor =
                                        if (product.brandName.equals("Chanel", ignoreCase = true))
                                            // Black is the only override. The colour is used only
                                            // as the badge colour of the triple-price components.
                                            Color.Black
                                        else
                                            DefaultPercentageColor
                                    // Both triple-price variants receive the same badge colour and
                                    // the same text fields, including secondPriceText, which the
                                    // two-price types do not have.
                                    if (isBig) {
                                        // badgeColor is the packed ARGB Int widened to Long, and
                                        // that widening keeps the sign. For example, Color.Black
                                        // gives the Int -16777216, which becomes -16777216L.
                                        TriplePriceBigComponent(
                                            badgeColor = percentageColor.toArgb().toLong(),
                                            showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                            percentageValue = priceType.percentageValue,
                                            percentageText = priceType.percentageText,
                                            strikePriceText = priceType.strikePriceText,
                                            secondPriceText = priceType.secondPriceText,
                                            actualPriceText = priceType.actualPriceText,
                                            brandName = product.brandName,
                                            properties = priceType.otherProperties,
                                            isFromList = true
                                        )
                                    } else {
                                        // Same arguments as the big triple-price component. In the
                                        // NonPrice branch below, nothing is drawn inside the price
                                        // box.
                                        TriplePriceComponent(
                                            badgeColor = percentageColor.toArgb().toLong(),
                                            showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                            percentageValue = priceType.percentageValue,
                                            percentageText = priceType.percentageText,
                                            strikePriceText = priceType.strikePriceText,
                                            secondPriceText = priceType.secondPriceText,
                                            actualPriceText = priceType.actualPriceText,
                                            brandName = product.brandName,
                                            properties = priceType.otherProperties,
                                            isFromList = true
                                        )
                                    }
                                }

                                is PriceType.NonPrice -> {
                                    // Nothing for now
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
