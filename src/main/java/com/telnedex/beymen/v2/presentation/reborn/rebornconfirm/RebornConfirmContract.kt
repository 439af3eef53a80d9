/*
 * Groups immutable screen state: fields for loading two HTML texts with one error message, and a
 * separate set tracking a submit's progress, error, success and returned ResellDemandModel.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornconfirm

import com.telnedex.beymen.model.responses.preowned.ResellDemandModel

object RebornConfirmContract {
    /**
     * The defaults describe an idle state with nothing loaded and no errors.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val agreementHtml: String? = null,
        val lightingHtml : String? = null,
        val errorMessage: String? = null,
        val isSubmitting: Boolean? = false,
        val submitError: String? = null,
        val submitSuccess: Boolean? = false,
        val submitResponse: ResellDemandModel? = null
    )
}
