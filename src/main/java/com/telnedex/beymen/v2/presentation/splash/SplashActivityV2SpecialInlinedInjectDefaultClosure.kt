/*
 * A no-argument function that looks up ClientPreferences in the component's Koin container on each
 * call.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.ComponentCallbacks
import com.telnedex.beymen.utils.ClientPreferences
import org.koin.android.ext.android.getKoin

/**
 * Resolves [ClientPreferences] from Koin for the given component.
 */
class SplashActivityV2SpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks
) : () -> ClientPreferences {

    /**
     * Type inference picks ClientPreferences, and Koin throws if none is defined.
     */
    override fun invoke(): ClientPreferences =
        callbacks.getKoin().get()
}
