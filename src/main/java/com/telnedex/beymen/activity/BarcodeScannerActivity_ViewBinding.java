/*
 * Butter Knife binding for BarcodeScannerActivity: the constructor finds three views by id in the
 * source view and stores them in the activity's fields, and unbind clears them again.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class BarcodeScannerActivity_ViewBinding implements Unbinder {
    public BarcodeScannerActivity target;

    public BarcodeScannerActivity_ViewBinding(BarcodeScannerActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.btnInputBarcode = Utils.findRequiredViewAsType(source, R.id.btnInputBarcode, "field 'btnInputBarcode'", Button.class);
        target.btnFlashToggle = Utils.findRequiredViewAsType(source, R.id.btnFlashToggle, "field 'btnFlashToggle'", Button.class);
        target.cameraFrame = Utils.findRequiredViewAsType(source, R.id.cameraFrame, "field 'cameraFrame'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BarcodeScannerActivity target = this.target;
        // target is nulled below, so a second unbind call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnInputBarcode = null;
        target.btnFlashToggle = null;
        target.cameraFrame = null;
    }
}
