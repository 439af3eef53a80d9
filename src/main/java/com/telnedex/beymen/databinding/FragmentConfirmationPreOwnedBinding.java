/*
 * Holds final references to the views of a pre-owned confirmation layout, so screen code can reach
 * them without looking views up. A subclass finds the views and passes them to the constructor,
 * which only stores them. Two fields, rlUserVerification and toolbar, hold bindings of included
 * layouts rather than views, and the 0 passed to the parent constructor means no observable fields
 * are tracked.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract: locating views, tagging and rebinding are left to a subclass such as
 * FragmentConfirmationPreOwnedBindingImpl.
 */
public abstract class FragmentConfirmationPreOwnedBinding extends ViewDataBinding {


    public final Button btnContinueShopping;
    public final Button btnCustomerInfoEdit;
    public final Button btnEditProductProperties;
    public final Button btnNext;
    public final CheckBox cbContract;
    public final LinearLayoutCompat clConfirmationPreOwned;
    public final NestedScrollView nsvConfirmation;
    /**
     * Binding of an included layout; FragmentConfirmationPreOwnedBindingImpl passes null for it,
     * and for toolbar, when the included view was not found, so callers should check before use.
     */
    public final UserCheckCustomerVerificationBinding rlUserVerification;
    public final RecyclerView rvPreOwnedProductImages;
    public final RecyclerView rvPreOwnedProductInfo;
    public final ToolBarBinding toolbar;
    public final AppCompatTextView tvAgreementUrl;
    public final AppCompatTextView tvCitizenId;
    public final AppCompatTextView tvNameSurname;
    public final AppCompatTextView tvPaymentMethod;
    public final AppCompatTextView tvPreOwnedPrice;
    public final AppCompatTextView tvRebornLightingText;
    public final AppCompatTextView tvResellerMail;
    public final AppCompatTextView tvResellerName;
    public final AppCompatTextView tvResellerPhone;
    public final AppCompatTextView tvResellerSurname;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this order;
     * several neighbours share a type, such as the four Buttons, and a swap would still compile
     * but point fields at the wrong views.
     */
    public FragmentConfirmationPreOwnedBinding(Object _bindingComponent, View _root
        , Button btnContinueShopping, Button btnCustomerInfoEdit, Button btnEditProductProperties
        , Button btnNext, CheckBox cbContract, LinearLayoutCompat clConfirmationPreOwned
        , NestedScrollView nsvConfirmation, UserCheckCustomerVerificationBinding rlUserVerification
        , RecyclerView rvPreOwnedProductImages, RecyclerView rvPreOwnedProductInfo
        , ToolBarBinding toolbar, AppCompatTextView tvAgreementUrl, AppCompatTextView tvCitizenId
        , AppCompatTextView tvNameSurname, AppCompatTextView tvPaymentMethod, AppCompatTextView tvPreOwnedPrice
        , AppCompatTextView tvRebornLightingText, AppCompatTextView tvResellerMail, AppCompatTextView tvResellerName
        , AppCompatTextView tvResellerPhone, AppCompatTextView tvResellerSurname
    ) {
        // The third argument is the number of local observable fields the parent tracks; with 0,
        // no field change is ever observed.
        super(_bindingComponent, _root, 0);
        this.btnContinueShopping = btnContinueShopping;
        this.btnCustomerInfoEdit = btnCustomerInfoEdit;
        this.btnEditProductProperties = btnEditProductProperties;
        this.btnNext = btnNext;
        this.cbContract = cbContract;
        this.clConfirmationPreOwned = clConfirmationPreOwned;
        this.nsvConfirmation = nsvConfirmation;
        this.rlUserVerification = rlUserVerification;
        this.rvPreOwnedProductImages = rvPreOwnedProductImages;
        this.rvPreOwnedProductInfo = rvPreOwnedProductInfo;
        this.toolbar = toolbar;
        this.tvAgreementUrl = tvAgreementUrl;
        this.tvCitizenId = tvCitizenId;
        this.tvNameSurname = tvNameSurname;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvPreOwnedPrice = tvPreOwnedPrice;
        this.tvRebornLightingText = tvRebornLightingText;
        this.tvResellerMail = tvResellerMail;
        this.tvResellerName = tvResellerName;
        this.tvResellerPhone = tvResellerPhone;
        this.tvResellerSurname = tvResellerSurname;
    }

}
