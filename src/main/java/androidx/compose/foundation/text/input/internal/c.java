package androidx.compose.foundation.text.input.internal;

import android.app.job.JobScheduler;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.widget.EditText;

/**
 * Static wrappers for newer text input and job scheduling APIs.
 */
public final class c {
    public static void o(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void m() {
    }

    public static GraphemeClusterSegmentFinder f(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder g(Object instance) {
        // Unchecked cast; a ClassCastException is thrown if instance is not a SegmentFinder.
        return (SegmentFinder) instance;
    }

    public static JobScheduler a(JobScheduler jobScheduler) {
        // Returns a scheduler whose jobs live in the given namespace, kept apart from the app's
        // other jobs.
        return jobScheduler.forNamespace("com.microsoft.clarity");
    }
}
