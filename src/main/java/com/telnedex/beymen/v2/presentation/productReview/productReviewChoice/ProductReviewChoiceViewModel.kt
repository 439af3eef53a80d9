/*
 * Loads a product's review choices for one order line and lets the user pick and submit one. The
 * init block reads the product, variant and order ids from saved state, fetches the review details
 * and maps the response into UiState. The mapped state holds whether a choice is already selected,
 * the choice list with descriptions matched by name against ReviewChoiceType, and the selected
 * type. handleUiAction changes the selection or sends one-shot UiEffects through a channel.
 * Submitting posts the choice only when nothing was reviewed before, and
 * ProductReviewChoiceViewModelPostReviewChoiceClosure1x1 handles the result stream by writing to
 * _uiState and effectChannel directly, so both must stay visible outside this class.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewRequestModel
import com.telnedex.beymen.v2.data.repository.ProductReviewRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.productReview.ReviewType
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceContract.UiAction
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceContract.UiEffect
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceContract.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductReviewChoiceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repositoryImpl: ProductReviewRepositoryImpl
) : ViewModel() {

    private val repository: ProductReviewRepositoryImpl = repositoryImpl

    /**
     * Single source of screen state, changed only through update so each change is applied
     * atomically to the latest value.
     */
    internal val _uiState = MutableStateFlow<UiState>(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until a collector of uiEffect takes the effect, and each
     * effect reaches one collector once and is not replayed.
     */
    internal val effectChannel by lazy { Channel<UiEffect>() }

    val uiEffect by lazy { effectChannel.receiveAsFlow() }

    /**
     * A missing argument falls back to 0, and that 0 is passed on unchanged to the fetch and to
     * the post request.
     */
    private val productId: Int = savedStateHandle["productId"] ?: 0

    init {
        val variantId: Int = savedStateHandle["variantId"] ?: 0
        val orderId: Int = savedStateHandle["orderId"] ?: 0
        _uiState.update {
            it.copy(
                productId = productId,
                variantId = variantId,
                orderId = orderId
            )
        }

        viewModelScope.launch {
            // The store id is fixed at 1 here and in the post request; the flow reports loading,
            // success or error, and each result replaces only the fields it concerns.
            repository.getDetailProductReview(
                storeId = 1,
                orderId = orderId,
                variantId = variantId,
                productId = productId
            ).collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }

                    is NetworkResult.OnSuccess -> {
                        _uiState.update {
                            // reviewType is REVIEWED when any choice has selected == true, so
                            // choices [false, true] give REVIEWED, while null data, a null list or
                            // all false/null give NOT_REVIEWED.
                            it.copy(
                                isLoading = false,
                                reviewType = if (networkResult.data?.reviewChoices?.any { choice -> choice.selected == true } == true) ReviewType.REVIEWED else ReviewType.NOT_REVIEWED,
                                reviewChoiceData = networkResult.data,
                                reviewChoiceList = networkResult.data?.reviewChoices?.mapNotNull { detailChoice ->
                                    detailChoice.id?.let { id ->
                                        val value = detailChoice.name ?: ""
                                        // Choices without an id are dropped by mapNotNull; a name
                                        // with no matching ReviewChoiceType keeps its name but
                                        // gets an empty description.
                                        val reviewChoiceType = ReviewChoiceType.entries.find { it.value == value }
                                        ProductReviewChoice(
                                            value = value,
                                            id = id,
                                            description = reviewChoiceType?.description ?: ""
                                        )
                                    }
                                } ?: emptyList(),
                                productReviewSelectedChoiceType = networkResult.data?.reviewChoices
                                    ?.find { it.selected == true }?.name?.let { name ->
                                        ReviewChoiceType.entries.find { it.value == name }
                                    }
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // The message is kept in state and also shown once; a null message becomes
                        // the text "null" through toString.
                        _uiState.update { it.copy(isLoading = false, error = networkResult.message) }
                        effectChannel.send(
                            UiEffect.ShowErrorMessage(
                                networkResult.message.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Launching lets non-suspending callers send, since send waits for the effect to be collected.
     */
    fun emitUiEffect(effect: UiEffect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {

            is UiAction.OnReviewChoiceSelected -> {
                _uiState.update { it.copy(selectedReviewChoice = uiAction.productReviewChoice) }
            }

            // Back returns the current selection, which is null if the user picked nothing.
            UiAction.OnBackClick -> emitUiEffect(UiEffect.NavigateBack(uiStateFlow.value.selectedReviewChoice))

            UiAction.OnSubmitReview -> {

                // Three cases: nothing picked on an unreviewed product shows a prompt to choose, a
                // pick on an unreviewed product is posted, and an already reviewed product just
                // navigates back without posting.
                if (uiStateFlow.value.selectedReviewChoice == null && uiStateFlow.value.reviewType == ReviewType.NOT_REVIEWED) {
                    emitUiEffect(UiEffect.ShowErrorMessage("Ürünü değerlendirmek için lütfen bir seçim yapınız."))
                } else if (uiStateFlow.value.selectedReviewChoice != null && uiStateFlow.value.reviewType == ReviewType.NOT_REVIEWED) {
                    // Sends the selected choice and handles the result stream
                    viewModelScope.launch {
                        // State is read once so every id in the request comes from the same
                        // snapshot; null ids are sent as 0.
                        val state = uiStateFlow.value
                        repository.postProductReview(
                            ProductReviewRequestModel(1, state.orderId ?: 0, state.productId ?: 0, state.variantId ?: 0, state.selectedReviewChoice!!.id)
                        ).collect { ProductReviewChoiceViewModelPostReviewChoiceClosure1x1(this@ProductReviewChoiceViewModel)(it) }
                    }
                } else {
                    emitUiEffect(UiEffect.NavigateBack(uiStateFlow.value.selectedReviewChoice))
                }

            }
        }
    }

}
