/*
 * Produces the search result view model scoped to the given ViewModelStoreOwner through Koin. As a
 * Function0, it can be passed wherever a producer lambda is expected.
 */
package com.telnedex.beymen.v2.presentation.productlist

import androidx.lifecycle.ViewModelStoreOwner
import com.telnedex.beymen.viewmodel.SearchResultViewModel
import org.koin.androidx.viewmodel.ext.android.getLazyViewModelForClass

class SearchResultViewModelProvider constructor(private val owner: ViewModelStoreOwner) : Function0<SearchResultViewModel> {
    override operator fun invoke(): SearchResultViewModel {
        return getLazyViewModelForClass(SearchResultViewModel::class, owner).value
    }
}
