package com.telnedex.beymen.activity;

/**
 * Runnable which hides the loading state if no location has been received yet.
 *
 */
class AddressFormActivityClosure2 implements Runnable {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure2(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods (Runnable)---------------------------------------------------------

    @Override
    public final void run() {
        // A location that arrived before this ran leaves the loading state alone, since the
        // location path hides loading itself when it handles the result.
        if (activity.lastLocation == null) {
            activity.hideLoading();
        }
    }

    // endregion
}
