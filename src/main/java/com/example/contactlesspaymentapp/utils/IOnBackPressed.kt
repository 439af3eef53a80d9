/*
 * Declares one no-argument hook, onBackPressed2, for implementing classes to provide.
 */
package com.example.contactlesspaymentapp.utils

interface IOnBackPressed {
    fun onBackPressed2()
}
