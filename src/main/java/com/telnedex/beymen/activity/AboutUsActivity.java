/*
 * Shows the about-us page. It sets up the header, sends a page-view event for "/about" built from
 * the stored user and user property, then requests the content keyed "APP_Hakkimizda" and renders
 * its HTML body in the bound web view. The web view's page-start and page-finish callbacks show
 * and hide the loading indicator, and a network failure also hides it. A result the server marks
 * as failed shows the server's message and leaves the screen. An unsuccessful HTTP response or a
 * missing body shows a generic failure toast instead.
 */
package com.telnedex.beymen.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.AboutUsModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.utils.CustomRetrofitCallback;

import retrofit2.Response;

public class AboutUsActivity extends BaseActivity {
    /*---------------------------------
     * Views
     -------------------------------*/
    @BindView(R.id.webView)
    WebView webview;
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void setupActivity(Bundle savedInstanceState) {

        showChatIcon();
       backIcon.setVisibility(View.VISIBLE);
       titleText.setVisibility(View.VISIBLE);
       titleText.setText(getString(R.string.about_us_title));

       super.backIcon.setOnClickListener(new View.OnClickListener() {
          @Override
           public final void onClick(View v) {
               onBackPressed();
           }
        });
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/about"
                , BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty()
                , "", "", "","",""
                , BeymenApplication.getPageViewSource()));

        // Set before any content loads, so the HTML is drawn with the smaller text size.
        webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);

        RestControllerFactory.INSTANCE.getCheck().getContent("APP_Hakkimizda").enqueue(new CustomRetrofitCallback<BaseResponseModel<AboutUsModel>>() {
            @Override
            public final void onGeneralFailure() {
                hideLoading();
            }

            @Override
            public final void handleResponse(Response raw) {
                // The callback passes a raw Response. This unchecked cast relies on the body type
                // declared for this call.
                Response<BaseResponseModel<AboutUsModel>> response = (Response<BaseResponseModel<AboutUsModel>>) raw;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            // The client is installed only once there is content to show, so
                            // loading is shown while that HTML renders and hidden when it
                            // finishes.
                            webview.setWebViewClient(new WebViewClient() {
                                @Override
                                public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    super.onPageStarted(view, url, favicon);
                                    showLoading();
                                }

                                @Override
                                public final void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                    hideLoading();
                                }
                            });
                            // With a null base URL the page loads as about:blank, so relative
                            // links in the body have no base to resolve against.
                            webview.loadDataWithBaseURL(null, response.body().getResult().getBody(), "text/html", "UTF-8", null);
                        } else {
                            // With no content to display, the screen shows the server's message
                            // and closes.
                            showToast(response.body().getMessage());
                            hideLoading();
                            onBackPressed();
                        }
                    } else {
                        showToast(getFailedRequestMessage());
                    }
                } else {
                    showToast(getFailedRequestMessage());
                }
            }
        });
    }

}
