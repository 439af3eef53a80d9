/*
 * Holds a TransactionResponseModel in a MutableLiveData; the value is null until a caller sets it,
 * so readers must handle null.
 */
package com.example.contactlesspaymentapp.viewmodel.datatransferlayer

import androidx.lifecycle.MutableLiveData
import com.example.contactlesspaymentapp.model.response.TransactionResponseModel
import com.example.contactlesspaymentapp.viewmodel.BaseViewModel

class TransactionDataTransferViewModel : BaseViewModel() {
    val transactionResponse = MutableLiveData<TransactionResponseModel>()
}
