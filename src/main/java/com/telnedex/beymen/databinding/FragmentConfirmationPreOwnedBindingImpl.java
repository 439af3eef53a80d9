/*
 * Locates every view of the pre-owned confirmation layout once, by id or by layout tag, and passes
 * them to the parent binding, which keeps them as fields. The layout binds no expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * a lock on this. Construction maps the views into a 47-slot array, clears their layout tags, tags
 * the root with this binding and requests a first rebind.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import com.telnedex.beymen.R;

public class FragmentConfirmationPreOwnedBindingImpl extends FragmentConfirmationPreOwnedBinding  {

    /**
     * Maps 45 view ids to slots 2 through 46; slot 0 holds the root and slot 1
     * clConfirmationPreOwned, and the constructor clears the tags of both.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_user_verification, 3);
        sViewsWithIds.put(R.id.clPreOwnedProcessSuccess, 4);
        sViewsWithIds.put(R.id.preOwnedIvSuccess1, 5);
        sViewsWithIds.put(R.id.preOwnedIvSuccess2, 6);
        sViewsWithIds.put(R.id.preOwnedIvSuccess3, 7);
        sViewsWithIds.put(R.id.btnContinueShopping, 8);
        sViewsWithIds.put(R.id.nsvConfirmation, 9);
        sViewsWithIds.put(R.id.clPreOwnedProcess, 10);
        sViewsWithIds.put(R.id.preOwnedIv1, 11);
        sViewsWithIds.put(R.id.preOwnedIv2, 12);
        sViewsWithIds.put(R.id.preOwnedIv3, 13);
        sViewsWithIds.put(R.id.viewSeperator, 14);
        sViewsWithIds.put(R.id.tvPreOwnedInformationTitle, 15);
        sViewsWithIds.put(R.id.preOwnedSeperatorView, 16);
        sViewsWithIds.put(R.id.llCustomerInfoContainer, 17);
        sViewsWithIds.put(R.id.tvResellerName, 18);
        sViewsWithIds.put(R.id.tvResellerSurname, 19);
        sViewsWithIds.put(R.id.tvResellerMail, 20);
        sViewsWithIds.put(R.id.tvResellerPhone, 21);
        sViewsWithIds.put(R.id.tvCitizenId, 22);
        sViewsWithIds.put(R.id.llBtnEditContainer, 23);
        sViewsWithIds.put(R.id.btnCustomerInfoEdit, 24);
        sViewsWithIds.put(R.id.tvPreOwnedProductInformationTitle, 25);
        sViewsWithIds.put(R.id.seperatorView, 26);
        sViewsWithIds.put(R.id.llProductInfoTitle, 27);
        sViewsWithIds.put(R.id.rvPreOwnedProductInfo, 28);
        sViewsWithIds.put(R.id.llProductImagesTitle, 29);
        sViewsWithIds.put(R.id.rvPreOwnedProductImages, 30);
        sViewsWithIds.put(R.id.llProductProperties, 31);
        sViewsWithIds.put(R.id.llProductPropertiesContainer, 32);
        sViewsWithIds.put(R.id.tvPreOwnedPrice, 33);
        sViewsWithIds.put(R.id.tvPaymentMethod, 34);
        sViewsWithIds.put(R.id.llNameSurnameContainer, 35);
        sViewsWithIds.put(R.id.tvNameSurname, 36);
        sViewsWithIds.put(R.id.llEditProductProperties, 37);
        sViewsWithIds.put(R.id.btnEditProductProperties, 38);
        sViewsWithIds.put(R.id.tvPreOwnedContractTitle, 39);
        sViewsWithIds.put(R.id.viewContractSeperator, 40);
        sViewsWithIds.put(R.id.llContract, 41);
        sViewsWithIds.put(R.id.cbContract, 42);
        sViewsWithIds.put(R.id.tvAgreementUrl, 43);
        sViewsWithIds.put(R.id.tvRebornLightingText, 44);
        sViewsWithIds.put(R.id.llLayoutCompat, 45);
        sViewsWithIds.put(R.id.btnNext, 46);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfirmationPreOwnedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 47 is the slot count, one past the highest index, 46, used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }
    private FragmentConfirmationPreOwnedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, so a layout change that gives a slot a
        // view of another type fails here with a ClassCastException; slots 2 and 3 hold the roots
        // of included layouts, bound through their own bind methods or left null when absent.
        super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[46]
            , (android.widget.CheckBox) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , bindings[3] != null ? com.telnedex.beymen.databinding.UserCheckCustomerVerificationBinding.bind((View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , bindings[2] != null ? com.telnedex.beymen.databinding.ToolBarBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the layout tags that mapBindings read; setRootTag then stores this binding on the
        // root view.
        this.clConfirmationPreOwned.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 marks a full rebind and is the only flag.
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
        // There is nothing to evaluate: a pass only clears the dirty flags, so views keep whatever
        // state screen code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
