package com.telnedex.beymen.activity

import android.content.ComponentCallbacks
import com.telnedex.beymen.utils.ClientPreferences
import org.koin.android.ext.android.ComponentCallbackExtKt

class ClientPreferencesInjector(private val activity: ComponentCallbacks) : Function0<ClientPreferences> {
    override fun invoke(): ClientPreferences {
        return ComponentCallbackExtKt.a(activity).b(null, ClientPreferences::class, null)
    }
}
