package com.telnedex.beymen.ui.campaigns.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ObjectClickListener
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickCampaignInterface

/**
 * The campaigns page list: one row per campaign with its image, title and end date. The screen
 * appends pages to campaigns itself; a tap goes through ObjectClickListener, which hands the
 * campaign's friendly url to clickListener.
 */
class CampaignsAdapter(
    private val context: Context,
    val campaigns: ArrayList<CampaignsItemDataModel>,
    val clickListener: OnClickCampaignInterface
) : RecyclerView.Adapter<CampaignsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.ivCampaignImage)
        val title: TextView = itemView.findViewById(R.id.tvCampaignTitle)
        val date: TextView = itemView.findViewById(R.id.tvCampaignDate)
    }

    override fun getItemCount(): Int = campaigns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaigns_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val campaign = campaigns[position]
        ImageViewManager.loadImageInto(
            context,
            RequestOptions().placeholder(R.drawable.product_placeholder),
            campaign.imageUrl,
            holder.image
        )
        holder.title.text = campaign.campaignTitle
        holder.date.text = campaign.endTimeText
        holder.itemView.setOnClickListener(ObjectClickListener(this, holder, campaign, CAMPAIGN_CLICK))
    }

    companion object {
        /** Any id ObjectClickListener has no other case for takes its campaign branch. */
        const val CAMPAIGN_CLICK = 4
    }
}
