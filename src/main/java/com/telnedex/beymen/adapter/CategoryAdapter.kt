/*
 * Shows category entries as rows with an image, a display name and an optional icon. Taps go to
 * the supplied OnClickInterface with the row position. filterList swaps in another list and
 * redraws every row. An entry's styles can change the name's colour and weight and decide whether
 * the icon shows.
 */
package com.telnedex.beymen.adapter

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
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

class CategoryAdapter(
    private var context: Context,
    private var categoryList: List<CategoryModel?>,
    private val onClickInterface: OnClickInterface
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    private var keyword: String? = ""

    /**
     * Keeps the given list reference rather than a copy, then rebinds all rows. Positions reported
     * to onItemClicked afterwards refer to this new list.
     */
    fun filterList(filterdNames: List<CategoryModel>, keyword: String?) {
        categoryList = filterdNames
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sub_category, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Entries may be null. A null entry shows no name, gets an empty image URL and hides the
        // icon. Trimming removes leading and trailing characters at or below a space, so " a.png "
        // becomes "a.png".
        val model = categoryList[position]
        // Empty or missing image URLs are passed on as an empty string
        ImageViewManager.loadImageInto(
            context,
            RequestOptions(),
            model?.imageUrl.takeIf { !it.isNullOrEmpty() }?.trim { it <= ' ' } ?: "",
            holder.ivCategory
        )
        holder.tvCategoryName.text = model?.displayName

        // Styles are applied only when present. A recycled holder keeps the colour and weight from
        // its previous row when the current row has no value for them.
        with(model?.styles) {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" turns
            // the name red.
            this?.fontColor?.let {
                try {
                    holder.tvCategoryName.setTextColor(
                        Color.parseColor(
                            it
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // Leave the current colour when the string cannot be parsed
                } catch (e: StringIndexOutOfBoundsException) {
                    // Leave the current colour when the string cannot be parsed
                }
            }
            // Only "bold", "italic" and "normal" are handled, matched exactly. Each one starts
            // from the typeface the holder already has, so a recycled row loses an earlier bold
            // only when its own weight says "normal".
            this?.fontWeight?.let {
                when (it) {
                    "bold" ->
                        holder.tvCategoryName.setTypeface(holder.tvCategoryName.typeface, Typeface.BOLD)
                    "italic" ->
                        holder.tvCategoryName.setTypeface(holder.tvCategoryName.typeface, Typeface.ITALIC)
                    "normal" ->
                        holder.tvCategoryName.setTypeface(Typeface.create(holder.tvCategoryName.typeface, Typeface.NORMAL))
                }
            }
            // The icon shows whenever fontIcon is non-null, whatever its value. Missing styles
            // hide it, so recycled holders do not keep it.
            if (this != null && this.fontIcon != null) {
                holder.ivNewIconForCategoryWithImages.visibility = View.VISIBLE
            } else {
                holder.ivNewIconForCategoryWithImages.visibility = View.GONE
            }
        }
        // The listener captures the position at bind time. That position stays current because
        // every list change here goes through notifyDataSetChanged, which rebinds all rows.
        holder.itemView.setOnClickListener { view ->
            onClickInterface.onItemClicked(view, position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
        val tvCategoryName: TextView = itemView.findViewById(R.id.tvCategoryName)
        val ivNewIconForCategoryWithImages: ImageView = itemView.findViewById(R.id.ivNewIconWithImages)
    }
}
