/*
 * Coroutine body launched by getResellAttributesWithCategory. It awaits the repository's
 * attributes for the captured categoryId and posts the status to resellCategoryLiveData.
 */
package com.telnedex.beymen.preowned

import kotlinx.coroutines.CoroutineScope

internal class ProductInformationPreOwnedViewModelGetResellAttributesWithCategoryClosure(
    private val viewModel: ProductInformationPreOwnedViewModel,
    private val categoryId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resellCategoryLiveData.postValue(viewModel.repository.getResellAttributesWithCategory(categoryId))
    }
}
