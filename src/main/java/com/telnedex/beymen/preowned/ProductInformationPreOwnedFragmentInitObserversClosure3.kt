/*
 * Turns a global-settings response into the resell payment options list. On success it stores
 * resellSettings and builds voiceOptionsMap, keyed by display name, with one VoiceOptionsModel per
 * payment setting. It then orders the entries by their sequence number and installs a new
 * PreOwnedVoiceOptionsAdapter on recyclerView6. Loading events fall through to the empty else
 * branch, and errors hide the loader and are logged.
 */
package com.telnedex.beymen.preowned

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.preowned.VoiceOptionsModel
import java.util.TreeMap

class ProductInformationPreOwnedFragmentInitObserversClosure3(private val fragment: ProductInformationPreOwnedFragment) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (val event = it as StatusModel<*>) {
            is OnSuccess<*> -> {
                val responseModel = event.data as BaseResponseModel<*>?
                val dataModel = responseModel?.result as GlobalSettingsResponseModel?
                if (dataModel != null) {
                    fragment.resellSettings = dataModel.resellSettings
                    // A fresh map replaces any earlier one, so options from a previous response do
                    // not linger. Because a TreeMap orders entries by name, the re-sort below is
                    // needed.
                    fragment.voiceOptionsMap = TreeMap()

                    val donationInformation = dataModel.resellSettings.donationInformation
                    // The counter is incremented before use, so ids start at 1: three settings get
                    // ids 1, 2 and 3.
                    var counter = 0
                    dataModel.resellSettings.paymentSettings.forEach { voiceOption ->
                        counter++
                        voiceOption.run {
                            VoiceOptionsModel(
                                counter,
                                displayName,
                                paymentType,
                                minPrice,
                                maxPrice,
                                ratio,
                                donationInformation
                            ).apply {
                                // A setting with a null displayName is not stored but still uses
                                // up a counter value. Two settings with the same name leave only
                                // the later one in the map.
                                voiceOption.displayName?.let {
                                    fragment.voiceOptionsMap?.put(
                                        it,
                                        this
                                    )
                                }
                            }
                        }
                    }

                    // Entries are ordered by their counter, the position of their setting in paymentSettings
                    val sortedMap = fragment.voiceOptionsMap!!.toList()
                        .sortedBy { it.second.id }
                        .toList().toMap()

                    // Clearing the pool drops view holders from the previous adapter before the
                    // new adapter and layout manager are set.
                    fragment.binding.recyclerView6.apply {
                        recycledViewPool.clear()
                        layoutManager = LinearLayoutManager(fragment.context)
                        fragment.voiceOptionsAdapter =
                            PreOwnedVoiceOptionsAdapter().apply {
                                // sortedMap keeps id order because toMap preserves the order of
                                // the pairs. For example, B(1) and A(2) come out as B then A,
                                // whereas the TreeMap would give A then B.
                                voiceOptions = sortedMap
                                settings = fragment.resellSettings
                                onVoiceOptionSelected = ProductInformationPreOwnedFragmentSetPaymentOptionsRvClosure(fragment)
                            }

                        // The adapter is attached only after voiceOptions, settings and the
                        // callback are set, so its first bind already sees them.
                        adapter = fragment.voiceOptionsAdapter
                    }

                }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                Log.e(fragment.javaClass.simpleName, event.msg.toString())
            }
            else -> {}
        }
    }
}
