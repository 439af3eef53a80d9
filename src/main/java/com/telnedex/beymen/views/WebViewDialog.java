/*
 * Shows a dialog whose WebView displays either a product's size chart or a given URL. The caller
 * sets productCode or url before the dialog is first shown. onCreate then builds the views and
 * picks the source: a non-empty productCode fetches the chart HTML with Retrofit and wraps it in a
 * page that links a stylesheet, and otherwise a non-empty url is loaded directly. htmlLoaded and
 * htmlContent keep the last chart page, so a later onCreate can show it without a new request. A
 * failed fetch shows a toast and closes the dialog.
 */
package com.telnedex.beymen.views;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.telnedex.beymen.R;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.request.SizeChartModel;
import com.telnedex.beymen.utils.CustomRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public class WebViewDialog extends Dialog {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Takes precedence over url. The empty default means no chart is requested.
     */
    public String productCode = "";
    /**
     * Becomes true only after a fetched chart page has been handed to the WebView.
     */
    public boolean htmlLoaded = false;
    /**
     * The full wrapped page, kept so that it can be shown again without another request.
     */
    public String htmlContent = "";
    public String url = "";

    public WebViewDialog(@NonNull FragmentActivity activity) {
        super(activity);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_size);
        setCancelable(true);
        Button closeSizeDialog;
        webView = findViewById(R.id.wvProductSize);
        progressBar = findViewById(R.id.pbWebViewDialog);
        webView.getSettings().setJavaScriptEnabled(true);
        closeSizeDialog = findViewById(R.id.btnCloseSizeDialog);
        closeSizeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The progress bar is visible from the start of each page load until that page finishes,
        // for chart HTML and for a URL alike.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        // Source choice: an empty productCode leads to the url branch. If no chart has been loaded
        // yet, it is fetched. If a chart was loaded and the cached page is non-empty, that page is
        // reused. If a chart was loaded but the cache is empty, it is fetched again.
        if (!productCode.isEmpty()) {

            if (!htmlLoaded) {
                Call<SizeChartModel> sizeService = RestControllerFactory.INSTANCE.getProduct().getProductSizeExecutor(productCode);
                sizeService.enqueue(new CustomRetrofitCallback<SizeChartModel>() {
                    @Override
                    public void onResponseReceived(Call<SizeChartModel> call, Response<SizeChartModel> response) {
                        // The checks run from HTTP status to body, then the Succeed flag, then
                        // data, then its body. The first check that fails decides which message is
                        // shown.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Succeed is checked for null first, because unboxing a null
                                // Boolean would throw NullPointerException.
                                if (response.body().getSucceed() != null && response.body().getSucceed()) {
                                    if (response.body().getData() != null) {
                                        if (response.body().getData().getBody() != null) {
                                            // Wraps the chart fragment in a full page, so a body
                                            // of <table>…</table> becomes
                                            // <HTML><HEAD>…</HEAD><body><table>…</table></body></HTML>.
                                            htmlContent = "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";
                                            htmlContent += response.body().getData().getBody();
                                            htmlContent += "</body></HTML>";
                                            // Using the app's asset folder as the base URL makes
                                            // the relative link to style.css resolve against the
                                            // app's assets.
                                            webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
                                            webView.setVerticalScrollBarEnabled(true);
                                            // Set only after the page reaches the WebView, so a
                                            // failed request leaves htmlLoaded false and a later
                                            // onCreate fetches again.
                                            htmlLoaded = true;
                                        } else {
                                            // A refusal reported in the body shows the server's
                                            // own message. HTTP errors, an empty body and failed
                                            // calls show the generic failed_request_toast text
                                            // instead.
                                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                                dismiss();
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailureReceived(Call<SizeChartModel> call, Throwable t) {
                        Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                        // Like every other failure branch, this closes the dialog after the toast.
                        dismiss();
                    }

                });
            } else {

                // Reuses the cached page without a request. The empty check covers htmlLoaded
                // being true while htmlContent is empty.
                if (!htmlContent.isEmpty()) {
                    webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
                    webView.setVerticalScrollBarEnabled(true);
                } else {
                    // Same request and handling as the first fetch; a success refills htmlContent
                    // for the next time.
                    Call<SizeChartModel> sizeService = RestControllerFactory.INSTANCE.getProduct().getProductSizeExecutor(productCode);
                    sizeService.enqueue(new CustomRetrofitCallback<SizeChartModel>() {
                        @Override
                        public void onResponseReceived(Call<SizeChartModel> call, Response<SizeChartModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getSucceed() != null && response.body().getSucceed()) {
                                        if (response.body().getData() != null) {
                                            if (response.body().getData().getBody() != null) {
                                                htmlContent = "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";
                                                htmlContent += response.body().getData().getBody();
                                                htmlContent += "</body></HTML>";
                                                webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
                                                webView.setVerticalScrollBarEnabled(true);
                                                htmlLoaded = true;
                                            } else {
                                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                dismiss();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                                dismiss();
                            }
                        }

                        @Override
                        public void onFailureReceived(Call<SizeChartModel> call, Throwable t) {
                            Toast.makeText(getContext(), getContext().getResources().getText(R.string.failed_request_toast), Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                }
            }

        } else {
            // Reached only when productCode is empty. If url is empty too, the dialog shows an
            // empty WebView.
            if (!url.isEmpty()) {
                    webView.loadUrl(url);
            }

        }
    }
}
