/*
 * Shows home page banners as image pages. It loads each image with a placeholder and reports an
 * impression for every titled item as it is bound. Each click becomes a ClickSlider action passed
 * to the supplied listener.
 */
package com.telnedex.beymen.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.coupon.HomePageActions
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.model.responses.homePage.HomePageItem
import com.telnedex.beymen.utils.ImageViewManager

class EndlessViewPagerAdapter(val clickListener: (HomePageActions) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this list does not notify the adapter, so the caller has to trigger a refresh after
     * replacing or editing it.
     */
    var items: MutableList<HomePageItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder made for one position is never rebound
        // to another.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_banner_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val item = items[position]
            // An impression is sent on every bind, so a banner that scrolls back into view is
            // counted again.
            item.Title?.let { DornetraManagerV2.sendBannerImpression(position, it) }
            if (item.ImageUrl != null) {
                // Without a URL no image is loaded and the placeholder is shown instead.
                ImageViewManager.loadImageInto(bannerImageView.context, RequestOptions().placeholder(R.drawable.placeholder_main), item.ImageUrl, bannerImageView)
            } else {
                // Clearing any pending Glide request first keeps an earlier load from later
                // replacing the placeholder.
                Glide.with(bannerImageView).clear(bannerImageView)
                bannerImageView.setImageResource(R.drawable.placeholder_main)
            }
            // A banner click is reported as a slider action carrying its position
            bannerImageView.setOnClickListener { clickListener(HomePageActions.ClickSlider(position, item)) }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bannerImageView: ImageView = view.findViewById(R.id.bannerImage)
    }
}
