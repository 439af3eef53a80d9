/*
 * Handles each status the filter fragment observes from its product-list request. Loading shows a
 * spinner and errors show a toast. A success stores the result and makes its filters visible. It
 * then copies checked states onto the previously known filters and, for filters whose friendlyUrl
 * lacks "fiyat", keeps the known option lists. Finally it makes the visible list the new known
 * list and passes it to updateFilters, so each response builds on the state left by the one
 * before.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse

class FilterFragmentInitObserverClosure(
    private val fragment: FilterFragment
) : Function1<StatusModel<BaseResponseModel<ProductListResponse>>, Unit> {
    override fun invoke(model: StatusModel<BaseResponseModel<ProductListResponse>>) {
        when (model) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()

                // The cast only sets the generic type; a null data or result leaves
                // productListResponse, visibleFilters and the later steps working with null.
                val response = (model.data as BaseResponseModel<ProductListResponse?>?)?.result
                fragment.productListResponse = response

                val filters = response?.filters?.filterNotNull()
                fragment.visibleFilters = filters

                // On the first success, allFilters becomes the same list as the new filters, so
                // the merge below compares that list with itself.
                if (fragment.allFilters == null) {
                    fragment.allFilters = filters
                }

                // Carry the checked state of the new options over to the known filters
                fragment.allFilters?.forEach { filter ->
                    filter.attributeOptionList?.forEach { option ->
                        if (filters != null) {
                            // Every known option is compared with every new option, so the cost
                            // grows as known options times new options.
                            for (newFilter in filters) {
                                newFilter.attributeOptionList?.forEach { newOption ->
                                    if (option.id == newOption.id) {
                                        // If several new options share one id, the last match in
                                        // iteration order decides the checked state.
                                        option.isChecked = newOption.isChecked
                                    }
                                }
                            }
                        }
                    }
                }

                // Non-price filters keep the option lists of the known filters
                fragment.visibleFilters?.forEach { visibleFilter ->
                    fragment.allFilters?.forEach { filter ->
                        if (visibleFilter.attribute?.id == filter.attribute?.id) {
                            // Comparing with false means a null attribute or friendlyUrl also
                            // keeps the response's own options. For example, friendlyUrl "renk"
                            // takes the known list, while "fiyat-araligi" or null does not.
                            if (visibleFilter.attribute?.friendlyUrl?.contains("fiyat") == false) {
                                visibleFilter.attributeOptionList = filter.attributeOptionList
                            }
                        }
                    }
                }

                // From here on, allFilters and visibleFilters refer to one list, so later changes
                // to either are seen through both.
                fragment.allFilters = fragment.visibleFilters

                fragment.updateFilters(fragment.allFilters)

            }
            is OnError<*> -> {
                fragment.hideLoading()
                val message = model.msg
                // A null message falls back to the fragment's failedRequestMessage.
                fragment.showToast(message ?: fragment.failedRequestMessage)

            }
        }
    }
}
