/*
 * Rebuilds the neighborhood popup from a successful response and then selects a neighborhood. It
 * matches by the name in fragment.neighborhoodQuery, or by fragment.neighborhoodId when no name is
 * pending. Each success replaces the list and popup kept on the fragment. Loading does nothing,
 * and failure hides the spinner and shows an error.
 */
package com.telnedex.beymen.fragment

import android.view.Menu
import android.widget.PopupMenu
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.model.responses.BaseResponseModel

class FragmentAddAddressInitObserverClosure6(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(status: Any?) {
        (status as StatusModel<*>?)?.let {
            when (it) {

                is OnLoading -> {
                }

                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    fragment.neighborhoodList =
                        (it as OnSuccess<BaseResponseModel<List<CityModel>?>>).data?.result
                    // A null result sets neighborhoodList to null and skips the rebuild, which
                    // leaves the earlier neighborhoodMenu and button listener as they were.
                    fragment.neighborhoodList?.let {
                        fragment.neighborhoodMenu = PopupMenu(
                            fragment.context,
                            fragment.binding!!.neighborhoodSelectorButton
                        )

                        val menu = fragment.neighborhoodMenu?.menu
                        // Blank values are skipped. Other values must parse as Int to become item
                        // ids, and only the first entry for a repeated id is added.
                        it.forEach {
                            val (text, value) = it
                            value.takeIf { !it.isNullOrBlank() }?.let {
                                if (menu?.findItem(it.toInt()) == null) {
                                    menu?.add(Menu.NONE, it.toInt(), 0, text)
                                }
                            }
                        }
                        // Here the menu gets code 0 and the button gets code 1, unlike the
                        // district observer's 1 and 2.
                        fragment.neighborhoodMenu?.setOnMenuItemClickListener(FragmentMenuItemClickListener(fragment, 0))
                        fragment.binding!!.neighborhoodSelectorButton.setOnClickListener(FragmentViewClickListener(fragment, 1))
                        var hasNeighborhoodId: Boolean
                        // hasNeighborhoodId is true only for a non-empty neighborhoodId.
                        fragment.neighborhoodId?.takeIf { it.isNullOrEmpty().not() }.let {
                            hasNeighborhoodId = it != null
                        }
                        var hasNeighborhoodQuery: Boolean
                        fragment.neighborhoodQuery?.takeIf { it.isNullOrEmpty().not() }
                            .let {
                                hasNeighborhoodQuery = it != null
                            }
                        // Match by name first (dotless ı), otherwise by the stored id
                        if (hasNeighborhoodQuery) {
                            for (index in fragment.neighborhoodList!!.indices) {
                                val current = fragment.neighborhoodList!![index]
                                // The i-to-ı swap on both sides lets "Cumhuriyet" match
                                // "Cumhurıyet". Case still matters.
                                if (fragment.neighborhoodQuery?.replace("i", "ı") == current.text?.replace("i", "ı")) {
                                    fragment.neighborhoodId = current.value
                                    // Emptying the query sends later loads to the id branch, which
                                    // uses the id just copied from the matched entry.
                                    fragment.neighborhoodQuery = ""
                                    fragment.setNeighborhood(current)
                                    break
                                }
                            }
                        } else if (hasNeighborhoodId) {
                            // Only tried when no query is pending. An unmatched query leaves
                            // nothing selected, even if neighborhoodId is set.
                            for (index in fragment.neighborhoodList!!.indices) {
                                val current = fragment.neighborhoodList!![index]
                                if (fragment.neighborhoodId == current.value) {
                                    fragment.setNeighborhood(current)
                                    break
                                }
                            }
                        }
                    }
                }
                is OnError<*> -> {
                    fragment.hideLoading()
                    fragment.showErrorMessage(it.msg ?: fragment.defaultErrorMessage)
                }
            }

        }
    }
}
