/*
 * A no-argument function that returns the activity's SplashViewModelV2 through Koin.
 */
package com.telnedex.beymen.v2.presentation.splash

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves [SplashViewModelV2] from Koin for the given owner.
 */
class SplashActivityV2SpecialInlinedViewModelDefaultClosure(
    private val owner: ComponentActivity
) : () -> SplashViewModelV2 {

    /**
     * The owner's ViewModelStore keeps the instance, so repeated calls return the same ViewModel.
     */
    override fun invoke(): SplashViewModelV2 =
        owner.getViewModel<SplashViewModelV2>()
}
