/*
 * Runs the 3D Secure step of a MasterPass transaction in a web view. validateTransaction reads the
 * answer stored by the preceding service call and loads its 3D page. It then watches each
 * navigation for the success, return or error address. The first match stops the load and reports
 * through the adapter's listener. Load and error events of the page go separately to the optional
 * PageLoadListener, so a screen can drive its loading indicator.
 */
package pelriren.masterpass.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pelriren.masterpass.management.MasterPassManager;
import pelriren.masterpass.management.ServiceResponse;
import pelriren.masterpass.management.TransactionListenerAdapter;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ValidateTransaction3DResult;
import pelriren.masterpass.util.MasterPassInfo;

/**
 * Shows the bank's 3D Secure page of the last service answer and reports its outcome: the page
 * returning to the success (or the app's return) address completes the transaction, the error
 * address ends it with a service error.
 */
public class MasterPassWebView extends WebView {
    private PageLoadListener pageLoadListener;

    public MasterPassWebView(Context context) {
        super(context);
    }

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageLoadCallback(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void validateTransaction(final TransactionListenerAdapter adapter) {
        // Read once at the start, so lastResponse must already hold the answer of the step that
        // asked for 3D; later changes to it do not affect this page.
        final ServiceResponse response = MasterPassManager.lastResponse;
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new SilentWebChromeClient());
        setWebViewClient(new WebViewClient() {
            // Kept per client, so only the first matching redirect reports an outcome even if the
            // bank keeps redirecting.
            private boolean done;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (done) {
                    return;
                }
                // Matching happens when loading starts, so the result page itself is never shown.
                if (startsWith(url, response.url3DSuccess) || startsWith(url, MasterPassInfo.returnUrl)) {
                    done = true;
                    view.stopLoading();
                    ValidateTransaction3DResult result = new ValidateTransaction3DResult();
                    result.setToken(response.token);
                    adapter.listener.onValidateTransaction3DSuccess(result);
                } else if (startsWith(url, response.url3DError)) {
                    done = true;
                    view.stopLoading();
                    ServiceError error = new ServiceError();
                    error.setRefNo(response.refNo);
                    error.setResponseCode(response.responseCode);
                    error.setResponseDesc(response.responseDesc);
                    adapter.listener.onServiceError(error);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is called for every finished page, including pages that load after an
                // outcome.
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main page is reported.
                if (pageLoadListener != null && request.isForMainFrame()) {
                    pageLoadListener.onPageError();
                }
            }
        });
        loadUrl(response.url3D);
    }

    private static boolean startsWith(String url, String prefix) {
        // A null or empty prefix never matches: without that check, an empty url3DError would
        // match every address, because any string starts with "".
        return url != null && prefix != null && !prefix.isEmpty() && url.startsWith(prefix);
    }
}
