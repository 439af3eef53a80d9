/*
 * Keeps a selected MasterPassCard, an ArrayList of cards and a Long cardId as separate
 * MutableLiveData holders; nothing here keeps the three consistent.
 */
package com.example.contactlesspaymentapp.viewmodel.datatransferlayer

import androidx.lifecycle.MutableLiveData
import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.viewmodel.BaseViewModel
import java.util.ArrayList

class MasterpassListTransferViewModel : BaseViewModel(){
    val selectedCard = MutableLiveData<MasterPassCard>()
    val cardList = MutableLiveData<ArrayList<MasterPassCard>>()

    val cardId = MutableLiveData<Long>()
}
