/*
 * Lists content entries in a RecyclerView, binding each entry to a row whose web view renders the
 * entry's description. Item count and binding both read the list given at construction, so that
 * list must not be null and each position is a direct index into it.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemSellerContentBinding
import com.telnedex.beymen.extensions.setPropertiesContentToWebView
import com.telnedex.beymen.model.responses.productDetail.productV2.Content

class ContentItemAdapter(private val context: Activity, private val content: List<Content>?) : RecyclerView.Adapter<ContentItemAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return content?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = content?.get(position)!!
        // Hands the whole entry to the binding's content variable; the web view's text is set
        // separately by the next statement.
        holder.binding.setContent(item)

        // Items without a description load empty content, so a recycled holder does not keep the
        // web content it showed before.
        holder.binding.wvContentItem.setPropertiesContentToWebView(context, item.Description ?: "", "")

    }

    /**
     * A new holder is made only when RecyclerView has none to reuse; the same holder is then
     * rebound to other positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemSellerContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_seller_content, null, false)
        return ViewHolder(binding)
    }

    /**
     * It carries only the inflated binding, and binding.root is the row view RecyclerView lays
     * out.
     */
    inner class ViewHolder(val binding: ItemSellerContentBinding) : RecyclerView.ViewHolder(binding.root)



}
