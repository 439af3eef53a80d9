/*
 * Click action that keeps a Context. When invoked, it first opens the app settings through
 * PermissionUtils and then dismisses the dialog through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import android.content.Context
import com.telnedex.beymen.utils.PermissionUtils
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class PermissionSettingsLambda(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        PermissionUtils.openAppSettings(context)
        ComposableDialogManager.dismiss()
    }
}
