package com.telnedex.beymen.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telnedex.beymen.model.CityModel;

import java.util.ArrayList;

/**
 * Listener for city menu which clears district menu when a city is selected and passes the
 * selected city to {@link AddressFormActivity#selectCity(CityModel)}.
 *
 */
class AddressFormActivityClosure6 implements PopupMenu.OnMenuItemClickListener {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure6(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region Overridden Methods (PopupMenu.OnMenuItemClickListener)--------------------------------

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Picking a city clears the district and its neighborhoods first, so no district from an
        // earlier city is kept.
        activity.districtSelectorButton.setText("");
        activity.districtId = "";
        activity.districtList = new ArrayList<>();
        activity.addressModel.setDistrictName("");
        activity.addressModel.setDistrictID("");
        // This clears the menu held in cityMenu, which the district button (Closure9) shows, so
        // the old city's districts are dropped before new ones load.
        if (activity.cityMenu != null) {
            activity.cityMenu.getMenu().clear();
        }
        AddressFormActivity.clearNeighborhoods(activity);
        CityModel model = new CityModel();
        model.setText(item.getTitle().toString());
        model.setValue(String.valueOf(item.getItemId()));
        // This is called last, after the old state is reset, so the new city's data is not wiped
        // by the steps above.
        activity.selectCity(model);
        return true;
    }

    // endregion
}
