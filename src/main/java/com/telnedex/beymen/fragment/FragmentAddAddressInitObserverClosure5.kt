/*
 * Rebuilds the district popup from a successful response and then picks a district automatically.
 * It matches first by the name in fragment.defaultMessage, or otherwise by the stored
 * fragment.districtId. The list and popup are kept on the fragment as districtList and
 * districtMenu, and each success replaces the earlier ones. Failure hides the spinner and shows an
 * error.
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

/**
 * Loads districts and builds their popup. The loading state is ignored here; the spinner shown
 * elsewhere is hidden once the request succeeds or fails.
 */
class FragmentAddAddressInitObserverClosure5(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(status: Any?) {
        (status as StatusModel<*>?)?.let {
            when (it) {
                is OnLoading -> {
                }
                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    // A null result sets districtList to null and skips everything below, which
                    // leaves the previous districtMenu and button listener in place.
                    fragment.districtList = (it as OnSuccess<BaseResponseModel<List<CityModel>?>>).data?.result
                    fragment.districtList?.let {
                        fragment.districtMenu = PopupMenu(
                            fragment.context,
                            fragment.binding!!.districtSelectorButton
                        )

                        val menu = fragment.districtMenu?.menu
                        // Blank values are skipped. Other values must parse as Int to become item
                        // ids, and a repeated id keeps only its first entry.
                        it.forEach {
                            val (text, value) = it
                            value.takeIf { !it.isNullOrBlank() }?.let {
                                if (menu?.findItem(it.toInt()) == null) {
                                    menu?.add(Menu.NONE, it.toInt(), 0, text)
                                }
                            }
                        }
                        // Here the menu gets code 1 and the button gets code 2. The city and
                        // neighborhood observers pass other codes to the same listener classes.
                        fragment.districtMenu?.setOnMenuItemClickListener(FragmentMenuItemClickListener(fragment, 1))
                        fragment.binding!!.districtSelectorButton.setOnClickListener(FragmentViewClickListener(fragment, 2))
                        var hasDistrictId: Boolean
                        // hasDistrictId is true only for a non-empty districtId, since a null or
                        // empty id becomes null before the let.
                        fragment.districtId?.takeIf { it.isNullOrEmpty().not() }
                            .let {
                                hasDistrictId = it != null
                            }
                        var hasDefaultMessage: Boolean
                        fragment.defaultMessage?.takeIf { it.isNullOrEmpty().not() }
                            .let {
                                hasDefaultMessage = it != null
                            }
                        // Match by name first (dotless ı), otherwise by the stored id
                        if (hasDefaultMessage) {
                            for (index in fragment.districtList!!.indices) {
                                val current = fragment.districtList!![index]
                                if (fragment.defaultMessage?.replace("i", "ı") == current.text?.replace(
                                        "i",
                                        "ı"
                                    )
                                ) {
                                    fragment.districtId = current.value
                                    // Clearing the name makes later district loads fall back to
                                    // the id stored just above. The first matching entry wins.
                                    fragment.defaultMessage = ""
                                    fragment.selectDistrict(current)
                                    break
                                }
                            }
                        } else if (hasDistrictId) {
                            // Reached only when no name is pending. A name that matches nothing
                            // therefore leaves the district unselected, even when a valid id is
                            // stored.
                            for (index in fragment.districtList!!.indices) {
                                val current = fragment.districtList!![index]
                                if (fragment.districtId == current.value) {
                                    fragment.selectDistrict(current)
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
