/*
 * Renders cart summary rows, each a title and a value, where every row holds a nested list drawn
 * by another instance of this same adapter. Callers replace the rows with setList and flip
 * expansion with changeShowAllStatus. A parent row fills its nested adapter through
 * setListSubItem, which marks that adapter as nested and hands down the expansion flag, so
 * expansion can reach any depth of sub items. During binding, style names from the model set text
 * weight and colour, and rows whose type starts with "Campaign" get a shaded, inset look with an
 * icon.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.paris.utils.setPaddingEnd
import com.airbnb.paris.utils.setPaddingStart
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartSummaryModel

class CartSummaryAdapter(private val context: Context) :
    RecyclerView.Adapter<CartSummaryAdapter.ViewHolder>() {
    /**
     * The adapter owns this list: setList copies the given items into it, so later changes to the
     * caller's list do not show until setList is called again.
     */
    private var cartSummaryList: MutableList<CartSummaryModel>
    /**
     * When true, a bound row fills its nested list with its summarySubItems. When false, every
     * nested list is emptied.
     */
    private var isShowAll = false
    /**
     * Only setListSubItem sets this, and nothing resets it. It makes non-campaign rows use a
     * padding of 60 instead of 40, so sub rows sit further in than their parent rows.
     */
    private var isSubItem = false
    /**
     * Only this adapter's flag flips. Nested adapters receive the new value when their parent row
     * is rebound by the notifyDataSetChanged call here.
     */
    fun changeShowAllStatus() {
        isShowAll = !isShowAll
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cartSummaryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_summary, parent, false)
        return ViewHolder(context, view)
    }

    /**
     * A null argument just clears the list, leaving zero rows.
     */
    fun setList(cartSummary: List<CartSummaryModel>?) {
        cartSummaryList.clear()
        cartSummary?.let {
            cartSummaryList.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * The flags are set before setList so that the rebind it requests already sees them.
     */
    fun setListSubItem(cartSummary: List<CartSummaryModel>?, isShow: Boolean) {
        isShowAll = isShow
        isSubItem = true
        setList(cartSummary)
    }

    /**
     * Replaces the view's layout params with new LinearLayout params (match-parent width,
     * wrap-content height) that carry the given margins in pixels. Any other layout settings the
     * view had are dropped.
     */
    fun View.setMargins(
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int
    ) {
        val params: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(
            marginLeft,
            marginTop,
            marginRight,
            marginBottom
        )
        layoutParams = params
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cartSummaryModel = cartSummaryList[position]

        // Weight and colour go back to their defaults first, since holders are recycled and a
        // previous row's bold or coloured style would otherwise stay.
        holder.tvCartItemDisplayText.typeface = Typeface.DEFAULT
        holder.tvCartItemDisplayValue.typeface = Typeface.DEFAULT
        holder.tvCartItemDisplayText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )

        holder.tvCartItemDisplayValue.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black
            )
        )

        // Style names match exactly and case-sensitively, and unknown names are ignored. Styles
        // combine in list order: ["Bold", "Green"] gives a bold green title, and when both Red and
        // Green appear, the later one wins.
        cartSummaryModel.summaryTitle?.titleStyles.apply {
            if (this != null) if (this.isNotEmpty()) {
                cartSummaryModel.summaryTitle?.titleStyles?.let {
                    for (level in it) {
                        when (level) {
                            "Bold" -> {
                                holder.tvCartItemDisplayText.typeface = Typeface.DEFAULT_BOLD
                            }
                            "Red" -> holder.tvCartItemDisplayText.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dark_red
                                )
                            )
                            "Green" -> holder.tvCartItemDisplayText.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.item_cart_summary_green
                                )
                            )
                        }
                    }
                }
            }
        }

        // Uses the same style names and order rules as the title, applied to the value text.
        cartSummaryModel.summaryValue?.summaryValueStyles.apply {
            if (this != null) if (this.isNotEmpty()) {
                cartSummaryModel.summaryValue?.summaryValueStyles?.let {
                    for (level in it) {
                        when (level) {
                            "Bold" -> {
                                holder.tvCartItemDisplayValue.typeface = Typeface.DEFAULT_BOLD

                            }
                            "Red" -> holder.tvCartItemDisplayValue.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.dark_red
                                )
                            )
                            "Green" -> holder.tvCartItemDisplayValue.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.item_cart_summary_green
                                )
                            )
                        }
                    }
                }
            }
        }

        holder.tvCartItemDisplayText.text = cartSummaryModel.summaryTitle?.titleText
        holder.tvCartItemDisplayValue.text = cartSummaryModel.summaryValue?.summmaryValueText
        // summaryType must not be null, or the !! throws. Any value that starts with the
        // "Campaign" prefix takes this branch.
        if (cartSummaryModel.summaryType!!.startsWith("Campaign")) {
            holder.llRow.setBackgroundColor(ContextCompat.getColor(context, R.color.white_four))
            // Only campaign rows get these margins. Normal rows set them back to zero.
            holder.llRow.setMargins(40, 0, 40, 0)
            holder.ivCampaign.setPaddingEnd(20)
            holder.ivCampaign.setPaddingStart(20)
            holder.ivCampaign.visibility = View.VISIBLE
            holder.tvCartItemDisplayValue.setPaddingEnd(20)
            holder.tvCartItemDisplayText.setPaddingStart(5)
            // Text size here is in sp. Campaign rows use 13, and other rows use 14.
            holder.tvCartItemDisplayText.textSize = 13f
        } else {
            holder.llRow.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.llRow.setMargins(0, 0, 0, 0)
            holder.ivCampaign.visibility = View.GONE
            // This flag is only true in nested adapters, so sub rows get deeper padding than
            // top-level rows.
            if (isSubItem) {
                holder.tvCartItemDisplayValue.setPaddingEnd(60)
                holder.tvCartItemDisplayText.setPaddingStart(60)
            } else {
                holder.tvCartItemDisplayValue.setPaddingEnd(40)
                holder.tvCartItemDisplayText.setPaddingStart(40)
            }
            holder.tvCartItemDisplayText.textSize = 14f
        }
        // Collapsed rows, and rows with no adapter, get an empty nested list, so stale sub items
        // from a recycled holder never show. Expanded rows are cleared first, so an empty or null
        // sub item list also leaves the nested list empty.
        if (isShowAll && holder.rvItemCartSummary.adapter != null) {
            (holder.rvItemCartSummary.adapter as CartSummaryAdapter).setList(ArrayList())
            // Only a non-empty sub item list is handed down. It passes this adapter's isShowAll,
            // which is true on this path, so nested rows expand their own sub items too.
            cartSummaryModel.summarySubItems?.apply {
                if (this.size > 0) {
                    (holder.rvItemCartSummary.adapter as CartSummaryAdapter).setListSubItem(
                        this,
                        this@CartSummaryAdapter.isShowAll
                    )
                }
            }
        } else {
            (holder.rvItemCartSummary.adapter as CartSummaryAdapter).setList(ArrayList())
        }
    }

    /**
     * Each holder builds its own nested adapter once, at creation. Binding only swaps that
     * adapter's list.
     */
    class ViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCartItemDisplayText: TextView = itemView.findViewById(R.id.tvItemCartSummaryDisplayText)
        var tvCartItemDisplayValue: TextView = itemView.findViewById(R.id.tvItemCartSummaryDisplayValue)
        var rvItemCartSummary: RecyclerView = itemView.findViewById(R.id.rvItemCartSummary)
        var llRow: LinearLayout = itemView.findViewById(R.id.llRow)
        var ivCampaign: ImageView = itemView.findViewById(R.id.ivCampaign)

        init {
            // Starting size in sp. It matches the size that binding gives non-campaign rows.
            tvCartItemDisplayText.textSize = 14f
            tvCartItemDisplayValue.textSize = 14f

            // Nested list that shows the sub items of a summary row
            rvItemCartSummary.layoutManager = LinearLayoutManager(rvItemCartSummary.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rvItemCartSummary.adapter = CartSummaryAdapter(context)
            // Stops the inner list from taking part in nested scrolling with its scrolling parent.
            ViewCompat.setNestedScrollingEnabled(rvItemCartSummary, false)
        }
    }

    /**
     * Gives cartSummaryList an empty starting list, so the adapter shows zero rows until setList
     * is called.
     */
    init {
        cartSummaryList = ArrayList()
    }
}
