/*
 * Adapts a lambda to a LiveData Observer, passing each emitted value to it unchanged whatever kind
 * was given.
 */
package com.example.contactlesspaymentapp.view

import androidx.lifecycle.Observer

class Function1Observer(
    private val kind: Int,
    private val function:  (t: Any?) -> Unit
) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        when (this.kind) {
            0 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }
}
