/*
 * Shows content entries as rows with an info label and an icon, each with its own click action.
 * Tapping the label opens a dialog with that entry's title and description, built on the activity
 * given at construction. Tapping the icon only notifies the listener, without saying which row was
 * tapped. The list given at construction must not be null, and positions index it directly.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemSellerContentInfoBinding
import com.telnedex.beymen.model.responses.productDetail.productV2.Content

class SellerAdapter(

    private val activityContext: Activity,
    private val content: List<Content>?,
    private val listener: ListItemListener
) : RecyclerView.Adapter<SellerAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return content?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = content?.get(position)!!
        holder.binding.content = item
        // Shows the selected content's details
        holder.binding.tvContentInfo.setOnClickListener {
            AlertDialog.Builder(activityContext)
                .setTitle(item.Title)
                .setMessage(item.Description)
                .show()
        }
        holder.binding.ivContentIcon.setOnClickListener {
            listener.onItemClick()

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemSellerContentInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_seller_content_info, null, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSellerContentInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The callback carries no position or item, so the host cannot tell rows apart.
     */
    interface ListItemListener {
        fun onItemClick()
    }
}
