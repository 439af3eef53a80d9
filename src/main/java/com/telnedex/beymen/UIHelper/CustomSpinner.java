/*
 * A Spinner that also reports choosing the item that is already selected, which the stock Spinner
 * does not pass to its listener, by calling the stored listener itself.
 */
package com.telnedex.beymen.UIHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {
    public AdapterView.OnItemSelectedListener onItemSelectedListener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
        super.setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        // Compared before super.setSelection changes the position. A listener must be set
        // beforehand, and it receives a null parent, a null view and id 0.
        boolean sameSelected = position == this.getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            onItemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }
}
