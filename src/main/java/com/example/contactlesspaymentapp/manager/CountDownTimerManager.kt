/*
 * Holds a single shared, nullable CountDownTimer reference for the whole process.
 */
package com.example.contactlesspaymentapp.manager

import android.os.CountDownTimer

object CountDownTimerManager {
    var timer: CountDownTimer? = null
}
