/*
 * Coroutine body launched by getResellAttributes. It awaits the repository's resell attributes and
 * posts the status to resellAttributesLiveData.
 */
package com.telnedex.beymen.preowned

import kotlinx.coroutines.CoroutineScope

internal class ProductInformationPreOwnedViewModelGetResellAttributesClosure(
    private val viewModel: ProductInformationPreOwnedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resellAttributesLiveData.postValue(viewModel.repository.getResellAttributes())
    }
}
