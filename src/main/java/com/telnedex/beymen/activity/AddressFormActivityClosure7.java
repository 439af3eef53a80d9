package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Click listener which shows the given popup menu when the view is clicked.
 *
 */
class AddressFormActivityClosure7 implements View.OnClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final PopupMenu popupMenu;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure7(PopupMenu popupMenu) {
        // Any PopupMenu can be passed in, so one class serves several selector buttons.
        this.popupMenu = popupMenu;
    }

    // endregion

    // region Overridden Methods (View.OnClickListener)---------------------------------------------

    @Override
    public final void onClick(View v) {
        // The menu passed in must not be null; a null one throws on the first click.
        popupMenu.show();
    }

    // endregion
}
