package com.telnedex.beymen.activity

import androidx.lifecycle.ViewModelStoreOwner
import com.telnedex.beymen.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt

class SplashViewModelProvider(private val activity: ViewModelStoreOwner) : Function0<SplashViewModel> {
    override fun invoke(): SplashViewModel {
        return ViewModelStoreOwnerExtKt.a(activity, null, SplashViewModel::class, null)
    }
}
