/*
 * Loads a URL from the launching intent into a WebView under a toolbar title, reading the
 * TOOLBAR_TITLE, URL_TO_LOAD and ENABLE_JS extras in setupActivity. JavaScript stays off unless
 * the caller asks for it. The loading indicator follows the WebView's page start and finish
 * callbacks. The system back action closes the screen instead of stepping back through the page
 * history.
 */
package com.telnedex.beymen.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.Utils;

public class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.webView) WebView wvMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        String toolbarTitle = getIntent().getStringExtra("TOOLBAR_TITLE");
        String urlToLoad = getIntent().getStringExtra("URL_TO_LOAD");
        // True to enable JavaScript in WebView, false to disable
        boolean enableJs = getIntent().getBooleanExtra("ENABLE_JS", false);

        wvMain.getSettings().setJavaScriptEnabled(enableJs);
        wvMain.getSettings().setUserAgentString(Utils.getUserAgent());
        wvMain.getSettings().setUseWideViewPort(true);
        wvMain.getSettings().setLoadWithOverviewMode(true);

        titleText.setText(toolbarTitle);
        titleText.setVisibility(View.VISIBLE);

        // The URL is rewritten by buildWebViewUrl unless it already contains both hideheader=true
        // and hidefooter=true. A URL that has only one of the two markers is still rewritten.
        if (urlToLoad != null && (!urlToLoad.contains("hideheader=true") || !urlToLoad.contains("hidefooter=true"))) {
            urlToLoad = BeymenApplication.buildWebViewUrl(urlToLoad);
        }

        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(new ActivityClickListener(this, 0));

        wvMain.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });

        wvMain.loadUrl(urlToLoad);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
