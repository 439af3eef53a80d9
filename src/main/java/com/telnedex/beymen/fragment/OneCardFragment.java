/*
 * Lets the user define or remove one loyalty card, stored in client preferences under "oneCard".
 * init fills the three fields from the stored card and locks them when a card exists, or clears
 * and unlocks them when none does. The single button toggles between removing and saving. Which
 * action runs is decided by reading the preference again at click time, so the button always
 * follows what is persisted rather than local state.
 */
package com.telnedex.beymen.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.model.LoyaltyCardModel;

public class OneCardFragment extends BaseFragment {
    public static String THE_ONE_CARD_CCV = "THE_ONE_CARD_CCV";
    public static String THE_ONE_CARD_ADDED = "THE_ONE_CARD_ADDED";
    public static String THE_ONE_CARD_NUMBER = "THE_ONE_CARD_NUMBER";
    public static String THE_ONE_CARD_PHONE_NUMBER = "THE_ONE_CARD_PHONE_NUMBER";
    public static SharedPreferences prefs;

    @BindView(R.id.card_number_et)
    EditText cardNumber;
    @BindView(R.id.card_cvv_et)
    EditText cardCVV;
    @BindView(R.id.phone_number_et)
    EditText phoneNumber;
    @BindView(R.id.button_submit)
    Button submitCouponButton;

    boolean firstTime = true;


    public OneCardFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onClick(View v) {

    }

    void init() {


        // The stored card is read twice: once to test for presence and once to use it.
        if (BeymenApplication.getClientPreferences().getObject("oneCard", LoyaltyCardModel.class) != null) {
            LoyaltyCardModel lc = BeymenApplication.getClientPreferences().getObject("oneCard", LoyaltyCardModel.class);
            cardNumber.setText(lc.getLoyaltyCardNo());
            // The stored PIN is shown back in the CVV field.
            cardCVV.setText(lc.getLoyaltyCardPin());
            phoneNumber.setText(lc.getPhoneNumber());

            submitCouponButton.setText(getString(R.string.remove_one_card));
            cardNumber.setEnabled(false);
            cardCVV.setEnabled(false);
            phoneNumber.setEnabled(false);
        } else {
            submitCouponButton.setText(getString(R.string.define));
            cardNumber.setText("");
            cardCVV.setText("");
            phoneNumber.setText("");
            cardNumber.setEnabled(true);
            cardCVV.setEnabled(true);
            phoneNumber.setEnabled(true);
        }


        submitCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored card is read again here instead of using the button label, so the
                // action matches the saved state.
                if (BeymenApplication.getClientPreferences().getObject("oneCard", LoyaltyCardModel.class) != null) {
                    // Storing null under "oneCard" is how the card is removed, and init treats
                    // that as no card on the next view creation.
                    BeymenApplication.getClientPreferences().putObject("oneCard", null);

                    showToast(getString(R.string.one_card_removed));

                    cardNumber.setText("");
                    cardCVV.setText("");
                    phoneNumber.setText("");

                    cardNumber.setEnabled(true);
                    cardCVV.setEnabled(true);
                    phoneNumber.setEnabled(true);

                    submitCouponButton.setText(getString(R.string.define));

                } else {
                    // The card number length is checked after trimming, so padding spaces do not
                    // count towards it. Failing input returns silently with no message.
                    if (cardNumber.getText().toString().trim().length() < 16 || cardCVV.getText().toString().isEmpty() || phoneNumber.getText().toString().isEmpty())
                        return;

                    // The fields are trimmed before saving. For example, " 1234567890123456 "
                    // passes the 16-character check and is stored as exactly 16 digits.
                    LoyaltyCardModel lc = new LoyaltyCardModel();
                    lc.setLoyaltyCardNo(cardNumber.getText().toString().trim());
                    lc.setLoyaltyCardPin(cardCVV.getText().toString().trim());
                    lc.setPhoneNumber(phoneNumber.getText().toString().trim());
                    lc.setLoyaltyCard(1);

                    // Once saved, the card is what init and the next click see as the defined
                    // card.
                    BeymenApplication.getClientPreferences().putObject("oneCard", lc);

                    submitCouponButton.setText(getString(R.string.remove_one_card));
                    cardNumber.setEnabled(false);
                    cardCVV.setEnabled(false);
                    phoneNumber.setEnabled(false);

                    showToast(getString(R.string.one_card_saved));
                }
            }});

    }
}
