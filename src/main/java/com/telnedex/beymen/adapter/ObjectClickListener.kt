/*
 * Dispatches clicks that need three captured objects whose types depend on an integer id. One
 * branch re-fires a click on a view, and two open an expiry date picker bound to an EditText and a
 * view model. Another builds arguments and swaps in a filter edit fragment. Every other id
 * forwards a campaign's category url to the adapter's listener. The objects are cast only at click
 * time, so the caller must pass them in the order each branch expects.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.ui.campaigns.adapter.CampaignsAdapter
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.components.ExpiryDatePickerListener
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.showDatePicker
import com.telnedex.beymen.v2.presentation.productlist.filter.FilterEditFragment
import com.telnedex.beymen.v2.presentation.productlist.filter.FilterFragment
import java.util.Calendar

/**
 * Shared click listener holding three captured objects; [callSpecialId] selects the handler.
 */
class ObjectClickListener(
    val obj1: Any,
    val obj2: Any,
    val obj3: Any,
    val callSpecialId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (callSpecialId) {
            CONTENT_GLOBAL_OR_CUSTOM_LINK_CLICK ->
                // obj2 is the banner page view; its click listener, set in instantiateItem, opens
                // the product, search or category of obj1.
                (obj2 as View).performClick()
            // Both expiry branches share this shape and differ only in the view model type and the
            // last argument, 0 here and 1 below, which ExpiryDatePickerListener receives; each
            // click takes a fresh Calendar.
            PAYMENT_EXPIRY_DATE_EDIT_TEXT_CLICK ->
                (obj3 as PaymentOptionsViewModel).let { viewModel ->
                    showDatePicker(
                        obj1 as Context,
                        ExpiryDatePickerListener(
                            obj2 as EditText,
                            Calendar.getInstance(),
                            viewModel,
                            0
                        )
                    )
                }
            ADD_NEW_CARD_EXPIRY_DATE_EDIT_TEXT_CLICK ->
                (obj3 as AddNewCardViewModel).let { viewModel ->
                    showDatePicker(
                        obj1 as Context,
                        ExpiryDatePickerListener(
                            obj2 as EditText,
                            Calendar.getInstance(),
                            viewModel,
                            1
                        )
                    )
                }
            FILTER_EDIT_FRAGMENT_OPEN_CLICK ->
                (obj1 as FilterFragment).let { filterFragment ->
                    val args = (obj2 as Bundle)
                    val fragment: Fragment = (obj3 as FilterEditFragment)
                    // selectedOptions is built here from the filters shown, one entry per filter.
                    val selectedOptions = ArrayList<FiltersItem>()
                    // Collect every filter that has at least one checked option
                    filterFragment.displayedFilters.forEach { filter ->
                        filter.attributeOptionList?.forEach {
                            // The contains check adds a filter only once however many options it
                            // has checked; e.g. a filter with three checked options appears once,
                            // with matching done by FiltersItem equality.
                            if (it.isChecked == true && !selectedOptions.contains(filter)) {
                                selectedOptions.add(filter)
                            }
                        }
                    }
                    // args is the bundle passed in, so any keys already in it survive unless
                    // overwritten here.
                    args.putParcelableArrayList("filterList", selectedOptions as ArrayList<FiltersItem>)
                    args.putParcelable("customFilters", filterFragment.customFilterModel)
                    fragment.arguments = args
                    val transaction = filterFragment.parentFragmentManager.beginTransaction()
                    // replace removes whatever fragment sits in R.id.container, and commit runs
                    // asynchronously; no back stack entry is added by this transaction.
                    transaction.replace(R.id.container, fragment, null)
                    transaction.commit()
                }
            else -> (obj1 as CampaignsAdapter).let { adapter ->
                val holder = obj2 as CampaignsAdapter.ViewHolder
                val item = obj3 as CampaignsItemDataModel
                holder.adapterPosition
                val categoryFriendlyUrl = item.categoryFriendlyUrl
                // A null categoryFriendlyUrl is sent as an empty string, so the listener always
                // gets a non-null value.
                adapter.clickListener.onCampaignClicked(categoryFriendlyUrl ?: "")
            }
        }
    }

    /**
     * Ids 0 to 3 have named branches; any other value, such as 4, is handled as a campaign click.
     */
    companion object {
        const val CONTENT_GLOBAL_OR_CUSTOM_LINK_CLICK = 0
        const val PAYMENT_EXPIRY_DATE_EDIT_TEXT_CLICK = 1
        const val ADD_NEW_CARD_EXPIRY_DATE_EDIT_TEXT_CLICK = 2
        const val FILTER_EDIT_FRAGMENT_OPEN_CLICK = 3
    }
}
