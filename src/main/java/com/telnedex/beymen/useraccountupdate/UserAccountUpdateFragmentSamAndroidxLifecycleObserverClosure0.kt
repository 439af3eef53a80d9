/*
 * Wraps a plain function as a LiveData Observer and passes each changed value straight to it.
 * Equality and hash code follow the wrapped function, so two wrappers of one function compare as
 * the same observer.
 */
package com.telnedex.beymen.useraccountupdate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class UserAccountUpdateFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other : Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can match, so any other
        // object, null included, gives false.
        val isAdapter = (other is Observer<*> && other is FunctionAdapter)
        val sameFunction = isAdapter && (function == (other as FunctionAdapter).getFunctionDelegate())
        return sameFunction
    }

    override fun getFunctionDelegate() = function

    override fun hashCode() = function.hashCode()
}
