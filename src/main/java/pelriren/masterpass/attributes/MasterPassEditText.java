package pelriren.masterpass.attributes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field for card data (card number, CVV, OTP/PIN). The SDK reads its raw text itself, so the
 * app never handles the clear value.
 */
public class MasterPassEditText extends AppCompatEditText {

    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text without the spaces that formatting puts in.
     */
    public String getRawText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    public boolean isEmpty() {
        return getRawText().isEmpty();
    }

    /**
     * Digits only; a CVC field (its id names it: cvc, ETCvc, MCETCVC ...) takes 3 or 4 of them; a card
     * number (13 to 19 digits) must also pass the Luhn check.
     */
    public boolean isValid() {
        String raw = getRawText();
        if (raw.isEmpty() || !raw.matches("[0-9]+")) {
            return false;
        }
        if (getId() != NO_ID && getResources().getResourceEntryName(getId()).toLowerCase(java.util.Locale.ROOT).contains("cvc")) {
            return raw.length() == 3 || raw.length() == 4;
        }
        if (raw.length() < 13 || raw.length() > 19) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < raw.length(); i++) {
            int digit = raw.charAt(raw.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public void setTextChangeListener(final MasterPassEditTextListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged();
            }
        });
    }

    /**
     * Reports the card's BIN while the number is typed: its first 6 digits through
     * onCardNumberChanged and its first 8 through onCardNumberFormatted, each when it first
     * appears or changes.
     */
    public void setCardTypeCallback(final CardNumberTextListener listener) {
        addTextChangedListener(new TextWatcher() {
            private String lastBin6;
            private String lastBin8;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replaceAll("\\D", "");
                String bin6 = digits.length() >= 6 ? digits.substring(0, 6) : null;
                String bin8 = digits.length() >= 8 ? digits.substring(0, 8) : null;
                if (bin6 != null && !bin6.equals(lastBin6)) {
                    listener.onCardNumberChanged(bin6);
                }
                if (bin8 != null && !bin8.equals(lastBin8)) {
                    listener.onCardNumberFormatted(bin8);
                }
                lastBin6 = bin6;
                lastBin8 = bin8;
            }
        });
    }
}
