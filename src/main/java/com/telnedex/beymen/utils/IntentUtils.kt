/*
 * Intent extensions that store any object as a JSON string extra, using either the shared
 * IntentUtil.gson or a fresh Gson that skips only transient fields.
 */
@file:JvmName("IntentUtils")
@file:JvmMultifileClass

package com.telnedex.beymen.utils

import android.content.Intent
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

fun Intent.putJsonExtra(name: String, src: Any) {
    putExtra(name, IntentUtil.gson.toJson(src))
}

fun Intent.putJsonExtraNoTransient(name: String, src: Any) {
    putExtra(name, GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create().toJson(src))
}
