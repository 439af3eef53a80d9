package com.telnedex.beymen.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the product list and posts it to the view model's product list result.
 */
internal class SearchResultViewModelProductListServiceClosure(
    private val viewModel: SearchResultViewModel,
    private val filterOption: Map<String, String>?,
    private val page: Int?,
    private val customerSessionId: String?,
    private val isFirstRequest: Boolean?,
    private val otherQueries: MutableMap<String, String>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The repository result is posted as is, with no loading state first, so callers that want
        // one must post it before launching this body.
        viewModel.productListResult.postValue(viewModel.repository.productListService(filterOption,page, customerSessionId, isFirstRequest,otherQueries))
    }
}
