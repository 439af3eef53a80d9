/*
 * Handles a tap in the district popup menu. Neighborhoods are cleared through clearNeighborhoods,
 * then the tapped item's title and its decimal item id are packed into a CityModel and passed to
 * selectDistrict.
 */
package com.telnedex.beymen.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telnedex.beymen.model.CityModel;

/**
 * Listener for selecting district.
 *
 */
class AddressFormActivityClosure8 implements PopupMenu.OnMenuItemClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure8(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion


    // region Overridden Methods (PopupMenu.OnMenuItemClickListener)--------------------------------

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Clearing comes before selectDistrict, so neighborhoods left from the previous district
        // are gone before the new district is selected.
        AddressFormActivity.clearNeighborhoods(activity);
        CityModel model = new CityModel();
        model.setText(item.getTitle().toString());
        model.setValue(String.valueOf(item.getItemId()));
        activity.selectDistrict(model);
        // Returning true marks the click as consumed.
        return true;
    }

    // endregion
}
