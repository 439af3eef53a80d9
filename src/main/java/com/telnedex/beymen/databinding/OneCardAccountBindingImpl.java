/*
 * Turns an inflated view tree into typed view references for the account screen and keeps one
 * included layout in step with this binding. The constructor has mapBindings fill a 97-slot array.
 * It passes almost every slot to the superclass constructor, wraps slot 2 as a ToolBarBinding and
 * takes slot 3 as the included FragmentOneCardNewBinding. No view values are set here:
 * executeBindings only clears this binding's dirty bits and runs the include. Dirty state lives in
 * mDirtyFlags, which is read and written under the object's lock. Invalidation, pending checks and
 * the lifecycle owner are all forwarded to the include.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class OneCardAccountBindingImpl extends OneCardAccountBinding  {

    /**
     * Describes the single included layout: it sits inside the view at slot 1, and its binding
     * goes into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0, 1 and 3 are not listed: the
     * constructor still reads slots 0 and 1, and slot 3 comes from sIncludes.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set so the first dirty check reports pending work before invalidateAll() narrows it
     * to bit 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // 97 is the slot count, covering indexes 0 through 96. It must equal the size passed to
        // mapBindings, or the highest slots below, up to 96, would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(97);
        String[] layoutNames = new String[]{"fragment_one_card_new"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{R.layout.fragment_one_card_new};
        // Index 1 in each table is the slot of the parent view. The three arrays run in parallel,
        // so layoutNames[0], indexes[0] and layoutIds[0] all describe the same include.
        sIncludes.layouts[1] = layoutNames;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is not cast to a view field; the constructor wraps it with ToolBarBinding.bind
        // instead. Each number here is the index the constructor reads: for example, the id mapped
        // to 96 is later read as (TextView) bindings[96].
        sViewsWithIds.put(R.id.accountToolBar, 2);
        sViewsWithIds.put(R.id.llLoyalityCard, 4);
        sViewsWithIds.put(R.id.tvOneCardAccount, 5);
        sViewsWithIds.put(R.id.rlLoyaltyCard, 6);
        sViewsWithIds.put(R.id.tvOneCardUserName, 7);
        sViewsWithIds.put(R.id.ivQrCode, 8);
        sViewsWithIds.put(R.id.llCardNumber, 9);
        sViewsWithIds.put(R.id.tvOneCardPointInfo, 10);
        sViewsWithIds.put(R.id.tvOneCardPoint, 11);
        sViewsWithIds.put(R.id.tvReturnPoint, 12);
        sViewsWithIds.put(R.id.rvHistory, 13);
        sViewsWithIds.put(R.id.tvSegmentTitle, 14);
        sViewsWithIds.put(R.id.tvSegmentSubtitle, 15);
        sViewsWithIds.put(R.id.llJumpState, 16);
        sViewsWithIds.put(R.id.tvSegmentJumpStateDateText, 17);
        sViewsWithIds.put(R.id.llClubLoyaltySegmentContainer, 18);
        sViewsWithIds.put(R.id.viewSegmentContainerC, 19);
        sViewsWithIds.put(R.id.viewGrayContainerC, 20);
        sViewsWithIds.put(R.id.viewBlackContainerC, 21);
        sViewsWithIds.put(R.id.imageFirstC, 22);
        sViewsWithIds.put(R.id.tvImageFirstTextC, 23);
        sViewsWithIds.put(R.id.tvClassicSegmentValue, 24);
        sViewsWithIds.put(R.id.imageSecondC, 25);
        sViewsWithIds.put(R.id.tvImageSecondTextC, 26);
        sViewsWithIds.put(R.id.tvPremiumSegmentValue, 27);
        sViewsWithIds.put(R.id.llStatusC, 28);
        sViewsWithIds.put(R.id.linearLayout2, 29);
        sViewsWithIds.put(R.id.tvTotalSpendTextC, 30);
        sViewsWithIds.put(R.id.tvTotalSpentValueC, 31);
        sViewsWithIds.put(R.id.tvTotalEarnedTextC, 32);
        sViewsWithIds.put(R.id.tvTotalEarnedValueC, 33);
        sViewsWithIds.put(R.id.llOneCardSegmentContainer, 34);
        sViewsWithIds.put(R.id.viewSegmentContainer, 35);
        sViewsWithIds.put(R.id.viewGrayContainer, 36);
        sViewsWithIds.put(R.id.viewBlackContainer, 37);
        sViewsWithIds.put(R.id.imageFirst, 38);
        sViewsWithIds.put(R.id.tvImageFirstText, 39);
        sViewsWithIds.put(R.id.tvImageFirstTextSecond, 40);
        sViewsWithIds.put(R.id.imageSecond, 41);
        sViewsWithIds.put(R.id.tvImageSecondText, 42);
        sViewsWithIds.put(R.id.tvImageSecondTextSecond, 43);
        sViewsWithIds.put(R.id.imageThird, 44);
        sViewsWithIds.put(R.id.tvImageThirdText, 45);
        sViewsWithIds.put(R.id.tvImageThirdTextSecond, 46);
        sViewsWithIds.put(R.id.imageFour, 47);
        sViewsWithIds.put(R.id.tvImageFourText, 48);
        sViewsWithIds.put(R.id.tvImageFourTextSecond, 49);
        sViewsWithIds.put(R.id.imageFive, 50);
        sViewsWithIds.put(R.id.tvImageFiveText, 51);
        sViewsWithIds.put(R.id.tvImageFiveTextSecond, 52);
        sViewsWithIds.put(R.id.llStatus, 53);
        sViewsWithIds.put(R.id.tvTotalEarnedText, 54);
        sViewsWithIds.put(R.id.imgInfo, 55);
        sViewsWithIds.put(R.id.tvTotalEarnedValue, 56);
        sViewsWithIds.put(R.id.tvTotalSpendText, 57);
        sViewsWithIds.put(R.id.tvTotalSpentValue, 58);
        sViewsWithIds.put(R.id.llProtection, 59);
        sViewsWithIds.put(R.id.tvProtectionStatusText, 60);
        sViewsWithIds.put(R.id.tvProtectionStatusValue, 61);
        sViewsWithIds.put(R.id.llPrivileges, 62);
        sViewsWithIds.put(R.id.tvPrivileges, 63);
        sViewsWithIds.put(R.id.llLimit, 64);
        sViewsWithIds.put(R.id.twLimit, 65);
        sViewsWithIds.put(R.id.twFirstName, 66);
        sViewsWithIds.put(R.id.twSecondName, 67);
        sViewsWithIds.put(R.id.twDateLimit, 68);
        sViewsWithIds.put(R.id.twFirstLimit, 69);
        sViewsWithIds.put(R.id.twSecondLimit, 70);
        sViewsWithIds.put(R.id.twPointRatio, 71);
        sViewsWithIds.put(R.id.twFirstPointRatio, 72);
        sViewsWithIds.put(R.id.twSecondPointRatio, 73);
        sViewsWithIds.put(R.id.llPointEarningCampaignProducts, 74);
        sViewsWithIds.put(R.id.twPointEarningCampaignProducts, 75);
        sViewsWithIds.put(R.id.twFirstPointEarningCampaign, 76);
        sViewsWithIds.put(R.id.twSecondPointEarningCampaign, 77);
        sViewsWithIds.put(R.id.llPointInfo, 78);
        sViewsWithIds.put(R.id.twRowName, 79);
        sViewsWithIds.put(R.id.twFirstPointInfo, 80);
        sViewsWithIds.put(R.id.twSecondPointInfo, 81);
        sViewsWithIds.put(R.id.rvPrivileges, 82);
        sViewsWithIds.put(R.id.layoutAllSegments, 83);
        sViewsWithIds.put(R.id.llOneCardEkstre, 84);
        sViewsWithIds.put(R.id.tvOneCardEkstre, 85);
        sViewsWithIds.put(R.id.llEkstre, 86);
        sViewsWithIds.put(R.id.tvEkstre, 87);
        sViewsWithIds.put(R.id.btnEkstre, 88);
        sViewsWithIds.put(R.id.img4, 89);
        sViewsWithIds.put(R.id.tvLoyaltyAvailableBalance, 90);
        sViewsWithIds.put(R.id.img1, 91);
        sViewsWithIds.put(R.id.tvAvailableBalance, 92);
        sViewsWithIds.put(R.id.img2, 93);
        sViewsWithIds.put(R.id.tvCustomerRelationShip, 94);
        sViewsWithIds.put(R.id.img3, 95);
        sViewsWithIds.put(R.id.tvKdv, 96);
    }

    public OneCardAccountBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and returns the views indexed by slot; the private
        // constructor below casts each one to its type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 97, sIncludes, sViewsWithIds));
    }

    private OneCardAccountBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments must follow the parameter order of OneCardAccountBinding's constructor, not
        // the slot order. Two slots of the same type swapped would compile and silently bind the
        // wrong views, and a slot of the wrong type throws ClassCastException at its cast. A
        // missing slot 2 yields a null toolbar rather than an exception.
        super(component, view,
                bindings[2] != null ? ToolBarBinding.bind((View) bindings[2]) : null,
                (AppCompatButton) bindings[88],
                (ImageView) bindings[38], (ImageView) bindings[22], (ImageView) bindings[50], (ImageView) bindings[47],
                (ImageView) bindings[41], (ImageView) bindings[25], (ImageView) bindings[44], (ImageView) bindings[91],
                (ImageView) bindings[93], (ImageView) bindings[95], (ImageView) bindings[89], (ImageView) bindings[55],
                (ImageView) bindings[8],
                (LinearLayout) bindings[83], (LinearLayout) bindings[18], (LinearLayout) bindings[86],
                (LinearLayout) bindings[16], (LinearLayout) bindings[4], (LinearLayout) bindings[84],
                (LinearLayout) bindings[34], (LinearLayout) bindings[74], (LinearLayout) bindings[78],
                (LinearLayout) bindings[59],
                (FragmentOneCardNewBinding) bindings[3], (RelativeLayout) bindings[6], (LinearLayout) bindings[0],
                (RecyclerView) bindings[13], (RecyclerView) bindings[82],
                (TextView) bindings[92], (TextView) bindings[24], (TextView) bindings[94], (TextView) bindings[87],
                (TextView) bindings[39], (TextView) bindings[23], (TextView) bindings[40], (TextView) bindings[51],
                (TextView) bindings[52], (TextView) bindings[48], (TextView) bindings[49], (TextView) bindings[42],
                (TextView) bindings[26], (TextView) bindings[43], (TextView) bindings[45], (TextView) bindings[46],
                (TextView) bindings[96], (TextView) bindings[90], (TextView) bindings[5], (TextView) bindings[85],
                (TextView) bindings[11],
                (AppCompatTextView) bindings[7],
                (TextView) bindings[27], (TextView) bindings[60], (TextView) bindings[61], (TextView) bindings[12],
                (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[54],
                (TextView) bindings[56], (TextView) bindings[33], (TextView) bindings[57], (TextView) bindings[30],
                (TextView) bindings[58], (TextView) bindings[31], (TextView) bindings[68], (TextView) bindings[69],
                (TextView) bindings[66], (TextView) bindings[76], (TextView) bindings[80], (TextView) bindings[72],
                (TextView) bindings[71], (TextView) bindings[70], (TextView) bindings[67], (TextView) bindings[77],
                (TextView) bindings[81], (TextView) bindings[73],
                (View) bindings[37], (View) bindings[36], (View) bindings[20],
                (ConstraintLayout) bindings[35]);
        // Views that have ids but are not kept as binding fields
        LinearLayout linearLayout2 = (LinearLayout) bindings[29];
        LinearLayout llCardNumber = (LinearLayout) bindings[9];
        LinearLayout llLimit = (LinearLayout) bindings[64];
        LinearLayout llPrivileges = (LinearLayout) bindings[62];
        LinearLayout llStatus = (LinearLayout) bindings[53];
        ConstraintLayout llStatusC = (ConstraintLayout) bindings[28];
        TextView tvOneCardPointInfo = (TextView) bindings[10];
        TextView tvPrivileges = (TextView) bindings[63];
        TextView tvTotalEarnedTextC = (TextView) bindings[32];
        TextView twLimit = (TextView) bindings[65];
        TextView twPointEarningCampaignProducts = (TextView) bindings[75];
        TextView twRowName = (TextView) bindings[79];
        View viewBlackContainerC = (View) bindings[21];
        ConstraintLayout viewSegmentContainerC = (ConstraintLayout) bindings[19];
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers the include as contained by this binding, so its rebind requests run through
        // this binding. This step is skipped when the include slot was not found.
        if (this.cardNewBinding != null) {
            setContainedBinding(this.cardNewBinding);
        }
        // Clears the tag that mapBindings matched on the root layout, as was already done for the
        // view at slot 1.
        this.rootLayout.setTag(null);

        // r() attaches this binding to the root view, and it must run before invalidateAll() so that the first
        // rebind has a target.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Takes no values from the dirty bits: any set bit only leads to this call. The call zeroes
     * the flags under the lock, then lets executeBindingsOn run the include's own pending
     * bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // This assumes the include is present; a null cardNewBinding throws here and in hasPendingBindings(), invalidateAll()
        // and q().
        executeBindingsOn(this.cardNewBinding);

    }

    /**
     * Returns true while any own bit is set or while the include still has pending work. Own bits
     * come from the initial -1, from invalidateAll's 2, or from a child change's 1. For example,
     * own flags of 0 with the include still dirty return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.cardNewBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the flags with 2 rather than OR-ing them, so a pending bit 1 is dropped but the
     * value stays non-zero. The include is invalidated before requestRebind so that the scheduled
     * executeBindings finds it dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.cardNewBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local field 0 is treated as the include and cast to its binding type. Any other local id
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeCardNewBinding((FragmentOneCardNewBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 marks a change. It ORs in bit 1, so flags of 0 become 1 and flags of 2
     * become 3, and returns true so that a rebind is requested. Any other property id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeCardNewBinding(FragmentOneCardNewBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Passes the same owner to the include, so observers inside it follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.cardNewBinding.setLifecycleOwner(owner);
    }

    /**
     * Returns true for every id and does not store the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
