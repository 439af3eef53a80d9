/*
 * Binds the address form layout to the fields of AddressFormActivity and wires click handling, in
 * the ButterKnife style. The constructor finds each view by id under source and casts it to the
 * field's type; a missing view or a wrong type throws. Five clickable views also get a
 * DebouncingOnClickListener that routes to registerButtonOnClick. unbind reverses all of this: it
 * nulls every bound field, detaches the five listeners and drops its own references, and it may be
 * called only once.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

public class AddressFormActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  public AddressFormActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The activity's own fields are
   * nulled before that step, so they cannot be used for it.
   */
  public View rdIndividualView;
  public View rdCorporateView;
  public View ivLocationView;
  public View submitDeleteAddressView;
  public View submitAddAddressView;

  /**
   * source is the root view that is searched. Each quoted description names the field, and the
   * method where there is one, in the error thrown when a view is missing or of the wrong type.
   */
  public AddressFormActivity_ViewBinding(final AddressFormActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one reference is cast into the field, remembered for
    // unbind and given a listener.
    View view;
    target.addressDescription = Utils.findRequiredViewAsType(source, R.id.addressDescription,"field 'addressDescription'", EditText.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName,"field 'addressName'", EditText.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.addressPhone,"field 'addressPhone'", EditText.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.addressAddress,"field 'addressAddress'", EditText.class);
    target.addressTaxOfficeLayout = Utils.findRequiredViewAsType(source, R.id.addressTaxOfficeLayout,"field 'addressTaxOfficeLayout'", TextInputLayout.class);
    target.addressTaxNumberLayout = Utils.findRequiredViewAsType(source, R.id.addressTaxNumberLayout,"field 'addressTaxNumberLayout'", TextInputLayout.class);
    target.addressCitizenIDLayout = Utils.findRequiredViewAsType(source, R.id.addressCitizenIDLayout,"field 'addressCitizenIDLayout'", TextInputLayout.class);
    target.addressPhoneLayout = Utils.findRequiredViewAsType(source, R.id.addressPhoneLayout,"field 'addressPhoneLayout'", TextInputLayout.class);
    target.addressNameLayout = Utils.findRequiredViewAsType(source, R.id.addressNameLayout,"field 'addressNameLayout'", TextInputLayout.class);
    target.addressEmailLayout = Utils.findRequiredViewAsType(source, R.id.addressEmailLayout,"field 'addressEmailLayout'", TextInputLayout.class);
    target.addressAddressLayout = Utils.findRequiredViewAsType(source, R.id.addressAddressLayout,"field 'addressAddressLayout'", TextInputLayout.class);
    target.addressDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.addressDescriptionLayout,"field 'addressDescriptionLayout'", TextInputLayout.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.taxLayout,"field 'taxLayout'", LinearLayout.class);
    target.tcknLayout = Utils.findRequiredViewAsType(source, R.id.tcknLayout,"field 'tcknLayout'", LinearLayout.class);
    target.voiceOption = Utils.findRequiredViewAsType(source, R.id.voiceOption,"field 'voiceOption'", RadioGroup.class);
    // Field and id names differ here: addressTaxNo is read from R.id.addressTaxNumber.
    target.addressTaxNo = Utils.findRequiredViewAsType(source, R.id.addressTaxNumber,"field 'addressTaxNo'", EditText.class);
    target.addressTaxOffice = Utils.findRequiredViewAsType(source, R.id.addressTaxOffice,"field 'addressTaxOffice'", EditText.class);
    target.addressCitizenID = Utils.findRequiredViewAsType(source, R.id.addressCitizenID,"field 'addressCitizenID'", EditText.class);
    target.addressEmail = Utils.findRequiredViewAsType(source, R.id.addressEmail,"field 'addressEmail'", EditText.class);
    // findRequiredView followed by castView is used, rather than findRequiredViewAsType, because
    // the plain View is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rdIndividual,"field 'rdIndividual' and method 'registerButtonOnClick'");
    target.rdIndividual = Utils.castView(view, R.id.rdIndividual,"field 'rdIndividual'", RadioButton.class);
    rdIndividualView = view;
    // A DebouncingOnClickListener ignores a click that follows another too closely, so a fast
    // double tap reaches registerButtonOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five views call the same registerButtonOnClick. It receives the clicked view, which
        // tells it which one fired.
        target.registerButtonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdCorporate,"field 'rdCorporate' and method 'registerButtonOnClick'");
    target.rdCorporate = Utils.castView(view, R.id.rdCorporate,"field 'rdCorporate'", RadioButton.class);
    rdCorporateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerButtonOnClick(clickedView);
      }
    });
    // The city, district and neighborhood buttons get no listener from this binding; only their
    // fields are set.
    target.citySelectorButton = Utils.findRequiredViewAsType(source, R.id.citySelectorButton,"field 'citySelectorButton'", Button.class);
    target.districtSelectorButton = Utils.findRequiredViewAsType(source, R.id.districtSelectorButton,"field 'districtSelectorButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.ivLocation,"field 'ivLocation' and method 'registerButtonOnClick'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation,"field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerButtonOnClick(clickedView);
      }
    });
    target.neighborhoodSelectorButton = Utils.findRequiredViewAsType(source, R.id.neighborhoodSelectorButton,"field 'neighborhoodSelectorButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.submitDeleteAddress,"field 'submitDeleteAddress' and method 'registerButtonOnClick'");
    target.submitDeleteAddress = Utils.castView(view, R.id.submitDeleteAddress,"field 'submitDeleteAddress'", Button.class);
    submitDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerButtonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAddAddress,"field 'submitAddAddress' and method 'registerButtonOnClick'");
    target.submitAddAddress = Utils.castView(view, R.id.submitAddAddress,"field 'submitAddAddress'", Button.class);
    submitAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerButtonOnClick(clickedView);
      }
    });
    target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tvInformationTitle,"field 'tvInformationTitle'", TextView.class);
    target.textViewInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.textViewInvoiceInfo,"field 'textViewInvoiceInfo'", TextView.class);
    target.textViewInvoiceType = Utils.findRequiredViewAsType(source, R.id.textViewInvoiceType,"field 'textViewInvoiceType'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local so the field can be nulled first, while the fields of the activity are
    // still reachable.
    AddressFormActivity target = this.target;
    // Calling unbind a second time throws here instead of trying to clear views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the binding put into the activity.
    target.addressDescription = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.addressTaxOfficeLayout = null;
    target.addressTaxNumberLayout = null;
    target.addressCitizenIDLayout = null;
    target.addressPhoneLayout = null;
    target.addressNameLayout = null;
    target.addressEmailLayout = null;
    target.addressAddressLayout = null;
    target.addressDescriptionLayout = null;
    target.taxLayout = null;
    target.tcknLayout = null;
    target.voiceOption = null;
    target.addressTaxNo = null;
    target.addressTaxOffice = null;
    target.addressCitizenID = null;
    target.addressEmail = null;
    target.rdIndividual = null;
    target.rdCorporate = null;
    target.citySelectorButton = null;
    target.districtSelectorButton = null;
    target.ivLocation = null;
    target.neighborhoodSelectorButton = null;
    target.submitDeleteAddress = null;
    target.submitAddAddress = null;
    target.tvInformationTitle = null;
    target.textViewInvoiceInfo = null;
    target.textViewInvoiceType = null;

    // Each listener holds the activity through the target captured in the constructor, so removing
    // it breaks that link from the view back to the activity.
    rdIndividualView.setOnClickListener(null);
    rdIndividualView = null;
    rdCorporateView.setOnClickListener(null);
    rdCorporateView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    submitDeleteAddressView.setOnClickListener(null);
    submitDeleteAddressView = null;
    submitAddAddressView.setOnClickListener(null);
    submitAddAddressView = null;
  }
}
