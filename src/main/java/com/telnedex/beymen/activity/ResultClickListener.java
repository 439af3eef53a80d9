package com.telnedex.beymen.activity;

import android.os.Bundle;
import android.view.View;

import com.telnedex.beymen.address.AddressSheetFragment;

/**
 * The address screen's clicks: kind 0 opens the address sheet on the chosen address (its choice
 * comes back as a SelectedSheetAddress event); kind 1 is the back button.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final AddressActivity activity;
    public final int kind;

    public ResultClickListener(AddressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AddressSheetFragment sheet = new AddressSheetFragment();
            Bundle args = new Bundle();
            args.putInt("selectedIndex", activity.selectedIndex);
            sheet.setArguments(args);
            activity.bottomSheetDialog.contentFragment = sheet;
            activity.bottomSheetDialog.show(activity.getSupportFragmentManager(), "AddressSheet");
        } else {
            activity.onBackPressed();
        }
    }
}
