/*
 * Stores the ADID passed to onAdidRead into the shared Ref holder, so the caller can read it
 * afterwards; every variant value performs the same assignment.
 */
package com.telnedex.beymen.Analytics

import com.adjust.sdk.OnAdidReadListener
import kotlin.jvm.internal.Ref

class AdidReadCallback(private val adIdRef: Ref.ObjectRef<String?>, private val variant: Int) : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        when (variant) {
            0 -> {
                adIdRef.element = adid
            }
            1 -> {
                adIdRef.element = adid
            }
            else -> {
                adIdRef.element = adid
            }
        }
    }
}
