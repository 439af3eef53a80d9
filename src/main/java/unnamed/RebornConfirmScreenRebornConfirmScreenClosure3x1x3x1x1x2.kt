package unnamed

import android.content.Context
import androidx.compose.runtime.State
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.reborn.rebornconfirm.RebornConfirmContract

/**
 * Opens the contract text in a web view after removing escaped whitespace and its first and last character.
 */
internal class RebornConfirmScreenRebornConfirmScreenClosure3x1x3x1x1x2(private val context: Context, private val confirm: State<RebornConfirmContract.UiState>) : () -> Unit {
    override fun invoke() {
        // The escape sequences removed are literal backslash pairs, not control characters;
        // drop(1) and dropLast(1) strip one outer character each, e.g. a quoted string loses its
        // quotes.
        confirm.value.agreementHtml?.replace("\\r", "")?.replace("\\n", "")?.replace("\\t", "")?.drop(1)?.dropLast(1)
            ?.let {
                NavigationHelper.openWebViewWithData(
                    context,
                    context.getString(R.string.beymen_contract),
                    it,
                    null,
                    true
                )
            }
    }
}
