/*
 * Static one-call wrappers around newer Android text, handwriting and job-scheduler APIs, so
 * callers can reach them through a single class.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.job.JobScheduler;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.widget.EditText;

public final class Api34Helper {
    public static void makeHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void m() {
    }

    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * Throws ClassCastException when the instance is not a SegmentFinder.
     */
    public static SegmentFinder toSegmentFinder(Object instance) {
        return (SegmentFinder) instance;
    }

    /**
     * Jobs scheduled through the returned scheduler live under the fixed namespace, apart from the
     * app's default job set.
     */
    public static JobScheduler forClarityNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("com.microsoft.clarity");
    }
}
