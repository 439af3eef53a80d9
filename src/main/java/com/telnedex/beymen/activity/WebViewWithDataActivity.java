/*
 * Shows HTML content in a WebView from one of three sources: a remote page resolved through the
 * view model, inline HTML from the intent, or an agreement text fetched from the cart API.
 * setupActivity attaches two observers to the view model, reads the intent extras and picks
 * exactly one source in priority order. loadAgreement fetches the agreement and passes its HTML to
 * loadHtmlData. loadHtmlData installs a client that turns every link tap into an email, a phone
 * call or a deep link. A phone call that first needs the CALL_PHONE permission waits in callIntent
 * until onRequestPermissionsResult.
 */
package com.telnedex.beymen.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.deeplink.DeepLinkManager;
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes;
import com.telnedex.beymen.model.AgreementModel;
import com.telnedex.beymen.model.PaymentMethod;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.utils.AgreementType;
import com.telnedex.beymen.utils.CustomRetrofitCallback;
import com.telnedex.beymen.utils.Utils;
import com.telnedex.beymen.viewmodel.WebViewWithDataViewModel;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Response;

public class WebViewWithDataActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy<WebViewWithDataViewModel> viewModel = KoinJavaComponent.inject(WebViewWithDataViewModel.class);


    /**
     * Holds the pending tel: intent between the permission request and its result, because the
     * result callback receives no URL.
     */
    public Intent callIntent;
    /**
     * Request code for CALL_PHONE. It is the only code onRequestPermissionsResult acts on.
     */
    public final int CALL_PERMISSION_REQUEST_CODE = 1000;

    @BindView(R.id.webView)
    WebView wvMain;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        // Both observers are attached here, before any view model request further down is issued.
        viewModel.getValue().getContentDetails().observe(this, new WebViewWithDataObserver(this, 1));
        viewModel.getValue().getPreOwnedStatus().observe(this, new WebViewWithDataObserver(this, 0));
        boolean isPreOwned = getIntent().getBooleanExtra("isPreOwned", false);
        String toolbarTitle = getIntent().getStringExtra("TOOLBAR_TITLE");
        String dataToLoad = getIntent().getStringExtra("DATA_TO_LOAD");
        boolean enableJs = getIntent().getBooleanExtra("ENABLE_JS", false);
        String url = getIntent().getStringExtra("URL");

        AgreementType agreementType = (AgreementType) getIntent().getSerializableExtra("AGREEMENT_TYPE");
        String paymentType = getIntent().getStringExtra("PAYMENT_TYPE");
        String cardNo = getIntent().getStringExtra("CARD_NO");
        String shippingAddressId = getIntent().getStringExtra("SHIPPING_ADDRESS_ID");
        String billingAddressId = getIntent().getStringExtra("BILLING_ADDRESS_ID");
        String pickUpLocationId = getIntent().getStringExtra("PICK_UP_LOCATION_ID");
        // A missing ORDER_ID defaults to 0, which is also the order id passed for checkout
        // agreements.
        Integer orderId = getIntent().getIntExtra("ORDER_ID", 0);
        // The chat icon is shown only when neither an agreement type nor a payment type is passed.
        if (agreementType == null && paymentType == null) {
            showChatIcon();
        }

        wvMain.getSettings().setJavaScriptEnabled(enableJs);
        wvMain.getSettings().setUserAgentString(Utils.getUserAgent());

        // Pre-owned URLs are left untouched. Other URLs are rewritten by buildWebViewUrl unless
        // they contain both hideheader=true and hidefooter=true.
        if (url != null && (!url.contains("hideheader=true") || !url.contains("hidefooter=true")) && !isPreOwned) {
            url = BeymenApplication.buildWebViewUrl(url);
        }

        titleText.setText(toolbarTitle);
        titleText.setVisibility(View.VISIBLE);

        backIcon.setVisibility(View.VISIBLE);
        // The toolbar back icon steps back through the WebView's history first and finishes only
        // when there is no page to return to. The system back action in onBackPressed always
        // finishes.
        backIcon.setOnClickListener(v -> {
            if (wvMain != null) {
                if (wvMain.canGoBack()) {
                    wvMain.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });

        // Exactly one source is used, in this order: pre-owned status, a non-empty URL, inline
        // HTML, an order agreement fetched by orderId, and finally a checkout agreement built from
        // the payment and address extras. The last branch also runs when AGREEMENT_TYPE is
        // missing, and then loadAgreement shows an error and closes the screen.
        if (isPreOwned) {
            viewModel.getValue().getPreOwnedStatus(url);
        } else if (url != null && !url.isEmpty()) {
            viewModel.getValue().getContentDetails(url);
        } else if (dataToLoad != null) {
            loadHtmlData(dataToLoad);
        } else if (agreementType != null && (agreementType.equals(AgreementType.SALES_AGREEMENT_ORDER) ||
                agreementType.equals(AgreementType.PRE_INFO_NOTE_ORDER) || agreementType.equals(AgreementType.PRIVACY_NOTICE_ORDER))) {
            loadAgreement(agreementType, null, orderId);
        } else {
            // The agreement body carries a single payment method built from PAYMENT_TYPE and
            // CARD_NO, plus the shipping, billing and pick-up ids. Any of these may be null when
            // its extra is absent.
            ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
            paymentMethods.add(new PaymentMethod(paymentType, cardNo));

            AgreementModel agreementModel = new AgreementModel();
            agreementModel.setShippingAddressID(shippingAddressId);
            agreementModel.setBillingAddressId(billingAddressId);
            agreementModel.setPickupLocationId(pickUpLocationId);
            agreementModel.setPaymentMethods(paymentMethods);

            loadAgreement(agreementType, agreementModel, 0);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Chooses the cart endpoint from the agreement type. PRE_INFO and SALES_AGREEMENT post the
     * agreement model, PRIVACY_NOTICE uses neither argument, and the three *_ORDER types query by
     * orderId. A null or unmatched type shows an error toast and finishes before any request or
     * loading indicator starts. The call runs asynchronously, and both callbacks hide the loading
     * indicator.
     */
    public void loadAgreement(AgreementType agreementType, AgreementModel agreementModel, Integer orderId) {
        Call<BaseResponseModel<JsonElement>> request;

        if (agreementType != null && agreementType.equals(AgreementType.PRE_INFO)) {
            request = RestControllerFactory.INSTANCE.getCart().postPreInfoNoteV2(agreementModel);
        } else if (agreementType != null && agreementType.equals(AgreementType.SALES_AGREEMENT)) {
            request = RestControllerFactory.INSTANCE.getCart().postSalesAgreement(agreementModel);
        } else if (agreementType != null && agreementType.equals(AgreementType.PRIVACY_NOTICE)) {
            request = RestControllerFactory.INSTANCE.getCart().getPrivacyNotice();
        } else if (agreementType != null && agreementType.equals(AgreementType.SALES_AGREEMENT_ORDER)) {
            request = RestControllerFactory.INSTANCE.getCart().getSalesAgreement(orderId);
        } else if (agreementType != null && agreementType.equals(AgreementType.PRE_INFO_NOTE_ORDER)) {
            request = RestControllerFactory.INSTANCE.getCart().getPreInfoNote(orderId);
        } else if (agreementType != null && agreementType.equals(AgreementType.PRIVACY_NOTICE_ORDER)) {
            request = RestControllerFactory.INSTANCE.getCart().getOrderPrivacyNotice(orderId);
        } else {
            showToast(getString(R.string.viewed_agreement_error));
            finish();
            return;
        }

        showLoading();

        request.enqueue(new CustomRetrofitCallback<BaseResponseModel<JsonElement>>() {
            @Override
            public void onGeneralFailure() {
                hideLoading();
                showToast(getFailedRequestMessage());
            }

            @Override
            public void handleResponse(Response raw) {
                Response<BaseResponseModel<JsonElement>> response = (Response<BaseResponseModel<JsonElement>>) raw;
                hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        String htmlData;
                        // Order agreements return an object whose Content member holds the HTML,
                        // while the other types return the HTML directly as a string result.
                        // agreementType cannot be null here, because a null type returns early
                        // above.
                        if (agreementType.equals(AgreementType.SALES_AGREEMENT_ORDER) || agreementType.equals(AgreementType.PRE_INFO_NOTE_ORDER)
                                || agreementType.equals(AgreementType.PRIVACY_NOTICE_ORDER)) {
                            htmlData = ((JsonObject) response.body().getResult()).get("Content").getAsString();
                        } else {
                            htmlData = response.body().getResult().getAsString();
                        }
                        loadHtmlData(htmlData);
                    } else {
                        // An unsuccessful result falls back to the generic failure text when the
                        // HTTP status message is empty.
                        showToast(!response.message().isEmpty() ? response.message() : getFailedRequestMessage());
                    }
                } else {
                    showToast(getFailedRequestMessage());
                }
            }
        });
    }

    /**
     * Installs a client that toggles the loading indicator and intercepts every navigation, then
     * loads the HTML with a null base URL. Each branch of shouldOverrideUrlLoading returns true,
     * so the WebView never follows a link by itself.
     */
    public void loadHtmlData(String htmlData) {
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A plain substring test, so any URL that merely contains "mailto" anywhere takes
                // the first branch; phone links are matched by their "tel" scheme.
                if (request.getUrl().toString().contains("mailto")) {
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse(request.getUrl().toString()));
                    try {
                        startActivity(email);
                    } catch (ActivityNotFoundException e) {
                        showToast(getString(R.string.general_error));
                    }
                    return true;
                } else if ("tel".equalsIgnoreCase(request.getUrl().getScheme())) {
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(request.getUrl().toString()));
                    if (ContextCompat.checkSelfPermission(WebViewWithDataActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebViewWithDataActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
                    } else {
                        try {
                            startActivity(callIntent);
                        } catch (SecurityException securityException) {
                            securityException.printStackTrace();
                        }
                    }
                    return true;
                } else {
                    // Any other link, including ordinary web pages, is handed to the deep link
                    // manager with this WebView as the internal target.
                    DeepLinkManager.handleDeepLink(request.getUrl(), WebViewWithDataActivity.this, new UniversalDeepLinkTypes.WebViewInternal(wvMain), false, false);
                    return true;
                }
            }
        });

        wvMain.loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "UTF-8", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the call request code is handled. A grant starts the waiting callIntent, and a
        // denial or an interrupted request with empty results shows a general error.
        switch (requestCode) {
            case CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                } else {
                    showToast(getString(R.string.general_error));
                }
                break;
        }
    }
}
