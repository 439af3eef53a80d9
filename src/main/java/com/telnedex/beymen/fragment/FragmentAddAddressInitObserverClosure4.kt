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
 * Loads the city list and builds the city popup menu, using each city's numeric value as its item
 * id.
 */
class FragmentAddAddressInitObserverClosure4(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val `$owner`: FragmentAddAddress = receiver

    override fun invoke(p: Any?) {
        (p as StatusModel<*>?)?.let {
            when (it) {
                is OnLoading -> {
                    `$owner`.showLoading()
                }
                is OnSuccess<*> -> {
                    `$owner`.hideLoading()
                    // Cities are stored on the owner before the menu is built, so
                    // selectCityFromQuery can read the list.
                    this.`$owner`.cityList = (it as OnSuccess<BaseResponseModel<List<CityModel>?>>).data?.result
                    this.`$owner`.cityList?.let {
                        val popupMenu = PopupMenu(
                            `$owner`.context,
                            `$owner`.binding!!.citySelectorButton
                        )
                        val menu = popupMenu.menu
                        it.forEach {
                            val (text, value) = it
                            // Entries with a blank value are skipped, and the value must parse as
                            // an Int or toInt throws.
                            value.takeIf { !it.isNullOrBlank() }?.let {
                                // A duplicate id is added only once, and the first text for that
                                // id wins.
                                if (menu.findItem(it.toInt()) == null) {
                                    menu.add(Menu.NONE, it.toInt(), 0, text)
                                }
                            }
                        }
                        popupMenu.setOnMenuItemClickListener(FragmentMenuItemClickListener(`$owner`, 2))
                        `$owner`.binding!!.citySelectorButton.setOnClickListener(FragmentClickListener(popupMenu, 1))
                        // A preselection from the query runs only after the menu and click
                        // handlers are in place.
                        `$owner`.selectCityFromQuery()
                    }
                }
                is OnError<*> -> {
                    `$owner`.hideLoading()
                    `$owner`.showErrorMessage(it.msg ?: `$owner`.defaultErrorMessage)
                }
            }
        }
    }
}
