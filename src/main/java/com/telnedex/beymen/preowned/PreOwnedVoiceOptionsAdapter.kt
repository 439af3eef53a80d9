/*
 * Lists payout choices from voiceOptions as radio buttons and shows extra text under the checked
 * one. voiceOptions and settings must be assigned before the first layout. Each row's checked
 * state is set from its model's isChecked, and taps go to a CategoryItemClickListener built from
 * the position, the number 9 and this adapter. What a rebind shows therefore depends on the
 * models, not on the button's own checked state.
 */
package com.telnedex.beymen.preowned

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CategoryItemClickListener
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.model.responses.preowned.VoiceOptionsModel

class PreOwnedVoiceOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var voiceOptions: Map<String, VoiceOptionsModel>
    lateinit var settings: ResellSettings
    lateinit var onVoiceOptionSelected: (MutableCollection<VoiceOptionsModel>) ->Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = view.findViewById(R.id.rdPaymentName)
        val donateInfoText: AppCompatTextView = view.findViewById(R.id.tvDonateInfo)
    }

    override fun getItemCount(): Int {
        return voiceOptions.keys.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preOwnedHolder = holder as ViewHolder
        // Positions follow the map's iteration order, and elementAt walks the values from the
        // start on each bind.
        val currentVoiceOption = voiceOptions.values.elementAt(position)
        val radioButtonText = currentVoiceOption.displayName
        preOwnedHolder.radioButton.text = radioButtonText
        preOwnedHolder.radioButton.isChecked = currentVoiceOption.isChecked
        preOwnedHolder.radioButton.setOnClickListener(
            CategoryItemClickListener(position, 9, this)
        )

        //Donate info section
        if (currentVoiceOption.isChecked) {
            // paymentType is compared exactly and case-sensitively: money_transfer shows
            // settings.ibanInformation, gift_card shows settings.trasureCardInformation, and
            // donation shows the option's own donationInformation.
            val isMoneyTransfer = currentVoiceOption.paymentType == "money_transfer"
            if (isMoneyTransfer) {
                preOwnedHolder.donateInfoText.visibility = View.VISIBLE
                preOwnedHolder.donateInfoText.text = settings.ibanInformation
            } else if (currentVoiceOption.paymentType == "gift_card") {
                preOwnedHolder.donateInfoText.visibility = View.VISIBLE
                preOwnedHolder.donateInfoText.text = settings.trasureCardInformation
            } else if (currentVoiceOption.paymentType == "donation") {
                preOwnedHolder.donateInfoText.visibility = View.VISIBLE
                preOwnedHolder.donateInfoText.text = currentVoiceOption.donationInformation
            }
        } else {
            // Unchecked rows hide the text, clearing what a recycled row showed before.
            preOwnedHolder.donateInfoText.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.preowned_voice_options_item,
                parent,
                false
            )
        return ViewHolder(view)
    }
}
