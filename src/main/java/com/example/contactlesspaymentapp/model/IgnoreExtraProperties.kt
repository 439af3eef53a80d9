package com.example.contactlesspaymentapp.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Allows for deserializing POJOs with additional (unknown) properties.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
