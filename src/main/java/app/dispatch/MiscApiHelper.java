/*
 * Static wrappers for Android package checksum requests, view translation values, scroll capture
 * and media track-change metrics. They also set a render effect on a node. Each method forwards
 * its arguments to one platform call and adds fixed constants where noted.
 */
package app.dispatch;

import android.content.pm.PackageManager;
import android.graphics.Point;

import com.google.android.gms.internal.pal.zzfi;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class MiscApiHelper {

    public static void requestApkChecksums(PackageManager pm, String packageName, ArrayList certs, zzfi onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // false leaves out split APKs. The flag value 8 and the certificate list pass straight
        // through, and results arrive later on the listener.
        pm.requestChecksums(packageName, false, 8, certs, onChecksumsReadyListener);
    }

    public static void requestApkChecksumsForAds(PackageManager pm, String packageName, ArrayList certs, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Same request as requestApkChecksums, but typed against the platform listener interface.
        pm.requestChecksums(packageName, false, 8, certs, onChecksumsReadyListener);
    }

    public static void setTranslationText(android.view.translation.ViewTranslationRequest.Builder builder, android.view.translation.TranslationRequestValue value) {
        // The key "android:text" must match the one getTranslationText reads, or the response
        // value cannot be found.
        builder.setValue("android:text", value);
    }

    public static android.view.translation.TranslationResponseValue getTranslationText(android.view.translation.ViewTranslationResponse response) {
        // Returns null when the response carries no value under that key.
        return response.getValue("android:text");
    }

    public static android.view.translation.ViewTranslationRequest.Builder createViewTranslationRequestBuilder(android.view.autofill.AutofillId autofillId, long virtualChildId) {
        return new android.view.translation.ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static android.view.ScrollCaptureTarget createScrollCaptureTarget(android.view.View view, android.graphics.Rect localVisibleRect, Point scrollBounds, android.view.ScrollCaptureCallback callback) {
        return new android.view.ScrollCaptureTarget(view, localVisibleRect, scrollBounds, callback);
    }

    public static void setTrackStateOn(android.media.metrics.TrackChangeEvent.Builder builder) {
        // Passes 1; setTrackStateOff passes 0 to mark the opposite state.
        builder.setTrackState(1);
    }

    public static void setVideoFrameRate(android.media.metrics.TrackChangeEvent.Builder builder, float framerate) {
        // The frame rate is forwarded unchecked.
        builder.setVideoFrameRate(framerate);
    }

    public static void setTrackChangeReason(android.media.metrics.TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }

    public static void setTrackStateOff(android.media.metrics.TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    /**
     * Replaces any effect already set on the node.
     */
    public static void applyRenderEffect(android.graphics.RenderNode renderNode, android.graphics.RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static void doNothing() {
    }
}
