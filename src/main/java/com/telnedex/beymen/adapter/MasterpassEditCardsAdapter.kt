/*
 * Lists saved cards for editing, showing each card's name and masked number with a delete icon.
 * Tapping the icon opens a confirmation dialog, and only its positive button reports the tap to
 * the listener. The adapter itself never removes a card from its list.
 */
package com.telnedex.beymen.adapter

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.Utils

class MasterpassEditCardsAdapter(
    private val masterPassCardList: MutableList<MasterPassCard>,
    private val onClickListener: OnClickInterface
) : RecyclerView.Adapter<MasterpassEditCardsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return masterPassCardList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_edit_masterpass_card, parent, false)
        return ViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvSelectMasterpassTitle.text = masterPassCardList[position].name
        holder.tvSelectMasterpassNumber.text = masterPassCardList[position].maskedCardNumber
        // The dialog callbacks capture the bind-time position and the delete icon as the reported
        // view, so the listener gets the icon, not the whole row.
        holder.ivDelete.setOnClickListener { view ->
            val context = holder.itemView.context
            // Ask for confirmation before reporting the delete click
            Utils.showConfirmDialog(
                holder.ivDelete.context,
                context.getString(R.string.general_warning),
                context.getString(R.string.are_you_sure_delete_address),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the listener runs; the negative button only
                    // dismisses.
                    onClickListener.onItemClicked(view, position)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                },
                context.getString(R.string.general_delete_title),
                context.getString(R.string.general_cancel_title)
            )
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSelectMasterpassTitle: TextView = itemView.findViewById(R.id.tvSelectMasterpassTitle)
        val tvSelectMasterpassNumber: TextView =
            itemView.findViewById(R.id.tvSelectMasterpassNumber)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    }

}
