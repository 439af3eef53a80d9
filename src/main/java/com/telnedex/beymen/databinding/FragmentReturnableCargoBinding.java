/*
 * Declares the typed view fields of the returnable cargo screen and a view model slot, all but the
 * model filled once through the constructor. A subclass supplies the views and setViewModel, and
 * the single observed-field slot given to the base class is the one its subclass uses to watch a
 * LiveData.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.ui.returnable.ReturnableTypeViewModel;

public abstract class FragmentReturnableCargoBinding extends ViewDataBinding {
    public final AppCompatTextView addNewAddressText;
    public final LinearLayout addressInfoLayout;
    public final LinearLayout addressLayout;
    public final AppCompatTextView addressTitleText;
    /**
     * Holds the bound included layout rather than a view, and the implementation passes null when
     * that include is absent.
     */
    public final RowReturableAlternativeDeliveryBinding alternativeDeliveryBinding;
    public final TextView cargoCompanyText;
    public final RelativeLayout cargoInfoLayout;
    public final TextView changeAddressText;
    public final TextView hintText;
    public final ImageView logoImage;
    public final TextView selectCargoText;
    public final AppCompatTextView selectedAddressText;
    public final ToolBarBinding toolbarBinding;
    /**
     * Not final and not set by the constructor, so it is null until setViewModel runs.
     */
    public ReturnableTypeViewModel viewModel;

    public FragmentReturnableCargoBinding(Object bindingComponent, View root, RowReturableAlternativeDeliveryBinding alternativeDeliveryBinding,
            ImageView logoImage, LinearLayout addressLayout, LinearLayout addressInfoLayout, RelativeLayout cargoInfoLayout,
            ToolBarBinding toolbarBinding, AppCompatTextView addNewAddressText, AppCompatTextView addressTitleText, AppCompatTextView selectedAddressText,
            TextView changeAddressText, TextView hintText, TextView selectCargoText, TextView cargoCompanyText) {
        // The 1 reserves one observed-field slot, which the implementation uses as id 0 for the
        // cargo company LiveData.
        super(bindingComponent, root, 1);
        this.alternativeDeliveryBinding = alternativeDeliveryBinding;
        this.logoImage = logoImage;
        this.addressLayout = addressLayout;
        this.addressInfoLayout = addressInfoLayout;
        this.cargoInfoLayout = cargoInfoLayout;
        this.toolbarBinding = toolbarBinding;
        this.addNewAddressText = addNewAddressText;
        this.addressTitleText = addressTitleText;
        this.selectedAddressText = selectedAddressText;
        this.changeAddressText = changeAddressText;
        this.hintText = hintText;
        this.selectCargoText = selectCargoText;
        this.cargoCompanyText = cargoCompanyText;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind so the views pick
     * it up.
     */
    public abstract void setViewModel(ReturnableTypeViewModel viewModel);
}
