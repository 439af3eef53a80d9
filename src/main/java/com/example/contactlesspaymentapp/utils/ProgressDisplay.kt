package com.example.contactlesspaymentapp.utils

/**
 * Lets callers show or hide a loading indicator without depending on a concrete view.
 */
interface ProgressDisplay { // Could just be a callback or higher order function as well
    fun showProgress()
    fun hideProgress()
}
