/*
 * Shows a list of saved cards. Each row holds the card name with the last six characters of the
 * masked number, and an icon chosen from the number's leading digits. Taps report the row position
 * to the listener, and clear empties the caller's list in place before redrawing.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.OnClickInterface
import kotlin.text.Regex

class MasterpassCardsAdapter(
    private val masterPassCardList: MutableList<MasterPassCard>,
    private val onClickListener: OnClickInterface
) : RecyclerView.Adapter<MasterpassCardsAdapter.ViewHolder>() {

    /**
     * Clears the same mutable list object passed to the constructor, so the caller's list is
     * emptied too.
     */
    fun clear() {
        masterPassCardList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return masterPassCardList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context).inflate(R.layout.item_masterpass_card, parent, false)
        return ViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = masterPassCardList[position]
        val customer = currentItem.name
        val number = currentItem.maskedCardNumber

        // Get the last 6 digits
        val last6 =
            number.let { it.substring(it.length - 6, it.length) }
        val cardDesc = "$customer - $last6"
        val cardType = getCardType(currentItem.maskedCardNumber)
        when (cardType) {
            "MASTERPASS" -> {
                holder.imgCard.setImageResource(R.drawable.master_card)
            }
            "AMEX" -> {
                holder.imgCard.setImageResource(R.drawable.amex)
            }
            "TROY" -> {
                holder.imgCard.setImageResource(R.drawable.troy)
            }
            "VISA" -> {
                holder.imgCard.setImageResource(R.drawable.visa)
            }
        }

        holder.textView.text = cardDesc
        // The listener receives the position captured at bind time, together with the clicked row
        // view.
        holder.itemView.setOnClickListener { view ->
            onClickListener.onItemClicked(view, position)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tvSelectMasterpassTitle)
        val imgCard: ImageView = itemView.findViewById(R.id.imgCard)
    }

    /**
     * The order of the checks matters. The fixed prefix list is tested before the pattern for a
     * leading 5 or 6, because several of its prefixes begin with 65 and would otherwise match ^6;
     * a number starting 650052 gets the prefix-list label. A number matching no pattern falls back
     * to the same label as a leading 5 or 6.
     */
    private fun getCardType(number: String): String {
        val amexPattern = Regex("^3[47]")
        val masterCardPattern = Regex("^5|^6")
        val visaPattern = Regex("^4")
        val troyPattern =
            Regex("^(9792|650052|650170|650082|650092|650173|650456|650987|650161|657366|657998|654997)")

        return when {
            amexPattern.containsMatchIn(number) -> "AMEX"
            troyPattern.containsMatchIn(number) -> "TROY"
            masterCardPattern.containsMatchIn(number) -> "MASTERPASS"
            visaPattern.containsMatchIn(number) -> "VISA"
            else -> "MASTERPASS"
        }
    }
}
