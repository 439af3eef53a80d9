/*
 * Binds one OrderPaymentDetailItem to each row. Every optional view has its visibility set in both
 * directions on each bind. A recycled row keeps the visibility from the item it showed before, so
 * setting only one direction would leave, for example, a logo hidden for a bank that has one.
 */
package com.telnedex.beymen.ui.cancellable.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentDetailItem
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.Utils

/**
 * One row per payment of a cancelled or returned order: bank logo, payment method, card number
 * and amount. The amount is hidden when isAmountVisible is false.
 */
class PaymentInfoAdapter(
    private val context: Context,
    private val paymentDetails: List<OrderPaymentDetailItem>,
    private val isAmountVisible: Boolean?
) : RecyclerView.Adapter<PaymentInfoAdapter.ViewHolder>() {

    /**
     * Views are looked up once per holder, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bankLogo: ImageView = view.findViewById(R.id.ivBankLogo)
        val paymentMethodName: TextView = view.findViewById(R.id.tvPaymentMethodName)
        val cardNumber: TextView = view.findViewById(R.id.tvCardNumber)
        val amount: TextView = view.findViewById(R.id.tvPaymentAmount)
    }

    override fun getItemCount() = paymentDetails.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = paymentDetails[position]
        holder.paymentMethodName.text = item.paymentMethodName
        holder.cardNumber.text = item.cardNumber
        // A null or empty card number hides the field, for example for a payment that has no card.
        holder.cardNumber.visibility = if (item.cardNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.amount.text = Utils.formatPrice(item.amount)
        // Only an explicit false hides the amount; null shows it, just as true does. The text is
        // set either way.
        holder.amount.visibility = if (isAmountVisible == false) View.GONE else View.VISIBLE
        // A null or empty logo hides the image and no load is started. Otherwise the image is made
        // visible again before loading, since an earlier row may have hidden it.
        if (item.bankLogo.isNullOrEmpty()) {
            holder.bankLogo.visibility = View.GONE
        } else {
            holder.bankLogo.visibility = View.VISIBLE
            // Default RequestOptions means no placeholder shows while the logo loads.
            ImageViewManager.loadImageInto(context, RequestOptions(), item.bankLogo, holder.bankLogo)
        }
    }
}
