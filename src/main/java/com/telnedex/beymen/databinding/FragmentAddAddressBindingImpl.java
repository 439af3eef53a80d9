/*
 * Concrete binding for the address form. One pass over the tree fills a 34-slot array, and the
 * constructor casts each slot to the type its superclass expects. It validates and wraps the
 * included warning layout, then schedules a bind pass that only clears the dirty flag, because the
 * layout binds no expressions. A slot holding the wrong view type fails with ClassCastException
 * during construction.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

public class FragmentAddAddressBindingImpl extends FragmentAddAddressBinding {
  /**
   * Ids fill slots 2 to 33; slot 0 is the root relative layout and slot 1 a linear layout, both
   * located through binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.registeredAccountArea, 2);
    sViewsWithIds.put(R.id.sVAddAddress, 3);
    sViewsWithIds.put(R.id.invoiceAddressText, 4);
    sViewsWithIds.put(R.id.headerLineView, 5);
    sViewsWithIds.put(R.id.voiceOption, 6);
    sViewsWithIds.put(R.id.rdIndividual, 7);
    sViewsWithIds.put(R.id.rdCorporate, 8);
    sViewsWithIds.put(R.id.tvInformationTitle, 9);
    sViewsWithIds.put(R.id.textInputLayoutNameSurname, 10);
    sViewsWithIds.put(R.id.nameSurnameET, 11);
    sViewsWithIds.put(R.id.textInputLayoutTaxNo, 12);
    sViewsWithIds.put(R.id.taxNoET, 13);
    sViewsWithIds.put(R.id.textInputLayoutLocation, 14);
    sViewsWithIds.put(R.id.taxLocationET, 15);
    sViewsWithIds.put(R.id.textInputLayoutEmailAddress, 16);
    sViewsWithIds.put(R.id.emailAddAddressET, 17);
    sViewsWithIds.put(R.id.textInputLayoutPhone, 18);
    sViewsWithIds.put(R.id.phoneET, 19);
    sViewsWithIds.put(R.id.textInputLayoutTC, 20);
    sViewsWithIds.put(R.id.tcIdentiferET, 21);
    sViewsWithIds.put(R.id.textInputLayoutAddress, 22);
    sViewsWithIds.put(R.id.addressET, 23);
    sViewsWithIds.put(R.id.ivLocation, 24);
    sViewsWithIds.put(R.id.citySelectorButton, 25);
    sViewsWithIds.put(R.id.districtSelectorButton, 26);
    sViewsWithIds.put(R.id.tvNeighborhoodTitle, 27);
    sViewsWithIds.put(R.id.neighborhoodSelectorButton, 28);
    sViewsWithIds.put(R.id.textInputLayoutaddressDesc, 29);
    sViewsWithIds.put(R.id.addressDescriptionET, 30);
    sViewsWithIds.put(R.id.llNextContainer, 31);
    sViewsWithIds.put(R.id.btnNext, 32);
    sViewsWithIds.put(R.id.submitDeleteAddress, 33);
  }

  public long mDirtyFlags = -1L;

  public FragmentAddAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 34 slots: two tagged views plus 32 ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
  }

  private FragmentAddAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Some fields take views whose ids differ from their names: btnNext goes to
    // addressSelectButton, addressET to addressEditText, and addressDescriptionET to
    // addressDescriptionEditText.
    super(bindingComponent, root, (TextInputEditText) bindings[30], (TextInputEditText) bindings[23],
        (Button) bindings[32], (Button) bindings[25], (Button) bindings[26], (TextInputEditText) bindings[17],
        (View) bindings[5], (TextView) bindings[4], (ImageView) bindings[24], (LinearLayout) bindings[31],
        (TextInputEditText) bindings[11], (Button) bindings[28], (TextInputEditText) bindings[19],
        (RadioButton) bindings[8], (RadioButton) bindings[7], bindRegisteredAccountArea(bindings[2]),
        (ScrollView) bindings[3], (Button) bindings[33], (TextInputEditText) bindings[15],
        (TextInputEditText) bindings[13], (TextInputEditText) bindings[21], (TextInputLayout) bindings[22],
        (TextInputLayout) bindings[16], (TextInputLayout) bindings[14], (TextInputLayout) bindings[10],
        (TextInputLayout) bindings[18], (TextInputLayout) bindings[20], (TextInputLayout) bindings[12],
        (TextInputLayout) bindings[29], (TextView) bindings[9], (TextView) bindings[27]);
    // Views without a binding field are still type-checked.
    RadioGroup voiceOption = (RadioGroup) bindings[6];
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  // Binds the included warning layout, which must contain its login button.
  private static RegisteredAccountWarningLayoutBinding bindRegisteredAccountArea(Object included) {
    // A missing include yields a null field rather than an error.
    if (included != null) {
      View view = (View) included;
      // findChildViewById searches beneath the included view, so the login button must be a
      // descendant of it.
      if ((AppCompatButton) ViewBindings.findChildViewById(view, R.id.registeredLoginBtn) == null) {
        // getResourceName gives the package-qualified name, which makes the missing id readable in
        // the exception.
        String resourceName = view.getResources().getResourceName(R.id.registeredLoginBtn);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The cast requires the included root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new RegisteredAccountWarningLayoutBinding((LinearLayoutCompat) view);
    }
    return null;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit set here; the constructor's call turns the initial -1 into 1
        // before the first pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
    // With nothing to evaluate, a pass only resets the flags.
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
