/*
 * Shows a product's promotions as RecyclerView rows, each with a title, a detailed description, a
 * date range and a background that alternates by position. Each bind stores a fresh OverFlowModel
 * for its position in overFlowedPositions. A check posted to run after layout collapses any
 * description longer than maxLine lines and marks that entry overflowed. setDetailedDescription
 * reads that flag to draw either a shortened text with a show-more link or the full text with a
 * show-less link. Tapping the link flips the flag and redraws the same holder. The map is shared
 * between binding and the click handlers, so a rebind resets a row to expanded until the posted
 * check runs again.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productDetail.ProductPromotionsModel

import java.util.HashMap

class CampaignAdapter (
    private val list: ArrayList<ProductPromotionsModel>,
    private val context: Context
) : RecyclerView.Adapter<CampaignAdapter.ViewHolder>() {

    /**
     * Line count above which a description counts as overflowing; the collapse itself sets
     * maxLines to a fixed 3, not to this value.
     */
    var maxLine = 3

    /**
     * Keyed by adapter position and sized to the list; each bind replaces its entry, so the
     * expanded or collapsed state is lost when a row is rebound.
     */
    var overFlowedPositions = HashMap<Int, OverFlowModel>(list.size)

    /**
     * index repeats the map key; setDetailedDescription treats a row as collapsed only when index
     * equals the position it is asked to draw.
     */
    data class OverFlowModel(var index: Int, var isOverFlowed: Boolean = false)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCampaign: TextView = itemView.findViewById(R.id.tvCampaign)
        val tvDetailedCampaign: TextView = itemView.findViewById(R.id.tvCampaignMore)
        val tvCampaignDate: TextView = itemView.findViewById(R.id.tvCampaignDate)
        val llItem: LinearLayout = itemView.findViewById(R.id.llItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]

        // Every bind starts the row as not overflowed; only the posted check below can set the
        // flag.
        val overFlowModel = OverFlowModel(position, false)

        overFlowedPositions[position] = overFlowModel

        // Cleared first because holders are reused, so a null field would otherwise leave the
        // previous row's text showing.
        holder.tvCampaign.text = ""
        item.FullDescription?.let {
            holder.tvCampaign.text = it
        }

        holder.tvDetailedCampaign.text = ""
        item.DetailedDescription?.let {
            holder.tvDetailedCampaign.apply {
                text = it
                // Line count is only known after layout; collapse long descriptions then
                post {
                    // By the time this runs the holder may be showing another position, so the
                    // result for the old position is dropped.
                    if (holder.absoluteAdapterPosition != position) return@post
                    if (lineCount > maxLine) {
                        maxLines = 3
                        overFlowedPositions[position]?.isOverFlowed = true
                        // Only overflowed descriptions get the show-more / show-less link.
                        setDetailedDescription(holder, it, position)
                    }
                }
            }
        }

        holder.itemView.setOnClickListener {
            holder.tvDetailedCampaign
        }

        holder.tvCampaignDate.text = ""
        item.StartTimeText?.let {
            holder.tvCampaignDate.text = "$it - ${item.EndTimeText}"
        }

        // Even positions get white and odd ones grey, so position 0 is white, 1 is grey and 2 is
        // white again.
        if (position % 2 == 0) {
            holder.llItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.llItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey_brown_seven
                )
            )
        }
    }

    /**
     * Draws either the collapsed or the expanded description into the holder, then swaps to the
     * other form when its link is tapped.
     */
    fun setDetailedDescription(
        holder: ViewHolder,
        detailDescriptionText: String,
        position: Int
    ) {

        val fontNormal = ResourcesCompat.getFont(
            context,
            R.font.ttnorms_normal
        )

        // A missing entry, a mismatched index or a false flag all fall through to the expanded
        // branch.
        if (overFlowedPositions[position] != null && overFlowedPositions[position]?.index == position
            && overFlowedPositions[position]?.isOverFlowed == true) {

            // The cut depends on screen density: at 2.5 or below it keeps up to 130 characters,
            // above that up to 110; coerceAtMost keeps a 50-character text whole instead of
            // throwing.
            val subTxt = if (BeymenApplication.screenDensity <= 2.5)
                detailDescriptionText.substring(0, 130.coerceAtMost(detailDescriptionText.length))
            else
                detailDescriptionText.substring(
                    0,
                    110.coerceAtMost(detailDescriptionText.length)
                )

            val displayText = "$subTxt${context.getString(R.string.show_more)}"
            val spannableString = SpannableStringBuilder(displayText)

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Flipping the flag makes the next call take the other branch, e.g.
                        // collapsed becomes expanded.
                        overFlowedPositions[position]?.isOverFlowed =
                            !overFlowedPositions[position]?.isOverFlowed!!

                        // Redraws using the holder's current adapter position rather than the
                        // captured one, and only when an entry with that index exists.
                        overFlowedPositions.forEach { (_, u) ->
                            if (u.index == holder.absoluteAdapterPosition) {
                                setDetailedDescription(holder, detailDescriptionText, holder.absoluteAdapterPosition)
                            }
                        }
                    }

                    // Drops the default link underline and draws the link in the normal font.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.typeface = fontNormal
                    }
                },

                spannableString.length + 3 - context.getString(R.string.show_more).length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
            holder.tvDetailedCampaign.movementMethod = LinkMovementMethod.getInstance()
            holder.tvDetailedCampaign.setText(spannableString, TextView.BufferType.SPANNABLE)

        } else {

            // The expanded form is the full text, a space and the show-less label; the span covers
            // exactly the label.
            val displayText = detailDescriptionText + " " + context.getString(R.string.show_less)
            val spannableString = SpannableStringBuilder(displayText)

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        overFlowedPositions[position]?.isOverFlowed =
                            !overFlowedPositions[position]?.isOverFlowed!!

                        overFlowedPositions.forEach {(_, u) ->
                            if (u.index == holder.absoluteAdapterPosition) {
                                setDetailedDescription(holder, detailDescriptionText, holder.absoluteAdapterPosition)
                            }
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.typeface = fontNormal
                    }
                },
                spannableString.length - context.getString(R.string.show_less).length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            holder.tvDetailedCampaign.apply {
                // Lifts the collapsed 3-line limit so the full description can show.
                maxLines = 30
                movementMethod = LinkMovementMethod.getInstance()
                text = spannableString
            }

        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_campaign,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
