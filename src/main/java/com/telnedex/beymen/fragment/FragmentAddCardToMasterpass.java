/*
 * Collects name, card number, CVC and expiry for a new card, validates them and hands them to
 * MasterPassManager.registerCard. Expiry comes only through CreditCardDatePickerFragment in mode
 * 1, with this fragment as its listener. onDateSet stores the chosen month and year in static
 * fields, which the next dialog reads to preselect, and writes M/YYYY into the expiry field.
 * addClicked then parses that M/YYYY text back into numbers. onViewCreated resets the static
 * selection and wires the expiry field to open the picker.
 */
package com.telnedex.beymen.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.utils.MasterPassManager;
import com.telnedex.beymen.utils.MasterpassRegisterCardCallback;
import com.telnedex.beymen.views.WebViewDialog;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;

public class FragmentAddCardToMasterpass extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Static so the picker dialog can read them without a reference; they outlive this instance
     * and hold strings such as "5" and "2027".
     */
    public static String selectedMonth, selectedYear;
    @BindView(R.id.btnAddToMasterpass)
    Button btnAddToMasterpass;
    @BindView(R.id.cvc)
    MasterPassEditText cardCVC;
    @BindView(R.id.expireDateET)
    @NotEmpty(messageResId = R.string.err_pay_empty_field)
    EditText expireDateET;
    @BindView(R.id.number)
    MasterPassEditText cardNo;
    @BindView(R.id.nameOnCardET)
    @NotEmpty(messageResId = R.string.err_pay_empty_field)
    TextInputEditText nameOnCardET;
    @BindView(R.id.textInputLayoutNameOnCard)
    TextInputLayout textInputLayoutNameOnCard;
    @BindView(R.id.textInputLayoutCardNo)
    TextInputLayout textInputLayoutCardNo;
    @BindView(R.id.textInputLayoutExpireDate)
    TextInputLayout textInputLayoutExpireDate;
    @BindView(R.id.textInputLayoutCvv)
    TextInputLayout textInputLayoutCvv;
    @BindView(R.id.scrollViewCC)
    ScrollView scrollViewCC;
    @BindView(R.id.tvMasterpassInfo)
    TextView tvMasterpassInfo;
    /**
     * Created in onViewCreated; infoClicked relies on that having run.
     */
    public WebViewDialog webViewDialog;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_card_to_masterpass;
    }

    @Override
    public final void onClick(View v) {

    }

    @OnClick(R.id.tvMasterpassInfo)
    public void infoClicked() {
        webViewDialog.url = "https://www.masterpassturkiye.com/TermsAndConditions.aspx";
        webViewDialog.show();
    }

    /**
     * Checks name, card number, CVC and expiry in that order and stops at the first failure,
     * setting its error and scrolling to the name field's top; each passing field's error is
     * cleared on the way.
     */
    @OnClick(R.id.btnAddToMasterpass)
    public void addClicked() {
        String expireDate = expireDateET.getText().toString();

        // getText().length() counts raw characters, so a name made only of spaces passes.
        if (nameOnCardET.getText().length() == 0) {
            textInputLayoutNameOnCard.setError(getString(R.string.please_enter_valid_card_name));
            scrollViewCC.scrollTo(0, nameOnCardET.getTop());
        } else {
            textInputLayoutNameOnCard.setError(null);
            if (!cardNo.isValid() || cardNo.isEmpty()) {
                textInputLayoutCardNo.setError(getString(R.string.please_enter_valid_card_number));
                scrollViewCC.scrollTo(0, nameOnCardET.getTop());
            } else {
                textInputLayoutCardNo.setError(null);
                if (!cardCVC.isValid() || cardCVC.isEmpty()) {
                    textInputLayoutCvv.setError(getString(R.string.please_enter_valid_card_cvv));
                    scrollViewCC.scrollTo(0, nameOnCardET.getTop());
                } else {
                    textInputLayoutCvv.setError(null);
                    if (expireDateET.getText().length() == 0) {
                        textInputLayoutExpireDate.setError(getString(R.string.please_enter_valid_card_last_usage_date));
                        scrollViewCC.scrollTo(0, nameOnCardET.getTop());
                    } else {
                        String usageEndDate = expireDateET.getText().toString();
                        Calendar c = Calendar.getInstance();
                        int monthNumber = 0, yearNumber = 0;
                        // Parses the M/YYYY text that onDateSet writes: for "5/2027" the slash is
                        // at index 1, so month is "5" and the last four characters give "2027".
                        if (usageEndDate != null && !usageEndDate.isEmpty()) {
                            int indexOfSlash = usageEndDate.indexOf("/");
                            String monthStr = usageEndDate.substring(0, indexOfSlash).trim();
                            String yearStr = usageEndDate.substring(usageEndDate.length() - 4).trim();
                            monthNumber = Integer.parseInt(monthStr);
                            yearNumber = Integer.parseInt(yearStr);
                        }
                        // Only a past month of the current year is rejected, since the picker
                        // offers no earlier year; in June (MONTH 5, plus 1 is 6), 4/current year
                        // fails and 6/current year passes.
                        if (yearNumber == c.get(Calendar.YEAR) && monthNumber < c.get(Calendar.MONTH) + 1) {
                            textInputLayoutExpireDate.setError(getString(R.string.last_usage_date_not_correct));
                            scrollViewCC.scrollTo(0, nameOnCardET.getTop());
                        } else {
                            textInputLayoutExpireDate.setError(null);
                            MasterPassEditText cardNoEditText = cardNo;
                            MasterPassEditText cardCVCEditText = cardCVC;
                            // Re-parses expireDate, which was read before validation, the same way
                            // as above.
                            int indexOfSlash = expireDate.indexOf("/");
                            String monthStr = expireDate.substring(0, indexOfSlash).trim();
                            String yearStr = expireDate.substring(expireDate.length() - 4).trim();
                            int month = Integer.parseInt(monthStr);
                            int year = Integer.parseInt(yearStr);
                            String name = nameOnCardET.getText().toString();
                            // A detached CheckBox, set checked, is built only to fill
                            // registerCard's CheckBox parameter.
                            CheckBox saveCardBtn = new CheckBox(getActivity().getApplicationContext());
                            saveCardBtn.setChecked(true);
                            MasterPassManager.getInstance().registerCard(cardNoEditText, month, year, name, cardCVCEditText, saveCardBtn, (BaseActivity) getActivity(),
                                    new MasterpassRegisterCardCallback() {

                                    });
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.viewCreated = Boolean.valueOf(true);
        // Clearing the static selection makes the first picker on a fresh screen open on the
        // current month and year.
        selectedMonth = null;
        selectedYear = null;
        ((ActivityPayment) getActivity()).showInfoMessage(getString(R.string.masterpass_add_new_card));
        webViewDialog = new WebViewDialog(getActivity());
        SpannableString spannableString = new SpannableString(getString(R.string.text_masterpass_add_card_approuval));
        // Offsets are fixed character positions in the string resource; characters 112 and 133 to
        // 142 keep the default color, and a text shorter than 133 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.list_item_color)), 0, 112, 0);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.conditions_blue)), 113, 133, 0);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.list_item_color)), 143, spannableString.length(), 0);
        tvMasterpassInfo.setText(spannableString);
        // Focus catches the first tap on the unfocused field, which gives focus rather than a
        // click; the click listener covers later taps. Each call shows a new dialog.
        expireDateET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    FragmentAddCardToMasterpass.showDatePicker(FragmentAddCardToMasterpass.this);
                }
            }
        });
        expireDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddCardToMasterpass.showDatePicker(FragmentAddCardToMasterpass.this);
            }
        });
    }

    /**
     * Mode 1 makes the dialog preselect from this class's static fields, and passing the fragment
     * as dateSetListener routes OK to this class's onDateSet.
     */
    public static void showDatePicker(FragmentAddCardToMasterpass fragment) {
        CreditCardDatePickerFragment creditCardDatePickerFragment = new CreditCardDatePickerFragment();
        creditCardDatePickerFragment.mode = Integer.valueOf(1);
        creditCardDatePickerFragment.dateEditText = fragment.expireDateET;
        creditCardDatePickerFragment.context = fragment.getActivity();
        creditCardDatePickerFragment.dateSetListener = fragment;
        creditCardDatePickerFragment.show(fragment.getActivity().getSupportFragmentManager(), "CreditCardDatePicker");
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Stored as strings for the next picker's preselection; the text below has no zero
        // padding, e.g. 5/2027, which is the form addClicked parses.
        selectedYear = String.valueOf(year);
        selectedMonth = String.valueOf(monthOfYear);
        expireDateET.setText(monthOfYear + "/" + year);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only selectedYear is cleared here; selectedMonth stays until the next onViewCreated.
        selectedYear = null;
    }
}
