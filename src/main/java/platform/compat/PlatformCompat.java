/*
 * Static wrappers that each make one Android platform call: an accessibility timeout lookup, a
 * trace counter, and an audio capture policy.
 */
package platform.compat;

import android.media.AudioAttributes;
import android.os.Trace;
import android.view.accessibility.AccessibilityManager;

public final class PlatformCompat {
    public static int recommendedTimeout(AccessibilityManager manager, int originalTimeoutMillis) {
        // Flag 3 combines the icon and text content flags, so the timeout is recommended for
        // content showing both.
        return manager.getRecommendedTimeoutMillis(originalTimeoutMillis, 3);
    }

    public static void setTraceCounter(long counter, String name) {
        Trace.setCounter(name, counter);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

}
