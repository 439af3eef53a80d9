/*
 * Binds a list of History entries into item_history rows, each showing an expiry text and a
 * rounded amount. onCreateViewHolder inflates the row and keeps its two TextViews in ViewHolder.
 * onBindViewHolder then fills them from the entry at the holder's layout position.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.History
import com.telnedex.beymen.utils.Utils

class OneCardHistoryAdapter(
    private val context: Context,
    private val list: List<History>,
    private val currentSegmentValue: String
) : RecyclerView.Adapter<OneCardHistoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var expireDate : TextView = itemView.findViewById(R.id.tvExpireDate)
         var expireValue : TextView = itemView.findViewById(R.id.tvExpireDateValue)
    }

    override fun getItemCount() = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[holder.layoutPosition]

        // Both views are cleared first, so rows whose expDate or amount is null show them empty.
        holder.expireDate.text = ""
        holder.expireValue.text = ""
        if (item.expDate != null){
            val text = context.getString(R.string.one_card_history_text, item.expDate)
            val typeface = ResourcesCompat.getFont(context, R.font.ttnorms_medium)
            // getFont returns null if the font can't be loaded, and the !! then throws during
            // binding.
            val typefaceSpan = CustomTypefaceSpan(typeface!!)
            val spannable = SpannableString(text)
            // The span covers the first expDate.length characters of the formatted string, so only
            // that stretch is drawn in the medium font.
            item.expDate?.let { expDate ->
                spannable.setSpan(typefaceSpan, 0, expDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.expireDate.text = spannable
            // The amount is only shown when expDate is also set, so an entry with an amount but no
            // expiry date leaves both views empty.
            item.amount?.let {
                holder.expireValue.text = Utils.formatPriceRounded(it.toDouble(), "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return ViewHolder(itemView)
    }

}
