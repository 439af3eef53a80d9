/*
 * Intent helpers that turn JSON string extras back into objects and read the contactless base URL.
 */
package com.example.contactlesspaymentapp.utils

import android.content.Intent

fun <T> Intent.getExtraObject(key: String, type: Class<T>): T? {
    val extra = getStringExtra(key)
    return if (extra != null) {
        // Gson parses the stored string into the given class, and a malformed string throws
        // JsonSyntaxException.
        IntentUtil.gson.fromJson(extra, type)
    } else {
        null
    }
}

fun Intent.getBaseUrlFromIntent(): String? {
    // The prod default applies only when extras exist but lack the key; with no extras at all, the
    // result is null.
    return extras?.getString("ContactlessBaseUrlProd","https://prod.api.store.example/contactlesspayment-store-api/api/")
}
