/*
 * Keeps the three password fields of a change-password screen in two-way sync with three LiveData
 * strings on SignedUserChangePasswordViewModel. Bits in mDirtyFlags record what must be refreshed:
 * 1 confirmPassword, 2 newPassword, 4 oldPassword, 8 a new view model, 16 a full invalidation. A
 * LiveData change reaches onFieldChange and sets its bit. executeBindings then takes and clears
 * the bits under the lock, re-registers observers, and copies values into the fields. On a full
 * pass it also attaches text watchers, which call the three inverse listeners to write typed text
 * back into the view model.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordViewModel;

public class ActivitySignedUserChangePasswordBindingImpl extends ActivitySignedUserChangePasswordBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the array built by
     * mapBindings: toolbar 4, the three input layouts 5, 7 and 8, validation message 6, button 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, read and written only inside synchronized(this). The constructor
     * sets it to -1, and invalidateAll replaces that with 16 at once.
     */
    public long mDirtyFlags;

    /**
     * Pushes the text of newPasswordRepeatInput into viewModel.confirmPassword; does nothing
     * while the view model or that field is null.
     */
    public final InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = ActivitySignedUserChangePasswordBindingImpl.this.newPasswordRepeatInput.getText().toString();
            SignedUserChangePasswordViewModel viewModel = ActivitySignedUserChangePasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> confirmPassword = viewModel.getConfirmPassword();
                if (confirmPassword != null) {
                    // The text watcher set up in executeBindings calls this on each edit, so the
                    // LiveData changes, onFieldChange marks bit 1 and a rebind follows; setText
                    // then meets identical text and leaves the field and cursor alone.
                    confirmPassword.setValue(textValue);
                }
            }
        }
    };
    /**
     * Pushes the text of oldPasswordInput into viewModel.oldPassword; does nothing while the
     * view model or that field is null.
     */
    public final InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = ActivitySignedUserChangePasswordBindingImpl.this.oldPasswordInput.getText().toString();
            SignedUserChangePasswordViewModel viewModel = ActivitySignedUserChangePasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPassword = viewModel.getOldPassword();
                if (newPassword != null) {
                    newPassword.setValue(textValue);
                }
            }
        }
    };
    /**
     * Pushes the text of newPasswordInput into viewModel.newPassword; does nothing while the
     * view model or that field is null.
     */
    public final InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = ActivitySignedUserChangePasswordBindingImpl.this.newPasswordInput.getText().toString();
            SignedUserChangePasswordViewModel viewModel = ActivitySignedUserChangePasswordBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> oldPassword = viewModel.getNewPassword();
                if (oldPassword != null) {
                    oldPassword.setValue(textValue);
                }
            }
        }
    };


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tilCurrentPassword, 5);
        sViewsWithIds.put(R.id.tvNewPasswordValidationMessage, 6);
        sViewsWithIds.put(R.id.tilNewPassword, 7);
        sViewsWithIds.put(R.id.tilConfirmNewPassword, 8);
        sViewsWithIds.put(R.id.btnChangePassword, 9);
    }

    public ActivitySignedUserChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds ten slots: 0 to 3 are the root and the three inputs, found by their binding tags,
        // and 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivitySignedUserChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The toolbar slot is wrapped in its own ToolBarBinding only when the layout holds it;
        // otherwise null goes to the base class.
        super(bindingComponent, root, (AppCompatButton) objArr[9], (AppCompatEditText) objArr[3], (AppCompatEditText) objArr[1], (AppCompatEditText) objArr[2], objArr[4] != null ? ToolBarBinding.bind((View) objArr[4]) : null);
        TextInputLayout confirmNewPasswordLayout = (TextInputLayout) objArr[8];
        TextInputLayout currentPasswordLayout = (TextInputLayout) objArr[5];
        TextInputLayout newPasswordLayout = (TextInputLayout) objArr[7];
        AppCompatTextView newPasswordValidationMessage = (AppCompatTextView) objArr[6];
        // Marks everything dirty during construction; invalidateAll below narrows it to the single
        // full-pass bit.
        mDirtyFlags = -1L;
        // Clears the binding tags that let mapBindings find these views, so they no longer carry
        // the layout's markers.
        newPasswordRepeatInput.setTag((Object) null);
        oldPasswordInput.setTag((Object) null);
        newPasswordInput.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Stores this binding on the root view so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String confirmPassword = null;
        String newPassword = null;
        String oldPassword = null;
        // Taking and zeroing the bits under one lock means a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignedUserChangePasswordViewModel viewModel = this.mViewModel;
        // 31 is 1|2|4|8|16, the union of every bit used here.
        if ((flags & 31) != 0) {
            // 25 is 16|8|1, so confirmPassword is re-read on a full pass, a new view model or its
            // own change. Example: after setViewModel the flags are 8, and all three blocks run.
            if ((flags & 25) != 0) {
                MutableLiveData<String> confirmPasswordData = viewModel != null ? viewModel.getConfirmPassword() : null;
                // Slot 0 moves the observer to the current LiveData, or drops it when the view
                // model or field is null. The same slot number comes back as the index in
                // onFieldChange.
                updateLiveDataRegistration(0, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPassword = confirmPasswordData.getValue();
                }
            }
            // 26 is 16|8|2, the bits that affect newPassword.
            if ((flags & 26) != 0) {
                MutableLiveData<String> newPasswordData = viewModel != null ? viewModel.getNewPassword() : null;
                updateLiveDataRegistration(1, newPasswordData);
                if (newPasswordData != null) {
                    newPassword = newPasswordData.getValue();
                }
            }
            // 28 is 16|8|4, the bits that affect oldPassword.
            if ((flags & 28) != 0) {
                MutableLiveData<String> oldPasswordData = viewModel != null ? viewModel.getOldPassword() : null;
                updateLiveDataRegistration(2, oldPasswordData);
                if (oldPasswordData != null) {
                    oldPassword = oldPasswordData.getValue();
                }
            }
        }
        // With no view model the value stays null, and the field is set to null text.
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(newPasswordRepeatInput, confirmPassword);
        }
        // Watchers are attached only on a full pass after invalidateAll, not on every value
        // change, so each field gets one watcher per invalidation.
        if ((flags & 16) != 0) {
            // Pairs each field with the listener that writes its text: repeat input to
            // confirmPassword, old input to oldPassword, new input to newPassword.
            TextViewBindingAdapter.setTextWatcher(newPasswordRepeatInput, null, null, null, currentPasswordListener);
            TextViewBindingAdapter.setTextWatcher(oldPasswordInput, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, confirmPasswordListener);
        }
        if ((28 & flags) != 0) {
            TextViewBindingAdapter.setText(oldPasswordInput, oldPassword);
        }
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(newPasswordInput, newPassword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 16 is enough, because the masks 25, 26 and 28 all include it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindingLiveData, int bindingVariableIndex) {
        if (index == 0) {
            return onChangeConfirmPasswordViewModelConfirmPassword((MutableLiveData) bindingLiveData, bindingVariableIndex);
        }
        if (index == 1) {
            return onChangeConfirmPasswordViewModelNewPassword((MutableLiveData) bindingLiveData, bindingVariableIndex);
        }
        if (index != 2) {
            return false;
        }
        return onChangeConfirmPasswordViewModelOldPassword((MutableLiveData) bindingLiveData, bindingVariableIndex);
    }

    private boolean onChangeConfirmPasswordViewModelConfirmPassword(MutableLiveData<String> mutableLiveData, int i) {
        // Only field id 0 marks the bit. Returning true tells the base class to schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeConfirmPasswordViewModelNewPassword(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeConfirmPasswordViewModelOldPassword(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(SignedUserChangePasswordViewModel viewModel) {
        // Bit 8 makes the next pass re-read and re-register all three LiveData fields of the new
        // model, or unregister them when it is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
