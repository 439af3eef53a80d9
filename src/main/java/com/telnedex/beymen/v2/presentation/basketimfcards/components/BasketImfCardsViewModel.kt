/*
 * Holds the state of a basket card flow for gift and rebate cards. Each input is a Compose state
 * holding a value, paired with a nullable error message, and the derived validation flags are
 * computed from these by separate closure classes. A MutableStateFlow of BasketImfCardsUiState is
 * exposed read-only as uiState. Each network action launches a coroutine in viewModelScope that
 * collects a repository flow and passes every emission to a dedicated closure holding this view
 * model, so the repository and mutableUiState must stay reachable from outside the class.
 * validateBalance touches only the Compose state, while updateStep and the closures write to the
 * StateFlow.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseGiftCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseRebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.repository.BasketImfCardsRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BasketImfCardsViewModel @Inject constructor(
    val repository: BasketImfCardsRepositoryImpl,
    val clientPreferences: ClientPreferences,
) : ViewModel() {

    /**
     * Internal so code elsewhere in the module can keep a running Job here; nothing in this class
     * assigns it.
     */
    internal var activeJob: Job? = null

    /**
     * A null error value means the paired input currently has no error.
     */
    val giftCardNumber = mutableStateOf("")
    val giftCardNumberError = mutableStateOf<String?>(null)

    val rebateCardNumber = mutableStateOf("")
    val rebateCardNumberError = mutableStateOf<String?>(null)

    val giftCardPin = mutableStateOf("")
    val giftCardPinError = mutableStateOf<String?>(null)

    val balanceAmount = mutableStateOf("")
    val balanceError = mutableStateOf<String?>(null)

    val otpPhoneNumber = mutableStateOf("")
    val otpPhoneNumberError = mutableStateOf<String?>(null)

    val otpCode = mutableStateOf("")
    val otpCodeError = mutableStateOf<String?>(null)

    /**
     * Because it is backed by derivedStateOf, the flag is recomputed only when the Compose state
     * it reads changes; the check itself lives in the closure class that receives this view model.
     */
    val isGiftCardHasValidationError by derivedStateOf(
        BasketImfCardsViewModelIsGiftCardHasValidationErrorClosure2(this)
    )

    val isRebateCardHasValidationError by derivedStateOf(
        BasketImfCardsViewModelIsRebateCardHasValidationErrorClosure2(this)
    )

    val isBalanceHasValidationError by derivedStateOf(
        BasketImfCardsViewModelIsBalanceHasValidationErrorClosure2(this)
    )

    val isOtpPhoneNumberValidationError by derivedStateOf(
        BasketImfCardsViewModelIsOtpPhoneNumberValidationErrorClosure2(this)
    )

    /**
     * Plain reads of the current state values; validateBalance calls getBalanceAmount for each of
     * its checks.
     */
    fun getGiftCardNumber(): String = giftCardNumber.value
    fun getRebateCardNumber(): String = rebateCardNumber.value
    fun getBalanceAmount(): String = balanceAmount.value

    fun setGiftCardNumberError(errorMessage: String?) {
        giftCardNumberError.value = errorMessage
    }

    fun setRebateCardNumberError(errorMessage: String?) {
        rebateCardNumberError.value = errorMessage
    }

    /**
     * Sets balanceError from the first failing check, in this order: blank, above the usage limit,
     * above the total card balance, above the remaining sale amount. If every check passes, it
     * sets null. A comma is replaced by a dot before parsing, so "150,5" is read as 150.5.
     */
    fun validateBalance(
        totalCreditCardAmount: Float?,
        totalSaleRemainAmount: Double?,
        maxCreditCardUsage: Float?,
    ) {

        // Without a given usage limit, 200000 is taken as the limit.
        this.balanceError.value = when {
            getBalanceAmount().isBlank() -> {
                "Bu alan boş bırakılamaz*"
            }
            // `when` stops at the first true branch, so an amount "1500" with maxCreditCardUsage
            // 1000 gets the limit message even if the card balance is also too low.
            getBalanceAmount().replace(",", ".").toDouble() > (maxCreditCardUsage ?: 200000.0f) -> {
                "Girilen değer, bakiye kullanım limitinden yüksek olamaz."
            }
            // A null total balance counts as 0, so any positive amount fails here.
            getBalanceAmount().replace(",", ".").toDouble() > (totalCreditCardAmount ?: 0.0f) -> {
                "Girilen değer, toplam bakiyenizden yüksek olmamalıdır."
            }
            // A null remaining sale amount likewise counts as 0.
            getBalanceAmount().replace(",", ".").toDouble() > (totalSaleRemainAmount ?: 0.0) -> {
                "Girilen değer, toplam harcama tutarınızdan yüksek olmamalıdır."
            }
            else -> {
                null
            }
        }
    }

    /**
     * Internal so the closure classes can update it, while the UI sees only the read-only uiState
     * below.
     */
    internal val mutableUiState = MutableStateFlow(BasketImfCardsUiState())
    val uiState: StateFlow<BasketImfCardsUiState> = mutableUiState.asStateFlow()

    fun updateStep(step: BasketImfCardsStep) {
        // update retries its copy against the latest value, so a concurrent write from a closure
        // is not overwritten.
        mutableUiState.update {
            it.copy(
                currentStep = step
            )
        }
    }

    fun getImfRebateCardInfo(code: String) {
        // Each call launches a new coroutine without cancelling an earlier one, so repeated calls
        // collect in parallel.
        viewModelScope.launch {
            repository.getImfCardInfo(code).collectLatest(
                BasketImfCardsViewModelGetImfRebateCardInfoClosure1x1(this@BasketImfCardsViewModel)
            )
        }
    }

    fun sendPhoneNumberAndStartOtp(phoneNumber: String) {
        viewModelScope.launch {
            repository.sendImfOtpMessage(phoneNumber).collectLatest(
                BasketImfCardsViewModelSendPhoneNumberAndStartOtpClosure1x1(this@BasketImfCardsViewModel)
            )
        }
    }

    fun getRebateCardBalance(request: RebateCardBalanceRequestModel) {
        // Unlike the other actions, the whole coroutine body here is the closure object, passed as
        // the launch block.
        viewModelScope.launch(block = BasketImfCardsViewModelGetRebateCardBalanceClosure(this, request))
    }

    fun useGiftCardBalance(request: UseGiftCardBalanceRequestModel) {
        viewModelScope.launch {
            repository.useGiftCardBalance(request).collectLatest(
                BasketImfCardsViewModelUseGiftCardBalanceClosure1x1(this@BasketImfCardsViewModel)
            )
        }
    }

    fun useRebateCardBalance(request: UseRebateCardBalanceRequestModel) {
        viewModelScope.launch {
            repository.useRebateCardBalance(request).collectLatest(
                BasketImfCardsViewModelUseRebateCardBalanceClosure1x1(this@BasketImfCardsViewModel)
            )
        }
    }

}
