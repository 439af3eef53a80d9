package com.telnedex.beymen.activity;

import android.view.View;

/**
 * Click listener for neighborhood button. Shows popup menu when the neighborhood button is clicked.
 *
 */

class AddressFormActivityClosure11 implements View.OnClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure11(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods (View.OnClickListener)---------------------------------------------

    @Override
    public final void onClick(View view) {
        // The menu must have been built before this listener can be clicked; a null menu here
        // throws.
        activity.neighborhoodMenu.show();
    }

    // endregion
}
