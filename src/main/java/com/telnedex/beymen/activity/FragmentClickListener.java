package com.telnedex.beymen.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touches on the address form's masked fields (0 phone, 1 tax number, 2 citizen ID): a field that
 * still shows the stored value masked with '*' is emptied on the first touch, so a new value is
 * typed in full. A field left masked keeps the stored value when the address is saved.
 */
public final class FragmentClickListener implements View.OnTouchListener {
    public final AddressFormActivity activity;
    public final int field;

    public FragmentClickListener(AddressFormActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EditText editText = field == 0 ? activity.addressPhone : field == 1 ? activity.addressTaxNo : activity.addressCitizenID;
            if (editText.getText().toString().contains("*")) {
                editText.setText("");
            }
        }
        // The touch goes on to the field, which takes the focus as usual.
        return false;
    }
}
