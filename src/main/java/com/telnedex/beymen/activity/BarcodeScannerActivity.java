/*
 * Scans barcodes from the device camera with ML Kit, or takes a number typed into a dialog, and
 * passes the code to a view model that looks up product detail, whose result is watched by the
 * observer registered in onCreate. The camera is opened on a background handler thread, while the
 * preview view is built back on the UI thread. Each preview frame reaches onPreviewFrame, is
 * wrapped as an NV21 image and handed to the scanner with success and failure listeners. Autofocus
 * re-arms itself every second while previewEnabled is true; the manual-entry dialog clears that
 * flag and stops the preview, and its close listeners restart both. releaseCamera runs on pause
 * and destroy to stop the preview and free the camera.
 */
package com.telnedex.beymen.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.model.ProductDetailModel;
import com.telnedex.beymen.utils.CameraHandlerThread;
import com.telnedex.beymen.utils.PermissionUtils;
import com.telnedex.beymen.viewmodel.BarcodeScannerViewModel;
import com.telnedex.beymen.views.CameraPreview;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The activity is its own autofocus and preview callback, so the camera calls onAutoFocus and
 * onPreviewFrame on it.
 */
public class BarcodeScannerActivity extends BaseActivity implements Camera.AutoFocusCallback, Camera.PreviewCallback {
    /**
     * Null until the camera thread's Camera.open succeeds, and set back to null by releaseCamera.
     */
    public Camera camera;
    public Camera.Parameters cameraParameters;
    public CameraPreview cameraPreview;
    public FrameLayout cameraContainer;
    public Handler handler2;
    public String scannedText;
    public ProductDetailModel productDetail;
    /**
     * Resolved through Koin on the first getValue() call, then the same instance is reused.
     */
    public final Lazy<BarcodeScannerViewModel> viewModel = KoinJavaComponent.inject(BarcodeScannerViewModel.class);
    public static final int NONE = 0;
    /**
     * Cleared while the dialog is open or the camera is released; onAutoFocus only re-arms focus
     * while this is true.
     */
    public boolean previewEnabled = true;
    public boolean busy = false;
    public boolean flashOn = false;
    public CameraHandlerThread cameraThread = null;
    public BarcodeScanner barcodeScanner;
    /**
     * Keeps a second manual-entry dialog from opening while one is shown.
     */
    public boolean dialogShowing = false;
    /**
     * Once set, setupActivity no longer checks or requests the camera permission.
     */
    public boolean permissionRequested = false;
    /**
     * Replaced in onCreate by the "screenName" intent extra, which becomes the key for every
     * analytics call here.
     */
    public String screenName = "";

    // Rejects Beymen web links typed in place of a barcode
    public static boolean isAllowedInput(String input) {
        if (input.contains("beymen") || input.contains("Beymen")) {
            if (input.contains("http://")) return false;
            else if (input.contains("https://")) return false;
        }
        return true;
    }

    /**
     * These three views are filled in by BarcodeScannerActivity_ViewBinding's constructor.
     */
    @BindView(R.id.btnInputBarcode)
    Button btnInputBarcode;
    @BindView(R.id.btnFlashToggle)
    Button btnFlashToggle;
    @BindView(R.id.cameraFrame)
    RelativeLayout cameraFrame;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_barcode_scanner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenName = this.getIntent().getStringExtra("screenName");
        // Results of getProductDetailFromBarcode, whether typed or scanned, arrive through this
        // lifecycle-bound observer.
        viewModel.getValue().getProductDetailState().observe(this, new ActivityStatusObserver(this, 2));
        backIcon.setVisibility(View.VISIBLE);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        new ArrayList<>();
        new ArrayList<>();
        titleText.setText(R.string.nav_barcode);
        titleText.setVisibility(View.VISIBLE);
        // The CameraPreview is added into this container once the camera opens.
        cameraContainer = (FrameLayout) findViewById(R.id.cameraView);

        btnInputBarcode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!dialogShowing && !isActivityDestroyed()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(BarcodeScannerActivity.this);

                    alert.setTitle(getString(R.string.app_name));
                    alert.setMessage(getString(R.string.enter_barcode));

                    final EditText text = new EditText(BarcodeScannerActivity.this);
                    // Numeric input only, so a typed web link is unlikely, though isAllowedInput
                    // still checks.
                    text.setInputType(InputType.TYPE_CLASS_NUMBER);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    text.setLayoutParams(params);
                    alert.setView(text);

                    // Stopping the preview stops frames reaching onPreviewFrame, so nothing is
                    // scanned behind the dialog.
                    if (camera != null) {
                        previewEnabled = false;
                        camera.stopPreview();
                    }

                    alert.setPositiveButton(getString(R.string.general_okey), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            scannedText = text.getText().toString();

                            // A rejected entry cancels the dialog, which runs onCancel below and
                            // restarts scanning.
                            if (isAllowedInput(scannedText)) {
                                BeymenApplication.analyticsV2.trackResult(BarcodeScannerActivity.this.screenName, "keyboard");
                                viewModel.getValue().getProductDetailFromBarcode(scannedText);
                            } else {
                                dialog.cancel();
                            }
                        }
                    });

                    // Both closing paths restore busy and previewEnabled, re-register the frame
                    // callback and call autoFocus again, since the focus loop stopped rescheduling
                    // while previewEnabled was false.
                    alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (camera != null && camera != null) {
                                busy = false;
                                previewEnabled = true;
                                camera.startPreview();
                                camera.setPreviewCallback(BarcodeScannerActivity.this);
                                camera.autoFocus(BarcodeScannerActivity.this);
                            }
                            dialogShowing = false;
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (camera != null && camera != null) {
                                busy = false;
                                previewEnabled = true;
                                camera.startPreview();
                                camera.setPreviewCallback(BarcodeScannerActivity.this);
                                camera.autoFocus(BarcodeScannerActivity.this);
                            }
                            dialogShowing = false;
                        }
                    });

                    alert.create().show();
                    // Set after show(), so the guard above blocks further taps until a listener
                    // clears it.
                    dialogShowing = true;
                }
            }
        });
        BeymenApplication.analyticsV2.trackScreen(this.screenName);
    }

    @Override
    public void setupActivity(Bundle savedInstanceState) {
        // Flash always starts off when the activity is set up.
        flashOn = false;

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // After one request the camera frame stays hidden until onRequestPermissionsResult
            // decides.
            if (permissionRequested == false) {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    // Request code 2 is the value onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                    permissionRequested = true;
                    cameraFrame.setVisibility(View.GONE);
                }
            }
        } else {
            // Devices without a camera get no scanner view.
            cameraFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the flash button only with flash hardware, locks portrait, rebuilds the scanner
     * client, creates the camera thread once and posts the camera opening onto it.
     */
    public void startCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            btnFlashToggle.setVisibility(View.VISIBLE);
        }

        BarcodeScannerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler2 = new Handler();
        // No format is set, so every barcode format is looked for.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().build();
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        // Closing the old client first means repeated calls keep only one scanner open.
        if (this.barcodeScanner != null) {
            this.barcodeScanner.close();
        }
        this.barcodeScanner = BarcodeScanning.getClient(options);

        // The thread is created once and reused; its handler can only be made after start(),
        // because getLooper() needs the running thread.
        if (cameraThread == null) {
            try {
                CameraHandlerThread thread = new CameraHandlerThread("CAMERA_THREAD_NAME");
                thread.handler = null;
                thread.start();
                thread.handler = new Handler(thread.getLooper());
                cameraThread = thread;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        synchronized (cameraThread) {
            // Camera.open runs on the camera thread, so the UI thread does not wait for it.
            cameraThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    camera = null;
                    try {
                        showLoading();
                        camera = Camera.open();
                    } catch(Exception e) {
                        // If opening fails, camera stays null and no CameraPreview is built.
                        cameraThread.interrupt();
                    }
                    // Wakes any thread waiting on the cameraThread monitor.
                    synchronized (cameraThread) {
                        cameraThread.notify();
                    }

                    // View changes are made on the UI thread; a null camera hides the frame
                    // instead of adding a preview.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (camera == null) {
                                hideLoading();
                                cameraFrame.setVisibility(View.GONE);
                                return;
                            }
                            cameraPreview = new CameraPreview(BarcodeScannerActivity.this, camera, BarcodeScannerActivity.this, BarcodeScannerActivity.this);
                            cameraContainer.addView(cameraPreview);
                            // A fresh preview starts with scanning allowed.
                            busy = false;
                            previewEnabled = true;

                            // The loading indicator stays 500 ms longer, while the preview surface
                            // starts up.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                }
                            }, 500);
                        }
                    });
                }
            });
        }

        // Each tap reads fresh parameters and flips the mode: with flashOn false a tap sets
        // FLASH_MODE_TORCH, sets flashOn true and shows the "on" icon; the next tap sets
        // FLASH_MODE_OFF.
        btnFlashToggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (camera != null) {
                    cameraParameters = camera.getParameters();

                    if (flashOn) {
                        if (flashOn && (camera == null || cameraParameters == null)) {
                            return;
                        }
                        flashOn = false;
                        btnFlashToggle.setBackgroundResource(R.drawable.ic_flash_off_white_18dp);
                        cameraParameters = camera.getParameters();
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(cameraParameters);
                    } else {
                        if (flashOn || (camera == null || cameraParameters == null)) {
                            return;
                        }
                        flashOn = true;
                        btnFlashToggle.setBackgroundResource(R.drawable.ic_flash_on_white_18dp);
                        cameraParameters = camera.getParameters();
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(cameraParameters);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The camera is released before the scanner closes and the camera looper quits; the fields
        // are then cleared so a later startCamera builds a new thread.
        releaseCamera();

        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }

        if (cameraThread != null && cameraThread.isAlive()) {
            // Quitting the looper ends the camera thread's message loop so the thread can finish.
            cameraThread.handler.getLooper().quit();
            cameraThread.handler = null;
        }

        cameraPreview = null;
        cameraThread = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving with back is recorded as a "cancel" result for this screen.
        BeymenApplication.analyticsV2.trackResult(this.screenName, "cancel");
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera is freed whenever the activity leaves the foreground.
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 2 starts the camera; an empty result, a denial or another
        // code hides the frame and shows the permission dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 2) {
            cameraFrame.setVisibility(View.VISIBLE);
            startCamera();
        } else {
            cameraFrame.setVisibility(View.GONE);
            PermissionUtils.INSTANCE.showCameraPermissionDialog(this, new BarcodeScanFailureHandler(this));
        }
    }

    /**
     * Frames and focus stop first: clearing previewEnabled ends the autofocus loop, and removing
     * the preview callback before release() keeps frames from arriving for a released camera.
     */
    public void releaseCamera() {
        if (camera != null) {
            previewEnabled = false;
            camera.stopPreview();
            camera.setPreviewCallback(null);
            // The surface holder no longer calls back into the preview for this camera.
            cameraPreview.getHolder().removeCallback(cameraPreview);
            camera.release();
            camera = null;
            previewEnabled = false;

            if (cameraThread != null && cameraThread.isAlive()) {
                cameraThread.interrupt();
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // handler2 is created in startCamera on the UI thread; each focus result schedules the
        // next autoFocus 1000 ms later, but only while previewEnabled is still true at that
        // moment.
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (previewEnabled) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BarcodeScannerActivity.this.camera.autoFocus(BarcodeScannerActivity.this);
                        }
                    });
                }
            }
        }, 1000 /*check every 1 seconds */);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Width and height are read from the camera's current preview size, because the raw byte
        // array carries no dimensions.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();

        try {
            int w = previewSize.width;
            int h = previewSize.height;
            // Frames go to the scanner unrotated, as delivered in portrait.
            int imageRotation = 0;

            long frameStartMs = SystemClock.elapsedRealtime();

            // NV21 is the Camera API's default preview format; a null frame throws here and is
            // caught below.
            InputImage image = InputImage.fromByteBuffer(ByteBuffer.wrap(Preconditions.checkNotNull(data)), w, h, imageRotation, InputImage.IMAGE_FORMAT_NV21);
            int byteSize = data.length;

            // Every frame starts its own scan task; hits go to BarcodeScanSuccessListener with the
            // frame bytes and size, and errors go to BarcodeScanFailureHandler.
            barcodeScanner.process(image).addOnSuccessListener(new BarcodeScanSuccessListener(BarcodeScannerActivity.this, data, previewSize)).addOnFailureListener(new BarcodeScanFailureHandler(BarcodeScannerActivity.this));
        } catch (Exception e) {
            // A frame that fails to convert is logged and skipped; later frames still arrive.
            e.printStackTrace();
        }
    }
}
