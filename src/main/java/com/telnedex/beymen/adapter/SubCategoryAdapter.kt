/*
 * Lists subcategories by display name and can bold every case-insensitive match of a search
 * keyword. It also applies each item's colour, weight and new-icon styles. filterList swaps in a
 * filtered list and its keyword together and rebinds everything, so the list and the highlight
 * always come from the same call. Each row gets its own view type from its item's hash, and taps
 * report the bound CategoryModel through the nested OnItemClickListener.
 */
package com.telnedex.beymen.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.StyleInfo
import com.telnedex.beymen.utils.CustomOnClickListener

import java.util.Locale

class SubCategoryAdapter(
    private var context: Context,
    private var activity: Activity,
    private var categoryModelList: List<CategoryModel>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {
    /**
     * An empty string and null both mean no highlight; the plain display name is shown then.
     */
    private var keyword: String? = ""
    fun filterList(filterdNames: List<CategoryModel>, keyword: String?) {
        categoryModelList = filterdNames
        this.keyword = keyword
        // A full data-set change rebinds every visible row, which also reattaches click listeners
        // against the new list.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView
        var newIcon: ImageView
        var frameSubItemLayout: FrameLayout
        var goRightIcon: ImageView
        var constraintSubItemLayout: ConstraintLayout


        init {
            textView = itemView.findViewById(R.id.tvCategoryName)
            newIcon = itemView.findViewById(R.id.ivNewIcon)
            frameSubItemLayout = itemView.findViewById<FrameLayout>(R.id.FLSubItem)
            goRightIcon = itemView.findViewById<ImageView>(R.id.ivGoRight)
            constraintSubItemLayout =
                itemView.findViewById<ConstraintLayout>(R.id.CLSubItem)
        }
    }

    override fun getItemCount(): Int {
        return categoryModelList.size
    }

    /**
     * Returning the item's hashCode gives each item its own view type, so a holder is reused only
     * for rows whose items hash equally.
     */
    override fun getItemViewType(position: Int): Int {
        return categoryModelList.get(position).hashCode()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (keyword != null && !keyword!!.isEmpty()) {
            // Every match, regardless of case, is replaced with the keyword's lowercase form
            // wrapped in <b>. For displayName "Sandalet" and keyword "SAN" the result is
            // "<b>san</b>dalet", which Html.fromHtml renders with "san" bold. displayName must not
            // be null here because of the !!.
            var highlightedName =
                categoryModelList.get(position).displayName!!.replace(
                    keyword!!,
                    "<b>" + keyword!!.lowercase(Locale.getDefault()) + "</b>",
                    true
                )
            // Rebuilds the highlighted name piecewise when it starts with the bold tag
            if (highlightedName.get(0) == '<') {
                val source = highlightedName
                val begin = 0
                val first = 3
                var s = source
                s = s.substring(begin, first)
                val b = highlightedName.substring(3, 4)
                val last: Int = highlightedName.length
                val temp = highlightedName.substring(4, last)
                highlightedName = s + b + temp
            }
            // fromHtml also interprets any markup already present in displayName, not just the
            // inserted bold tags.
            holder.textView.text = Html.fromHtml(highlightedName)
        } else {
            holder.textView.text = categoryModelList.get(position).displayName
        }
        val c = categoryModelList.get(position)
        val image = c.imageUrl
        var styles: StyleInfo?
        styles = c.styles
        // Style fields apply only when present, and an absent field leaves the view's current
        // setting in place; the new icon is hidden unless a fontIcon is present.
        holder.newIcon.visibility = View.GONE
        if (styles != null) {
            var fontColor: String? = styles.fontColor
            if (fontColor != null) {
                // Color.parseColor throws for strings it does not accept, such as an empty or
                // malformed hex value; the current colour is then left in place.
                try {
                    holder.textView.setTextColor(Color.parseColor(fontColor))
                } catch (e: IllegalArgumentException) {
                } catch (e: StringIndexOutOfBoundsException) {
                }
            }

            var fontWeight: String? = styles.fontWeight
            if (fontWeight != null) {
                // "bold" and "italic" add that style to the current typeface, "normal" builds a
                // normal-style typeface from it, and any other value leaves the typeface
                // unchanged.
                when (fontWeight) {
                    "bold" -> {
                        holder.textView.setTypeface(holder.textView.typeface, Typeface.BOLD)
                    }

                    "italic" -> {
                        holder.textView.setTypeface(holder.textView.typeface, Typeface.ITALIC)
                    }

                    "normal" -> {
                        holder.textView.setTypeface(Typeface.create(holder.textView.typeface, Typeface.NORMAL))
                    }
                }
            }
            var fontIcon: String?
            fontIcon = styles.fontIcon
            if (fontIcon != null) {
                holder.newIcon.visibility = View.VISIBLE
            }
        }

        // The listener captures the bind-time position but reads categoryModelList when tapped, so
        // it returns the element now at that index.
        holder.itemView.setOnClickListener(object : CustomOnClickListener() {
            override fun onCustomClick(v: View) {
                onItemClickListener.onItemClick(categoryModelList.get(position))
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The stored context is replaced by the parent's on each creation, before the row layout
        // is inflated.
        context = parent.context
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_sub_category_with_text, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Receives the CategoryModel of a tapped row; the adapter always passes a list element,
     * although the parameter is nullable.
     */
    interface OnItemClickListener {
        fun onItemClick(item: CategoryModel?)
    }
}
