/*
 * Builds the return-request screen from the view model's UI state. On entry it starts, once, the
 * loads for return-home availability, cargo companies and returnable order items, and a loading
 * dialog is shown while any load flag is set. Addresses coming back from the address selection
 * screens are copied into the view model, but only when a stored preference key names the screen
 * they came from. Which shipment options appear depends on whether return from home is available
 * and on which cargo companies were loaded, and corporate returns add a corporate section. A
 * pinned bottom bar holds an info text and a continue button that hands the screen's inputs to
 * ReturnRequestSubmitAction.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView
import com.telnedex.beymen.v2.presentation.returnrequest.components.CorporateComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.selectReturnShipmentPreference
import com.telnedex.beymen.v2.presentation.returnrequest.components.shippingPreference
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.ContentBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ShadowColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import java.util.ArrayList
import kotlinx.coroutines.flow.update

/**
 * The nullable lists are replaced by empty lists before they reach the submit action, so that
 * action never gets null for returnData or promotionProducts.
 */
@Composable
fun ReturnRequestScreen(
  navController: NavHostController,
  viewModel: ReturnRequestViewModel,
  orderId: String,
  isAlternativeDelivery: Boolean,
  requireActivity: Activity,
  sellerCode: String,
  sellerName: String,
  returnData: ArrayList<CancelReturnItem>? = null,
  promotionProducts: ArrayList<CancellableOrderItem>?,
) {
  // The State object itself is kept as well as its value, because the option closures and the
  // submit action take it and can read its value at the moment they run instead of a snapshot from
  // this composition.
  val uiStateDelegate = viewModel.uiState.collectAsStateWithLifecycle()
  val uiState by uiStateDelegate
  val view = LocalView.current
  val context = LocalContext.current

  // Apply the address chosen on the region selection screen
  LaunchedEffect(uiState.availableSelectedAddressSentBack) {
    // This when has a single branch, so nothing happens unless the stored source key equals the
    // region-selection raw value. The address is then read from viewModel.uiState.value rather
    // than from the delegated uiState.
    when {
      BeymenApplication.getClientPreferences()
        .getString("fromSourceViewAvailableLocation") ==
        AvailableAddressSourceView.FROM_REGION_SELECTION.rawValue ->
        viewModel.uiState.value.availableSelectedAddressSentBack?.let {
          viewModel.selectedCorporate.value = it
        }
    }
  }
  // This re-runs each time the receive-delivery address changes. From region selection, a non-null
  // address becomes the seller info. From the no-address sheet, only loading is switched on. Any
  // other key value does nothing.
  LaunchedEffect(uiState.availableSelectedAddressReceiveDelivery) {
    when (BeymenApplication.getClientPreferences().getString("fromSourceViewAvailableLocation")) {
      AvailableAddressSourceView.FROM_REGION_SELECTION.rawValue -> {
        viewModel.uiState.value.availableSelectedAddressReceiveDelivery?.let {
          viewModel.sellerInfo.value = it
        }
      }
      AvailableAddressSourceView.FROM_NO_ADDRESS_SHEET.rawValue -> {
        viewModel.setLoading(true)
      }
    }
  }
  // Keyed on Unit, so it runs once when the screen enters composition and not again on
  // recomposition. Cargo companies are always requested, while availability and returnable items
  // are requested only when returnData is non-null.
  LaunchedEffect(Unit) {
    with(viewModel) {
      // Each item is keyed by its list position. For example, two items with ids 11 and 12 give
      // the map {"OrderItemIds[0]" to 11, "OrderItemIds[1]" to 12}, and the indexes keep the keys
      // unique.
      returnData?.let { data ->
        getAvailabilityReturnHome(
          isAlternativeShipment = isAlternativeDelivery,
          map =
            data.mapIndexed { index, item ->
              "OrderItemIds[$index]" to item.orderItemId
            }.toMap(),
        )
      }
      getCargoCompanies()
      returnData?.let {
        getReturnableOrderItems(
          orderId = orderId,
          sellerCode = sellerCode,
          returnData = it,
        )
      }
    }
  }

  // The dialog is composed in addition to the content below, not in its place. It stays up while
  // any one of the eight flags is true.
  if (uiState.isLoading ||
    uiState.isLoadingOrderPaymentInfo ||
    uiState.isLoadingReturnableOrderItems ||
    uiState.isLoadingCargoCompanies ||
    uiState.isLoadingAvailabilityReturnHome ||
    uiState.isLoadingSellerInfo ||
    uiState.isLoadingReturnHome ||
    uiState.isLoadingAddressList) {
    BeymenLoadingDialog()
  }

  // Keyed on the error, so the popup is shown once per error; the error is then cleared.
  LaunchedEffect(uiState.errorMessage) {
    // A null error does nothing. So when the error is cleared, the effect runs again with null and
    // shows no second popup.
    uiState.errorMessage?.let {
      view.showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, it))
      viewModel.uiStateFlow.update { state -> state.copy(errorMessage = null) }
    }
  }

  // The back action removes one entry from the navigation back stack.
  Content(
    title = stringResource(id = com.telnedex.beymen.R.string.return_request_text),
    backgroundColor = ContentBackgroundColor,
    navigationIcon = R.drawable.ic_arrow_left_for_account,
    onBackClick = {
      navController.popBackStack()
    },
  ) {
    Column(modifier = Modifier.fillMaxSize()) {
      // weight(1f) gives the scrolling column all the height left over after the bottom bar, which
      // keeps the bar fixed at the bottom while the options scroll.
      Column(
        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        // The == true check treats null availability as not available. Availability stays null
        // until it is loaded, and it is never requested when returnData is null, so in those cases
        // the else branch is shown. In either branch, an option appears only when its cargo
        // company is non-null.
        if (uiState.availabilityReturnHome?.isAvailableForEasyReturnFromHome == true) {
          shippingPreference(Modifier.padding(top = 8.dp))
          if (uiState.cargoBYMExpress != null) {
            // The option is shown as selected when the view model's shippingPreferenceType is
            // RETURN_HOME. A null cargo name becomes an empty string in front of the fixed suffix.
            selectReturnShipmentPreference(
              stringResource(id = R.string.delivery_from_address),
              (uiState.cargoBYMExpress?.name ?: "") + " ile ücretsiz iade gönderisi",
              uiState.cargoBYMExpress?.logo,
              isSelected = viewModel.shippingPreferenceType == ShippingPreferenceType.RETURN_HOME,
              onClick = { ReturnRequestScreenReturnRequestScreenClosure6x1x1x1x1(viewModel)(true) },
              content = { ReturnRequestScreenReturnRequestScreenClosure6x1x1x1x2(viewModel, requireActivity, uiStateDelegate, context).invoke() },
            )
          }
          if (uiState.cargoYRTICI != null) {
            // The option is shown as selected when shippingPreferenceType is RETURN_CARGO.
            selectReturnShipmentPreference(
              stringResource(id = R.string.returnable_type_cargo1),
              (uiState.cargoYRTICI?.name ?: "") + " ile ücretsiz iade gönderisi",
              uiState.cargoYRTICI?.logo,
              isSelected = viewModel.shippingPreferenceType == ShippingPreferenceType.RETURN_CARGO,
              onClick = { ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x1(viewModel)(true) },
              content = { ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x2(requireActivity, viewModel, uiStateDelegate).invoke() },
            )
          }
        } else {
          // Without return from home, this cargo option is always shown as selected. Its content
          // slot is left empty, and the details are drawn below it in a padded column instead.
          if (uiState.cargoYRTICI != null) {
            selectReturnShipmentPreference(
              stringResource(id = R.string.returnable_type_cargo1),
              (uiState.cargoYRTICI?.name ?: "") + " ile ücretsiz iade gönderisi",
              uiState.cargoYRTICI?.logo,
              false,
              isSelected = true,
              onClick = { ReturnRequestScreenReturnRequestScreenClosure6x1x1x3x1(true) },
              content = {},
            )
            Column(Modifier.padding(horizontal = 16.dp)) { ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x2(requireActivity, viewModel, uiStateDelegate)() }
          }
        }
        if (uiState.isCorporate == true) {
          uiState.orderPaymentInfo?.totalReturnAmount?.let {
            CorporateComponent(requireActivity, sellerName, viewModel, it.toDouble())
          }
        }
        // This spacer has no size, but spacedBy still puts a 16 dp gap before it, which leaves
        // that space below the last real item.
        Spacer(modifier = Modifier)
      }
      // The modifier order matters. The shadow and white background cover the whole bar, and the
      // padding comes after them, so the 16 dp inset falls inside the white area.
      Column(
        modifier = Modifier.fillMaxWidth()
          .shadow(elevation = 10.dp, ambientColor = ShadowColor)
          .background(Color.White, RectangleShape)
          .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Regular400Text(
          text = stringResource(id = R.string.easy_return_info1),
          color = SecondaryTextColor,
          fontSize = 12.sp,
          lineHeight = 15.sp,
        )
        BeymenButton(
          modifier = Modifier.fillMaxWidth().height(48.dp),
          text = stringResource(id = R.string.text_pay_continue),
          textStyle = TextStyle(
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            letterSpacing = 1.sp,
          ),
          // Corporate returns also need the corporate info to be set
          enabled = if (uiState.isCorporate == true) {
            // The button stays disabled until a shipping preference exists; for corporate returns
            // the invoice must also be attached.
            viewModel.shippingPreferenceType != null && viewModel.mediaModelDataPass != null
          } else {
            viewModel.shippingPreferenceType != null
          },
          onClick = ReturnRequestSubmitAction(
            viewModel,
            navController,
            returnData ?: arrayListOf(),
            isAlternativeDelivery,
            orderId,
            sellerCode,
            promotionProducts ?: arrayListOf(),
            uiStateDelegate,
          ),
        )
      }
    }
  }
}
