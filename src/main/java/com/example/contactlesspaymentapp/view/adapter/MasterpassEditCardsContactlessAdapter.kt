/*
 * Lists MasterPass cards for editing, showing each card's name and masked number next to a delete
 * icon. The constructor takes the activity, the card list and the delete listener. The list may be
 * null at construction but must be non-null once the item count is requested. onCreateViewHolder
 * inflates a row and assigns its three views into the holder's lateinit fields. onBindViewHolder
 * then fills the two texts and attaches a HolderClickListener to the delete icon, carrying the
 * holder, the position, the number 6 and this adapter.
 */
package com.example.contactlesspaymentapp.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.R
import com.telnedex.beymen.adapter.HolderClickListener

class MasterpassEditCardsContactlessAdapter(
    activity: FragmentActivity,
    val cards: ArrayList<MasterPassCard>?,
    val onDeleteClickListener: OnDeleteClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the activity and is replaced by the parent's context whenever rows are created.
     */
    private var context: Context = activity

    override fun getItemCount(): Int {
        // Throws when the adapter was built with a null card list.
        return cards!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as ViewHolder)
        // cards is a val of this module, so after this !! it is non-null on the next line.
        h.titleView.text = cards!![position]?.name
        h.numberView.text = cards[position]?.maskedCardNumber

        // The listener is rebuilt on each bind so its captured position follows row recycling.
        h.deleteButton.setOnClickListener(HolderClickListener(h, position, 6, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent's context makes the row pick up the parent's theme.
        if (parent.context != null) context = parent.context
        val inflater = LayoutInflater.from(context)
        val v: View = inflater.inflate(
            R.layout.item_edit_masterpass_card_contactless, parent,
            false
        )
        val h = ViewHolder(v)
        // All three lateinit fields must be set here, because onBindViewHolder reads them and an
        // unset one throws UninitializedPropertyAccessException.
        h.titleView = v.findViewById(R.id.TWSelectMasterpassTitleEdit)
        h.numberView = v.findViewById(R.id.TWSelectMasterpassNumberEdit)
        h.deleteButton = v.findViewById(R.id.IWDeleteEditMasterpass)

        return h
    }

    /**
     * Declared inner, so every holder keeps a reference to its adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var titleView: TextView
        lateinit var numberView: TextView
        lateinit var deleteButton: ImageView
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(card: MasterPassCard?)
    }
}
