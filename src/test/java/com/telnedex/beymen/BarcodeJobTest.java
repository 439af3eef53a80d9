package com.telnedex.beymen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.telnedex.beymen.activity.BarcodeScanSuccessListener;
import com.telnedex.beymen.activity.BarcodeScannerActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.List;

import shopapi.Barcodes;
import shopapi.Catalogue;

/**
 * Job 9, the barcode scanner (the search bar's barcode button → BarcodeScannerActivity, camera permission
 * granted): the camera's decoded barcode goes to the scanner's own result callback (BarcodeScanSuccessListener,
 * ML Kit's success listener), as the device's camera and ML Kit hand it; a barcode no product carries shows the
 * stand-in's message and closes the scanner, and a size's label barcode opens that product's detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi")
public class BarcodeJobTest {

    /** The device's part: the camera's frame decoded by ML Kit into these barcodes, handed to the scanner's callback. */
    static void scan(JobRun run, BarcodeScannerActivity scanner, String... values) {
        run.waitFor("the camera preview", () -> scanner.cameraPreview != null && scanner.camera != null);
        List<Barcode> frame = new java.util.ArrayList<>();
        for (String value : values) {
            BarcodeSource decoded = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                    new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> switch (method.getName()) {
                        case "getRawValue", "getDisplayValue" -> value;
                        case "getFormat" -> Barcode.FORMAT_EAN_13;
                        case "getValueType" -> Barcode.TYPE_PRODUCT;
                        default -> null;
                    });
            frame.add(new Barcode(decoded));
        }
        Camera.Size size = scanner.camera.getParameters().getPreviewSize();
        new BarcodeScanSuccessListener(scanner, new byte[size.width * size.height * 3 / 2], size).onSuccess(frame);
        run.idle();
    }

    @Test
    public void scannedBarcodeOpensItsProduct() throws Exception {
        JobRun run = JobRun.start("09-barcode");
        try {
            // the device: a camera, and the person has allowed the app to use it
            shadowOf(run.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            shadowOf(run.app()).grantPermissions(Manifest.permission.CAMERA);
            Catalogue.Product coat = run.server().catalogue().products.get(0);
            String label = Barcodes.barcode(run.server().productDetails().sizesFor(coat).get(1));

            run.tap("Arama");
            run.tap("Barkod");
            // no product carries either; one frame holding two codes looks up only the first
            scan(run, run.current(BarcodeScannerActivity.class), "8690000000000", "8690000000017");
            run.waitForCall("productdetailfrombarcode?barcode=8690000000000");
            run.waitForText("No product carries the barcode 8690000000000.");
            run.waitFor("the scanner closed", () -> !(run.current() instanceof BarcodeScannerActivity));
            assertFalse("the frame's second code is not looked up", run.served("productdetailfrombarcode?barcode=8690000000017"));

            run.tap("Barkod");
            scan(run, run.current(BarcodeScannerActivity.class), label);
            run.waitForCall("productdetailfrombarcode?barcode=" + label);
            NewProductDetailActivity detail = run.current(NewProductDetailActivity.class);
            run.waitForText(coat.name());
            assertEquals(String.valueOf(coat.id()), detail.getIntent().getStringExtra("ProductID"));
            run.record();
        } finally {
            run.stop();
        }
    }
}
