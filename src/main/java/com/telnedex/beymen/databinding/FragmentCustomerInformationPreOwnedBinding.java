package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the pre-owned customer information layout's views, with no data variables.
 */
public abstract class FragmentCustomerInformationPreOwnedBinding extends ViewDataBinding {

    public final Button fragmentCustomerInformationBtnCancel;
    public final Button fragmentCustomerInformationBtnSubmit;
    public final TextInputEditText editTextCitizenId;
    public final LinearLayout containerLayoutEditText;
    public final LinearLayout linearLayoutTitle;
    public final LinearLayout linearLayoutContent;
    public final TextInputEditText editTextDate;
    public final TextInputEditText editTextEmail;
    public final NestedScrollView nestedScrollViewFragmentCustomerInformation;
    public final RelativeLayout containerLayoutCustomerInfo;
    public final RelativeLayout relativeLayoutContent;
    public final TextInputEditText editTextName;
    public final TextInputEditText editTextPhone;
    /**
     * The input layouts wrap the edit texts above; error text and hints are set on these, not on
     * the edit texts.
     */
    public final TextInputLayout pseudonymTextInputLayout;
    public final TextInputLayout textInputLayoutCitizenIdNumber;
    public final TextInputLayout textInputLayoutCreatingPasswordEmail;
    public final TextInputLayout textInputLayoutCreatingPasswordPhone;
    public final TextInputLayout textInputLayoutDate;
    /**
     * Included toolbar binding; it is null if the layout lacks the include.
     */
    public final ToolBarBinding toolbar;
    public final TextView tvReasonForCancellationInfoText;
    public final AppCompatTextView btErrorText;
    public final AppCompatTextView contentTitle;
    public final TextView tvReasonForCancellationSubtitle;
    /**
     * Fields keep the constructor's parameter order, which the generated subclass must match when
     * passing views.
     */
    public final TextView tvReasonForCancellationTitleCount;


    public FragmentCustomerInformationPreOwnedBinding(Object _bindingComponent, View _root
        , Button fragmentCustomerInformationBtnCancel, Button fragmentCustomerInformationBtnSubmit
        , TextInputEditText editTextCitizenId, LinearLayout containerLayoutEditText
        , LinearLayout linearLayoutTitle, LinearLayout linearLayoutContent
        , TextInputEditText editTextDate, TextInputEditText editTextEmail
        , NestedScrollView nestedScrollViewFragmentCustomerInformation
        , RelativeLayout containerLayoutCustomerInfo, RelativeLayout relativeLayoutContent
        , TextInputEditText editTextName, TextInputEditText editTextPhone
        , TextInputLayout pseudonymTextInputLayout, TextInputLayout textInputLayoutCitizenIdNumber
        , TextInputLayout textInputLayoutCreatingPasswordEmail
        , TextInputLayout textInputLayoutCreatingPasswordPhone, TextInputLayout textInputLayoutDate
        , ToolBarBinding toolbar, TextView tvReasonForCancellationInfoText
        , AppCompatTextView btErrorText, AppCompatTextView contentTitle
        , TextView tvReasonForCancellationSubtitle, TextView tvReasonForCancellationTitleCount
    ) {
        // 0 local fields are observed, so no observable ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.fragmentCustomerInformationBtnCancel = fragmentCustomerInformationBtnCancel;
        this.fragmentCustomerInformationBtnSubmit = fragmentCustomerInformationBtnSubmit;
        this.editTextCitizenId = editTextCitizenId;
        this.containerLayoutEditText = containerLayoutEditText;
        this.linearLayoutTitle = linearLayoutTitle;
        this.linearLayoutContent = linearLayoutContent;
        this.editTextDate = editTextDate;
        this.editTextEmail = editTextEmail;
        this.nestedScrollViewFragmentCustomerInformation = nestedScrollViewFragmentCustomerInformation;
        this.containerLayoutCustomerInfo = containerLayoutCustomerInfo;
        this.relativeLayoutContent = relativeLayoutContent;
        this.editTextName = editTextName;
        this.editTextPhone = editTextPhone;
        this.pseudonymTextInputLayout = pseudonymTextInputLayout;
        this.textInputLayoutCitizenIdNumber = textInputLayoutCitizenIdNumber;
        this.textInputLayoutCreatingPasswordEmail = textInputLayoutCreatingPasswordEmail;
        this.textInputLayoutCreatingPasswordPhone = textInputLayoutCreatingPasswordPhone;
        this.textInputLayoutDate = textInputLayoutDate;
        this.toolbar = toolbar;
        this.tvReasonForCancellationInfoText = tvReasonForCancellationInfoText;
        this.btErrorText = btErrorText;
        this.contentTitle = contentTitle;
        this.tvReasonForCancellationSubtitle = tvReasonForCancellationSubtitle;
        this.tvReasonForCancellationTitleCount = tvReasonForCancellationTitleCount;
    }

}
