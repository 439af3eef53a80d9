package com.telnedex.beymen.fragment;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.telnedex.beymen.R;

class FragmentPaymentMethodSelection$6 implements View.OnClickListener {

    public final FragmentPaymentMethodSelection fragment;
    public final TextView toggleView;

    public FragmentPaymentMethodSelection$6(FragmentPaymentMethodSelection fragment, TextView toggleView) {
        this.fragment = fragment;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        TextView view = toggleView;
        // The label's text is the only state kept here: if it reads the expand title, it switches
        // to collapse, and otherwise to expand.
        if (view.getText().toString().equals(fragment.getString(R.string.address_select_detail_expand_title)))
            fragment.summaryDetailText = new SpannableString(fragment.getString(R.string.address_select_detail_collapse_title));
        else
            fragment.summaryDetailText = new SpannableString(fragment.getString(R.string.address_select_detail_expand_title));
        // The adapter flips on every click without looking at the text, so the label and list stay
        // matched only if nothing else changes either.
        fragment.cartSummaryAdapter.changeShowAllStatus();
        // Each click builds a new SpannableString, so the whole label is underlined again and no
        // old span remains.
        fragment.summaryDetailText.setSpan(new UnderlineSpan(), 0, fragment.summaryDetailText.length(), 0);
        view.setText(fragment.summaryDetailText);
    }
}
