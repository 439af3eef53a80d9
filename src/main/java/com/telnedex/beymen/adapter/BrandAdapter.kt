/*
 * RecyclerView adapter for a brand list whose rows are either key rows (section headers) or
 * clickable brand rows. filterList swaps in a new list and remembers the search text.
 * highlightWord bolds the first match of that text in each name, comparing names after
 * StringUtils.clearTurkishChars. onBindViewHolder shows the bolded spanName whenever a keyword is
 * set, and the plain name otherwise.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.BrandModelOnView
import com.telnedex.beymen.utils.StringUtils
import java.util.Locale
import java.util.regex.Pattern

class BrandAdapter(
    private var brandList: List<BrandModelOnView>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

    /**
     * Null or empty means rows are bound with their plain name; anything else means spanName is
     * used.
     */
    private var keyword: String? = ""

    override fun getItemCount() = brandList.size

    /**
     * Using the item's hash as view type means a holder is only reused for items with the same
     * hash.
     */
    override fun getItemViewType(position: Int) = brandList[position].hashCode()

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filteredByNames: List<BrandModelOnView>, text: String?) {
        // An empty result keeps the old list and keyword but still refreshes the view.
        if (filteredByNames.isNotEmpty()) {
            keyword = text
            // A null text with a non-empty list makes the !! throw a NullPointerException.
            brandList = text?.let { highlightWord(it, filteredByNames) }!!
        }
        notifyDataSetChanged()
    }

    private fun highlightWord(
        newText: String,
        filteredItemList: List<BrandModelOnView>
    ): ArrayList<BrandModelOnView> {
        val query =
            StringUtils.clearTurkishChars(newText).lowercase(Locale.getDefault())
        // Every input item is added to the result, so the returned list has the same size and
        // order as the input.
        val filteredList: ArrayList<BrandModelOnView> = ArrayList(filteredItemList.size)
        for (item in filteredItemList) {
            if (item.name!!.isNotEmpty()) {
                // Pattern.quote makes the search text literal, so characters such as '.' or '('
                // are not treated as regex syntax.
                val pattern = Pattern.compile(
                    Pattern.quote(
                        StringUtils.clearTurkishChars(newText)
                    ), Pattern.CASE_INSENSITIVE
                )
                val matcher = pattern.matcher(
                    StringUtils.clearTurkishChars(item.name!!)
                )

                // The regex match only decides whether to highlight. The span position comes from
                // indexOf on the lowercased text, and that lookup can still return -1.
                if (matcher.find()) {
                    val highlightText = SpannableString(item.name)
                    // The index is taken from the cleared name but applied to the original name.
                    // For "Nike Air" and the query "air", indexOf gives 5, and characters 5 to 8
                    // ("Air") are bolded, provided clearing keeps the characters in place.
                    val subStartIndex = StringUtils.clearTurkishChars(item.name!!).lowercase(Locale.getDefault())
                        .indexOf(query)
                    if (subStartIndex != -1) {
                        // If the cleared name's length differs from the original's, setSpan can
                        // throw. The exception is swallowed, and spanName keeps whatever it held
                        // before.
                        try {
                            highlightText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                subStartIndex,
                                subStartIndex + query.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            // The item object itself is changed, so the span stays on it after
                            // later filters. Items that do not match keep their earlier spanName,
                            // which may be null.
                            item.spanName = highlightText
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            filteredList.add(item)
        }
        return filteredList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Key rows get a light background, 16sp text and a hidden arrow, and no click listener is
        // set on them.
        if (brandList[position].isKey) {
            holder.cLBrandItem.setBackgroundColor(Color.parseColor("#fbfbfb"))
            holder.tvBrandIndexName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            holder.ivGoRightBack.visibility = View.GONE
        } else if (!brandList[position].isKey) {
            val item = brandList[position]
            holder.itemView.setOnClickListener { onItemClickListener.onItemClick(item) }
        }

        if (keyword.isNullOrEmpty()) {
            holder.tvBrandIndexName.setText(brandList[position].name)
        } else {
            // A null spanName is shown as empty text.
            holder.tvBrandIndexName.setText(brandList[position].spanName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.brand_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(item: BrandModelOnView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cLBrandItem: ConstraintLayout = itemView.findViewById(R.id.ClBrandItem)
        var tvBrandIndexName: TextView = itemView.findViewById(R.id.tvBrandName)
        var ivGoRightBack: ImageView = itemView.findViewById(R.id.ivGoRight)
    }
}
