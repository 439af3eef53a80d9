/*
 * Binds the pre-owned product information layout by resolving its views once into an array and
 * handing each one, cast to its type, to the base binding's fields. The static map turns a view id
 * into its slot in that array, while slots 0 and 1 are filled from the root and llTop instead. The
 * layout declares no variables or observed fields, so after construction the dirty flags only move
 * between 1 after invalidateAll() and 0 after executeBindings(), and this class never updates a
 * view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

/**
 * Adds no state beyond the dirty flags; every view reference lives in a base class field set
 * through super.
 */
public class FragmentProductInformationPreOwnedBindingImpl extends FragmentProductInformationPreOwnedBinding  {

    /**
     * Maps a view id to its index in the array built by mapBindings, and a view whose id is absent
     * gets no slot. Indices 0 and 1 are left out because the root and llTop are found through
     * their layout tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Index 2 is an included layout, so the constructor wraps it with ToolBarBinding.bind
        // rather than casting it to a widget class.
        viewIdIndexMap.put(R.id.toolbar, 2);
        // Index 3 is wrapped in a new ReturnReasonImagesWarningLayoutBinding around its
        // LinearLayoutCompat, so the included layout's root must be that type or the cast fails.
        viewIdIndexMap.put(R.id.returnReasonMaxSizeWarningLayout, 3);
        viewIdIndexMap.put(R.id.nsvProductInformation, 4);
        viewIdIndexMap.put(R.id.clPreOwnedProcess, 5);
        viewIdIndexMap.put(R.id.preOwnedIv1, 6);
        viewIdIndexMap.put(R.id.preOwnedIv2, 7);
        viewIdIndexMap.put(R.id.preOwnedIv3, 8);
        viewIdIndexMap.put(R.id.viewSeperator, 9);
        viewIdIndexMap.put(R.id.tvPreOwnedInformationTitle, 10);
        viewIdIndexMap.put(R.id.preOwnedSeperatorView, 11);
        viewIdIndexMap.put(R.id.rlCategorySelectionDesc, 12);
        viewIdIndexMap.put(R.id.tvCategorySelectionDescription, 13);
        viewIdIndexMap.put(R.id.rvProductPropertiesDropDown, 14);
        viewIdIndexMap.put(R.id.llProductPropertiesContainer, 15);
        viewIdIndexMap.put(R.id.llTextInputView, 16);
        viewIdIndexMap.put(R.id.tvCategoryDescription, 17);
        viewIdIndexMap.put(R.id.rvProductAttributes, 18);
        viewIdIndexMap.put(R.id.textInputLayoutProductHeight, 19);
        viewIdIndexMap.put(R.id.etProductHeight, 20);
        viewIdIndexMap.put(R.id.tvAdditionAccessoriesTitle, 21);
        viewIdIndexMap.put(R.id.rvAdditionAccessories, 22);
        viewIdIndexMap.put(R.id.tvHeightDetailedInfo, 23);
        viewIdIndexMap.put(R.id.textInputLayoutProductWidth, 24);
        viewIdIndexMap.put(R.id.etProductWidth, 25);
        viewIdIndexMap.put(R.id.tvWidthDetailedInfo, 26);
        viewIdIndexMap.put(R.id.tvProductUsageNoteTitle, 27);
        viewIdIndexMap.put(R.id.etProductUsageNote, 28);
        viewIdIndexMap.put(R.id.tvRemainingChars, 29);
        viewIdIndexMap.put(R.id.tvPreOwnedInvoiceTitle, 30);
        viewIdIndexMap.put(R.id.ivInfoButton, 31);
        viewIdIndexMap.put(R.id.invoiceOption, 32);
        viewIdIndexMap.put(R.id.rdInvoiceNo, 33);
        viewIdIndexMap.put(R.id.rdOrderNo, 34);
        viewIdIndexMap.put(R.id.textInputLayoutOrderOrInvoiceNo, 35);
        viewIdIndexMap.put(R.id.etPreOwnedOrderOrInvoiceNo, 36);
        viewIdIndexMap.put(R.id.imagesSeperatorView, 37);
        viewIdIndexMap.put(R.id.tvSampleImageInfo, 38);
        viewIdIndexMap.put(R.id.rvDefaultImages, 39);
        viewIdIndexMap.put(R.id.rvReturnReasonImagesToUpload, 40);
        viewIdIndexMap.put(R.id.llReturnReasonUploadImage, 41);
        viewIdIndexMap.put(R.id.tvProductImagesFormatText, 42);
        viewIdIndexMap.put(R.id.tvProductImagesCountText, 43);
        viewIdIndexMap.put(R.id.tvPriceAndPaymentDetailTitle, 44);
        viewIdIndexMap.put(R.id.pricePaymentSeperatorView, 45);
        viewIdIndexMap.put(R.id.llPreOwnedPriceAndPaymentContainer, 46);
        viewIdIndexMap.put(R.id.tvPriceInformation, 47);
        viewIdIndexMap.put(R.id.textInputLayoutPrice, 48);
        viewIdIndexMap.put(R.id.etPreOwnedPrice, 49);
        viewIdIndexMap.put(R.id.llPriceDescContainer, 50);
        viewIdIndexMap.put(R.id.tvGiftCardPriceDesc, 51);
        viewIdIndexMap.put(R.id.tvIbanPriceDesc, 52);
        viewIdIndexMap.put(R.id.tvPaymentTypeSelectionInfo, 53);
        viewIdIndexMap.put(R.id.rvVoiceOptions, 54);
        viewIdIndexMap.put(R.id.textInputLayoutIban, 55);
        viewIdIndexMap.put(R.id.etPreOwnedIban, 56);
        viewIdIndexMap.put(R.id.textInputLayoutIbanName, 57);
        viewIdIndexMap.put(R.id.etPreOwnedIbanName, 58);
        viewIdIndexMap.put(R.id.btnNext, 59);
        viewIdIndexMap.put(R.id.appTextView3, 60);
        viewIdIndexMap.put(R.id.messageTextView, 61);
        viewIdIndexMap.put(R.id.valuePriceTextView, 62);
        viewIdIndexMap.put(R.id.moneyCardLayout, 63);
        viewIdIndexMap.put(R.id.moneyTransferLayout, 64);
    }
    /**
     * Starting at -1 sets every bit before the first pass. invalidateAll() later replaces it with 1.
     */
    public long pendingDirtyFlags = -1L;

    public FragmentProductInformationPreOwnedBindingImpl(DataBindingComponent component, View view) {
        // 65 is the array length, one slot for each index 0–64 used below. Adding a view with a
        // higher index needs this raised, or its slot falls outside the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 65, null, viewIdIndexMap));
    }

    // Receives the views looked up once from the layout and hands them to the base binding.
    private FragmentProductInformationPreOwnedBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. Each cast must
        // match the view type in the layout, or construction throws ClassCastException. Indices 2
        // and 3 are checked for null, so a layout without those includes gives null sub-bindings
        // instead of failing.
        super(component, view,
                (Button) bindings[59],
                (TextInputEditText) bindings[56],
                (TextInputEditText) bindings[58],
                (TextInputEditText) bindings[36],
                (TextInputEditText) bindings[49],
                (TextInputEditText) bindings[20],
                (EditText) bindings[28],
                (TextInputEditText) bindings[25],
                (RadioGroup) bindings[32],
                (AppCompatImageView) bindings[31],
                (LinearLayoutCompat) bindings[1],
                (LinearLayoutCompat) bindings[50],
                (ConstraintLayout) bindings[15],
                (LinearLayoutCompat) bindings[41],
                (NestedScrollView) bindings[4],
                (RadioButton) bindings[33],
                (RadioButton) bindings[34],
                bindings[3] != null ? new ReturnReasonImagesWarningLayoutBinding((LinearLayoutCompat) bindings[3]) : null,
                (RelativeLayout) bindings[12],
                (RecyclerView) bindings[22],
                (RecyclerView) bindings[39],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[14],
                (RecyclerView) bindings[40],
                (RecyclerView) bindings[54],
                (TextInputLayout) bindings[55],
                (TextInputLayout) bindings[57],
                (TextInputLayout) bindings[48],
                (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[24],
                bindings[2] != null ? ToolBarBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[21],
                (TextView) bindings[17],
                (TextView) bindings[13],
                (AppCompatTextView) bindings[51],
                (TextView) bindings[23],
                (AppCompatTextView) bindings[52],
                (TextView) bindings[53],
                (AppCompatTextView) bindings[47],
                (AppCompatTextView) bindings[43],
                (AppCompatTextView) bindings[42],
                (TextView) bindings[27],
                (TextView) bindings[29],
                (AppCompatTextView) bindings[38],
                (TextView) bindings[26],
                (AppCompatTextView) bindings[60],
                (TextView) bindings[61],
                (TextView) bindings[62],
                (View) bindings[63],
                (View) bindings[64]);
        // The root and llTop were found through their tags, and those tags are cleared now that
        // the views are held in fields.
        llTop.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        // invalidateAll() runs last so the flags are raised only after every field above has been assigned.
        invalidateAll();
    }

    /**
     * With nothing to evaluate, a binding pass only clears the flags, and the lock orders that
     * write with invalidateAll() on other threads.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingDirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings() and again after each
     * invalidateAll(), since invalidateAll() sets the flags to 1 and executeBindings() sets them
     * to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, but requestRebind() is called outside it, so the lock is
        // not held while the pass is scheduled.
        synchronized (this) {
            this.pendingDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a change notification never marks anything dirty,
     * and false tells the caller no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
