/*
 * Routes a click to a handler that needs two captured objects, an owner and a holder, plus a
 * position, with an integer id choosing the branch. The primary constructor takes (owner,
 * position, id, holder). The secondary constructor takes an adapter, position, view holder and id,
 * and reorders them for the primary. init copies position, holder and id into private fields that
 * onClick reads. Branches toggle checked flags on filter options, send add-to-cart actions,
 * forward to an adapter listener, or ask for confirmation before deleting a card; any unknown id
 * reaches the card-edit branch.
 */
package com.telnedex.beymen.adapter

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import com.example.contactlesspaymentapp.utils.showMasterpassError
import com.example.contactlesspaymentapp.view.DialogButtonListener
import com.example.contactlesspaymentapp.view.adapter.MasterpassEditCardsContactlessAdapter
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.model.responses.onlineGMC.Product
import com.telnedex.beymen.onlinegmc.OnlineGMCActions
import com.telnedex.beymen.onlinegmc.OnlineGMCProductAdapter
import com.telnedex.beymen.ui.socialmedia.SocialMediaPostProductAdapter
import com.telnedex.beymen.utils.OnClickFilter
import com.telnedex.beymen.v2.presentation.productlist.NewQuickFiltersAdapter
import com.telnedex.beymen.v2.presentation.productlist.filter.FilterEditItemAttributeAdapter

/**
 * Shared click listener holding an owner object, a position and a second object;
 * [callSpecialId] selects the handler.
 */
class HolderClickListener(
    val owner: Any,
    position: Int,
    callSpecialId: Int,
    holder: Any,
) : View.OnClickListener {
    /**
     * Stored in private fields set by init below, so only owner is exposed as a property.
     */
    private val callSpecialId: Int
    private val position: Int
    private val holder: Any
    override fun onClick(view: View?) {
        when (callSpecialId) {
            // Each id fixes the types of owner and holder; a mismatch throws ClassCastException on
            // click.
            FAVORITE_ADD_TO_CART_BUTTON_CLICK ->
                (owner as FavoriteAdapter).onMoveToCartClick(position, holder as FavoriteAdapter.ViewHolder, view!!)
            // The result is true when the preference stored under holder is false or position is
            // non-zero; e.g. a true preference with position 0 passes false.
            NEW_FILTER_ATTRIBUTE_SELECT_ALL_BUTTON_CLICK ->
                // holder carries the friendly url and position the count of unchecked options.
                (owner as OnClickFilter).onFilterToggled(!BeymenApplication.clientPreferences.getBoolean(holder as String) || position != 0)
            ONLINE_GMC_PRODUCT_ADD_TO_CART_BUTTON_CLICK ->
                (owner as OnlineGMCProductAdapter).let { adapter ->
                    val product = holder as Product
                    // Without a selected variant the user only sees a toast; with one, the action
                    // is sent only while product.isAdded is exactly false, so a null or true flag
                    // sends nothing.
                    if (adapter.selectedVariant != null) {
                        if (product.isAdded != null && product.isAdded == false) {
                            adapter.onAction.invoke(OnlineGMCActions.AddToCart(product, position))
                        }
                    } else {
                        Toast.makeText(adapter.context, adapter.context.getString(R.string.please_select_size), Toast.LENGTH_LONG).show()
                    }
                }
            NEW_QUICK_FILTERS_CLICK ->
                (owner as NewQuickFiltersAdapter).let { adapter ->
                    (holder as AttributeOptionList).let { option ->
                        adapter.quickFilters.forEach {
                            // The label comparison is case-sensitive; when it matches, the entry
                            // at position is set checked on every pass of the loop, whatever the
                            // other entries hold.
                            if (option.valueText.equals("Tümünü Gör", false)) {
                                adapter.quickFilters[position].isChecked = true
                            } else if (!option.valueText.equals("Tümünü Gör", false) && it.value.equals(option.value, false)) {
                                // This flips the entry at position, not the matched entry, once
                                // per entry whose value equals option.value, and throws if that
                                // flag is null.
                                adapter.quickFilters[position].isChecked =
                                    !adapter.quickFilters[position].isChecked!!
                            } else if (option.valueText.equals("Tümünü Gör", false) && it.value.equals(option.value, false)) {

                            }
                        }
                        // Called after the loop whatever branch was taken, with the option that
                        // was clicked.
                        adapter.listener.onQuickFilterClick(option)
                    }
                }
            FILTER_EDIT_ITEM_ATTRIBUTE_CLICK ->
                (owner as FilterEditItemAttributeAdapter).let { adapter ->
                    (holder as FilterEditItemAttributeAdapter.ViewHolder).let { viewHolder ->
                        val attributeList = adapter.options
                        // Counted before this click changes anything, so the limit is checked
                        // against the earlier state.
                        val notCheckedItemCount = attributeList.count { it.isChecked == false }
                        if (attributeList[position].isChecked == true) {
                            // With select-all enabled, an option may only be unchecked while
                            // fewer options than the configured minimum are unchecked
                            if (adapter.selected) {
                                // e.g. with a limit of 3 and 2 unchecked options the uncheck goes
                                // through; with 3 unchecked it is refused and the icon stays; a
                                // null limit becomes 0 and refuses every uncheck.
                                if (notCheckedItemCount < (BeymenApplication.clientPreferences.getSettings().selectAllMinOptionLimit ?: 0)) {
                                    attributeList[position].isChecked = false
                                    viewHolder.checkIcon.visibility = View.GONE
                                }
                            } else {
                                attributeList[position].isChecked = false
                                viewHolder.checkIcon.visibility = View.GONE
                            }
                        } else {
                            attributeList[position].isChecked = true
                            viewHolder.checkIcon.visibility = View.VISIBLE
                        }
                        // Called whether or not the uncheck was refused, so the listener must read
                        // isChecked rather than assume a flip.
                        adapter.clickListener.onItemClick(position)
                    }
                }
            SOCIAL_MEDIA_POST_PRODUCT_ITEMS_CLICK -> (owner as SocialMediaPostProductAdapter).let { adapter ->
                (holder as SocialMediaPostProductAdapter.ViewHolder).let { viewHolder ->
                    adapter.clickListener!!.onItemClick(position)
                }
            }
            else -> {
                // Unknown ids land here with the roles swapped: owner is the view holder and
                // holder is the adapter.
                val viewHolder = owner as MasterpassEditCardsContactlessAdapter.ViewHolder
                val adapter = holder as MasterpassEditCardsContactlessAdapter
                // Deletion waits for the dialog listener; a null cards list passes null to
                // onDeleteClick, while a position outside the list throws.
                val listener = DialogInterface.OnClickListener { _, _ -> adapter.onDeleteClickListener.onDeleteClick(adapter.cards?.get(position)) }
                val dialogBTN = DialogButtonListener(5)
                showMasterpassError(
                    viewHolder.itemView.context, "Uyarı",
                    "Kartınızı silmek istediğinize emin misiniz?", listener, dialogBTN, "Sil", "Vazgeç"
                )
            }
        }
    }

    /**
     * Lets adapters pass arguments as (adapter, position, holder, id); it forwards to the primary
     * constructor with id and holder moved into place.
     */
    constructor(
        owner: RecyclerView.Adapter<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        callSpecialId: Int
    ) : this(owner, position, callSpecialId, holder)

    /**
     * Values 0 to 5 have named branches; any other id goes to the card delete branch.
     */
    companion object {
        const val FAVORITE_ADD_TO_CART_BUTTON_CLICK = 0
        const val NEW_FILTER_ATTRIBUTE_SELECT_ALL_BUTTON_CLICK = 1
        const val ONLINE_GMC_PRODUCT_ADD_TO_CART_BUTTON_CLICK = 2
        const val NEW_QUICK_FILTERS_CLICK = 3
        const val FILTER_EDIT_ITEM_ATTRIBUTE_CLICK = 4
        const val SOCIAL_MEDIA_POST_PRODUCT_ITEMS_CLICK = 5
    }

    /**
     * Runs during construction, so all three private fields are set before any click can reach
     * onClick.
     */
    init {
        this.position = position
        this.holder = holder
        this.callSpecialId = callSpecialId
    }
}
