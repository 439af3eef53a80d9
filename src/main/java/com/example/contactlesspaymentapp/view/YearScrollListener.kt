package com.example.contactlesspaymentapp.view

import android.widget.NumberPicker

/**
 * Scroll listener of the expiry year picker; scrolling needs no handling, the chosen year is read
 * when the dialog is confirmed.
 */
class YearScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(view: NumberPicker?, scrollState: Int) {
    }
}
