/*
 * Renders the product detail and documents screen for one product id. On first composition it asks
 * the view model to load the data, then redraws from the collected UI state: a loading dialog,
 * safety images, one section per supplier and the sorted safety documents. Only the sections whose
 * data is present are drawn. The image section reports a selected item offset back through local
 * state, which drives an animated scroll of the shared horizontal scroll state.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct.ImporterSection
import com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct.ProductDocumentsSection
import com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct.ProductSecurityImagesSection
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content

@Composable
fun DetailProductAndDocumentsScreen(
    viewModel: DetailProductAndDocumentsViewModel = hiltViewModel(),
    productId: Int?,
    navController: NavHostController
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value causes a
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val horizontalScrollState = rememberScrollState()
    // Starts at 0, so the first run of the effect below scrolls to the start. Setting the same
    // value again does not restart the effect.
    var selectedProductColorOffset by remember { mutableIntStateOf(0) }
    // Keyed on the offset, so each new value cancels any running animation and scrolls to that
    // pixel position. For example, a report of 240 animates the row to 240 px.
    LaunchedEffect(selectedProductColorOffset) {
        horizontalScrollState.animateScrollTo(selectedProductColorOffset)
    }

    // Unit key runs the load once per entry into composition. A null productId requests nothing,
    // so only the top bar and an empty column show.
    LaunchedEffect(Unit) {
        productId?.let { viewModel.getDetailProductAndDocuments(it) }
    }


    // Drawn in addition to the content below, not in place of it.
    if(uiState.isLoading){
        BeymenLoadingDialog()
    }

    Content(title = stringResource(R.string.product_detail_document),
        navigationIcon = R.drawable.ic_back,
        onBackClick = { navController.navigateUp() },
        backgroundColor = colorResource(R.color.white_smoke)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState()),
        ) {

            uiState.detailProductAndDocuments?.let {
                safetyImage ->
                safetyImage.safetyImages?.let {

                    // Shown only when both the response and its safetyImages are non-null.
                    ProductSecurityImagesSection(
                        images = it,
                        navController = navController, horizontalScrollState = horizontalScrollState, onSelectedItemPositionProvider = {
                      selectedProductColorOffset = it
                        })
                }
            }

            // One ImporterSection per supplier, in list order. An empty list draws nothing.
            uiState.detailProductAndDocuments?.supplierInformations?.let { suppliers ->
                suppliers.forEach { supplier ->
                    ImporterSection(title = supplier.title, items = supplier.items)
                }
            }

            // The documents section needs non-null safetyDocuments and a non-empty files list. It
            // receives the sorted result of sortSafetyDocuments, not the raw field.
            uiState.detailProductAndDocuments?.safetyDocuments?.let {

                uiState.detailProductAndDocuments?.safetyDocuments?.files?.let { files ->
                    if (files.isNotEmpty()) {
                        uiState.detailProductAndDocuments?.let {
                            ProductDocumentsSection(safetyDocuments = it.sortSafetyDocuments())
                        }

                    }
                }

            }

            // Adds fixed spacing after the last section inside the scrolled column.
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
