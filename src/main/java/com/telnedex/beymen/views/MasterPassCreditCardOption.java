/*
 * A LinearLayout row for one MasterPass card choice: a radio button, stored-card details with CVV
 * and installment fields, and a form for adding a new card. Its view fields are filled by
 * MasterPassCreditCardOption_ViewBinding from the inflated layout. The public methods pass calls
 * straight through to those views, so they need that binding to have run first.
 */
package com.telnedex.beymen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;

import com.telnedex.beymen.R;

public class MasterPassCreditCardOption extends LinearLayout {

    /**
     * Package-private so that the binding class in this package can assign it. It is null until
     * the binding runs, and null again after unbind.
     */
    @BindView(R.id.rbMasterPassCardOption)
    RadioButton rbCardOption;

    @BindView(R.id.btnDeleteCardOptionMasterPass)
    ImageView ivDeleteCardOption;

    @BindView(R.id.llCardDetailsMasterPass)
    LinearLayout llCardDetails;

    @BindView(R.id.llNewCardMasterPass)
    LinearLayout llNewCardDetails;

    @BindView(R.id.etInstallmentMasterPass)
    EditText etInstallmentOption;


    @BindView(R.id.etCVVMasterPassOption)
    MasterPassEditText etCVVOption;


    @BindView(R.id.etNewCVVMasterPassOption)
    MasterPassEditText etCVVNew;

    @BindView(R.id.etNewMonthMasterPassOption)
    Spinner etMonthNew;

    @BindView(R.id.etNewYearMasterPassOption)
    Spinner etYearNew;

    @BindView(R.id.etNewCardNameMasterPass)
    EditText etNameNew;

    @BindView(R.id.etNewCardNumberMasterPass)
    MasterPassEditText etCardNumberNew;

    @BindView(R.id.btnSubmitNewCardMasterPass)
    Button btnSubmitNewCard;

    @BindView(R.id.cbAddCardMasterPass)
    CheckBox checkTerms;

    public interface MasterPassOptionClickListener {
    }

    /**
     * Final and set to -1, so getSelectedInstallmentOption always returns -1.
     */
    public final int installmentIndex = -1;


    public MasterPassCreditCardOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public MasterPassCreditCardOption(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Throws NullPointerException if called before binding, while rbCardOption is still null.
     */
    public void setChecked(boolean checked){

        rbCardOption.setChecked(checked);

    }

    public void setMasterPassListener(MasterPassOptionClickListener listener){
    }

    public int getSelectedInstallmentOption(){

        return installmentIndex;


    }

    /**
     * The listener is attached to the radio button itself, so callbacks report that button and not
     * this layout.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {

        rbCardOption.setOnCheckedChangeListener(listener);

    }


    public MasterPassCard getCard() {

        return null;

    }

    public MasterPassEditText getEtCVVOption() {
        return etCVVOption;
    }

}
