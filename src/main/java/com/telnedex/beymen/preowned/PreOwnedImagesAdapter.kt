/*
 * Shows in-memory bitmaps as tappable image rows, one preowned_images_item per Bitmap. bitmaps
 * must be assigned before the RecyclerView first asks for its size, or the lateinit access throws,
 * and replacing it needs a notify call from the caller. Each bind sets the bitmap and attaches a
 * CategoryItemClickListener built from the row position, the number 8 and this adapter.
 */
package com.telnedex.beymen.preowned

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CategoryItemClickListener

class PreOwnedImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var bitmaps: List<Bitmap>

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivPreOwnedImage)
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preOwnedHolder = holder as ViewHolder
        val currentImage = bitmaps[position]

        preOwnedHolder.imageView.setImageBitmap(currentImage)

        // A new listener is attached on every bind, replacing the one left from the row's previous
        // position.
        preOwnedHolder.itemView.setOnClickListener(
            CategoryItemClickListener(position, 8,this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.preowned_images_item,
                parent,
                false
            )
        return ViewHolder(view)
    }

}
