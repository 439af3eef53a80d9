/*
 * Callback with only a success notification for deleting a Masterpass card; no error method is
 * declared.
 */
package com.example.contactlesspaymentapp.utils

interface MasterpassDeleteCardCallback {
    fun onSuccess()
}
