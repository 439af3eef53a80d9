/*
 * Builds a ProfileViewModel for Koin: invoke takes the resolving scope and call parameters and
 * returns a new view model, and the companion holds one shared factory instance.
 */
package com.telnedex.beymen.di

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.profile.ProfileViewModel
import com.telnedex.beymen.utils.LiveEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x5 : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ProfileViewModel {
        // The one constructor dependency is looked up in the scope by its inferred type, with no
        // parameters passed on.
        val model = ProfileViewModel(
            scope.get(parameters = null)
        )
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        LiveEvent<Any>()
        LiveEvent<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        return model
    }

    companion object {
        /**
         * One instance can be shared because invoke keeps no state between calls.
         */
        val profileViewModelFactory: ViewModelModuleViewModelModuleClosure1x5 = ViewModelModuleViewModelModuleClosure1x5()
    }
}
