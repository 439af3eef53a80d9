/*
 * Shows CategoryModel entries as rows with an image and a display name, inflated from
 * item_category. Each bind loads the category image through ImageViewManager and forwards a tap to
 * the OnClickInterface with the row's position. The caller has to map that position back to its
 * own list.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface

class SearchHomeAdapter(
    private val context: Context,
    private val categoryList: List<CategoryModel>,
    val onClickListener: OnClickInterface
) : RecyclerView.Adapter<SearchHomeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val imageResourceUri: String? = categoryList[position].imageUrl

        // A null or empty imageUrl falls back to the placeholder drawable, so the loader receives
        // either a resource id or a URL string.
        ImageViewManager.loadImageFromUrl(
            context,
            if (imageResourceUri == null || imageResourceUri.isEmpty()) R.drawable.beymen_placeholder_main else imageResourceUri,
            holder.ivCategory
        )

        holder.tvCategoryName.text = categoryList[position].displayName
        // The position is captured when the row is bound, so a tap reports the index from that
        // row's most recent bind.
        holder.itemView.setOnClickListener {onClickListener.onItemClick(position)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
    }


}
