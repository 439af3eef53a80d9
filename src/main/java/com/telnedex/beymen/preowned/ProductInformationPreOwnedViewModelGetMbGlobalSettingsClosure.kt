/*
 * Coroutine body launched by getMbGlobalSettings. It awaits the repository's global settings and
 * posts the returned status to globalSettingsLiveData.
 */
package com.telnedex.beymen.preowned

import kotlinx.coroutines.CoroutineScope

internal class ProductInformationPreOwnedViewModelGetMbGlobalSettingsClosure(
    private val viewModel: ProductInformationPreOwnedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.globalSettingsLiveData.postValue(viewModel.repository.getMbGlobalSettings())
    }
}
