package com.telnedex.beymen.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher for the phone number field which removes a leading 0 and clears the text
 * if it does not start with 5.
 *
 */
class AddressFormActivityClosure implements TextWatcher {
    // region Fields--------------------------------------------------------------------------------

    public final AddressFormActivity activity;

    // endregion

    // region Constructor---------------------------------------------------------------------------

    public AddressFormActivityClosure(AddressFormActivity activity) {
        this.activity = activity;
    }

    // endregion


    // region Overridden Methods (TextWatcher)------------------------------------------------------

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is read once here, so the substring below is taken from the value as it was
        // when this callback began.
        String lastNumber = s.toString();

        if (lastNumber.startsWith("0")) {
            // Setting the text fires this watcher again with the shortened value, so repeated
            // leading zeros are stripped one per pass. Example: "0532" becomes "532", which then
            // passes the check below.
            activity.addressPhone.setText(s.toString().substring(1));
        }

        // This reads the live editable, not the saved copy, so after a leading 0 is removed it
        // sees the new text. An empty field also fails this test, and clearing it again changes
        // nothing.
        if (!s.toString().startsWith("5")) {
            s.clear();
        }
    }

    // endregion
}
