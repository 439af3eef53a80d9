package com.example.contactlesspaymentapp.utils

/**
 * Singleton holder for the SslPinnerProvider instance.
 */
object SslPinnerProviderHolder {
    /**
     * Volatile makes a provider set on one thread visible to readers on other threads.
     */
    @Volatile
    var provider: SslPinnerProvider? = null
}
