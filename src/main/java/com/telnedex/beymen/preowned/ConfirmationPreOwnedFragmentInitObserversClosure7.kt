/*
 * Reacts to each status update of a request whose success result is a URL string, driving the
 * fragment's loading indicator, error message and one text view. On success with a non-empty URL
 * it fills the text view from two string resources, underlining the sub-phrase and making it open
 * that URL in a web view titled with the contract string. The fragment's binding must be available
 * when a success arrives, since the text view is reached through it.
 */
package com.telnedex.beymen.preowned

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.v2.presentation.utils.UtilsSetUnderlinedClickableTextClickableSpanClosure

class ConfirmationPreOwnedFragmentInitObserversClosure7(
    private val fragment: ConfirmationPreOwnedFragment
) : (StatusModel<*>) -> Unit {

    override fun invoke(model: StatusModel<*>) {
        when (model) {
            is OnLoading -> fragment.showLoading()
            is OnSuccess -> {
                // A null response, a null result or an empty result string leaves the text view as
                // it was; only the indicator is hidden.
                fragment.hideLoading()
                (model.data as BaseResponseModel<*>?)?.let { responseModel ->
                    (responseModel.result as String?)?.takeIf { it.isNotEmpty() }?.let { urlFromApi ->
                        with(fragment.binding) {
                            val rawText   = fragment.getString(R.string.reborn_lighting_text_click)
                            val clickable = fragment.getString(R.string.reborn_lighting_underline_text_click)
                            // The URL is captured here, so each tap opens the address from this
                            // response, not from a later one.
                            val onClick: () -> Unit = {
                                NavigationHelper.openWebViewWithData(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.beymen_contract),
                                    null,
                                    urlFromApi,
                                    true
                                )
                            }
                            val spanColor = ContextCompat.getColor(tvRebornLightingText.context, R.color.basket_item_attribute)
                            // Underline the clickable part of the text; fall back to plain text if it is not found
                            val spannable = SpannableString(rawText)
                            val start = rawText.indexOf(clickable)
                            if (start == -1) {
                                tvRebornLightingText.text = rawText
                            } else {
                                // For example, with a text of "Read the contract" and a phrase of
                                // "contract", start is 9 and end is 17, so characters 9 to 16 get
                                // the span.
                                val end = clickable.length + start
                                spannable.setSpan(
                                    UtilsSetUnderlinedClickableTextClickableSpanClosure(onClick, spanColor),
                                    start,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                tvRebornLightingText.text = spannable
                                // Without this movement method the span is drawn, but taps on it
                                // are not delivered.
                                tvRebornLightingText.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                    }
                }
            }
            is OnError -> {
                fragment.hideLoading()
                // The fragment's lazily held default message is used only when the error carries
                // no text.
                fragment.showMessage(model.msg ?: fragment.errorMessageLazy.value)
            }
        }
    }
}
