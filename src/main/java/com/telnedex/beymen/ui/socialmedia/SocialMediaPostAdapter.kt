/*
 * Feeds a grid of social media posts. Each row loads the post's media image with center-crop and a
 * placeholder, and reports taps on that image to the listener by adapter position.
 */
package com.telnedex.beymen.ui.socialmedia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaPostResponseModel

class SocialMediaPostAdapter(private val context: Context?,
                             private val postList: List<SocialMediaPostResponseModel>,
                             val clickListener: OnClickInterface?)
    : RecyclerView.Adapter<SocialMediaPostAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return postList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new options object is built on each bind and only sets center-crop and the
        // placeholder.
        val options = RequestOptions().centerCrop().placeholder(R.drawable.product_placeholder)

        ImageViewManager.loadImageInto(context,
            options, postList[position].media, holder.mediaView)

        // The listener is set again on every bind, which replaces the one left from a recycled
        // row; a null listener makes taps do nothing.
        holder.mediaView.setOnClickListener { clickListener?.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view : View= LayoutInflater.from(parent.context)
            .inflate(R.layout.item_social_media,parent,false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder so every bind reuses the same view reference.
         */
        val mediaView: ImageView = itemView.findViewById(R.id.ivPostMedia)
    }
}
