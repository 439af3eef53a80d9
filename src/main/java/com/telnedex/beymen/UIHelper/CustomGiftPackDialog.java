/*
 * Dialog where the user writes a gift note, with a label counting down from 250 characters while
 * they type. On apply, a non-blank trimmed note is saved to the preferences manager and isGift is
 * set to true, while a blank one clears the saved note. In both cases a map with noteApplied=true
 * is posted on the default EventBus before the dialog closes.
 */
package com.telnedex.beymen.UIHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CustomGiftPackDialog extends Dialog {
    /**
     * Set this before the dialog is shown to prefill the text box; onCreate reads it only once.
     */
    public String giftNote;
    public TextView characterCountView;

    public CustomGiftPackDialog(Context context) {
        super(context);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_pack);
        characterCountView = findViewById(R.id.tvCharacterLeft);
        String note = BeymenApplication.getPreferencesManager().getString("giftNote");
        if (note != null && !note.equals("")) {
            // The starting count comes from the saved preference, not from giftNote; a
            // 30-character note shows "220 karakter kaldı", and nothing here caps the length, so
            // longer notes give a negative count.
            characterCountView.setText(250 - note.length() + " karakter kaldı");
        } else {
            characterCountView.setText("250 karakter kaldı");
        }
        EditText txtGiftNote = findViewById(R.id.txtGiftNote);
        // Same id as characterCountView, so both names refer to one label.
        TextView characterCountLabel = findViewById(R.id.tvCharacterLeft);

        if (giftNote != null && !giftNote.equals("")) {
            txtGiftNote.setText(giftNote);
        }
        Button btnApply = findViewById(R.id.btnGiftPackApply);

        txtGiftNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounted after every edit from the whole text, including edge spaces that apply
                // later trims away.
                characterCountLabel.setText(250 - (s.length()) + " karakter kaldı");
            }
        });

        btnApply.setOnClickListener(v -> {
            // Whitespace-only text counts as empty and clears the saved note; isGift is left as it
            // was.
            if (txtGiftNote.getText().toString().equals("") || txtGiftNote.getText().toString().trim().equals("")) {
                BeymenApplication.getPreferencesManager().setGiftNote(null);
            } else {
                BeymenApplication.getPreferencesManager().setGiftNote(txtGiftNote.getText().toString().trim());
                BeymenApplication.getPreferencesManager().putBoolean("isGift", true);
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("noteApplied", true);
            EventBus.getDefault().post(hashMap);
            dismiss();
        });
    }
}
