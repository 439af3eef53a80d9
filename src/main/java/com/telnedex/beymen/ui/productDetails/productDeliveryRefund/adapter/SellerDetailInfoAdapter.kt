/*
 * Lists content entries as key-value rows, writing each title followed by a colon into one text
 * view and its description into another. The list given at construction must not be null, and each
 * position indexes it directly.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.DialogSellerDetailInfoItemBinding
import com.telnedex.beymen.model.responses.productDetail.productV2.Content

class SellerDetailInfoAdapter(private val content: List<Content>?) : RecyclerView.Adapter<SellerDetailInfoAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return content?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = content?.get(position)!!
        // For a title of Size the key reads "Size : ", and the description goes into the value
        // view.
        holder.binding.keyText.setText(item.Title + " : ")
        holder.binding.valueText.setText(item.Description)

    }

    /**
     * Holders are reused across positions, so onBindViewHolder overwrites both texts each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: DialogSellerDetailInfoItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_seller_detail_info_item, null, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: DialogSellerDetailInfoItemBinding) : RecyclerView.ViewHolder(binding.root)



}
