package com.telnedex.beymen.activity;

import com.telnedex.beymen.UIHelper.InputValidationListener;

/**
 * Input validation listener for submit action.
 *
 */
class AddressFormActivityClosure5 extends InputValidationListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure5(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods (InputValidationListener)------------------------------------------

    @Override
    public final void onValidationSucceeded() {
        // This second check runs after the listener's own validation succeeds; the address is
        // submitted only if both pass.
        if (activity.validateForm()) {
            activity.saveAddress();
        }
    }

    // endregion
}
