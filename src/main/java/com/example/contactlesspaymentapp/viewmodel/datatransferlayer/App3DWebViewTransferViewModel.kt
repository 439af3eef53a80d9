/*
 * Holds one MutableLiveData String named url; nothing in this class sets or observes it.
 */
package com.example.contactlesspaymentapp.viewmodel.datatransferlayer

import androidx.lifecycle.MutableLiveData
import com.example.contactlesspaymentapp.viewmodel.BaseViewModel

class App3DWebViewTransferViewModel : BaseViewModel() {
    val url = MutableLiveData<String>()
}
