/*
 * Strips page chrome in a WebView by running a script after each load finishes, which hides the
 * first header element and zeroes the body's margin and padding.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import android.webkit.WebView
import android.webkit.WebViewClient

class PageCleanupWebViewClient : WebViewClient() {

    // Hides the page header and clears body spacing once the page has loaded
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val javascript = """(function() { 
    var header = document.querySelector('header');
    if (header) {
        header.style.display='none'; 
        header.style.height='0px';  
        header.style.margin='0';       
        header.style.padding='0';     
    } 
    document.body.style.margin = '0';
    document.body.style.padding = '0';
})();"""
        // The script's result is ignored, and a null view skips the injection entirely.
        view?.evaluateJavascript(javascript) { }
    }


}
