/*
 * Wraps a Resource so that its content is handed out only once.
 */
package com.example.contactlesspaymentapp.utils

open class Event<out T>(resource: Resource<*>) {

    val content: T = resource as T

    var consumed = false

    /**
     * The first call returns the content; every later call returns null.
     */
    fun getContentIfNotHandled(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
