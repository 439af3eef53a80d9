/*
 * Loads HTML content into WebViewWithDataActivity from one of two response shapes, chosen by mode.
 * Both modes show the spinner while loading and hide it on any outcome. When the body is missing
 * or the request fails, they show a message in place of the content. Mode 0 reads a ContentModel
 * from BaseResponseModel.getResult and renders it itself in wvMain, inside a styled page. Other
 * modes read it from BaseContentResponseModel.getData and pass the body to activity.loadHtmlData.
 */
package com.telnedex.beymen.activity;

import android.util.Base64;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.ContentModel;
import com.telnedex.beymen.model.responses.BaseContentResponseModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;

public final class WebViewWithDataObserver implements Observer {
    /**
     * 0 selects the BaseResponseModel shape, with the page wrapped and loaded here; any other
     * value selects the BaseContentResponseModel shape.
     */
    public final int mode;
    public final WebViewWithDataActivity activity;

    public WebViewWithDataObserver(WebViewWithDataActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        WebViewWithDataActivity activity = this.activity;
        // Every value from the observed LiveData must be a StatusModel, or this cast throws
        // ClassCastException.
        StatusModel it = (StatusModel) obj;
        switch (this.mode) {
            case 0:
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    OnSuccess onSuccess = (OnSuccess) it;
                    ContentModel result = (ContentModel) ((BaseResponseModel) onSuccess.getData()).getResult();
                    // A null result or a null body skips the WebView and shows the response's own
                    // message instead.
                    if (result != null && result.getBody() != null) {
                        // Wrap the body in a styled HTML page and load it base64-encoded
                        String encoded = Base64.encodeToString(("<html>\n\n<head>\n    <meta name=\\\u201cviewport\\\u201d content=\\\u201cwidth=device-width, initial-scale=1\\\u201c>\n    <style>\n        @font-face {\n            font-family: \u2018SF-Pro-Text\u2019;\n            font-weight: normal;\n            src: url(SF-Pro-Text-Regular.otf);\n        }\n\n        @font-face {\n            font-family: \u2018SF-Pro-Text-Medium\u2019;\n            font-weight: normal;\n            src: url(SF-Pro-Text-Medium.otf);\n        }\n\n        p {\n            padding-left: 12px;\n            padding-right: 12px;\n        }\n\n        .m-productDescription__infoWrapper,\n        .-resell {}\n\n        .m-productDescription__infoList {\n            background-color: #FAFAFA;\n        }\n\n        .m-productDescription__infoItem {\n            background-color: #FAFAFA;\n            height: auto;\n            margin-bottom: 18px;\n        }\n\n        .m-productDescription__infoTitle,\n        .-bottomBorder {\n            font-family: \u2018SF-Pro-Text-Medium\\\u2019!important;\n            font-weight: normal;\n            font-size: 17px;\n            position: relative;\n            line-height: 20px;\n            padding: 12px;\n            background-color: white;\n            border-bottom: 1px solid #0000001a;\n        }\n\n        .m-productDescription__infoDesc,\n        .-resell {\n            font-family: \u2018SF-Pro-Text\u2019!important;\n            font-weight: normal;\n            font-size: 14px;\n            line-height: 20px;\n            letter-spacing: .5px;\n            background-color: white;\n            padding: 3px;\n            margin-bottom: 18px;\n        }\n    </style>\n</head>\n\n<body style=\"margin:0;padding:0;\">\n    <div>"
                                + result.getBody() + "</div>\n        </div>\n</body>\n\n</html>").getBytes(), Base64.NO_PADDING);
                        // The page was encoded with Base64.NO_PADDING, so the string has no
                        // trailing '=' characters. With "base64" as the encoding, loadData decodes
                        // it itself, so characters such as # and % in the body reach the page as
                        // they are. getBytes uses the platform charset, which is UTF-8 on Android.
                        activity.wvMain.loadData(encoded, "text/html", "base64");
                    } else {
                        activity.showMessage(((BaseResponseModel) onSuccess.getData()).getMessage());
                    }
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    String msg = ((OnError) it).getMsg();
                    if (msg == null) {
                        // A null error message is replaced by getFailedRequestMessage, so
                        // showMessage gets text.
                        msg = activity.getFailedRequestMessage();
                    }
                    activity.showMessage(msg);
                    return;
                } else {
                    return;
                }
            default:
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    OnSuccess onSuccess = (OnSuccess) it;
                    // Here the content sits in getData instead of getResult, and wrapping and
                    // loading are left to activity.loadHtmlData.
                    ContentModel data = (ContentModel) ((BaseContentResponseModel) onSuccess.getData()).getData();
                    if (data != null && data.getBody() != null) {
                        activity.loadHtmlData(data.getBody());
                    } else {
                        // Without content, the message of the BaseContentResponseModel is shown
                        // instead.
                        activity.showMessage(((BaseContentResponseModel) onSuccess.getData()).getMessage());
                    }
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    String msg = ((OnError) it).getMsg();
                    if (msg == null) {
                        // As in mode 0, a null error message falls back to
                        // getFailedRequestMessage.
                        msg = activity.getFailedRequestMessage();
                    }
                    activity.showMessage(msg);
                    return;
                } else {
                    return;
                }
        }
    }
}
