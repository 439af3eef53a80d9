/*
 * Opens the host app's HomeActivity from the given context, printing a ClassNotFoundException
 * instead of propagating it.
 */
package com.example.contactlesspaymentapp.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.telnedex.beymen.activity.HomeActivity

fun returnToBeymenApp(context: Context){
    try {
        val beymenAppIntent = Intent(context, HomeActivity::class.java)
        ContextCompat.startActivity(context, beymenAppIntent, null)
    }catch (e:java.lang.ClassNotFoundException){
        e.printStackTrace()
    }
}
