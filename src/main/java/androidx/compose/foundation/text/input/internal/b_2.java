package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

/**
 * Static wrapper for a newer CursorAnchorInfo builder call.
 */
public final class b_2 {
    public static void q(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
