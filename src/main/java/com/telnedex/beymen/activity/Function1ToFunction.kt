/*
 * Adapts a Kotlin function so it can be used as a java.util.function.Function, for example as a
 * stream mapper.
 */
package com.telnedex.beymen.activity

import java.util.function.Function

class Function1ToFunction(val function: Function1<Any?, String>) : Function<Any?, String> {
    override fun apply(t: Any?): String {
        return function.invoke(t)
    }

}
