package com.example.contactlesspaymentapp.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Allows renaming keys of a serialized JSON body.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializedName(val value:String)
