/*
 * Turns a successful city-list response into a popup menu anchored on the city selector button and
 * stores the list in fragment.cityList. It then calls selectCityFromQuery, once the menu and both
 * listeners are in place. Loading shows the spinner, and failure hides it and shows an error.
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

class FragmentAddAddressInitObserverClosure4(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(status: Any?) {
        (status as StatusModel<*>?)?.let {
            when (it) {
                is OnLoading -> {
                    fragment.showLoading()
                }
                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    fragment.cityList = (it as OnSuccess<BaseResponseModel<List<CityModel>?>>).data?.result
                    // A null result still overwrites cityList, but no menu is then built and the
                    // button keeps its earlier click listener.
                    fragment.cityList?.let {
                        val popupMenu = PopupMenu(
                            fragment.context,
                            fragment.binding!!.citySelectorButton
                        )
                        val menu = popupMenu.menu
                        it.forEach {
                            val (text, value) = it
                            // Entries with a blank value are skipped. Other values must parse as
                            // Int, which becomes the item id, and a repeated id keeps only its
                            // first entry, so two cities with value "34" give one item.
                            value.takeIf { !it.isNullOrBlank() }?.let {
                                if (menu.findItem(it.toInt()) == null) {
                                    menu.add(Menu.NONE, it.toInt(), 0, text)
                                }
                            }
                        }
                        // The popup is held only in a local variable, so these two listeners are
                        // what keep it reachable.
                        popupMenu.setOnMenuItemClickListener(FragmentMenuItemClickListener(fragment, 2))
                        fragment.binding!!.citySelectorButton.setOnClickListener(FragmentClickListener(popupMenu, 1))
                        fragment.selectCityFromQuery()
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
