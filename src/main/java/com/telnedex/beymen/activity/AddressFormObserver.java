/*
 * Observes the address form's request states. Loading shows the activity's progress dialog. Any
 * other state hides it, and an error shows the server message or the generic failure text. On
 * success, the result is filtered down to CityModel entries and turned into a popup menu on the
 * matching selector. The menu and button get the AddressFormActivityClosure listeners, and then
 * the place remembered in the activity is selected again. A pending name takes precedence over a
 * kept id, and a matched district or neighborhood clears its pending name so later reloads match
 * by id.
 */
package com.telnedex.beymen.activity;

import android.app.Activity;
import android.widget.PopupMenu;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.model.CityModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The address form's answers, by kind: 0 the cities, 1 the districts, 2 the neighborhoods of the
 * chosen level above (each fills its selector's popup menu and picks the pending name or id
 * again), 3 the delete and 4 the save of the address (both close the form with RESULT_OK).
 */
public final class AddressFormObserver implements Observer<Object> {
    public final AddressFormActivity activity;
    public final int kind;

    public AddressFormObserver(AddressFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object status) {
        // Returns before hideLoading, so the progress dialog stays up until a non-loading state
        // arrives.
        if (status instanceof OnLoading) {
            activity.showLoading();
            return;
        }
        // Every non-loading state hides the dialog, including one that is neither an error nor a
        // success.
        activity.hideLoading();
        if (status instanceof OnError) {
            String msg = ((OnError) status).getMsg();
            activity.showMessage(msg != null ? msg : activity.getFailedRequestMessage());
            return;
        }
        if (!(status instanceof OnSuccess)) {
            return;
        }
        BaseResponseModel response = (BaseResponseModel) ((OnSuccess) status).getData();
        // A null response gives a null result, which cities turns into an empty list and therefore
        // an empty menu.
        Object result = response != null ? response.getResult() : null;
        switch (kind) {
            case 0: {
                // Cities keep their menu on the activity for the click closure, and restoring the
                // chosen city is left to restoreCitySelection.
                activity.cityList = cities(result);
                activity.cityMenu = menuOf(activity.citySelectorButton, activity.cityList);
                activity.cityMenu.setOnMenuItemClickListener(new AddressFormActivityClosure6(activity));
                activity.citySelectorButton.setOnClickListener(new AddressFormActivityClosure9(activity));
                activity.restoreCitySelection();
                break;
            }
            case 1: {
                activity.districtList = cities(result);
                PopupMenu districtMenu = menuOf(activity.districtSelectorButton, activity.districtList);
                districtMenu.setOnMenuItemClickListener(new AddressFormActivityClosure8(activity));
                // The district menu is not stored on the activity; the click listener is handed
                // the menu directly.
                activity.districtSelectorButton.setOnClickListener(new AddressFormActivityClosure7(districtMenu));
                CityModel district = pick(activity.districtList, activity.pendingDistrictName, activity.districtId);
                if (district != null) {
                    activity.pendingDistrictName = "";
                    activity.selectDistrict(district);
                }
                break;
            }
            case 2: {
                activity.neighborhoodList = cities(result);
                activity.neighborhoodMenu = menuOf(activity.neighborhoodSelectorButton, activity.neighborhoodList);
                activity.neighborhoodMenu.setOnMenuItemClickListener(new AddressFormActivityClosure10(activity));
                activity.neighborhoodSelectorButton.setOnClickListener(new AddressFormActivityClosure11(activity));
                CityModel neighborhood = pick(activity.neighborhoodList, activity.pendingNeighborhoodName, activity.neighborhoodId);
                if (neighborhood != null) {
                    activity.pendingNeighborhoodName = "";
                    activity.selectNeighborhood(neighborhood);
                }
                break;
            }
            // Kinds 3, 4 and any unknown kind all close the form with RESULT_OK, even when the
            // result is null.
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }

    private static List<CityModel> cities(Object result) {
        List<CityModel> list = new ArrayList<>();
        // A null or non-list result, and any element that is not a CityModel, is dropped without
        // an error.
        if (result instanceof List) {
            for (Object item : (List) result) {
                if (item instanceof CityModel) list.add((CityModel) item);
            }
        }
        return list;
    }

    /** A popup menu under the selector with one item a place; the item id is the place's numeric value. */
    private PopupMenu menuOf(android.view.View anchor, List<CityModel> places) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        for (CityModel place : places) {
            // Each value must be a decimal integer string, so "34" becomes item id 34; any other
            // value makes parseInt throw and the menu is not built.
            menu.getMenu().add(0, Integer.parseInt(place.getValue()), 0, place.getText());
        }
        return menu;
    }

    /** The place named as pending (dotted and dotless i alike), else the one with the kept id; null for none. */
    private static CityModel pick(List<CityModel> places, String pendingName, String id) {
        for (CityModel place : places) {
            // Both sides turn every "i" into "ı", so pending "Sariyer" matches place "Sarıyer".
            // The match stays case-sensitive and does not touch uppercase I.
            if (pendingName != null && !pendingName.isEmpty() && place.getText() != null
                    && pendingName.replace("i", "ı").equals(place.getText().replace("i", "ı"))) {
                return place;
            }
        }
        // The id fallback runs only when no name is pending, so a pending name that matches
        // nothing returns null even if the id would match.
        if (pendingName == null || pendingName.isEmpty()) {
            for (CityModel place : places) {
                if (id != null && !id.isEmpty() && id.equals(place.getValue())) return place;
            }
        }
        return null;
    }
}
