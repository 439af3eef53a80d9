/*
 * Static wrappers around single Android framework calls for tracing, typeface spans, shadow
 * colors, display cutouts and job scheduling. Each call takes the caller's object and changes or
 * builds it in one step.
 */
package app.dispatch;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FrameworkHelper {

    /**
     * Builds a TracingConfig builder and drops it, so the only effect is the construction itself.
     */
    public static void createTracingConfigBuilder() {
        new android.webkit.TracingConfig.Builder();
    }

    public static android.text.style.TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new android.text.style.TypefaceSpan(typeface);
    }

    public static void resetAmbientShadowColor(BottomAppBar view) {
        // A color int of 0 is fully transparent, so the ambient shadow gets no visible tint.
        view.setOutlineAmbientShadowColor(0);
    }

    public static void resetSpotShadowColor(BottomAppBar view) {
        view.setOutlineSpotShadowColor(0);
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
        // Lets the window's content extend into a display cutout on the short edges.
        params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
