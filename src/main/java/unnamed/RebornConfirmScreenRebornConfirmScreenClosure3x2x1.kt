/*
 * Sets the shared nullable index state to null, so its readers see the change.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * Clears the selected gallery index.
 */
internal class RebornConfirmScreenRebornConfirmScreenClosure3x2x1(private val galleryIndex: MutableState<Int?>) : () -> Unit {
    override fun invoke() {
        galleryIndex.value = null
    }
}
