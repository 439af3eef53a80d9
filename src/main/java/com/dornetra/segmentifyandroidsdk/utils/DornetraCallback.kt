package com.dornetra.segmentifyandroidsdk.utils

/**
 * Receives the answer of an SDK request once it is loaded.
 */
interface DornetraCallback<T> {
    fun onDataLoaded(data: T)
}
