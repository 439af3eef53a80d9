package com.example.contactlesspaymentapp.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Holds one Gson instance in default configuration, shared by the intent and error-body parsing
 * helpers.
 */
object IntentUtil {
    val gson: Gson = GsonBuilder().create()
}
