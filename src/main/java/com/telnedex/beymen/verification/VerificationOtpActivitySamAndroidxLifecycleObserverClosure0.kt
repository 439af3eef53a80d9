/*
 * Lets a plain Kotlin function be registered where an androidx Observer is required, and passes
 * each changed value on to that function.
 */
package com.telnedex.beymen.verification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer.
internal class VerificationOtpActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and the hash both follow the wrapped function, so two adapters around one function
     * match.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
