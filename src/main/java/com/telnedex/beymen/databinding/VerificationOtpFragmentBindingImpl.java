/*
 * Concrete binding whose 17 views are all stored by the VerificationOtpFragmentBinding superclass;
 * this class adds only rebind bookkeeping. invalidateAll sets mDirtyFlags to 0x2 and requests a
 * rebind, hasPendingBindings reports whether the flags are non-zero, and executeBindings resets
 * them to 0. Each access to the flags is made under the instance lock. The binding has no
 * variables or observable fields, so a rebind changes no view content.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

public class VerificationOtpFragmentBindingImpl extends VerificationOtpFragmentBinding {

    /**
     * Index table for 23 of the layout's view IDs, numbered 1 to 23 in the order they are put
     * here. That order differs from the alphabetical order of the constructor parameters. The
     * table is filled once, at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llVerification, 2);
        sViewsWithIds.put(R.id.llVerificationPhone, 3);
        sViewsWithIds.put(R.id.tvShapePhone, 4);
        sViewsWithIds.put(R.id.tvShapeDesc1, 5);
        sViewsWithIds.put(R.id.llVerificationEmail, 6);
        sViewsWithIds.put(R.id.tvShapeEmail, 7);
        sViewsWithIds.put(R.id.tvShapeDesc2, 8);
        sViewsWithIds.put(R.id.vwLine, 9);
        sViewsWithIds.put(R.id.llNewUserSuccess, 10);
        sViewsWithIds.put(R.id.tvNewUserTitle, 11);
        sViewsWithIds.put(R.id.tvNewUserDesc, 12);
        sViewsWithIds.put(R.id.tvHeader, 13);
        sViewsWithIds.put(R.id.tvHeaderInfo, 14);
        sViewsWithIds.put(R.id.tvHeaderDesc, 15);
        sViewsWithIds.put(R.id.textInputLayoutOtp, 16);
        sViewsWithIds.put(R.id.etOtpCode, 17);
        sViewsWithIds.put(R.id.cbCampaignCommunication, 18);
        sViewsWithIds.put(R.id.tvCampaignCommunication, 19);
        sViewsWithIds.put(R.id.btnViewOrder, 20);
        sViewsWithIds.put(R.id.tvOtpRemainingTime, 21);
        sViewsWithIds.put(R.id.tvreSendOtp, 22);
        sViewsWithIds.put(R.id.btnRememberLater, 23);
    }

    /**
     * Passes the component, the root and all 17 views to the superclass in exactly this parameter
     * order. Several parameters share a type (six TextViews, three LinearLayoutCompats, two
     * AppCompatButtons), so swapping two of them still compiles but wires the wrong view to a
     * field.
     */
    public VerificationOtpFragmentBindingImpl(Object _bindingComponent, View _root, AppCompatButton btnRememberLater,
            AppCompatButton btnViewOrder, CheckBox cbCampaignCommunication, TextInputEditText etOtpCode,
            LinearLayout llNewUserSuccess, LinearLayoutCompat llVerification, LinearLayoutCompat llVerificationEmail,
            LinearLayoutCompat llVerificationPhone, TextInputLayout textInputLayoutOtp, ToolBarBinding toolbar,
            TextView tvHeader, TextView tvHeaderDesc, TextView tvHeaderInfo, TextView tvOtpRemainingTime, TextView tvShapeEmail,
            TextView tvShapePhone, TextView tvreSendOtp) {
        super(_bindingComponent, _root, btnRememberLater, btnViewOrder, cbCampaignCommunication, etOtpCode,
                llNewUserSuccess, llVerification, llVerificationEmail, llVerificationPhone, textInputLayoutOtp,
                toolbar, tvHeader, tvHeaderDesc, tvHeaderInfo, tvOtpRemainingTime, tvShapeEmail, tvShapePhone, tvreSendOtp);
    }

    // Marks everything dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's all-dirty value. Any non-zero value makes hasPendingBindings
            // return true, so the exact bit matters only to code that tests individual flags.
            mDirtyFlags = 0x2L;
        }
        // Runs after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always reported as not requiring a rebind.
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
