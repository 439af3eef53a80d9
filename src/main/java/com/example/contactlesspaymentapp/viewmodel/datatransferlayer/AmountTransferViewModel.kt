/*
 * Exposes three MutableLiveData holders, an amount as a Float and two String forms, none of which
 * this class writes.
 */
package com.example.contactlesspaymentapp.viewmodel.datatransferlayer

import androidx.lifecycle.MutableLiveData
import com.example.contactlesspaymentapp.viewmodel.BaseViewModel

class AmountTransferViewModel : BaseViewModel() {
    val amount = MutableLiveData<Float>()
    val amountText = MutableLiveData<String>()
    val amountFormatted = MutableLiveData<String>()
}
