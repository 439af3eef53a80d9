/*
 * Abstract binding for an address entry form. It holds direct references to the form's selector
 * buttons, radio buttons, text inputs with their layouts, scroll container and an included warning
 * binding. A static inflate goes through DataBindingUtil so that the layout's concrete binding is
 * created. Subclasses pass every view through the single constructor, which stores each one and
 * registers no observable local fields.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddAddressBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Filled from the view with id addressDescriptionET.
   */
  public final TextInputEditText addressDescriptionEditText;

  /**
   * Filled from the view with id addressET.
   */
  public final TextInputEditText addressEditText;

  /**
   * Filled from the view whose id is btnNext, not from an id matching this name.
   */
  public final Button addressSelectButton;

  /**
   * The city, district and neighborhood selectors are all exposed as plain Buttons, so a caller
   * tells them apart only by field.
   */
  public final Button citySelectorButton;

  public final Button districtSelectorButton;

  public final TextInputEditText emailAddAddressET;

  public final View headerLineView;

  public final TextView invoiceAddressText;

  public final ImageView ivLocation;

  public final LinearLayout llNextContainer;

  public final TextInputEditText nameSurnameET;

  public final Button neighborhoodSelectorButton;

  public final TextInputEditText phoneET;

  /**
   * Together with rdIndividual, this button sits inside a radio group that has no field of its
   * own.
   */
  public final RadioButton rdCorporate;

  public final RadioButton rdIndividual;

  /**
   * Binding of an included layout; null when that include was not found in the tree.
   */
  public final RegisteredAccountWarningLayoutBinding registeredAccountArea;

  /**
   * Scrolling container that holds the form fields.
   */
  public final ScrollView sVAddAddress;

  public final Button submitDeleteAddress;

  public final TextInputEditText taxLocationET;

  public final TextInputEditText taxNoET;

  public final TextInputEditText tcIdentiferET;

  public final TextInputLayout textInputLayoutAddress;

  public final TextInputLayout textInputLayoutEmailAddress;

  public final TextInputLayout textInputLayoutLocation;

  public final TextInputLayout textInputLayoutNameSurname;

  public final TextInputLayout textInputLayoutPhone;

  public final TextInputLayout textInputLayoutTC;

  public final TextInputLayout textInputLayoutTaxNo;

  public final TextInputLayout textInputLayoutaddressDesc;

  public final TextView tvInformationTitle;

  public final TextView tvNeighborhoodTitle;

  /**
   * Eight TextInputEditText, eight TextInputLayout and five Button parameters share types. Passing
   * two of them in swapped order still compiles and silently wires the wrong views, so callers
   * must keep exactly this order.
   */
  public FragmentAddAddressBinding(Object _bindingComponent, View _root,
      TextInputEditText addressDescriptionEditText, TextInputEditText addressEditText,
      Button addressSelectButton, Button citySelectorButton, Button districtSelectorButton,
      TextInputEditText emailAddAddressET, View headerLineView, TextView invoiceAddressText,
      ImageView ivLocation, LinearLayout llNextContainer, TextInputEditText nameSurnameET,
      Button neighborhoodSelectorButton, TextInputEditText phoneET, RadioButton rdCorporate,
      RadioButton rdIndividual, RegisteredAccountWarningLayoutBinding registeredAccountArea,
      ScrollView sVAddAddress, Button submitDeleteAddress, TextInputEditText taxLocationET,
      TextInputEditText taxNoET, TextInputEditText tcIdentiferET,
      TextInputLayout textInputLayoutAddress, TextInputLayout textInputLayoutEmailAddress,
      TextInputLayout textInputLayoutLocation, TextInputLayout textInputLayoutNameSurname,
      TextInputLayout textInputLayoutPhone, TextInputLayout textInputLayoutTC,
      TextInputLayout textInputLayoutTaxNo, TextInputLayout textInputLayoutaddressDesc,
      TextView tvInformationTitle, TextView tvNeighborhoodTitle) {
    // Zero local fields: nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.addressDescriptionEditText = addressDescriptionEditText;
    this.addressEditText = addressEditText;
    this.addressSelectButton = addressSelectButton;
    this.citySelectorButton = citySelectorButton;
    this.districtSelectorButton = districtSelectorButton;
    this.emailAddAddressET = emailAddAddressET;
    this.headerLineView = headerLineView;
    this.invoiceAddressText = invoiceAddressText;
    this.ivLocation = ivLocation;
    this.llNextContainer = llNextContainer;
    this.nameSurnameET = nameSurnameET;
    this.neighborhoodSelectorButton = neighborhoodSelectorButton;
    this.phoneET = phoneET;
    this.rdCorporate = rdCorporate;
    this.rdIndividual = rdIndividual;
    this.registeredAccountArea = registeredAccountArea;
    this.sVAddAddress = sVAddAddress;
    this.submitDeleteAddress = submitDeleteAddress;
    this.taxLocationET = taxLocationET;
    this.taxNoET = taxNoET;
    this.tcIdentiferET = tcIdentiferET;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.textInputLayoutEmailAddress = textInputLayoutEmailAddress;
    this.textInputLayoutLocation = textInputLayoutLocation;
    this.textInputLayoutNameSurname = textInputLayoutNameSurname;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutTC = textInputLayoutTC;
    this.textInputLayoutTaxNo = textInputLayoutTaxNo;
    this.textInputLayoutaddressDesc = textInputLayoutaddressDesc;
    this.tvInformationTitle = tvInformationTitle;
    this.tvNeighborhoodTitle = tvNeighborhoodTitle;
  }

  /**
   * Inflates the fragment_add_address layout through DataBindingUtil, which creates the binding
   * registered for that layout. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  public static FragmentAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_add_address, root, attachToRoot);
  }
}
