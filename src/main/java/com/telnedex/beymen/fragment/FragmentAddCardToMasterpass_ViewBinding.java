/*
 * Binds the add-card fragment's views to its fields and routes clicks on the info text and the add
 * button to infoClicked and addClicked. The constructor does all lookups at once and keeps the two
 * clickable views so unbind can detach their listeners. unbind then nulls every bound field and
 * the target, and allows only one call.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

public class FragmentAddCardToMasterpass_ViewBinding implements Unbinder {
    public FragmentAddCardToMasterpass target;
    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    public View infoView;
    public View addView;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type; the quoted
     * string names the field in that error.
     */
    public FragmentAddCardToMasterpass_ViewBinding(final FragmentAddCardToMasterpass target, View source) {
        this.target = target;
        target.nameOnCardET = Utils.findRequiredViewAsType(source, R.id.nameOnCardET, "field 'nameOnCardET'", TextInputEditText.class);
        target.expireDateET = Utils.findRequiredViewAsType(source, R.id.expireDateET, "field 'expireDateET'", EditText.class);
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.number, "field 'cardNo'", MasterPassEditText.class);
        target.cardCVC = Utils.findRequiredViewAsType(source, R.id.cvc, "field 'cardCVC'", MasterPassEditText.class);
        target.textInputLayoutNameOnCard = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNameOnCard, "field 'textInputLayoutNameOnCard'", TextInputLayout.class);
        target.textInputLayoutCardNo = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCardNo, "field 'textInputLayoutCardNo'", TextInputLayout.class);
        target.textInputLayoutExpireDate = Utils.findRequiredViewAsType(source, R.id.textInputLayoutExpireDate, "field 'textInputLayoutExpireDate'", TextInputLayout.class);
        target.textInputLayoutCvv = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCvv, "field 'textInputLayoutCvv'", TextInputLayout.class);
        target.scrollViewCC = Utils.findRequiredViewAsType(source, R.id.scrollViewCC, "field 'scrollViewCC'", ScrollView.class);
        // One lookup serves both the field and the click listener, so the message names both.
        View view =
                Utils.findRequiredView(source, R.id.tvMasterpassInfo, "field 'tvMasterpassInfo' and method 'infoClicked'");
        target.tvMasterpassInfo = Utils.castView(view, R.id.tvMasterpassInfo, "field 'tvMasterpassInfo'", TextView.class);
        infoView = view;
        // DebouncingOnClickListener drops a click that arrives before a posted main-thread task
        // re-enables clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.infoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddToMasterpass, "field 'btnAddToMasterpass' and method 'addClicked'");
        target.btnAddToMasterpass = Utils.castView(view, R.id.btnAddToMasterpass, "field 'btnAddToMasterpass'", Button.class);
        addView = view;
        // Same debounced routing for the add button into addClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.addClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        FragmentAddCardToMasterpass target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of touching already-nulled
        // views.
        this.target = null;
        target.nameOnCardET = null;
        target.expireDateET = null;
        target.cardNo = null;
        target.cardCVC = null;
        target.textInputLayoutNameOnCard = null;
        target.textInputLayoutCardNo = null;
        target.textInputLayoutExpireDate = null;
        target.textInputLayoutCvv = null;
        target.scrollViewCC = null;
        target.tvMasterpassInfo = null;
        target.btnAddToMasterpass = null;
        // Detaching listeners stops later clicks from calling into the fragment after its views
        // are released.
        infoView.setOnClickListener(null);
        infoView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
