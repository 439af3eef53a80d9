package com.telnedex.beymen.activity;

import android.view.View;

/**
 * Click listener which shows the district popup menu when clicked.
 *
 */
class AddressFormActivityClosure9 implements View.OnClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure9(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion


    // region Overridden Methods (View.OnClickListener)---------------------------------------------

    @Override
    public final void onClick(View v) {
        // The shared cityMenu field is shown. Closure6 refills it with districts, so it is empty
        // until a city has been chosen.
        activity.cityMenu.show();
    }

    // endregion
}
