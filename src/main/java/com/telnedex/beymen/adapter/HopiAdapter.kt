/*
 * Lists campaign offers as single-choice radio rows. The adapter remembers one selected position.
 * A row tap stores it, redraws every row so only that radio stays checked, and posts a
 * HopiOfferSelectedEvent carrying the chosen offer on the default EventBus. Rows with an end time
 * show it as a day-month-year date behind a two-colour label.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.events.HopiOfferSelectedEvent
import com.telnedex.beymen.model.HopiCampaignModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class HopiAdapter(
    private val context: Context,
    private val hopiCampaignList: List<HopiCampaignModel>
) : RecyclerView.Adapter<HopiAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected, so no radio is checked until the first tap.
     */
    private var lastSelectedPosition = -1

    override fun getItemCount(): Int = hopiCampaignList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentHopiItem = hopiCampaignList[position]

        holder.tvOfferTitle.text = currentHopiItem.description
        // Each radio is set from lastSelectedPosition on every bind, so a recycled row never keeps
        // a stale checked state.
        holder.rbHopi.isChecked = lastSelectedPosition == position
        if (currentHopiItem.campaignEndTime.isNullOrEmpty()) {
            holder.llOfferExpireDate.visibility = View.GONE
        } else {
            // campaignEndTime is read as "/Date(<millis>[+zone])/". The part between "/Date(" and
            // ")/" is cut out, anything from "+" on is dropped, and the rest is parsed as epoch
            // milliseconds, so "/Date(123456+0300)/" gives 123456. Text of any other shape makes
            // substring or toLong throw.
            val start = currentHopiItem.campaignEndTime!!.indexOf("/Date(") + "/Date(".length
            val end = currentHopiItem.campaignEndTime!!.length - ")/".length
            val trimmedTime = currentHopiItem.campaignEndTime!!.substring(start, end).split(Regex("\\+"))[0].toLong()
            val date = Date(trimmedTime)
            // The date is formatted in the device's default locale and time zone.
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedTime = formatter.format(date)
            holder.llOfferExpireDate.visibility = View.VISIBLE
            val styledOfferExpireDate = SpannableString(context.getString(R.string.text_hopi_expire_date) + " $formattedTime")
            // The span ranges are fixed offsets, not derived from the label's length. Characters 0
            // to 20 get the pink italic style and 21 onward the black style, so setSpan needs a
            // text at least 21 characters long.
            styledOfferExpireDate.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.hopi_pink)), 0, 20, 0)
            styledOfferExpireDate.setSpan(StyleSpan(Typeface.ITALIC), 0, 20, 0)
            styledOfferExpireDate.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.black)), 21, styledOfferExpireDate.length, 0)
            holder.tvOfferExpireDate.text = styledOfferExpireDate
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time. NO_POSITION means the row is not currently
            // bound to an item, so the tap is ignored.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            lastSelectedPosition = clickedPosition
            // A full redraw unchecks the previously selected row without having to track which row
            // it was.
            notifyDataSetChanged()
            EventBus.getDefault().post(HopiOfferSelectedEvent().apply {
                offer = hopiCampaignList[lastSelectedPosition]
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hopi_offer, parent, false)
        )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvOfferTitle: TextView = itemView.findViewById(R.id.offerTitle)
        val tvOfferExpireDate: TextView = itemView.findViewById(R.id.offerExpireDateTV)
        val rbHopi: RadioButton = itemView.findViewById(R.id.radio)
        val llOfferExpireDate: LinearLayout = itemView.findViewById(R.id.offerExpireDateLL)

        init {
            // Tapping the radio forwards to the row's click handler, so both tap targets select
            // the offer the same way.
            rbHopi.setOnClickListener {
                itemView.performClick()
            }
        }
    }

}
