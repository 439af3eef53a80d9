/*
 * Fills the view fields of a MasterPassCreditCardOption from a view tree and later clears them.
 * The constructor looks up all thirteen views by id in the source view, and each must exist and
 * have the stated type. unbind nulls the same thirteen fields and drops the target, so a binding
 * can be cleared only once.
 */
package com.telnedex.beymen.views;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.beymen.R;

public class MasterPassCreditCardOption_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards to mark the binding as cleared.
   */
  public MasterPassCreditCardOption target;

  @UiThread
  public MasterPassCreditCardOption_ViewBinding(MasterPassCreditCardOption target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from
    // source or the view has another type. For example, a source without rbMasterPassCardOption
    // fails here, before any later field is assigned.
    target.rbCardOption = Utils.findRequiredViewAsType(source, R.id.rbMasterPassCardOption, "field 'rbCardOption'", RadioButton.class);
    target.ivDeleteCardOption = Utils.findRequiredViewAsType(source, R.id.btnDeleteCardOptionMasterPass, "field 'ivDeleteCardOption'", ImageView.class);
    target.llCardDetails = Utils.findRequiredViewAsType(source, R.id.llCardDetailsMasterPass, "field 'llCardDetails'", LinearLayout.class);
    target.llNewCardDetails = Utils.findRequiredViewAsType(source, R.id.llNewCardMasterPass, "field 'llNewCardDetails'", LinearLayout.class);
    target.etCVVOption = Utils.findRequiredViewAsType(source, R.id.etCVVMasterPassOption, "field 'etCVVOption'", MasterPassEditText.class);
    target.etInstallmentOption = Utils.findRequiredViewAsType(source, R.id.etInstallmentMasterPass, "field 'etInstallmentOption'", EditText.class);
    target.etCVVNew = Utils.findRequiredViewAsType(source, R.id.etNewCVVMasterPassOption, "field 'etCVVNew'", MasterPassEditText.class);
    target.etMonthNew = Utils.findRequiredViewAsType(source, R.id.etNewMonthMasterPassOption, "field 'etMonthNew'", Spinner.class);
    target.etYearNew = Utils.findRequiredViewAsType(source, R.id.etNewYearMasterPassOption, "field 'etYearNew'", Spinner.class);
    target.etNameNew = Utils.findRequiredViewAsType(source, R.id.etNewCardNameMasterPass, "field 'etNameNew'", EditText.class);
    target.etCardNumberNew = Utils.findRequiredViewAsType(source, R.id.etNewCardNumberMasterPass, "field 'etCardNumberNew'", MasterPassEditText.class);
    target.btnSubmitNewCard = Utils.findRequiredViewAsType(source, R.id.btnSubmitNewCardMasterPass, "field 'btnSubmitNewCard'", Button.class);
    target.checkTerms = Utils.findRequiredViewAsType(source, R.id.cbAddCardMasterPass, "field 'checkTerms'", CheckBox.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are. A second call then finds null and throws IllegalStateException.
    MasterPassCreditCardOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the row's references to its views; row methods that use them will then throw
    // NullPointerException.
    target.rbCardOption = null;
    target.ivDeleteCardOption = null;
    target.llCardDetails = null;
    target.llNewCardDetails = null;
    target.etCVVOption = null;
    target.etInstallmentOption = null;
    target.etCVVNew = null;
    target.etMonthNew = null;
    target.etYearNew = null;
    target.etNameNew = null;
    target.etCardNumberNew = null;
    target.btnSubmitNewCard = null;
    target.checkTerms = null;
  }
}
