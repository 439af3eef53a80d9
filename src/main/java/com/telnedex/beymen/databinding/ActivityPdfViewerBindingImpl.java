/*
 * Concrete binding for the PDF viewer layout that maps three slots, keeps the renderer view, and
 * wraps the toolbar view in its own ToolBarBinding. The layout has no binding expressions, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;
import com.rajat.pdfviewer.PdfRendererView;

public class ActivityPdfViewerBindingImpl extends ActivityPdfViewerBinding {

    /**
     * Maps the toolbar id to slot 1 and the renderer id to slot 2; slot 0, the root, comes from
     * its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pdfView, 2);
    }

    public ActivityPdfViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityPdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound as an included layout only when that view exists; otherwise the toolbar
        // field is null.
        super(bindingComponent, root
            , (PdfRendererView) bindings[2]
            , (bindings[1] != null) ? ToolBarBinding.bind((View) bindings[1]) : null
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding; invalidateAll then marks one
        // pending pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it forces one bind pass, and executeBindings() just clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass reduces to resetting the flags that hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
