/*
 * Holds one MutableLiveData Long, qrCodeId, which stays null until a caller sets it.
 */
package com.example.contactlesspaymentapp.viewmodel.datatransferlayer

import androidx.lifecycle.MutableLiveData
import com.example.contactlesspaymentapp.viewmodel.BaseViewModel

class QrCodeSharedViewModel : BaseViewModel() {
    val qrCodeId = MutableLiveData<Long>()
}
