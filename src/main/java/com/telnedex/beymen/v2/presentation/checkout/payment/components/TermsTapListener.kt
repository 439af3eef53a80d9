/*
 * Turns a tap position into a character offset using the last stored text layout. If the character
 * at that offset carries the terms annotation tag, it opens the terms page in an in-app web view.
 * If no layout has been stored yet, or the character has no matching annotation, the tap does
 * nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper

internal class TermsTapListener(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString,
    private val context: Context
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        val offset = layoutResult.value?.getOffsetForPosition(position)
        offset?.let {
            // Start and end are both the tapped offset, so only annotations that cover that single
            // character match.
            annotatedString.getStringAnnotations(
                tag = "Kullanım şartlarını",
                start = it,
                end = it
            ).firstOrNull()?.let {
                NavigationHelper.openComposeWebView(
                    context,
                    "https://www.masterpassturkiye.com/TermsAndConditions.aspx",
                    context.getString(R.string.text_working_conditions)
                )
            }
        }
    }
}
