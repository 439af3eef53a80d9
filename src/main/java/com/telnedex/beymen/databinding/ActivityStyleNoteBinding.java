/*
 * Base binding for the style note screen, holding the nested toolbar binding and the note text
 * view.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStyleNoteBinding extends ViewDataBinding {
    public final ToolBarBinding toolbar;
    public final AppCompatTextView tvStyleNote;

    /**
     * toolbar is null when the layout has no toolbar view, since the subclass passes null then.
     */
    public ActivityStyleNoteBinding(Object obj, View view, ToolBarBinding toolbar, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.tvStyleNote = appCompatTextView;
    }
}
