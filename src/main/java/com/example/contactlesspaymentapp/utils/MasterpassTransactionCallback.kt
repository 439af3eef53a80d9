/*
 * Callback for a Masterpass transaction flow. It reports the start, plain or 3D validation
 * results, errors, and the user status as a MasterpassManager.MasterpassUserStatus with an
 * optional untyped list.
 */
package com.example.contactlesspaymentapp.utils

import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.manager.MasterpassManager
import java.util.ArrayList

interface MasterpassTransactionCallback {
    fun onResult(result: ValidateTransactionResult)
    fun on3DResult(result: ValidateTransaction3DResult)
    fun onError()
    fun onStarted()
    fun onUserStatus( status: MasterpassManager.MasterpassUserStatus, result: ArrayList<*>?)
}
