/*
 * Writes a Content item's title into the title text view. setContent stores the content and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings, run after either setter, reads the title
 * and hands it to setTextOrEmpty; the WebView is only held here, never filled. The dirty field
 * starts at 0 and the constructor requests no rebind, so nothing is drawn until one of the two
 * setters runs.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnedex.beymen.R;
import com.telnedex.beymen.model.responses.productDetail.productV2.Content;
import com.telnedex.beymen.utils.bindingAdapters.TextViewBindingAdaptersKt;

public class ItemSellerContentBindingImpl extends ItemSellerContentBinding  {

    /**
     * No id is given slot 1 in this table; the ids here start at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlContentInfo, 2);
        sViewsWithIds.put(R.id.viewDeliveryRefund, 3);
        sViewsWithIds.put(R.id.wvContentItem, 4);
    }

    /**
     * Takes the title and web views ready-made and maps nothing from the root itself.
     */
    public ItemSellerContentBindingImpl(Object bindingComponent, View root, AppCompatTextView tvContentTitle, WebView wvContentItem) {
        super(bindingComponent, root, tvContentTitle, wvContentItem);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit, which the 0x3 mask in
                // executeBindings also accepts.
                mDirtyFlags = 0x2L;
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
    public final void setContent(Content content) {
        this.mContent = content;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, and notifyPropertyChanged(6) then tells
            // listeners which property changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared together under the lock, so a concurrent setContent is bound on
            // the next pass rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Content content = mContent;
        String contentTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Null content leaves contentTitle null; for example, setContent(null) followed by
                // a rebind passes null to the adapter.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either dirty bit, so invalidateAll alone rewrites the current title.
            TextViewBindingAdaptersKt.setTextOrEmpty(this.tvContentTitle, contentTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
