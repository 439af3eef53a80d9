/*
 * Turns a Retrofit HTTP error body into a user-facing message, falling back to a fixed Turkish
 * default text.
 */
package com.example.contactlesspaymentapp.utils

import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

fun getErrorMessage(error: HttpException):String{
    var errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
    val errorBody = error.response()?.errorBody()
    if (errorBody != null) {
        try {
            val jsonObject = JSONObject(errorBody.string())
            // Takes the first key's value, trims it and drops its last two characters, so "Invalid
            // card!!" becomes "Invalid card". An empty object makes next() throw, and the default
            // text is kept.
            val myErrorMessage = jsonObject.get(jsonObject.keys().next()).toString().trim().dropLast(2)
            errorMessage = myErrorMessage
        } catch (e: JSONException) {
            // Keep the default text.
        } catch (e: NoSuchElementException) {
            // Keep the default text.
        }

    }
    return errorMessage
}
