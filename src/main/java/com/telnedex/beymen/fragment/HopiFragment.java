/*
 * Takes a card number, keeps it grouped in blocks of four digits while typing, and submits it
 * through HopiViewModel.postHopi. onCreateView inflates fragment_hopi itself, while getLayoutId
 * returns 0. onViewCreated registers two result observers on the view lifecycle, looks up the
 * working views by id through the activity, and attaches the formatting watcher and the click
 * listeners. The submit listener strips the spaces that the watcher inserts before sending.
 */
package com.telnedex.beymen.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bririza.HopiFragmentObserver;

import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.HopiActivity;
import com.telnedex.beymen.model.HopiUpdateModel;
import com.telnedex.beymen.viewmodel.HopiViewModel;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class  HopiFragment extends BaseFragment {

    public EditText hopiNumberInput;
    public Button actionButton;
    public Button submitButton;
    public TextView storeLink;
    public HopiUpdateModel updateModel;
    /**
     * Resolved on the first getValue call, in onViewCreated.
     */
    public final Lazy<HopiViewModel> viewModel = KoinJavaComponent.inject(HopiViewModel.class);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hopi, container, false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = Boolean.TRUE;

        this.viewModel.getValue().getHopiResult().observe(getViewLifecycleOwner(), new HopiFragmentObserver(this,0));
        this.viewModel.getValue().getHopiUpdateResult().observe(getViewLifecycleOwner(), new HopiFragmentObserver(this,1));

        // These ids are looked up in the activity's whole view hierarchy, so they must be present
        // there once this view is attached.
        hopiNumberInput = requireActivity().findViewById(R.id.HopiNumber);
        submitButton = requireActivity().findViewById(R.id.submitHopiButton);
        actionButton = requireActivity().findViewById(R.id.hopiActionButton);
        EditText hopiCoin = requireActivity().findViewById(R.id.Hopiparacik);
        RelativeLayout hopiRelative = requireActivity().findViewById(R.id.rlHopiUserInformation);
        TextView hopiUserText = requireActivity().findViewById(R.id.tvHopiUserText);
        storeLink = requireActivity().findViewById(R.id.textViewStore);
        TextView hopiLeftAmount = requireActivity().findViewById(R.id.tvHopiLeftAmount);

        hopiNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Groups the card number into blocks of four digits separated by spaces

                int position = 0;
                // The first pass keeps a space only at index 4, 9, 14 and so on, and never as the
                // last character. "12 34" becomes "1234", and "1234 " loses its trailing space.
                // The decrement after a deletion rechecks the character that shifted into the same
                // index.
                while (position < s.length()) {
                    if (' ' == s.charAt(position) && ((position + 1) % 5 != 0 || position + 1 == s.length())) {
                        s.delete(position, position + 1);
                        position--;
                    }
                    position++;
                }

                // The second pass inserts a space wherever a digit sits at index 4, 9 or 14, so
                // "12345678" becomes "1234 5678". These edits fire the watcher again, but text
                // that is already grouped passes both loops unchanged.
                position = 4;
                while (position < s.length()) {
                    final char c = s.charAt(position);
                    // Only if its a digit where there should be a space we insert a space
                    if ("0123456789".indexOf(c) >= 0) {
                        s.insert(position, " ");
                    }
                    position += 5;
                }
            }
        });


        storeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing through a market: URI; with no handler installed,
                // the ActivityNotFoundException is caught and nothing opens.
                Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=com.boynergrup.hopi"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Each click replaces updateModel, taking its id from the activity's
                // responseModel, which must be non-null here.
                updateModel = new HopiUpdateModel();
                updateModel.setHopiID(((HopiActivity) requireActivity()).responseModel.getBirdId());

                showToast(getString(R.string.general_option_must_be_select));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // An empty number is ignored without any message.
                if(TextUtils.isEmpty(hopiNumberInput.getText())) {
                    return;
                }

                // Spaces from the grouping are removed, so "1234 5678" is sent as "12345678".
                viewModel.getValue().postHopi(hopiNumberInput.getText().toString().replaceAll(" ", ""));
            }
        });
    }

}
