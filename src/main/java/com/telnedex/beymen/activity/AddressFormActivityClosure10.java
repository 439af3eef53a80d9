/*
 * Turns a tapped item in the neighborhood popup menu into a CityModel and hands it to the
 * activity's selectNeighborhood. The item's title becomes the model text, and its integer item id,
 * written as a decimal string, becomes the model value.
 */
package com.telnedex.beymen.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telnedex.beymen.model.CityModel;

/**
 * Listener for selecting neighborhood.
 *
 */
class AddressFormActivityClosure10 implements PopupMenu.OnMenuItemClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure10(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods (PopupMenu.OnMenuItemClickListener)--------------------------------

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CityModel model = new CityModel();
        model.setText(item.getTitle().toString());
        // String.valueOf turns the menu item id into its decimal text. An item added with id 42
        // gives the value "42".
        model.setValue(String.valueOf(item.getItemId()));
        activity.selectNeighborhood(model);
        // Returning true tells the popup menu that the click was handled.
        return true;
    }

    // endregion
}
