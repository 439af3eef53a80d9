/*
 * Shows MasterPass cards as one-line rows, each combining the card name with the tail of its
 * masked number. The caller must assign cards before the RecyclerView asks for the item count.
 * onCreateViewHolder inflates a row and finds its title view, and onBindViewHolder fills the title
 * and attaches a DispatchClickListener that carries the row position, the number 9 and this
 * adapter.
 */
package com.example.contactlesspaymentapp.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.R
import com.telnedex.beymen.adapter.DispatchClickListener

class MasterpassCardsContactlesssAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until a caller assigns it, and getItemCount throws if it is still null.
     */
    var cards: ArrayList<MasterPassCard>? = null
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return cards!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as ViewHolder)
        // When cards is null this stays null, so the title text is cleared.
        var cardInfo: String? = null
        cards?.let {
            // maskedCardNumber must hold at least six characters, or substring below throws.
            val cardName = it[position].name
            // Card name followed by the last six characters of the masked card number
            cardInfo = cardName + " - " + it[position].maskedCardNumber
                .substring(it[position].maskedCardNumber.length - 6)
        }
        h.titleView.text = cardInfo
        // A fresh listener is built on every bind so that the position it holds matches the row
        // that is bound now.
        h.itemView.setOnClickListener(DispatchClickListener(position, 9, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(
            R.layout.item_masterpass_card_contactless, parent,
            false
        )
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Construction fails if the inflated row layout lacks this id, because the field is typed
         * as non-null TextView.
         */
        val titleView: TextView = itemView.findViewById(R.id.TWSelectMasterpassTitleViewHolder)
    }

    interface OnItemClickListener {
        fun onItemClick(card: MasterPassCard?)
    }
}
