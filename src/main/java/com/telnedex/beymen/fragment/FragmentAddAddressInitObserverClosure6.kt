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
 * Loads neighborhoods and builds their popup, mirroring the district handler but matching
 * neighborhoodQuery and neighborhoodId.
 */
class FragmentAddAddressInitObserverClosure6(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val `$owner`: FragmentAddAddress = receiver

    override fun invoke(p: Any?) {
        (p as StatusModel<*>?)?.let {
            when (it) {

                is OnLoading -> {
                }

                is OnSuccess<*> -> {
                    // The loading state is ignored, but success still hides the spinner here.
                    `$owner`.hideLoading()
                    this.`$owner`.neighborhoodList =
                        (it as OnSuccess<BaseResponseModel<List<CityModel>?>>).data?.result
                    this.`$owner`.neighborhoodList?.let {
                        this.`$owner`.neighborhoodMenu = PopupMenu(
                            `$owner`.context,
                            `$owner`.binding!!.neighborhoodSelectorButton
                        )

                        val menu = this.`$owner`.neighborhoodMenu?.menu
                        it.forEach {
                            val (text, value) = it
                            // A blank value is skipped, a non-numeric value makes toInt throw, and
                            // duplicate ids are kept only once.
                            value.takeIf { !it.isNullOrBlank() }?.let {
                                if (menu?.findItem(it.toInt()) == null) {
                                    menu?.add(Menu.NONE, it.toInt(), 0, text)
                                }
                            }
                        }
                        this.`$owner`.neighborhoodMenu?.setOnMenuItemClickListener(FragmentMenuItemClickListener(`$owner`, 0))
                        `$owner`.binding!!.neighborhoodSelectorButton.setOnClickListener(FragmentViewClickListener(`$owner`, 1))
                        var hasNeighborhoodId: Boolean
                        // hasNeighborhoodId is true only for a non-empty neighborhoodId.
                        this.`$owner`.neighborhoodId?.takeIf { it.isNullOrEmpty().not() }.let {
                            hasNeighborhoodId = it != null
                        }
                        var hasNeighborhoodQuery: Boolean
                        this.`$owner`.neighborhoodQuery?.takeIf { it.isNullOrEmpty().not() }
                            .let {
                                hasNeighborhoodQuery = it != null
                            }
                        // Match by name first (dotless ı), otherwise by the stored id
                        if (hasNeighborhoodQuery) {
                            for (index in this.`$owner`.neighborhoodList!!.indices) {
                                val current = this.`$owner`.neighborhoodList!![index]
                                // The dotless-ı replacement makes "i" and "ı" spellings match; the
                                // first match wins.
                                if (`$owner`.neighborhoodQuery?.replace("i", "ı") == current.text?.replace("i", "ı")) {
                                    this.`$owner`.neighborhoodId = current.value
                                    // The query is cleared so the next load falls back to the id
                                    // match.
                                    this.`$owner`.neighborhoodQuery = ""
                                    this.`$owner`.setNeighborhood(current)
                                    break
                                }
                            }
                        } else if (hasNeighborhoodId) {
                            for (index in this.`$owner`.neighborhoodList!!.indices) {
                                val current = this.`$owner`.neighborhoodList!![index]
                                if (this.`$owner`.neighborhoodId == current.value) {
                                    this.`$owner`.setNeighborhood(current)
                                    break
                                }
                            }
                        }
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
