/*
 * Keeps one state flow of loading flag, error message and agreement text, and fills it from a
 * single cart request chosen by agreement type. getCallAgreement picks the endpoint and enqueues
 * it, and its Retrofit callback moves the state to either content or error. Each private helper
 * copies the current state, so fields it does not name keep their values. defaultErrorMessage must
 * be assigned before the call, because every failure path falls back to it.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AgreementModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.v2.presentation.checkout.payment.util.NewWebViewUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

@HiltViewModel
class NewWebViewActivityViewModel @Inject constructor(

) : ViewModel() {

    /**
     * Mutable only here; the activity sees it through the read-only state.
     */
    private val uiState = MutableStateFlow(NewWebViewUiState())
    val state = uiState.asStateFlow()

    /**
     * Stays empty until the activity assigns the localized text.
     */
    var defaultErrorMessage = ""

    /**
     * Clears any earlier error so a stale message is not shown while the new request runs.
     */
    private fun startLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(
                isLoading = isLoading,
                errorMessage = null,
            )
        }
    }

    /**
     * A null responseData stores null content with no error, so the screen shows neither text nor
     * snackbar.
     */
    private fun getContent(responseData: String?) {
        uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = null,
                txtContent = responseData,
            )
        }
    }

    /**
     * Leaves txtContent as it was.
     */
    private fun showError(errorMessage: String?) {
        uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMessage,
            )
        }
    }

    /**
     * Touches only errorMessage; the activity calls it with null after showing the snackbar.
     */
    fun setErrorMessage(errorMessage: String?) {
        uiState.update { it.copy(errorMessage = errorMessage) }
    }

    /**
     * PRE_INFO and SALES_AGREEMENT need agreementModel, and the !! below throws if it is null. The
     * order types use orderID.
     */
    fun getCallAgreement(
        agreementType: AgreementType?,
        agreementModel: AgreementModel? = null,
        orderID: Int? = 0,
    ) {
        viewModelScope.launch {
            startLoading(true)
            val call = when (agreementType) {
                AgreementType.PRE_INFO -> RestControllerFactory.cart.postPreInfoNoteV2(agreementModel!!)
                AgreementType.SALES_AGREEMENT -> RestControllerFactory.cart.postSalesAgreement(agreementModel!!)
                // The general privacy notice takes no arguments.
                AgreementType.PRIVACY_NOTICE -> RestControllerFactory.cart.getPrivacyNotice()
                AgreementType.SALES_AGREEMENT_ORDER -> RestControllerFactory.cart.getSalesAgreement(orderID)
                AgreementType.PRE_INFO_NOTE_ORDER -> RestControllerFactory.cart.getPreInfoNote(orderID)
                AgreementType.PRIVACY_NOTICE_ORDER -> RestControllerFactory.cart.getOrderPrivacyNotice(orderID)
                else -> {
                    showError("viewed_agreement_error")
                    return@launch
                }
            }
            startLoading(true)
            (call as Call<BaseResponseModel<JsonElement?>?>).enqueue(object : CustomRetrofitCallback<BaseResponseModel<JsonElement?>?>() {
                override fun handleResponse(response: Response<*>?) {
                    val response = response as Response<BaseResponseModel<JsonElement?>?>?
                    if (response?.isSuccessful == true && response.body() != null) {
                        if (response.body()!!.isSuccess) {
                            // order-based agreements wrap the text in a "Content" field
                            val textContent = if (agreementType == AgreementType.SALES_AGREEMENT_ORDER
                                || agreementType == AgreementType.PRE_INFO_NOTE_ORDER ||
                                agreementType == AgreementType.PRIVACY_NOTICE_ORDER
                            ) (response.body()?.result as? JsonObject)?.get("Content")?.takeUnless { it.isJsonNull }?.asString
                            else response.body()?.result?.takeUnless { it.isJsonNull }?.asString
                            getContent(textContent)
                        } else {
                            // An empty server message is replaced by defaultErrorMessage, but a
                            // null message stays null and reaches showError as null.
                            val errorText = response.body()?.message?.ifEmpty { defaultErrorMessage }
                            showError(errorText)
                        }
                    } else {
                        showError(defaultErrorMessage)
                    }
                }

                override fun onFailure(call: Call<BaseResponseModel<JsonElement?>?>, t: Throwable) {
                    // The base callback's onFailure runs before the state moves to the default
                    // error.
                    super.onFailure(call, t)
                    showError(defaultErrorMessage)
                }
            })
        }
    }
}
