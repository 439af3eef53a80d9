/*
 * Observes the cancel/return submission and, on success, turns the fragment into its confirmation
 * state. It marks the order cancelled, stores the delivery flag, shipment info and conditions URL
 * on the fragment and view model, and rebuilds payment and item rows from the response. It then
 * shows either the alternative-delivery panel or the cargo-tracking panel, hides the form parts
 * and shows the tracking, price, date and message views. An Adjust success event is tracked on
 * every OnSuccess, even when the result is null.
 */
package com.telnedex.beymen.ui.returnable

import android.graphics.Paint
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.RefundModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.StringUtils

internal class ReturnableSuccessFragmentInitializeObserversClosure3(private val owner: ReturnableSuccessFragment) :
    (StatusModel<*>) -> Unit {
    override fun invoke(statusModel: StatusModel<*>) {
        when (statusModel) {
            is OnLoading -> {
                owner.showLoading()
            }
            is OnSuccess<*> -> {
                owner.hideLoading()
                with(statusModel) { (data as BaseResponseModel<CancelReturnOrderItemResponse>?)?.result }?.also { result ->
                    with(owner) {
                        // With isCancelled true, the items observer's success layout check gives
                        // GONE on any later reload.
                        isCancelled = true
                        // Scrolling to the top keeps the confirmation header in view after the
                        // layout changes below.
                        binding.scrollView.smoothScrollTo(0, 0)
                        isAlternativeDelivery = result.isAlternativeDelivery
                        viewModel.shipmentInfo.value = result.ShipmentInfo
                        val refundList = BeymenApplication.selectedCancelReturnItems
                        easyReturnConditionsUrl = result.easyReturnGuideUrls.easyReturnConditionsContentUrl
                        // Every refund carries the total item count as its quantity: a response
                        // with 3 items gives 3 refunds, each with quantity 3. Value and idOfRefund
                        // come from the shared payment and shipment info.
                        val refunds = result.OrderItems?.map {
                            RefundModel(
                                it.ProductId,
                                itemName = it.DisplayName,
                                itemCategory = "", itemVariant = it.AttributeValue1, itemBrand = it.AttributeValue3,
                                price = it.ActivePrice,
                                transactionId = result.ShipmentInfo?.TrackingNumber,
                                affiliation = "",
                                value = result.PaymentInfo?.totalReturnAmount,
                                idOfRefund = result.ShipmentInfo?.TrackingNumber,
                                quantity = result.OrderItems?.size
                            )
                        }

                        // When the response lacks payment info or items, the matching container is
                        // not cleared and keeps its earlier rows.
                        if (result.PaymentInfo != null) {
                            binding.middleLayout.removeAllViews()
                            createPaymentItems(result.PaymentInfo!!)
                        }
                        if (result.OrderItems != null) {
                            binding.llOrderItemsContainer.removeAllViews()
                            createGroupOrderItems(result.OrderItems!!)
                        }
                        BeymenApplication.selectedCancelReturnItems.also {
                            if (it.size > 0) {
                                showSelectedItems(it)
                            }
                        }
                        // The header stays hidden unless the information content is neither null
                        // nor empty; non-empty content is rendered as HTML.
                        binding.headerText.visibility = View.GONE
                        if (result.easyReturnGuideUrls.easyReturnInformationContent != null && result.easyReturnGuideUrls.easyReturnInformationContent != "") {
                            binding.headerText.visibility = View.VISIBLE
                            binding.headerText.text =
                                StringUtils.fromHtml(result.easyReturnGuideUrls.easyReturnInformationContent)
                        }
                        // Exactly one of the two delivery panels is left visible: the alternative
                        // panel when the response flags alternative delivery, the cargo panel
                        // otherwise.
                        if (isAlternativeDelivery) {

                            //alternatif gönderim var ise

                            binding.cargoInfoBinding.root.visibility =
                                View.GONE    //kargo layout gizlenir

                            //alternatif gönderim layout gösterilir

                            binding.alternativeDeliveryBinding.root.visibility = View.VISIBLE
                            binding.alternativeDeliveryBinding.txtTitle.text =result.alternativeDeliveryGuide.titleDelivery
                            binding.alternativeDeliveryBinding.txtAlternativeDeliveryDesc.text=result.alternativeDeliveryGuide.textDelivery
                            binding.alternativeDeliveryBinding.txtContent.paintFlags= Paint.UNDERLINE_TEXT_FLAG


                            // The !! throws NullPointerException if an alternative-delivery
                            // response has no content URL, so such a response must supply one.
                            alternativeDeliveryUrl = result.alternativeDeliveryGuide.contentUrl!!
                            // The listener receives the fragment and a fixed argument of 6; its
                            // URL comes from alternativeDeliveryUrl, set just above.
                            binding.alternativeDeliveryBinding.txtContent.setOnClickListener(
                                AlternativeDeliveryLinkListener(
                                    this@with,
                                    6))


                        } else {  //alternatif gönderim yok ise

                            binding.alternativeDeliveryBinding.root.visibility =
                                View.GONE   //alternatif gönderim gizlenir

                            binding.cargoInfoBinding.root.visibility = View.VISIBLE
                            binding.cargoInfoBinding.txtTitle.text =
                                getString(R.string.returnable_success_tracking_number)
                            // The description is formatted from the shipment's expiry date and the
                            // cargo company's name, both of which can be null.
                            binding.cargoInfoBinding.txtDesc.text = getString(
                                R.string.returnable_cargo_desc,
                                result.ShipmentInfo?.ExpiryDate,
                                result.ShipmentInfo?.CargoInfo?.companyName
                            )
                            binding.cargoInfoBinding.txtNumber.text = result.ShipmentInfo?.TrackingNumber
                            // The placeholder drawable is used while the cargo company's logo is
                            // loading.
                            ImageViewManager.loadImageInto(
                                context,
                                RequestOptions().placeholder(R.drawable.product_placeholder),
                                result.ShipmentInfo?.CargoInfo?.companyLogo,
                                binding.cargoInfoBinding.ivCargoImage
                            )

                            binding.cargoInfoBinding.txtTitle.visibility=View.VISIBLE
                        }
                        binding.buttonsLayout.visibility = View.VISIBLE
                        binding.detailsLayout.visibility = View.GONE
                        binding.titleView.visibility = View.GONE
                        // The code view is underlined.
                        binding.codeView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        binding.buttonsLayout.visibility = View.VISIBLE
                        binding.trackingLayout.visibility = View.VISIBLE
                        // The success layout is hidden again here, whatever the items observer set
                        // earlier.
                        binding.successLayout.visibility = View.GONE
                        binding.priceView.visibility = View.VISIBLE
                        // GUESS: the hosting activity's feature flag for the date view has no
                        // counterpart in this build, so the date view is shown.
                        binding.dateView.visibility =
                            View.VISIBLE
                        binding.messageView.visibility = View.VISIBLE
                        // The toolbar back arrow is hidden, so leaving the confirmation has to go
                        // through the buttons layout.
                        binding.toolbarBinding.ivToolbarBack.visibility = View.GONE
                    }
                }
                val event = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_RETURNABLE_SUCCESS_EVENT_KEY.adjustKey)
                // The event is also stored on AdjustManager before it is sent.
                AdjustManager.adjustEvent = event
                Adjust.trackEvent(event)

            }
            is OnError<*> -> {
                // Unlike the items observer, an error here keeps the fragment open.
                owner.hideLoading()
                owner.showMessage(statusModel.msg ?: "Hata oluştu tekrar deneyiniz.")
            }
        }
    }
}
