/*
 * Binding subclass whose executeBindings evaluates fixed expressions over null values instead of
 * the stored name and e-mail fields, then writes the results to the name and e-mail views.
 * invalidateAll sets bit 0x8. A pass copies and clears the bits under the lock, derives branch
 * bits 0x10 to 0x200 from the isEmpty checks, and writes a view only when that view's mask
 * matched.
 */
package com.telnedex.beymen.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileUserInfoBindingImpl extends ProfileUserInfoBinding  {

    public long dirtyFlags;

    public ProfileUserInfoBindingImpl(Object bindingComponent, View view, TextView nameView, TextView emailView) {
        super(bindingComponent, view, nameView, emailView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The bound expressions are null constants, so every isEmpty check sees null.
        long emailViewDirty = dirtyFlags & 0xbL;
        boolean eitherPartIsEmpty = false;
        java.lang.String emailViewText = null;
        boolean firstPartIsEmpty;
        // With bit 0x8 from invalidateAll, both masks 0xb and 0xc match. isEmpty(null) is then
        // true, so bit 0x80 is set, marking the empty branch.
        if (emailViewDirty != 0) {
            firstPartIsEmpty = TextUtils.isEmpty(null);
            if (emailViewDirty != 0) {
                if (firstPartIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            firstPartIsEmpty = false;
        }
        long nameViewDirty = dirtyFlags & 0xcL;
        boolean nameViewTextIsEmpty;
        if (nameViewDirty != 0) {
            nameViewTextIsEmpty = TextUtils.isEmpty(null);
            if (nameViewDirty != 0) {
                dirtyFlags |= nameViewTextIsEmpty ? 0x20L : 0x10L;
            }
        } else {
            nameViewTextIsEmpty = false;
        }
        // Bit 0x40 is set only on the non-empty branch, which a null input never takes, so this
        // value stays false after a full invalidate.
        boolean secondPartIsEmpty = (dirtyFlags & 0x40L) != 0 ? TextUtils.isEmpty(null) : false;
        // On a full invalidate nameViewTextIsEmpty is true, so the name view receives the empty
        // string.
        java.lang.String nameViewText = (dirtyFlags & 0xcL) != 0 && nameViewTextIsEmpty ? "" : null;
        long partsDirty = dirtyFlags & 0xbL;
        if (partsDirty != 0) {
            // firstPartIsEmpty is true on a full invalidate, so eitherPartIsEmpty is true, bit
            // 0x200 is set and 0x100 stays clear.
            eitherPartIsEmpty = firstPartIsEmpty ? true : secondPartIsEmpty;
            if (partsDirty != 0) {
                if (eitherPartIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Only the 0x100 branch yields this literal; with 0x200 set the value is null.
        java.lang.String joinedParts = (dirtyFlags & 0x100L) != 0 ? "null null" : null;
        long emailViewTextDirty = dirtyFlags & 0xbL;
        if (emailViewTextDirty != 0) {
            // Trace for dirtyFlags 0x8: eitherPartIsEmpty is true, so emailViewText becomes "" and
            // the e-mail view is cleared.
            emailViewText = eitherPartIsEmpty ? "" : joinedParts;
        }
        // A view is written only when its mask matched, so a pass with no bits set changes
        // nothing. A full invalidate after the parent's setters have run replaces their text with
        // the empty string.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameViewText);
        }
        if (emailViewTextDirty != 0) {
            TextViewBindingAdapter.setText(this.emailView, emailViewText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
