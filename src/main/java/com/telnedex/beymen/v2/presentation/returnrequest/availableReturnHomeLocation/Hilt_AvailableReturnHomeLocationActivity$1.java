package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AvailableReturnHomeLocationActivity$1 implements OnContextAvailableListener {
    /**
     * Held to reach the owner's injected flag and component when the context arrives.
     */
    public final Hilt_AvailableReturnHomeLocationActivity owner;

    public Hilt_AvailableReturnHomeLocationActivity$1(final Hilt_AvailableReturnHomeLocationActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Skips repeated callbacks so the activity is injected once.
        if (!owner.injected) {
            owner.injected = true;
            // Calling generatedComponent here forces the component to exist before the cast below.
            AvailableReturnHomeLocationActivity_GeneratedInjector injector = (AvailableReturnHomeLocationActivity_GeneratedInjector) owner.generatedComponent();
            AvailableReturnHomeLocationActivity activity = (AvailableReturnHomeLocationActivity) owner;
        }
    }
}
