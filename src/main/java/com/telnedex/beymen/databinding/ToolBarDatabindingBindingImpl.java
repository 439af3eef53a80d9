/*
 * Binds the toolbar layout through data binding, where every layout expression is a constant: each
 * of the twelve visibility expressions unboxes a null Boolean, and each click listener and text is
 * null. Construction maps seventeen slots, binds the included cart icon, clears view tags and
 * calls invalidateAll, so the first pass sets each listed view's visibility from that unboxed
 * value and clears its listener or text. dirtyFlags has one input bit per binding step, 0x1
 * through 0x400000, plus the full-invalidate bit 0x800000 and branch bits at 0x1000000 and above
 * that record each visibility choice.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnedex.beymen.R;

public class ToolBarDatabindingBindingImpl extends ToolBarDatabindingBinding  {

    /**
     * Only the three views that have ids but no bound expression are listed, at slots 14 to 16;
     * the views passed to the constructor come from lower slots.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 0x800000 is set by invalidateAll and appears in every mask in executeBindings, so that
     * bit alone triggers every step.
     */
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.flCartItemIcon, 14);
        viewIndexMap.put(R.id.rlToolBarBackground, 15);
        viewIndexMap.put(R.id.llToolbarMenu, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; since 0x800000 is in every mask, nothing more is
                // needed for a full pass.
                this.dirtyFlags = 0x800000L;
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
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For dirtyFlags 0x20 alone, only tvClose3D's visibility is recomputed and set, and every
        // other view is left as it is.
        long tvClose3DDirty = dirtyFlags & 0x800020L;
        int tvClose3DVisibility;
        if (tvClose3DDirty != 0) {
            // safeUnbox returns false for a null Boolean, so visible is false and the view becomes
            // GONE; every block below works the same way.
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (tvClose3DDirty != 0) {
                // Records the branch taken in one of two bits reserved for this view, the larger
                // one for visible.
                dirtyFlags |= visible ? 137438953472L : 68719476736L;
            }
            tvClose3DVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            // With the mask clear this default is never applied, because the matching
            // setVisibility call below tests the same mask.
            tvClose3DVisibility = View.VISIBLE;
        }
        // Bit 0x80 or a full invalidate recomputes the title's visibility; its text uses bit 0x1
        // separately.
        long textTitleActivityDirty = dirtyFlags & 0x800080L;
        int textTitleActivityVisibility;
        if (textTitleActivityDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (textTitleActivityDirty != 0) {
                dirtyFlags |= visible ? 34359738368L : 17179869184L;
            }
            textTitleActivityVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            textTitleActivityVisibility = View.VISIBLE;
        }
        long ivShareDirty = dirtyFlags & 0x800200L;
        int ivShareVisibility;
        if (ivShareDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivShareDirty != 0) {
                dirtyFlags |= visible ? 549755813888L : 274877906944L;
            }
            ivShareVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivShareVisibility = View.VISIBLE;
        }
        long ivMainLogoDirty = dirtyFlags & 0x800800L;
        int ivMainLogoVisibility;
        if (ivMainLogoDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivMainLogoDirty != 0) {
                dirtyFlags |= visible ? 8589934592L : 4294967296L;
            }
            ivMainLogoVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivMainLogoVisibility = View.VISIBLE;
        }
        long ivEditCartDirty = dirtyFlags & 0x801000L;
        int ivEditCartVisibility;
        if (ivEditCartDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivEditCartDirty != 0) {
                dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
            }
            ivEditCartVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivEditCartVisibility = View.VISIBLE;
        }
        long productCountDirty = dirtyFlags & 0x802000L;
        int productCountVisibility;
        if (productCountDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (productCountDirty != 0) {
                dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
            }
            productCountVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            productCountVisibility = View.VISIBLE;
        }
        // The back button's visibility step uses bit 0x8000, and its listener step uses 0x40.
        long ivToolbarBackDirty = dirtyFlags & 0x808000L;
        int ivToolbarBackVisibility;
        if (ivToolbarBackDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivToolbarBackDirty != 0) {
                dirtyFlags |= visible ? 134217728L : 67108864L;
            }
            ivToolbarBackVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivToolbarBackVisibility = View.VISIBLE;
        }
        long ivSearchDirty = dirtyFlags & 0x810000L;
        int ivSearchVisibility;
        if (ivSearchDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivSearchDirty != 0) {
                dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
            }
            ivSearchVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivSearchVisibility = View.VISIBLE;
        }
        // toolbarPopUp is a Button; its visibility uses bit 0x20000 and its listener 0x100.
        long toolbarPopUpDirty = dirtyFlags & 0x820000L;
        int toolbarPopUpVisibility;
        if (toolbarPopUpDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (toolbarPopUpDirty != 0) {
                dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
            }
            toolbarPopUpVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            toolbarPopUpVisibility = View.VISIBLE;
        }
        long ivToolbarMenuIconDirty = dirtyFlags & 0x880000L;
        int ivToolbarMenuIconVisibility;
        if (ivToolbarMenuIconDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivToolbarMenuIconDirty != 0) {
                dirtyFlags |= visible ? 33554432L : 16777216L;
            }
            ivToolbarMenuIconVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivToolbarMenuIconVisibility = View.VISIBLE;
        }
        // 0xa00000 is the full-invalidate bit plus 0x200000, the input bit for
        // ivEditCartComplete's visibility.
        long ivEditCartCompleteDirty = dirtyFlags & 0xa00000L;
        int ivEditCartCompleteVisibility;
        if (ivEditCartCompleteDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (ivEditCartCompleteDirty != 0) {
                dirtyFlags |= visible ? 2147483648L : 1073741824L;
            }
            ivEditCartCompleteVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            ivEditCartCompleteVisibility = View.VISIBLE;
        }
        // Likewise, 0xc00000 combines 0x800000 with 0x400000 for tvScrollToTop.
        long tvScrollToTopDirty = dirtyFlags & 0xc00000L;
        int tvScrollToTopVisibility;
        if (tvScrollToTopDirty != 0) {
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (tvScrollToTopDirty != 0) {
                dirtyFlags |= visible ? 536870912L : 268435456L;
            }
            tvScrollToTopVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            tvScrollToTopVisibility = View.VISIBLE;
        }
        // A view's listener step and visibility step use different input bits, for example
        // 0x100000 and 0x1000 for ivEditCart, so either can be refreshed alone.
        if ((dirtyFlags & 0x900000L) != 0) {
            // Passing null removes any click listener set earlier on ivEditCart.
            this.ivEditCart.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x801000L) != 0) {
            this.ivEditCart.setVisibility(ivEditCartVisibility);
        }
        if ((dirtyFlags & 0x800010L) != 0) {
            this.ivEditCartComplete.setOnClickListener(null);
        }
        if ((dirtyFlags & 0xa00000L) != 0) {
            this.ivEditCartComplete.setVisibility(ivEditCartCompleteVisibility);
        }
        if ((dirtyFlags & 0x800800L) != 0) {
            this.ivMainLogo.setVisibility(ivMainLogoVisibility);
        }
        if ((dirtyFlags & 0x800002L) != 0) {
            this.ivSearch.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x810000L) != 0) {
            this.ivSearch.setVisibility(ivSearchVisibility);
        }
        if ((dirtyFlags & 0x840000L) != 0) {
            this.ivShare.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x800200L) != 0) {
            this.ivShare.setVisibility(ivShareVisibility);
        }
        if ((dirtyFlags & 0x800040L) != 0) {
            this.ivToolbarBack.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x808000L) != 0) {
            this.ivToolbarBack.setVisibility(ivToolbarBackVisibility);
        }
        if ((dirtyFlags & 0x804000L) != 0) {
            this.ivToolbarMenuIcon.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x880000L) != 0) {
            this.ivToolbarMenuIcon.setVisibility(ivToolbarMenuIconVisibility);
        }
        if ((dirtyFlags & 0x800004L) != 0) {
            // TextViewBindingAdapter.setText with null clears productCount's text, so after a full
            // pass the count is empty and, with visible false, hidden.
            TextViewBindingAdapter.setText(this.productCount, null);
        }
        if ((dirtyFlags & 0x802000L) != 0) {
            this.productCount.setVisibility(productCountVisibility);
        }
        if ((dirtyFlags & 0x800001L) != 0) {
            TextViewBindingAdapter.setText(this.textTitleActivity, null);
        }
        if ((dirtyFlags & 0x800080L) != 0) {
            this.textTitleActivity.setVisibility(textTitleActivityVisibility);
        }
        if ((dirtyFlags & 0x800100L) != 0) {
            this.toolbarPopUp.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x820000L) != 0) {
            this.toolbarPopUp.setVisibility(toolbarPopUpVisibility);
        }
        if ((dirtyFlags & 0x800008L) != 0) {
            this.tvClose3D.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x800020L) != 0) {
            this.tvClose3D.setVisibility(tvClose3DVisibility);
        }
        if ((dirtyFlags & 0x800400L) != 0) {
            this.tvScrollToTop.setOnClickListener(null);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            this.tvScrollToTop.setVisibility(tvScrollToTopVisibility);
        }
    }

    /**
     * Maps the inflated toolbar into its slots and hands the views to the constructor below.
     */
    public ToolBarDatabindingBindingImpl(DataBindingComponent component, View view) {
        // 17 is the slot count, indices 0 to 16, which covers the highest slot, 16, in
        // viewIndexMap.
        this(component, view, mapBindings(component, view, 17, null, viewIndexMap));
    }

    private ToolBarDatabindingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root Toolbar. Each cast must match the view the layout puts in that slot,
        // or construction fails with ClassCastException.
        this(component, view, (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[1],
                (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[5], (Button) bindings[4], (Toolbar) bindings[0],
                (TextView) bindings[9], (TextView) bindings[8]);
        // The cart icon include is bound only when present, and the result is not kept.
        if (bindings[14] != null) {
            CartIconItemCountBinding.bind((View) bindings[14]);
        }
        // Set after the chained constructor returns; invalidateAll below then narrows it to
        // 0x800000.
        dirtyFlags = -1L;
        ivEditCart.setTag(null);
        ivEditCartComplete.setTag(null);
        ivMainLogo.setTag(null);
        ivSearch.setTag(null);
        ivShare.setTag(null);
        ivToolbarBack.setTag(null);
        ivToolbarMenuIcon.setTag(null);
        ((LinearLayout) bindings[16]).setTag(null);
        productCount.setTag(null);
        textTitleActivity.setTag(null);
        toolbarPopUp.setTag(null);
        toolbar.setTag(null);
        tvClose3D.setTag(null);
        tvScrollToTop.setTag(null);
        // Links the root view to this binding.
        setRootTag(view);
        // Schedules the first full pass, which applies every visibility, listener and text step.
        invalidateAll();
    }

    public ToolBarDatabindingBindingImpl(Object bindingComponent, View view, ImageView ivEditCart,
            ImageView ivEditCartComplete, ImageView ivMainLogo, ImageView ivSearch, ImageView ivShare,
            ImageView ivToolbarBack, ImageView ivToolbarMenuIcon, TextView productCount, TextView textTitleActivity,
            Button toolbarPopUp, Toolbar toolbar, TextView tvClose3D, TextView tvScrollToTop) {
        // Passes the thirteen views to the parent, whose fields executeBindings reads. No mapping
        // happens here, so callers must pass views they have already found.
        super(bindingComponent, view, ivEditCart, ivEditCartComplete, ivMainLogo, ivSearch, ivShare, ivToolbarBack,
                ivToolbarMenuIcon, productCount, textTitleActivity, toolbarPopUp, toolbar, tvClose3D, tvScrollToTop);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every expression of this layout is a constant, so there is nothing to set.
        return true;
    }
}
