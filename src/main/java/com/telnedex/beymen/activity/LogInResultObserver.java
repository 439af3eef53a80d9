/*
 * Reacts to status updates from login-related LiveData streams, and caseIndex picks the branch
 * each instance runs: 0 for the login result, 1 for the address list, any other value for the
 * customer-permission result. Each branch checks the StatusModel subtype. OnSuccess acts on the
 * payload, and OnError hides the spinner and shows the server message or the activity's generic
 * failure text. A successful login sends the user to the tracking managers and preferences, asks
 * LoginViewModel for addresses, then picks a destination from the activity's returnCode. The
 * branches share the activity's state: guestCheckout, returnCode, email, qrModule and the lazy
 * loginViewModel.
 */
package com.telnedex.beymen.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.telnenix.sdk.Telnenix;
import com.telnedex.beymen.Analytics.AdjustManager;
import com.telnedex.beymen.Analytics.BaseAnalytics;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.model.UserModel;
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel;
import com.telnedex.beymen.model.contactlessModel.UiModelData;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel;
import com.telnedex.beymen.model.responses.UserPropertyResponse;
import com.telnedex.beymen.utils.FavoriteManager;
import com.telnedex.beymen.utils.IntentStartUtilKt;
import com.telnedex.beymen.utils.PreferencesManager;
import com.telnedex.beymen.v2.analytics.AdjustManagerV2;
import com.telnedex.beymen.v2.analytics.FacebookManagerV2;
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2;
import com.telnedex.beymen.v2.presentation.utils.UtilsKt;
import com.telnedex.beymen.viewmodel.LoginViewModel;
import com.dornetra.segmentifyandroidsdk.DornetraManager;

import java.util.List;

import kotlin.Lazy;

/**
 * One class serves three observers. The caseIndex given to the constructor never changes, so an
 * instance runs the same branch of onChanged for every emission.
 */
public final class LogInResultObserver implements Observer {
    /**
     * 0 selects login handling and 1 address handling. Any other value falls into the default
     * branch, which stores customer permissions.
     */
    public final int caseIndex;
    /**
     * Every branch reads and writes state on this activity and calls its loading, toast and finish
     * methods.
     */
    public final LogInActivity activity;

    public LogInResultObserver(LogInActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Every branch casts obj to StatusModel, so the observed LiveData must emit StatusModel
     * values; any other type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        LogInActivity logInActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                StatusModel status = (StatusModel) obj;
                logInActivity.getClass();
                // In the login branch, loading only shows the spinner and returns, which skips the
                // success and error checks.
                if (status instanceof OnLoading) {
                    logInActivity.showLoading();
                    return;
                }
                if (status instanceof OnSuccess) {
                    OnSuccess success = (OnSuccess) status;
                    // Both the response envelope and its result must be non-null. Otherwise
                    // control drops to the generic failure toast below instead of casting a
                    // missing user.
                    if (success.getData() != null && ((BaseResponseModel) success.getData()).getResult() != null) {
                        UserModel userModel = (UserModel) ((BaseResponseModel) success.getData()).getResult();
                        BaseAnalytics baseAnalytics = BeymenApplication.analytics;
                        UserPropertyResponse userValue = BeymenApplication.getPreferencesManager().getUserProperty();
                        // The page view is recorded under the registration path, with the user,
                        // the stored user properties and the current page-view source. The user
                        // properties are then sent under the same path.
                        baseAnalytics.sendPageViewEvent(new FireBasePageViewModel("/customer/register", userModel, userValue, "", "", "", "", "", BeymenApplication.getPageViewSource()));
                        BeymenApplication.analytics.sendUserProperties("/customer/register", userModel, BeymenApplication.getPreferencesManager().getUserProperty());
                        // The user's ID, email and phone with country code go to the tracking
                        // managers before anything is saved locally.
                        AdjustManager.INSTANCE.trackLogin(userModel.getID(), userModel.getEmail());
                        FacebookManagerV2.INSTANCE.sendUserData(userModel);
                        AdjustManagerV2.INSTANCE.addGlobalUserParameters(userModel.getEmail(), userModel.getCellPhoneNumberWithCode(), userModel.getID());
                        PreferencesManager preferencesManager = BeymenApplication.getPreferencesManager();
                        preferencesManager.getClass();
                        // The shouldLoadBanners preference is set to true after every successful
                        // login.
                        preferencesManager.putBoolean("shouldLoadBanners", true);
                        Telnenix telnenix = Telnenix.INSTANCE;
                        // The contact key prefers the MDM id converted to a string. It falls back
                        // to the external system code only when the MDM id is null.
                        telnenix.setContactKey((userModel.getMdmId() != null) ? userModel.getMdmId().toString() : userModel.getExternalSystemCode());
                        String email = userModel.getEmail();
                        // Sends the email together with the hash that hashWithSHA256 produces from
                        // it.
                        DornetraManager.INSTANCE.sendUserLogin(email, UtilsKt.hashWithSHA256(email));
                        // The lazy view model is held in a local so the returnCode 11 branch
                        // further down can reuse it to request customer permissions.
                        Lazy lazy = logInActivity.loginViewModel;
                        ((LoginViewModel) lazy.getValue()).getAddresses();
                        // Stores the email field held by the activity, not the one in the
                        // response. The user is then written under both the current-user and
                        // saved-user entries.
                        BeymenApplication.getPreferencesManager().putString("Email", logInActivity.email);
                        BeymenApplication.getPreferencesManager().setUser(userModel);
                        BeymenApplication.getPreferencesManager().setSavedUser(userModel);
                        // The spinner is hidden before any navigation, so it is down whichever
                        // destination is chosen.
                        logInActivity.hideLoading();
                        // returnCode selects where to go next. Codes 1, 27 and 29 all open the
                        // basket in a new task and close this screen.
                        int returnCode = logInActivity.returnCode;
                        if (returnCode == 1 || returnCode == 27 || returnCode == 29) {
                            NavigationHelper.openBasketNewTask(logInActivity);
                            logInActivity.finish();
                        } else if (returnCode == 2) {
                            logInActivity.finish();
                        } else if (returnCode == 6) {
                            // Code 6 opens home with the intent's keyword extra but does not call
                            // finish, so this screen stays in the back stack.
                            NavigationHelper.openHomeFromLogin(logInActivity, logInActivity.getIntent().getStringExtra("keyword"), true);
                        } else if (returnCode == 4) {
                            logInActivity.finish();
                        } else if (returnCode == 99) {
                            // RESULT_OK tells the caller the login succeeded.
                            logInActivity.setResult(Activity.RESULT_OK);
                            logInActivity.finish();
                        } else if (returnCode == 99) {
                            logInActivity.setResult(Activity.RESULT_OK);
                            logInActivity.finish();
                        } else if (returnCode == 26) {
                            // Code 26 opens home marked as coming from a deep link, with the
                            // keyword ResellNew.
                            Intent intent = new Intent(logInActivity, HomeActivity.class);
                            intent.putExtra("isFromDeepLink", true);
                            intent.putExtra("keyword", "ResellNew");
                            // FLAG_ACTIVITY_CLEAR_TOP clears the activities
                            // above an existing HomeActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            NavigationHelper.startActivityWithAnimation(logInActivity, intent);
                            logInActivity.finish();
                        } else if (returnCode == 5) {
                            // Code 5 opens home in a new task and closes this screen.
                            NavigationHelper.openHomeNewTask(logInActivity);
                            logInActivity.finish();
                        } else {
                            // For any code not matched above, the contactless QR path is checked
                            // first. Only when qrModule is not "fromContactless" are codes 28, 35,
                            // 7 and 11 tested.
                            String qrModule = logInActivity.qrModule;
                            if (qrModule != null && qrModule.equals("fromContactless")) {
                                // The transfer model takes the GuID and phone of the user saved by
                                // setUser a few lines up. If getUser returns null, both fields
                                // stay unset.
                                TransferClientToContactlessModel transferClientToContactlessModel = new TransferClientToContactlessModel();
                                if (BeymenApplication.getPreferencesManager().getUser() != null) {
                                    transferClientToContactlessModel.setGuID(BeymenApplication.getPreferencesManager().getUser().getGuID());
                                    transferClientToContactlessModel.setCellPhone(BeymenApplication.getPreferencesManager().getUser().getCellPhoneNumberWithCode());
                                }
                                UiModelData uiModelData = new UiModelData("Beymen Application", 1, "ttnorms_medium", Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "3.36.0");
                                Intent createContactlessIntent = IntentStartUtilKt.createContactlessIntent(logInActivity.getApplicationContext(), uiModelData, transferClientToContactlessModel);
                                // Logs a qropen=login bundle event with the current screen and the
                                // previous page-view source before leaving the screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("qropen", "login");
                                bundle.putString("screen_name", "/login");
                                bundle.putString("previous_screen", BeymenApplication.getPageViewSource());
                                BeymenApplication.analytics.sendBundleEvent(bundle);
                                // The contactless intent starts only if it resolves to exactly the
                                // expected package and activity class. If it does not, nothing
                                // starts, but the login screen still finishes.
                                ComponentName resolveActivity = createContactlessIntent.resolveActivity(logInActivity.getPackageManager());
                                if (resolveActivity != null && resolveActivity.getPackageName() != null && resolveActivity.getClassName() != null && resolveActivity.getPackageName().equals("com.telnedex.beymen") && resolveActivity.getClassName().equals("com.example.contactlesspaymentapp.ContactMainActivity")) {
                                    logInActivity.startActivity(createContactlessIntent);
                                }
                                logInActivity.finish();
                            } else {
                                // Code 28, and any code not listed here, clears the task and opens
                                // home. Code 11 keeps this screen open and only requests customer
                                // permissions.
                                if (returnCode == 28) {
                                    NavigationHelper.openHomeClearTask(logInActivity);
                                    logInActivity.finish();
                                } else if (returnCode == 35) {
                                    // Code 35 passes the intent's mail extra to openProductDetail
                                    // as its argument.
                                    NavigationHelper.openProductDetail(logInActivity, logInActivity.getIntent().getStringExtra("mail"));
                                    logInActivity.finish();
                                } else if (returnCode == 7) {
                                    // For code 7 with a mail extra, the extra is parsed with
                                    // Integer.valueOf and passed with ProductQuestionDetail; a
                                    // non-numeric value throws NumberFormatException. Without the
                                    // extra, home opens the ProductQuestions deep link.
                                    if (logInActivity.getIntent().getStringExtra("mail") != null) {
                                        NavigationHelper.openHomeWithMessage(logInActivity, "ProductQuestionDetail", true, Integer.valueOf(logInActivity.getIntent().getStringExtra("mail")));
                                        logInActivity.finish();
                                    } else {
                                        NavigationHelper.openHomeDeepLinkFromLogin(logInActivity, "ProductQuestions", true);
                                        logInActivity.finish();
                                    }
                                } else if (returnCode == 11) {
                                    ((LoginViewModel) lazy.getValue()).getCustomerPermission();
                                } else {
                                    NavigationHelper.openHomeClearTask(logInActivity);
                                    logInActivity.finish();
                                }
                            }
                        }
                        // These calls run after every routing choice, including those that called
                        // finish. finish only schedules teardown, so control still returns here.
                        logInActivity.loadUserInfo();
                        FavoriteManager.Companion.getInstance().getClass();
                        // Local favorites are synced only after a user has been saved, so the sync
                        // runs with the new account in preferences.
                        FavoriteManager.syncLocalFavorites();
                        return;
                    }
                    // A success without a result carries no error message of its own
                    logInActivity.hideLoading();
                    logInActivity.showToast(logInActivity.getFailedRequestMessage());
                    return;
                }
                if (status instanceof OnError) {
                    logInActivity.hideLoading();
                    String errorMessage = ((OnError) status).getMsg();
                    // Prefers the server message and falls back to the activity's generic failure
                    // text when it is null. The other two branches use the same pattern.
                    if (errorMessage == null) {
                        errorMessage = logInActivity.getFailedRequestMessage();
                    }
                    logInActivity.showToast(errorMessage);
                    return;
                }
                return;
            // This branch decides whether the saved shipping address belongs to the logged-in
            // user. It has no loading state, and the spinner is hidden on success.
            case 1:
                StatusModel status2 = (StatusModel) obj;
                logInActivity.getClass();
                if (status2 instanceof OnSuccess) {
                    logInActivity.hideLoading();
                    List list = (List) ((BaseResponseModel) ((OnSuccess) status2).getData()).getResult();
                    if (list.size() > 0) {
                        for (int i5 = 0; i5 < list.size(); i5++) {
                            // Each pass re-reads the saved address, and if none is saved the flag
                            // is left as it was. A mismatch sets false and the loop goes on; a
                            // match sets true and breaks. Example: saved ID 7 against list IDs 3
                            // and 7 gives false, then true.
                            if (BeymenApplication.getPreferencesManager().getObject("selectedShippingAddress", AddressModel.class) != null) {
                                if (((AddressModel) list.get(i5)).getID().equals(BeymenApplication.getPreferencesManager().getObject("selectedShippingAddress", AddressModel.class).getID())) {
                                    logInActivity.guestCheckout = true;
                                    break;
                                }
                                logInActivity.guestCheckout = false;
                            }
                        }
                    } else {
                        // An empty address list always clears the flag.
                        logInActivity.guestCheckout = false;
                    }
                    if (!logInActivity.guestCheckout) {
                        // When no listed address matched, the saved shipping address is cleared,
                        // so it is not kept for an account that does not list it.
                        BeymenApplication.getPreferencesManager().putObject("selectedShippingAddress", null);
                        return;
                    }
                    return;
                }
                if (status2 instanceof OnError) {
                    logInActivity.hideLoading();
                    String errorMessage = ((OnError) status2).getMsg();
                    if (errorMessage == null) {
                        errorMessage = logInActivity.getFailedRequestMessage();
                    }
                    logInActivity.showToast(errorMessage);
                    return;
                }
                return;
            // This branch stores the customer-permission result and closes the screen with
            // RESULT_OK. Loading emissions are ignored here.
            default:
                StatusModel status3 = (StatusModel) obj;
                logInActivity.getClass();
                if (status3 instanceof OnSuccess) {
                    BaseResponseModelV2 baseResponseModelV2 = (BaseResponseModelV2) ((OnSuccess) status3).getData();
                    // Permissions are stored only when the envelope and result are present, but
                    // the screen closes with RESULT_OK either way.
                    if (baseResponseModelV2 != null && baseResponseModelV2.getResult() != null) {
                        PreferencesManager preferences = BeymenApplication.getPreferencesManager();
                        preferences.putObject("customerPermissionResponseModel", (CustomerPermissionResponseModel) baseResponseModelV2.getResult());
                    }
                    logInActivity.setResult(Activity.RESULT_OK);
                    logInActivity.finish();
                    return;
                }
                if (status3 instanceof OnError) {
                    logInActivity.hideLoading();
                    String errorMessage = ((OnError) status3).getMsg();
                    if (errorMessage == null) {
                        errorMessage = logInActivity.getFailedRequestMessage();
                    }
                    logInActivity.showToast(errorMessage);
                    return;
                }
                return;
        }
    }
}
