/*
 * Cancel listener that picks its action from an int tag. With tag 0 it clears the selection state
 * held by a TextFieldSelectionManager. Any other tag cancels a coroutine Job.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRangeKt;

import kotlinx.coroutines.Job;

public final class d implements android.os.CancellationSignal.OnCancelListener {
    /**
     * Tag 0 needs b to be a TextFieldSelectionManager or null. Every other tag needs b to be a
     * non-null Job, or the cast or call fails.
     */
    public final int a;
    public final Object b;

    public d(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.a) {
            case 0:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.b;
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.getState$foundation();
                    if (legacyTextFieldState != null) {
                        // Both f and g get a collapsed range at offset 0. Each is skipped
                        // separately when the state is null.
                        legacyTextFieldState.f(TextRangeKt.TextRange(0));
                    }
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.getState$foundation();
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.g(TextRangeKt.TextRange(0));
                    }
                }
                return;
            default:
                ((Job) this.b).cancel(null);
                return;
        }
    }
}
