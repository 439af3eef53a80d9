/*
 * Supplies a ClientPreferences instance on demand by resolving it from the Koin container
 * reachable through the given component.
 */
package com.telnedex.beymen.activity

import android.content.ComponentCallbacks
import com.telnedex.beymen.utils.ClientPreferences
import org.koin.android.ext.android.getKoin

class ClientPreferencesInjector(private val activity: ComponentCallbacks) : Function0<ClientPreferences> {
    override fun invoke(): ClientPreferences {
        return activity.getKoin().get(ClientPreferences::class, null, null)
    }
}
