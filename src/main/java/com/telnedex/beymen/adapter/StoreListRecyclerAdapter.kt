/*
 * Lists stores with name, address, formatted distance and an optional thumbnail, and forwards row
 * clicks with the row view and position to an OnClickInterface. storeList may be null, in which
 * case the count is zero. setData swaps the list and redraws. createFilter must run before filter
 * is read, and it builds a StoreFilter over the list held at that moment.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.StoreFilter

class StoreListRecyclerAdapter(private val context: Context, private var storeList: List<StoreModel>?, private val onClickListener: OnClickInterface):
    RecyclerView.Adapter<StoreListRecyclerAdapter.ViewHolder>() {

    /**
     * Reading this before createFilter has run throws UninitializedPropertyAccessException.
     */
    lateinit var filter: StoreFilter
        private set

    fun createFilter() {
        filter = StoreFilter(this, storeList)
    }

    /**
     * Throws if storeList is null or the position is out of range.
     */
    fun getItem(position: Int):StoreModel{

        return storeList!![position]
    }

    override fun getItemCount(): Int {
        return if (storeList != null)
            storeList!!.size
        else
            0

    }

    fun setData(data: List<StoreModel>){
        storeList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentStore = storeList!![position]
        holder.storeName.text = currentStore.name
        holder.storeAddress.text = currentStore.address
        holder.distance.text = currentStore.distanceFormatted
        // The visibility is reset in both branches because a recycled holder may still carry the
        // state of an earlier store.
        if(currentStore.defaultImageUrl!=null){
            holder.storeImage.visibility =ImageView.VISIBLE
            // The URL goes through CDNImageResizer before loading, and product_placeholder shows
            // until the image arrives.
            ImageViewManager.loadImageInto(context,
                RequestOptions().placeholder(R.drawable.product_placeholder),
                CDNImageResizer.getResizedImageUrl(currentStore.defaultImageUrl,"80",null),
                holder.storeImage)

        }else{
            holder.storeImage.visibility =ImageView.GONE
        }

        holder.itemView.setOnClickListener {
            // Passes the row view and its current adapter position; the store is looked up by the
            // caller, for example through getItem.
            onClickListener.onItemClicked(holder.itemView, holder.adapterPosition)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent's context rather than the context passed to the constructor.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.storelist_item_view,
            parent, false))
    }


    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storeName: TextView = itemView.findViewById(R.id.storeName)
        val storeAddress: TextView = itemView.findViewById(R.id.storeAddress)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val storeImage: ImageView = itemView.findViewById(R.id.storeImage)

    }
}
