/*
 * Gives the success-screen fragment typed access to its views. A subclass resolves them and passes
 * each one through the constructor, which copies it into the field of the same name. The base
 * binding is told there are no observed fields, so any live updates must come from what the
 * subclass does in its own binding pass.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.ui.returnable.ReturnableSuccessViewModel;

/**
 * Holds the return success screen's views plus the included toolbar, alternative delivery and
 * cargo info bindings. All are fixed at construction; only viewModel changes. The views after
 * footerView are the invoice upload, item/button/tracking areas that the fragment and its
 * observers use.
 */
public abstract class FragmentReturnableSuccessBinding extends ViewDataBinding {
    /**
     * The fields from here through toolbarBinding are declared in alphabetical order, and the ones
     * after it follow the constructor's parameter order.
     */
    public final TextView actionView;
    /**
     * Holds the bound included layout rather than a view, and the included row's own views are
     * reached through this object's fields.
     */
    public final RowReturableAlternativeDeliveryBinding alternativeDeliveryBinding;
    public final RowReturableCargoInfoBinding cargoInfoBinding;
    public final LinearLayoutCompat cargoLayout;
    public final AppCompatTextView codeView;
    public final LinearLayout containerLayout;
    public final LinearLayoutCompat contentLayout;
    public final TextView dateView;
    public final TextView descriptionView;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView footerView;
    public final AppCompatTextView headerText;
    public final TextView messageView;
    public final LinearLayout middleLayout;
    public final TextView orderNumberView;
    public final AppCompatTextView priceView;
    public final NestedScrollView scrollView;
    public final AppCompatTextView statusView;
    public final LinearLayout textCargoCompany;
    public final LinearLayout textCargoDate;
    public final LinearLayoutCompat textCargoStatus;
    public final LinearLayout textContinueShopping;
    public final TextView titleView;
    /**
     * The toolbar's views are reached through this sub-binding, not through fields here.
     */
    public final ToolBarBinding toolbarBinding;
    public final Button btnUploadInvoice;
    public final Button btnRemoveInvoice;
    public final LinearLayout successLayout;
    public final TextView cargoNameView;
    public final Button btnComplete;
    public final TextView tvInvoiceUploadInfo;
    public final LinearLayout invoiceLayout;
    public final LinearLayout invoiceInfoLayout;
    public final LinearLayout returnInfoLayout;
    public final LinearLayout llOrderItemsContainer;
    public final TextView addressView;
    public final LinearLayout buttonsLayout;
    public final LinearLayout trackingLayout;
    /**
     * Not final and never set by the constructor, so it is null until a subclass's setViewModel
     * stores a model.
     */
    public ReturnableSuccessViewModel viewModel;

    /**
     * Parameter order differs from field order, and a subclass must match it exactly. Two views of
     * the same type swapped in the call still compile but land in each other's fields.
     */
    public FragmentReturnableSuccessBinding(Object bindingComponent, View root, AppCompatTextView headerText,
            RowReturableAlternativeDeliveryBinding alternativeDeliveryBinding, RowReturableCargoInfoBinding cargoInfoBinding, LinearLayout containerLayout,
            LinearLayoutCompat cargoLayout, LinearLayout textCargoCompany, LinearLayout textCargoDate, LinearLayoutCompat textCargoStatus,
            LinearLayoutCompat contentLayout, LinearLayout detailsLayout, LinearLayout middleLayout, LinearLayout textContinueShopping, NestedScrollView scrollView,
            ToolBarBinding toolbarBinding, TextView titleView, TextView messageView, TextView orderNumberView, TextView dateView,
            AppCompatTextView statusView, AppCompatTextView priceView, AppCompatTextView codeView, TextView actionView,
            TextView descriptionView, AppCompatTextView footerView,
            Button btnUploadInvoice,
            Button btnRemoveInvoice,
            LinearLayout successLayout,
            TextView cargoNameView,
            Button btnComplete,
            TextView tvInvoiceUploadInfo,
            LinearLayout invoiceLayout,
            LinearLayout invoiceInfoLayout,
            LinearLayout returnInfoLayout,
            LinearLayout llOrderItemsContainer,
            TextView addressView,
            LinearLayout buttonsLayout,
            LinearLayout trackingLayout) {
        // The 0 registers no observed fields, unlike the cargo binding's 1, so this class itself
        // never watches a LiveData.
        super(bindingComponent, root, 0);
        // Each assignment copies a parameter into the same-named field, and no view is checked for
        // null here.
        this.headerText = headerText;
        this.alternativeDeliveryBinding = alternativeDeliveryBinding;
        this.cargoInfoBinding = cargoInfoBinding;
        this.containerLayout = containerLayout;
        this.cargoLayout = cargoLayout;
        this.textCargoCompany = textCargoCompany;
        this.textCargoDate = textCargoDate;
        this.textCargoStatus = textCargoStatus;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.middleLayout = middleLayout;
        this.textContinueShopping = textContinueShopping;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.messageView = messageView;
        this.orderNumberView = orderNumberView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.priceView = priceView;
        this.codeView = codeView;
        this.actionView = actionView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.btnUploadInvoice = btnUploadInvoice;
        this.btnRemoveInvoice = btnRemoveInvoice;
        this.successLayout = successLayout;
        this.cargoNameView = cargoNameView;
        this.btnComplete = btnComplete;
        this.tvInvoiceUploadInfo = tvInvoiceUploadInfo;
        this.invoiceLayout = invoiceLayout;
        this.invoiceInfoLayout = invoiceInfoLayout;
        this.returnInfoLayout = returnInfoLayout;
        this.llOrderItemsContainer = llOrderItemsContainer;
        this.addressView = addressView;
        this.buttonsLayout = buttonsLayout;
        this.trackingLayout = trackingLayout;
    }

    /**
     * Unlike the fields above, the model can be replaced at any time, and an implementation
     * decides how a new model reaches the views.
     */
    public abstract void setViewModel(ReturnableSuccessViewModel viewModel);
}
