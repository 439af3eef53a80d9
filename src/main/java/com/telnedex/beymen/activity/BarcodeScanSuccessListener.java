package com.telnedex.beymen.activity;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Handles a successful barcode scan in {@link BarcodeScannerActivity}.
 *
 * <p>After a successful scan, the camera preview is stopped and the scanned code is either
 * looked up or shown to the user.
 */
public final class BarcodeScanSuccessListener implements OnSuccessListener<List<Barcode>> {
    public final BarcodeScannerActivity activity;
    public final byte[] imageBytes;
    public final Camera.Size previewSize;

    public BarcodeScanSuccessListener(BarcodeScannerActivity activity, byte[] imageBytes, Camera.Size previewSize) {
        this.activity = activity;
        this.imageBytes = imageBytes;
        this.previewSize = previewSize;
    }

    @Override
    public void onSuccess(List<Barcode> barcodes) {
        // The busy flag stops overlapping frames from handling a second code while one is being
        // processed.
        if (!activity.busy && !barcodes.isEmpty()) {
            // Only the first barcode in the list is processed, and it stops the preview.
            for (Barcode barcode : barcodes) {
                activity.busy = true;
                activity.scannedText = barcode.getRawValue();
                // yuvimage and outputStream are created but never written to in this method.
                YuvImage yuvimage = new YuvImage(imageBytes, ImageFormat.NV21, previewSize.width, previewSize.height, null);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(imageBytes.length);
                // The preview callback and holder callback are removed before stopPreview so that
                // no more frames reach the scanner.
                activity.previewEnabled = false;
                activity.camera.setPreviewCallback(null);
                activity.cameraPreview.getHolder().removeCallback(activity.cameraPreview);
                activity.camera.stopPreview();
                if (BarcodeScannerActivity.isAllowedInput(activity.scannedText)) {
                    activity.viewModel.getValue().getProductDetailFromBarcode(activity.scannedText);
                } else {
                    // Codes that are not allowed are shown only by their last "_" segment; a code
                    // without "_" is shown whole.
                    String[] splitCode = activity.scannedText.split("_");
                    String realCode = splitCode[splitCode.length - 1];
                    activity.showToast(realCode);
                }
                break;
            }
        }
    }
}
