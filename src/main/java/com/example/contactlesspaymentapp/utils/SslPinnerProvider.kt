package com.example.contactlesspaymentapp.utils

/**
 * Marker interface; CustomTrustContactless only checks that an instance has been set.
 */
interface SslPinnerProvider
