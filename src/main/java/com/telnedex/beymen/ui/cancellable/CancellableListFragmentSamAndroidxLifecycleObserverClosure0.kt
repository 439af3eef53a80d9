/*
 * Adapts a Kotlin function to an androidx Observer, so each delivered value is passed straight to
 * that function.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.Observer
import com.telnedex.beymen.data.StatusModel
import kotlin.jvm.internal.FunctionAdapter

internal class CancellableListFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not
        // only instances of this class.
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
