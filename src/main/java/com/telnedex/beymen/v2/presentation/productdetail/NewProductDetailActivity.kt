package com.telnedex.beymen.v2.presentation.productdetail

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.productdetail.components.EndlessProductImagesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailPricesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailTitleAndInfoSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductSelectSizeSection
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Product detail page, opened with the product's id under "ProductID" (NavigationHelper,
 * the barcode scanner, push actions); "ProductAdId" is sent along for ad products.
 */
@AndroidEntryPoint
class NewProductDetailActivity : Hilt_NewProductDetailActivity() {
    val viewModel: NewProductDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = intent.getStringExtra("ProductID").orEmpty()
        viewModel.getProductDetail(productId, intent.getStringExtra("ProductAdId"))
        setContent {
            BeymenAndroidTheme {
                val uiState by viewModel.uiState.collectAsState()
                val addToBasketState by viewModel.addToBasketState.collectAsState()
                val detail = uiState.productDetailData
                var selectedSize by remember { mutableStateOf<NewSize?>(null) }

                LaunchedEffect(addToBasketState) {
                    when (addToBasketState.status) {
                        AddToBasketStatus.SUCCESS -> Toast.makeText(this@NewProductDetailActivity, R.string.add_to_basket, Toast.LENGTH_SHORT).show()
                        AddToBasketStatus.ERROR -> Toast.makeText(this@NewProductDetailActivity, addToBasketState.errorMessage.orEmpty(), Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }

                Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
                    EndlessProductImagesSection(
                        state = rememberEndlessPagerState(),
                        images = detail?.setProductImagesUrls() ?: arrayListOf(),
                        model = detail,
                        basketCount = uiState.basketCount,
                        onShareClick = { share(detail?.shareUrl) },
                        onBackClick = { finish() }
                    )
                    ProductDetailTitleAndInfoSection(
                        modifier = Modifier.padding(16.dp),
                        brandName = detail?.brandName,
                        displayName = detail?.displayName
                    )
                    ProductDetailPricesSection(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        priceType = PriceTypeAndPropertiesManager.fromProductModel(detail?.toProductPriceTypeAndPropertiesModel()),
                        brandName = detail?.brandName
                    )
                    ProductSelectSizeSection(
                        modifier = Modifier.padding(16.dp),
                        stockSizeList = uiState.productStock?.sizeList.orEmpty(),
                        selectedProductSize = selectedSize,
                        sizeConstant = detail?.sizeConstant,
                        isOutOfStock = uiState.productStock?.isOutOfStock,
                        sizeChartUrl = null,
                        sizeSystem = detail?.sizeSystem,
                        attributeText = detail?.variantTypeText,
                        brandName = detail?.brandName,
                        showBackInStockFeatureWhenStockOut = uiState.showBackInStockWhenOutOfStock,
                        onSizeClick = { selectedSize = it }
                    )
                    BorderedBeymenButton(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        text = stringResource(R.string.add_to_basket),
                        enabled = selectedSize != null && addToBasketState.status != AddToBasketStatus.LOADING,
                        onClick = {
                            viewModel.addToBasket(productId, selectedSize?.variantId.toString(), detail?.categoryId?.toString().orEmpty(), "1")
                        }
                    )
                }
            }
        }
    }

    private fun share(shareUrl: String?) {
        if (shareUrl.isNullOrEmpty()) return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl), null))
    }
}
