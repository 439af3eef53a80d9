/*
 * Turns the brand view model's status updates into screen state for BrandFragment: loading shows
 * progress, an error shows a message, and success rebuilds the rows. On success it flattens each
 * key group into a key row followed by one row per brand and stores them in the fragment's
 * itemList. The same list goes to the brand adapter and the index adapter, each with a new
 * vertical layout manager, so an index position is also a brand list position.
 */
package com.telnedex.beymen.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.adapter.BrandAdapter
import com.telnedex.beymen.adapter.BrandIndexAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.BrandModelOnView
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel

internal class BrandStatusObserver(private val fragment: BrandFragment) : Observer<StatusModel<*>> {

    override fun onChanged(status: StatusModel<*>) {
        when (status) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                // The data is cast to a response that wraps a list of brand groups; a null
                // response or a null result skips the rebuild.
                val mainResponse: BaseResponseModel<List<BrandResponseModel>>? = status.data as BaseResponseModel<List<BrandResponseModel>>?
                mainResponse?.result?.let {
                    fragment.brandList = it
                    // The layout managers are kept on the fragment so that index clicks can scroll
                    // through brandLayoutManager.
                    fragment.brandLayoutManager = LinearLayoutManager(fragment.requireContext()).apply { orientation = RecyclerView.VERTICAL }
                    fragment.recyclerViewBrands?.layoutManager = fragment.brandLayoutManager

                    fragment.indexLayoutManager = LinearLayoutManager(fragment.requireContext()).apply { orientation = RecyclerView.VERTICAL }
                    fragment.rvIndexForBrands?.layoutManager = fragment.indexLayoutManager

                    // Each key row is followed by the brands listed under it
                    fragment.brandList?.let {
                        // itemList is cleared first, so a second success rebuilds the rows once.
                        fragment.itemList.clear()
                        it.forEach { brandsModel ->
                            val keyText = brandsModel.keyText
                            // Key rows have an empty apiUrl. Example: a group with key A and
                            // brands X and Y yields three rows: A (key), X, Y.
                            fragment.itemList.add(BrandModelOnView().apply {
                                name = keyText
                                isKey = true
                                apiUrl = ""
                            })
                            // A group whose brands list is null still adds its key row, on its
                            // own.
                            brandsModel.brands?.forEach { model ->
                                val title = model.brandName
                                val apiUrl = model.apiUrl
                                fragment.itemList.add(BrandModelOnView().apply {
                                    name = title
                                    isKey = false
                                    this.apiUrl =  apiUrl
                                })
                            }
                        }

                        // Every success creates new adapters, which replace any set earlier.
                        fragment.brandAdapter = BrandAdapter(fragment.itemList, BrandItemClickListener(fragment)).apply {
                            fragment.recyclerViewBrands?.adapter = this
                        }
                        fragment.indexAdapter = BrandIndexAdapter(fragment.requireContext(),fragment.itemList, BrandIndexClickListener(fragment)).apply {
                            fragment.rvIndexForBrands?.adapter = this
                        }
                    }

                }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                // A null message falls back to the fragment's defaultErrorMessage.
                fragment.showError(status.msg ?: fragment.defaultErrorMessage)
            }
        }
    }
}
