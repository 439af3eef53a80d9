/*
 * Handles clicks for two LogInActivity buttons, chosen by mode. Mode 0 continues to
 * CheckoutActivity with the activity's fast-delivery flag and closes the login screen. Any other
 * mode logs an analytics bundle and opens the screen built by createContactlessIntent, but only
 * when the intent resolves to the expected activity in the app's own package.
 */
package com.telnedex.beymen.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel;
import com.telnedex.beymen.model.contactlessModel.UiModelData;
import com.telnedex.beymen.utils.IntentStartUtilKt;
import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity;

public final class LogInButtonListener implements View.OnClickListener {
    public final int mode;
    public final LogInActivity activity;

    public LogInButtonListener(LogInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LogInActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Boolean fastDeliveryUnavailable = activity.fastDeliveryUnavailable;
                Intent checkoutIntent = new Intent(activity, CheckoutActivity.class);
                // The bigDataEventModel key is put with a null value, so CheckoutActivity receives
                // the key without a model.
                checkoutIntent.putExtra("bigDataEventModel", (Parcelable) null);
                // The Boolean is passed as it is, so a null fastDeliveryUnavailable reaches
                // checkout as null.
                checkoutIntent.putExtra("isFastDeliveryUnavailable", fastDeliveryUnavailable);
                activity.startActivity(checkoutIntent);
                // Finishing after the launch removes the login screen from the back stack, so back
                // from checkout does not return to it.
                activity.finish();
                return;
            default:
                activity.getClass();
                TransferClientToContactlessModel model = new TransferClientToContactlessModel();
                Boolean disabled = Boolean.FALSE;
                UiModelData data = new UiModelData("Storefront Client", 1, "ttnorms_medium", disabled, disabled, disabled, "3.36.0");
                Intent intent = IntentStartUtilKt.createContactlessIntent(view.getContext(), data, model);
                Bundle bundle = new Bundle();
                bundle.putString("qropen", "login");
                bundle.putString("screen_name", "/login");
                // The bundle pairs the login screen name with the previous page reported by
                // BeymenApplication.getPageViewSource.
                bundle.putString("previous_screen", BeymenApplication.getPageViewSource());
                BeymenApplication.analytics.sendBundleEvent(bundle);
                // Only launch when the intent resolves to the bundled contactless payment screen
                ComponentName name = intent.resolveActivity(activity.getPackageManager());
                // When the intent resolves to nothing or to another component, the click has no
                // visible effect, but the analytics event above has already been sent.
                if (name != null && name.getPackageName() != null && name.getClassName() != null
                        && name.getPackageName().equals("com.telnedex.beymen")
                        && name.getClassName().equals("com.example.contactlesspaymentapp.ContactMainActivity")) {
                    activity.startActivity(intent);
                }
                return;
        }
    }
}
