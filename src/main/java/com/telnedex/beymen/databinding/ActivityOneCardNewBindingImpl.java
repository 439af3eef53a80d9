/*
 * Concrete binding for the one-card layout: it maps the inflated view tree into 36 slots, keeps
 * three text views, and on each bind pass writes the same text value and font name into all three.
 * The constructor fills the slot array, hands slots 1 to 3 to the base class, clears their binding
 * tags and schedules the first pass with invalidateAll. Invalidation and execution share
 * mDirtyFlags under the object lock: invalidateAll sets a bit and requests a rebind, and
 * executeBindings snapshots and clears the flags before touching any view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.bindingAdapters.TextViewBindingAdaptersKt;

public class ActivityOneCardNewBindingImpl extends ActivityOneCardNewBinding {

    /**
     * Maps layout view ids to their slot in the bindings array, covering slots 4 to 35; slots 0 to
     * 3 are not listed here, so mapBindings fills them from the views' binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clOneCard, 4);
        sViewsWithIds.put(R.id.cvCardView, 5);
        sViewsWithIds.put(R.id.flCardView, 6);
        sViewsWithIds.put(R.id.ivOneCardLogo, 7);
        sViewsWithIds.put(R.id.tvCardBeige, 8);
        sViewsWithIds.put(R.id.llOneCardAmount, 9);
        sViewsWithIds.put(R.id.tvOneCardTitle, 10);
        sViewsWithIds.put(R.id.viewOneCardAmount, 11);
        sViewsWithIds.put(R.id.llOneCardRebateAmount, 12);
        sViewsWithIds.put(R.id.tvOneCardRebateTitle, 13);
        sViewsWithIds.put(R.id.viewOneCardRebateAmount, 14);
        sViewsWithIds.put(R.id.llOneCardTotalAmount, 15);
        sViewsWithIds.put(R.id.tvOneCardTotalTitle, 16);
        sViewsWithIds.put(R.id.tvOneCardOwnerName, 17);
        sViewsWithIds.put(R.id.tvOneCardNo, 18);
        sViewsWithIds.put(R.id.tvDeleteCard, 19);
        sViewsWithIds.put(R.id.ivOneCardQRCode, 20);
        sViewsWithIds.put(R.id.ivOneCardTime, 21);
        sViewsWithIds.put(R.id.tvOneCardQRCodeTime, 22);
        sViewsWithIds.put(R.id.clCurrentStatus, 23);
        sViewsWithIds.put(R.id.tvCurrentStatusTitle, 24);
        sViewsWithIds.put(R.id.viewCurrentStatus, 25);
        sViewsWithIds.put(R.id.tvBeigeCardTitle, 26);
        sViewsWithIds.put(R.id.tvBeigeCardAmount, 27);
        sViewsWithIds.put(R.id.viewBeigeCard, 28);
        sViewsWithIds.put(R.id.tvGoldCardTitle, 29);
        sViewsWithIds.put(R.id.tvGoldCardAmount, 30);
        sViewsWithIds.put(R.id.tvOneCardTargetDate, 31);
        sViewsWithIds.put(R.id.tvOneCardPointInfo, 32);
        sViewsWithIds.put(R.id.clOneCardAdvantage, 33);
        sViewsWithIds.put(R.id.tvOneCardAdvantageTitle, 34);
        sViewsWithIds.put(R.id.viewAdvantage, 35);
    }

    public ActivityOneCardNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count (indexes 0 to 35); no included layouts are declared, hence the
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private ActivityOneCardNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // the remaining bound views are only type-checked, they are not kept
        ConstraintLayout clCurrentStatus = (ConstraintLayout) bindings[23];
        ConstraintLayout clOneCard = (ConstraintLayout) bindings[4];
        ConstraintLayout clOneCardAdvantage = (ConstraintLayout) bindings[33];
        CardView cvCardView = (CardView) bindings[5];
        ConstraintLayout flCardView = (ConstraintLayout) bindings[6];
        AppCompatImageView ivOneCardLogo = (AppCompatImageView) bindings[7];
        AppCompatImageView ivOneCardQRCode = (AppCompatImageView) bindings[20];
        AppCompatImageView ivOneCardTime = (AppCompatImageView) bindings[21];
        LinearLayout llOneCardAmount = (LinearLayout) bindings[9];
        LinearLayout llOneCardRebateAmount = (LinearLayout) bindings[12];
        LinearLayout llOneCardTotalAmount = (LinearLayout) bindings[15];
        AppCompatTextView tvBeigeCardAmount = (AppCompatTextView) bindings[27];
        AppCompatTextView tvBeigeCardTitle = (AppCompatTextView) bindings[26];
        AppCompatTextView tvCardBeige = (AppCompatTextView) bindings[8];
        AppCompatTextView tvCurrentStatusTitle = (AppCompatTextView) bindings[24];
        AppCompatTextView tvDeleteCard = (AppCompatTextView) bindings[19];
        AppCompatTextView tvGoldCardAmount = (AppCompatTextView) bindings[30];
        AppCompatTextView tvGoldCardTitle = (AppCompatTextView) bindings[29];
        AppCompatTextView tvOneCardAdvantageTitle = (AppCompatTextView) bindings[34];
        AppCompatTextView tvOneCardNo = (AppCompatTextView) bindings[18];
        AppCompatTextView tvOneCardOwnerName = (AppCompatTextView) bindings[17];
        AppCompatTextView tvOneCardPointInfo = (AppCompatTextView) bindings[32];
        AppCompatTextView tvOneCardQRCodeTime = (AppCompatTextView) bindings[22];
        AppCompatTextView tvOneCardRebateTitle = (AppCompatTextView) bindings[13];
        AppCompatTextView tvOneCardTargetDate = (AppCompatTextView) bindings[31];
        AppCompatTextView tvOneCardTitle = (AppCompatTextView) bindings[10];
        AppCompatTextView tvOneCardTotalTitle = (AppCompatTextView) bindings[16];
        View viewAdvantage = (View) bindings[35];
        View viewBeigeCard = (View) bindings[28];
        View viewCurrentStatus = (View) bindings[25];
        View viewOneCardAmount = (View) bindings[11];
        View viewOneCardRebateAmount = (View) bindings[14];
        // Slots 0 to 3 were located through their binding tags, so those tags are cleared once the
        // views are held; bindings[0] is the root scroll view.
        this.firstText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Runs last so every field is set before the first bind pass is requested.
        invalidateAll();
    }

    /**
     * Sets bit 0x2 as the "invalidate all" flag, which falls inside the 0x3 mask that executeBindings() checks,
     * so a full rebind always reapplies the text and the font.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so the check
        // sees the flags either before a pass takes them or after it has reset them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and resets the flags in one locked step, so an invalidation arriving during this
        // pass sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingValString = null;

        // Bits 0x1 and 0x2 fall in the 0x3 mask; after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the font is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns the null Boolean into false, so this value is false on every pass.
        boolean bindingValBoolean1 = ViewDataBinding.safeUnbox((Boolean) null);
        if((dirtyFlags & 0x3L) != 0) {
            // Marks the chosen branch in the local copy only, 0x4 for false and 0x8 for true; with
            // false this sets 0x4.
            if(bindingValBoolean1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // With the false value from above, the else branch runs and the font name becomes
        // ttnorms_medium.
        if(bindingValBoolean1) {
            bindingValString = "ttnorms_demibold";
        }
        else {
            bindingValString = "ttnorms_medium";
        }
        }
        // Same 0x3 check as above, so views are written only when the font was recomputed; each
        // view gets its text first, then the font, and all three get identical values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdaptersKt.setTextOrEmpty(this.firstText, null);
            TextViewBindingAdaptersKt.setFont(this.firstText, bindingValString);
            TextViewBindingAdaptersKt.setTextOrEmpty(this.secondText, null);
            TextViewBindingAdaptersKt.setFont(this.secondText, bindingValString);
            TextViewBindingAdaptersKt.setTextOrEmpty(this.thirdText, null);
            TextViewBindingAdaptersKt.setFont(this.thirdText, bindingValString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any variableId, so the result does not tell callers whether the id belongs
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
