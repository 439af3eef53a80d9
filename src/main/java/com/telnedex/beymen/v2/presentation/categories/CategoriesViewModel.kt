/*
 * Loads the category menu once when created and exposes each network result as a StateFlow that
 * starts as loading. It also holds a back-press flag that screens read through shouldNavigateBack
 * or navigateBack.
 */
package com.telnedex.beymen.v2.presentation.categories

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.data.model.response.categories.CategoriesResponseModel
import com.telnedex.beymen.v2.data.repository.CategoriesRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    val repository: CategoriesRepositoryImpl,
    val analytics: BaseAnalyticsV2
) : ViewModel() {

    // Set by the fragment on a system back press, cleared by the screen that goes back.
    val isBackPressed = mutableStateOf(false)
    /**
     * Returns the same state object as isBackPressed, so writing through either name changes both.
     */
    val navigateBack get() = isBackPressed

    /**
     * Starts at OnLoading, so collectors see loading before the first emission.
     */
    private val mutableCategories = MutableStateFlow<NetworkResult<CategoriesResponseModel?>>(NetworkResult.OnLoading)
    val categories: StateFlow<NetworkResult<CategoriesResponseModel?>> = mutableCategories.asStateFlow()

    init {
        getCategories()
    }

    fun shouldNavigateBack() = isBackPressed.value

    fun getCategories() {
        // Each call starts a further collection in viewModelScope, and every emission overwrites
        // the current value.
        repository.getCategories().onEach { mutableCategories.value = it }.launchIn(viewModelScope)
    }
}
