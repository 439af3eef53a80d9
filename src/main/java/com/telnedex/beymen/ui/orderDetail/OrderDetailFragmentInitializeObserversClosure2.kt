/*
 * Fills the order detail screen from one CheckoutThankYouModel, writing straight into the
 * fragment's view binding and fields. It runs as a function object that takes the model. It sets,
 * in order: the header texts, the loyalty card, the agreement links, the invoice and campaign
 * lists, the item groups, the promotion groups and the payment rows. Item rows are built through
 * the fragment's addOrderItem, addReturnedCancelledItems and addPromotionItems, but promotion
 * containers are inflated here. It also stores orderCode and orderId on the fragment, so those
 * fields hold the latest model's values.
 */
package com.telnedex.beymen.ui.orderDetail

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CampaignRecyclerViewAdapter
import com.telnedex.beymen.adapter.InvoicesRecyclerViewAdapter
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.OrderStatusType
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.utils.Utils

internal class OrderDetailFragmentInitializeObserversClosure2(private val fragment: OrderDetailFragment) : (CheckoutThankYouModel) -> Unit {
    override fun invoke(t: CheckoutThankYouModel) {
        t.groupedOrderItems?.let {
            // Clearing llGroupOrderItems first keeps a second emission from stacking duplicate item
            // rows. The same block runs again further down, so the footer ends up holding only
            // that second pass.
            fragment.binding.llGroupOrderItems.removeAllViews()
            for (groupedOrderItem in it) {
                fragment.addOrderItem(groupedOrderItem, t.isAddressCanBeChange)
            }
        }
        // Each header line formats a string resource with one model value and parses the result as
        // compact HTML, so markup in the resource is rendered rather than shown.
        fragment.binding.tvOrderStatus.text = Html.fromHtml(
            fragment.getString(
                R.string.order_detail_status,
                t.orderStatusTextAsHtml
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        fragment.binding.tvOrderDate.text = Html.fromHtml(
            fragment.getString(
                R.string.order_detail_date,
                t.createTime
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        fragment.orderCode = t.orderCode
        fragment.binding.tvOrderCode.text = Html.fromHtml(
            fragment.getString(
                R.string.order_detail_no_secondary,
                t.orderCode
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The loyalty card shows only for a non-null, non-zero point total, and null or 0.0 hides
        // both the card and its message. With 150.0 points, the message holds the order code in
        // bold and the points run through Utils.formatPriceTrimmed.
        if (t.totalRewardedLoyaltyPoint != null && t.totalRewardedLoyaltyPoint != 0.0) {
            fragment.binding.cvOneCard.visibility = View.VISIBLE
            fragment.binding.tvOneCardInfoMessage.visibility = View.VISIBLE
            fragment.binding.oneCardInfoOrderDetailTitle.text =
                fragment.getString(R.string.the_one_card_info_order_detail_title)
            val string = "Değerli müşterimiz, <b>" +
                    "${t.orderCode}</b> nolu siparişiniz ile sezon alışverişinizden kazanacağınız " +
                    "<b>${Utils.formatPriceTrimmed(t.totalRewardedLoyaltyPoint)}</b> " +
                    "The One puanlarınız, ürünleriniz size ulaştıktan sonra The One Card bakiyenize yüklenecektir. " +
                    "<br></br><br></br> Puan kazandıran ürünlerin iptal veya iadesi durumunda yüklenen puanlar geçerliliğini yitirecektir."
            fragment.binding.tvOneCardInfoMessage.text = Html.fromHtml(string)
        } else {
            fragment.binding.cvOneCard.visibility = View.GONE
            fragment.binding.tvOneCardInfoMessage.visibility = View.GONE
        }
        // orderId must be present: the non-null assertion throws NullPointerException when the
        // model has none, before any list below is filled.
        fragment.orderId = t.orderId!!
        // The three agreement rows share one listener type and differ only by the integer passed
        // with the fragment: 3, 4 and 5.
        fragment.binding.llPreAgreementOrder.setOnClickListener(OrderDetailClickListener(
            fragment,
            3
        ))
        fragment.binding.llSalesAgreementOrder.setOnClickListener(OrderDetailClickListener(fragment, 4))
        fragment.binding.llPrivacyNoticeOrder.setOnClickListener(OrderDetailClickListener(fragment, 5))
        // Invoice and campaign lists get a fresh adapter and a vertical LinearLayoutManager on
        // each model, while a null list leaves the earlier adapter in place.
        t.invoices?.let {
            val adapter = InvoicesRecyclerViewAdapter(it, InvoiceItemClickListener(fragment))
            with(fragment.binding.rvInvoicesList) {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(fragment.context)
            }
        }
        t.appliedCampaigns?.let {
            val adapter = CampaignRecyclerViewAdapter(it)
            with(fragment.binding.rvCampaignsList) {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(fragment.context)
            }
        }
        t.groupedOrderItems?.let {
            fragment.binding.llGroupOrderItems.removeAllViews()
            for (groupedOrderItem in it) {
                fragment.addOrderItem(groupedOrderItem, t.isAddressCanBeChange)
            }
        }
        // Returned, returned-from-store and cancelled groups all go through
        // addReturnedCancelledItems. The boolean is false for both returned kinds and true only
        // for cancelled, and a null or empty list adds nothing.
        t.groupedReturnedOrderItems?.let {
            if (it.size > 0) {
                fragment.addReturnedCancelledItems(it, false, t.isAddressCanBeChange)
            }
        }
        t.groupedReturnedFromStoreOrderItems?.let {
            if (it.size > 0) {
                fragment.addReturnedCancelledItems(it, false, t.isAddressCanBeChange)
            }
        }
        // Returned and cancelled promotion products each go through addPromotionItems, right after
        // the returned groups and after the cancelled groups.
        t.returnedPromotionProducts?.let {
            if (it.size > 0) {
                fragment.addPromotionItems(it)
            }
        }
        t.groupedCancelledOrderItems?.let {
            if (it.size > 0) {
                fragment.addReturnedCancelledItems(it, true, t.isAddressCanBeChange)
            }
        }
        t.cancelledPromotionProducts?.let {
            if (it.size > 0) {
                fragment.addPromotionItems(it)
            }
        }
        // The size check is on groupedPromotionProducts, but the rows come from
        // t.toGroupedProductItemModel(). Each resulting model becomes one inflated container with
        // its own RecyclerView. llGroupPromotionItems is not cleared first, so the containers are
        // appended to whatever it already holds.
        t.groupedPromotionProducts?.let {
            if (it.size > 0) {
                val list = t.toGroupedProductItemModel()
                fragment.binding.tvPromotionTitle.visibility = View.VISIBLE
                for (model in list) {
                    val inflater = LayoutInflater.from(fragment.requireContext())
                    val layout = inflater.inflate(
                        R.layout.group_item_promotions_order_detail_container,
                        fragment.binding.llGroupPromotionItems,
                        false
                    )
                    val statusIcon = layout.findViewById<AppCompatImageView>(R.id.ivIcon)
                    val statusTitle = layout.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
                    val promotionRV = layout.findViewById<RecyclerView>(R.id.rvPromotionProducts)
                    statusTitle.text = Html.fromHtml("<b>${model.sellerName}" + "</b>  tarafından gönderilecektir.")
                    try {
                        // The seller code is lowercased and matched against OrderStatusType
                        // constant names. A null code becomes the text "null", and any name with
                        // no matching constant makes valueOf throw; the catch turns that into a
                        // hidden icon with the default text color.
                        val statusType = OrderStatusType.valueOf(model.sellerCode?.lowercase().toString())
                        statusIcon.visibility = View.VISIBLE
                        statusTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), statusType.txtColor))
                        statusIcon.setImageResource(statusType.imgDrawable)
                    } catch (e: Exception) {
                        statusIcon.visibility = View.GONE
                    }
                    val promotionRecyclerAdapter = OrderPromotionAdapter(
                        fragment.requireActivity(),
                        model.productList as MutableList<Any>,
                        null,
                        PromotionClickListener(fragment)
                    )
                    promotionRV.adapter = promotionRecyclerAdapter
                    promotionRV.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.llGroupPromotionItems.addView(
                        layout,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
        // A null or empty paymentInfoList hides the whole payment card. The elvis branch runs only
        // then, because the let block returns Unit, never null.
        t.paymentInfoList?.takeIf { it.isNotEmpty() }?.let {
            // Entries with a null or 0f amount are skipped through the labeled return, which works
            // like continue inside forEach.
            it.forEach loop@{ paymenTypeModel ->
                if (paymenTypeModel.amount == null || paymenTypeModel.amount == 0f) {
                    return@loop
                }
                // Unknown or null payment codes have no effect, and matched rows are only switched
                // to visible here, never hidden.
                paymenTypeModel.paymentMethodCode?.let {
                    when (it) {
                        "hopi" -> {
                            fragment.binding.llHopiCouponPrice.visibility = View.VISIBLE
                            fragment.binding.tvHopiPrice.text =
                                PriceFormatter.formatPrice(paymenTypeModel.amount.toString().toDouble())
                        }
                        "one_card", "club_loyalty" -> {
                            // one_card and club_loyalty share one row, so if both appear, the
                            // later entry's amount overwrites the earlier one.
                            fragment.binding.llOneCardPrice.visibility = View.VISIBLE
                            fragment.binding.tvOneCardLoyaltyTitle.text =
                                fragment.getString(R.string.title_the_one_card)
                            fragment.binding.tvOneCardPrice.text =
                                PriceFormatter.formatPrice(paymenTypeModel.amount.toString().toDouble())
                        }
                        "gift_card" -> {
                            fragment.binding.llGiftCardPrice.visibility = View.VISIBLE
                            fragment.binding.tvGiftCardPrice.text =
                                PriceFormatter.formatPrice(paymenTypeModel.amount.toString().toDouble())
                        }
                        "imf_card" -> {
                            fragment.binding.llImfCardPrice.visibility = View.VISIBLE
                            fragment.binding.tvImfCardPrice.text =
                                PriceFormatter.formatPrice(paymenTypeModel.amount.toString().toDouble())
                        }
                    }
                }
            }
        } ?: run {
            fragment.binding.cvPaymentInfo.visibility = View.GONE
        }
    }
}
