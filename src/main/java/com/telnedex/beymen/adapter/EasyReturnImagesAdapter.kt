/*
 * Shows a row of bitmaps, each with a delete icon that reports the row's position to the
 * onItemClicked callback given at construction. The adapter only reports the tap. The list changes
 * only through setItemList, which copies the given bitmaps into its own list, and through
 * clearAllItems, and each of these is followed by a full refresh.
 */
package com.telnedex.beymen.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R

class EasyReturnImagesAdapter(private var onItemClicked: (position: Int) -> Unit) :
    RecyclerView.Adapter<EasyReturnImagesAdapter.ViewHolder>() {

    private var itemList = ArrayList<Bitmap>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.easy_return_images_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (itemList.isNotEmpty()) {
            holder.ivEasyReturnItem.setImageBitmap(itemList[position])
            // The position captured here is the one passed at bind time, and removing the image is
            // left to whoever handles the callback.
            holder.ivEasyReturnDelete.setOnClickListener {
                onItemClicked.invoke(position)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivEasyReturnItem: ImageView = itemView.findViewById(R.id.ivEasyReturnItem)
        var ivEasyReturnDelete: ImageView = itemView.findViewById(R.id.ivEasyReturnDelete)

    }

    fun clearAllItems() {
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears the list before adding so that the internal list matches list exactly; later changes
     * to the caller's list are not seen.
     */
    fun setItemList(list: List<Bitmap>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }
}
