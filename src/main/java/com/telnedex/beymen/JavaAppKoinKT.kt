/*
 * Sets up dependency injection for the whole application through the global Koin instance.
 */
package com.telnedex.beymen

import android.app.Application
import android.util.Log
import com.telnedex.beymen.di.appModule
import com.telnedex.beymen.di.networkModule
import com.telnedex.beymen.di.repositoryModule
import com.telnedex.beymen.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

// Koin'i uygulama bağlamı ve modüllerle başlatır.
fun initKoin(myApplication: Application) {
    startKoin {
        Log.i("tAG", "Koin")
        androidContext(myApplication.applicationContext)
        // Must run once, before any injection, because a second startKoin call throws while Koin
        // is already started.
        modules(appModule, networkModule, repositoryModule, viewModelModule)
    }

}
