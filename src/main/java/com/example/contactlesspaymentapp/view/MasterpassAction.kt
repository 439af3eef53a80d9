/*
 * Switches to the main dispatcher and runs the Masterpass completion for the given result token.
 */
package com.example.contactlesspaymentapp.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MasterpassContactlessFragment.masterpassAction(resultToken: String) = withContext(Dispatchers.Main) {
    completeMasterpassAction(resultToken)
}
