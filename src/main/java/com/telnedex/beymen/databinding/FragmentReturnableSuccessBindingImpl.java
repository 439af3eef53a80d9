/*
 * Maps the return success layout's views into the fields of its abstract parent and keeps the data
 * binding dirty-flag bookkeeping. At construction, mapBindings walks the view tree once and fills
 * a 38-slot array using sViewsWithIds. The three included layouts get their own bindings, and the
 * root is tagged with this binding. Setting the view model or invalidating marks bits in
 * mDirtyFlags and asks for a rebind, all under the object's lock.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;
import com.telnedex.beymen.ui.returnable.ReturnableSuccessViewModel;

/**
 * Binding of the return success layout. The layout has no binding expressions: every view is
 * found by id (slot 0 is the root) and the fragment and its observers fill them in code, so
 * executeBindings only clears the dirty flags.
 */
public class FragmentReturnableSuccessBindingImpl extends FragmentReturnableSuccessBinding {

    /**
     * Maps each view id to its position in the bindings array, 1 through 37, which the constructor
     * then casts by position, so a slot's widget type here and there must agree.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerText, 1);
        sViewsWithIds.put(R.id.alternativeDeliveryBinding, 2);
        sViewsWithIds.put(R.id.cargoInfoBinding, 3);
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.cargoLayout, 5);
        sViewsWithIds.put(R.id.textCargoCompany, 6);
        sViewsWithIds.put(R.id.textCargoDate, 7);
        sViewsWithIds.put(R.id.textCargoStatus, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.detailsLayout, 10);
        sViewsWithIds.put(R.id.middleLayout, 11);
        sViewsWithIds.put(R.id.textContinueShopping, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.toolbarBinding, 14);
        sViewsWithIds.put(R.id.titleView, 15);
        sViewsWithIds.put(R.id.messageView, 16);
        sViewsWithIds.put(R.id.orderNumberView, 17);
        sViewsWithIds.put(R.id.dateView, 18);
        sViewsWithIds.put(R.id.statusView, 19);
        sViewsWithIds.put(R.id.priceView, 20);
        sViewsWithIds.put(R.id.codeView, 21);
        sViewsWithIds.put(R.id.actionView, 22);
        sViewsWithIds.put(R.id.descriptionView, 23);
        sViewsWithIds.put(R.id.footerView, 24);
        sViewsWithIds.put(R.id.btnUploadInvoice, 25);
        sViewsWithIds.put(R.id.btnRemoveInvoice, 26);
        sViewsWithIds.put(R.id.successLayout, 27);
        sViewsWithIds.put(R.id.cargoNameView, 28);
        sViewsWithIds.put(R.id.btnComplete, 29);
        sViewsWithIds.put(R.id.tvInvoiceUploadInfo, 30);
        sViewsWithIds.put(R.id.invoiceLayout, 31);
        sViewsWithIds.put(R.id.invoiceInfoLayout, 32);
        sViewsWithIds.put(R.id.returnInfoLayout, 33);
        sViewsWithIds.put(R.id.llOrderItemsContainer, 34);
        sViewsWithIds.put(R.id.addressView, 35);
        sViewsWithIds.put(R.id.buttonsLayout, 36);
        sViewsWithIds.put(R.id.trackingLayout, 37);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 marks a new view model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReturnableSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument means mapBindings is given no included layouts to handle; the includes
        // come back as plain views and are bound in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private FragmentReturnableSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 14 are included layouts: each becomes its own binding when present and is
        // passed as null when the view was not found, while the other slots are cast to their
        // widget types.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , bindings[2] != null ? RowReturableAlternativeDeliveryBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? RowReturableCargoInfoBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (NestedScrollView) bindings[13]
            , bindings[14] != null ? ToolBarBinding.bind((View) bindings[14]) : null
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (Button) bindings[25]
            , (Button) bindings[26]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[28]
            , (Button) bindings[29]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[37]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Schedules a first pass, so the pending flags are cleared once the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are changed under the object's lock, since setters and invalidateAll may be called
        // from a thread other than the one that runs executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 43 is viewModel's id in the generated id table, as in the other bindings.
        if (variableId == 43) {
            setViewModel((ReturnableSuccessViewModel) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setViewModel(ReturnableSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only the view model bit is added, so an earlier pending invalidation stays set; for
            // example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero makes hasPendingBindings false until the next setter or
            // invalidation.
            mDirtyFlags = 0;
        }
    }
}
