/*
 * Drives HomeActivity's startup requests from LiveData state changes, one mode per request. Mode 0
 * checks a forced-update response. Unless it blocks the user with a dialog, it asks
 * getViewModel4() for user properties. Mode 1 stores those properties in client preferences and
 * then calls getDRMId, so the requests run one after another. Mode 2 saves customer permissions
 * without touching the UI. Every other mode shows the chat icon once its request ends. The shared
 * state is BeymenApplication's client preferences together with the activity's loading and chat
 * views.
 */
package com.telnedex.beymen.activity;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel;
import com.telnedex.beymen.model.responses.ForceUpdateResponse;
import com.telnedex.beymen.utils.Utils;
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2;
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel;

import java.util.ArrayList;

public final class HomeObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value other than 0, 1 or 2 uses the last branch.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeObserver(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        HomeActivity activity = this.activity;
        StatusModel it = (StatusModel) obj;
        switch (i) {
            case 0:
                int i2 = HomeActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnLoading) {
                    activity.showLoading();
                    return;
                } else if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    ForceUpdateResponse response = (ForceUpdateResponse) ((OnSuccess) it).getData();
                    // The version check runs only when all four conditions hold. A failed
                    // response, a non-mandatory update or a missing version or message goes
                    // straight to getUserProperties.
                    if (response.getSuccess() && response.getResult().isMandatory() && response.getResult().getCurrentVersion() != null && response.getResult().getUserMessage() != null) {
                        // Starts at -1, so if the package lookup fails the app is treated as
                        // needing no update.
                        int i3 = -1;
                        try {
                            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                            // Compares the server's current version with the installed
                            // versionName; only a positive result shows the update dialog.
                            i3 = Utils.compareVersions(response.getResult().getCurrentVersion(), packageInfo.versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (i3 > 0) {
                            String userMessage = response.getResult().getUserMessage();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogBeymenStyle);
                            builder.setTitle(R.string.app_name);
                            // The dialog cannot be dismissed without its button, which
                            // DialogActionListener handles in mode 0. getUserProperties is not
                            // called on this path.
                            builder.setCancelable(false);
                            builder.setMessage(userMessage).setPositiveButton(activity.getString(R.string.general_okey_camel_case), new DialogActionListener(activity, 0));
                            builder.create().show();
                        } else {
                            activity.getViewModel4().getValue().getUserProperties();
                        }
                    } else {
                        activity.getViewModel4().getValue().getUserProperties();
                    }
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    // A failed update check does not stop startup, because user properties are
                    // still requested.
                    activity.getViewModel4().getValue().getUserProperties();
                    return;
                } else {
                    return;
                }
            case 1:
                int i4 = HomeActivity.DEFAULT_FLAG;
                activity.getClass();
                // Mode 1 leaves the loading state alone while the request runs, but hides it on
                // success or error.
                if (it instanceof OnLoading) {
                    return;
                }
                if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    // Only the header info of the user model is stored under "userProperty".
                    // getDRMId is requested after that write, and only on success.
                    BeymenApplication.getClientPreferences().putObject("userProperty", ((GetAllUserInfoModel) ((BaseResponseModel) ((OnSuccess) it).getData()).getResult()).getHeaderInfo());
                    activity.getViewModel4().getValue().getDRMId();
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    return;
                } else {
                    return;
                }
            case 2:
                int i5 = HomeActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnSuccess) {
                    BaseResponseModelV2 responseModelV2 = (BaseResponseModelV2) ((OnSuccess) it).getData();
                    // Mode 2 ignores loading and error states and stores the permissions only when
                    // a non-null result arrives.
                    if (responseModelV2 != null && responseModelV2.getResult() != null) {
                        BeymenApplication.getClientPreferences().putObject("customerPermissionResponseModel", (CustomerPermissionResponseModel) responseModelV2.getResult());
                        return;
                    }
                    return;
                }
                return;
            default:
                int i6 = HomeActivity.DEFAULT_FLAG;
                activity.getClass();
                if (it instanceof OnLoading) {
                    return;
                }
                if (it instanceof OnSuccess) {
                    activity.hideLoading();
                    OnSuccess onSuccess = (OnSuccess) it;
                    if (onSuccess.getData() != null && ((BaseResponseModel) onSuccess.getData()).getResult() != null) {
                        Double.parseDouble(((BaseResponseModel) onSuccess.getData()).getResult().toString());
                        ArrayList arrayList = new ArrayList();
                    }
                    // The chat icon is shown after a successful request and, below, after a failed
                    // one.
                    activity.showChatIcon();
                    return;
                } else if (it instanceof OnError) {
                    activity.hideLoading();
                    activity.showChatIcon();
                    return;
                } else {
                    return;
                }
        }
    }
}
