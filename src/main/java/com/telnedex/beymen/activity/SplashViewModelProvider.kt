/*
 * Lazily supplies the SplashViewModel by asking Koin for the view model scoped to the given
 * ComponentActivity.
 */
package com.telnedex.beymen.activity

import androidx.activity.ComponentActivity
import com.telnedex.beymen.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashViewModelProvider(private val activity: ComponentActivity) : Function0<SplashViewModel> {
    override fun invoke(): SplashViewModel {
        return activity.getViewModel()
    }
}
