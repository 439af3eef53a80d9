/*
 * One shared instance serves as a zero-argument callback that ignores calls.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

// No-op callback.
internal object RebornPersonalInformationSectionRebornPersonalInformationSectionClosure : Function0<Unit> {

    override fun invoke() {}
    
}
