package com.telnedex.beymen.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.telnedex.beymen.utils.OnCancelClickInterface;

/**
 * Handles barcode scan failure in {@link BarcodeScannerActivity}.
 *
 * <p>If the barcode cannot be read, an error message is displayed to the user.
 */
public final class BarcodeScanFailureHandler implements OnCancelClickInterface, OnFailureListener {
    public final BarcodeScannerActivity activity;

    public BarcodeScanFailureHandler(BarcodeScannerActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a short toast on any scanning failure; the exception itself is not inspected.
     */
    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(activity, "Barkod okunamad\u0131.", Toast.LENGTH_SHORT).show();
    }
}
