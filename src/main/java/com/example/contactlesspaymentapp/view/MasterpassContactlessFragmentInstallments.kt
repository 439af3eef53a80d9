/*
 * Fetches Craftgate installment options for each registered card. One IO async task per card
 * builds an InstallmentsRequestModel from the first six characters of the masked number. It then
 * moves to the main thread to append a null slot to installmentLists, request installments by BIN
 * and cached amount, and observe them with an InstallmentObserver that gets the card's index and a
 * fresh spinner list. The function waits for every task but not for the main-thread work those
 * tasks launch.
 */
package com.example.contactlesspaymentapp.view

import androidx.lifecycle.lifecycleScope
import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.model.request.CraftgateInstallmentsRequestModel
import com.example.contactlesspaymentapp.model.request.InstallmentsRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MasterpassContactlessFragment.getInstallmentFromService(
    scope: CoroutineScope,
    mpCardsList: ArrayList<MasterPassCard>?
) {
    // Nothing runs unless the fragment's coroutineScope is set.
    coroutineScope?.let { coroutineScope ->
        if (mpCardsList != null) {
            (0 until mpCardsList.count()).map { index ->
                scope.async(Dispatchers.IO) {
                    // With a zero paymentAmount, a task adds no slot and makes no request.
                    if (paymentAmount != 0L) {
                        val installmentRequestModel = InstallmentsRequestModel().apply {
                            client = "ANDROID"
                            clientVersion =
                                ConfigurationManager.clientVersion.toString()
                            // A null card or null number throws here. That fails this async task,
                            // and awaitAll rethrows the failure from this call.
                            creditCardNumber = mpCardsList[index]?.maskedCardNumber?.take(6)!!
                            customerGuid = transferModel?.guID
                            store = ConfigurationManager.applicationId
                            code = paymentAmount
                        }
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                // filterNotNull skips this null, so it does not count toward the
                                // check below.
                                installmentLists.add(null)
                                val installmentSpinnerData =
                                    Ref.ObjectRef<MutableList<String?>>().apply { element = arrayListOf() }
                                val cardModel =
                                    CraftgateInstallmentsRequestModel().apply {
                                        client = "ANDROID"
                                        clientVersion =
                                            ConfigurationManager.clientVersion.toString()
                                        customerGuid = transferModel?.guID
                                        binNumber =
                                            installmentRequestModel.creditCardNumber.toInt()
                                        price = cachedAmount?.toDouble()
                                    }
                                installmentViewModel.getCraftgateInstallment(
                                    cardModel
                                ).observe(
                                    viewLifecycleOwner,
                                    InstallmentObserver(
                                        this@getInstallmentFromService,
                                        installmentSpinnerData,
                                        index
                                    )
                                )
                                // set up the spinners once every card has its entry
                                if (installmentLists.filterNotNull().size == registeredCards!!.size) {
                                    setupSpinners()
                                }
                            }
                        }
                    }
                }
            }.awaitAll()
        }
    }
}
