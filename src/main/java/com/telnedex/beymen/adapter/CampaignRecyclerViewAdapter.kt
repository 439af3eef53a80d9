/*
 * Shows a fixed list of applied campaigns, one row per campaign with its name and its discount
 * amount formatted as a price by Utils.formatPrice. The list comes in through the constructor and
 * the adapter never changes it, so the row count is always its size.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.AppliedCampaigns
import com.telnedex.beymen.utils.Utils

class CampaignRecyclerViewAdapter(private val appliedCampaigns: List<AppliedCampaigns>) :
    RecyclerView.Adapter<CampaignRecyclerViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return appliedCampaigns.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.campaign_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val campaigns = appliedCampaigns[holder.adapterPosition]
        holder.tvName.text = campaigns.campaignName
        // Every campaign must carry a discount amount, because the !! throws a
        // NullPointerException during binding when campaignDiscountAmount is null.
        holder.tvValue.text =
            Utils.formatPrice(campaigns.campaignDiscountAmount!!.toDouble())
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvValue: TextView = itemView.findViewById(R.id.tvValue)
    }
}
