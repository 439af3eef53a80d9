package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * Scope that also acts as a Density, so unit conversions are available inside press handling.
 */
interface PressGestureScope : Density {
    suspend fun R0()

    suspend fun u0(): Boolean
}
