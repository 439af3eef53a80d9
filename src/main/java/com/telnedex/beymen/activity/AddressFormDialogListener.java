package com.telnedex.beymen.activity;

import android.content.DialogInterface;

/**
 * The address form's confirmation answers: kind 0 deletes the edited address (the delete result
 * closes the form); other kinds only close the dialog.
 */
public final class AddressFormDialogListener implements DialogInterface.OnClickListener {
    public final AddressFormActivity activity;
    public final int kind;

    public AddressFormDialogListener(AddressFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0 && activity.editedAddress != null && activity.editedAddress.getID() != null) {
            activity.viewModel.getValue().addressDelete(activity.editedAddress.getID());
        }
        dialog.dismiss();
    }
}
