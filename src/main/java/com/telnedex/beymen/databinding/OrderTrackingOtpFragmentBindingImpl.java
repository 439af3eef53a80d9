/*
 * Binds the order-tracking OTP screen. Five of the six setters store a fragment, view model, phone
 * number, e-mail or OTP code, raise that value's own bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, fills the header from a string
 * resource and the phone number, and attaches two click callbacks. A tap on either view returns
 * through _internalCallbackOnClick with the callback's id, and that method reads the stored fields
 * at tap time. The constructor maps eight view slots, clears their tags and calls invalidateAll,
 * so the first pass binds everything.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnedex.beymen.R;
import com.telnedex.beymen.generated.callback.OnClickListener;
import com.telnedex.beymen.guestorder.OrderTrackingOtpFragment;
import com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel;

public class OrderTrackingOtpFragmentBindingImpl extends OrderTrackingOtpFragmentBinding implements OnClickListener.Listener {

    /**
     * Ids of views that carry no bound expression map to slots 4 to 7. Slots 0 to 3 hold the root
     * and the three views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * Bits: 0x1 fragment, 0x2 phone number, 0x4 e-mail, 0x8 view model, 0x10 OTP code, 0x20 full
     * invalidate. The start value -1 has every bit set until invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1L;
    /**
     * Id 2 is attached to timerText and id 1 to resendButton; each id selects a case in
     * _internalCallbackOnClick.
     */
    public final OnClickListener secondClickCallback;
    public final OnClickListener firstClickCallback;

    public OrderTrackingOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an eight-slot array from the inflated view, using viewIndexMap to
        // place the views it finds by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    private OrderTrackingOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 holds an included toolbar, which is bound with ToolBarBinding only when present,
        // so that argument may be null. The other slots are cast to their widget types, and a
        // mismatch throws ClassCastException.
        super(bindingComponent, view, (AppCompatButton) bindings[7], (AppCompatButton) bindings[2], (AppCompatEditText) bindings[5], bindings[4] != null ? ToolBarBinding.bind((View) bindings[4]) : null, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);
        this.resendButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        headerText.setTag(null);
        timerText.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(view);
        this.secondClickCallback = new OnClickListener(this, 2);
        this.firstClickCallback = new OnClickListener(this, 1);
        // Leaves only bit 0x20 set. Every mask in executeBindings contains that bit, so the first
        // pass sets the header text and both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of adding to them, since 0x20 alone already
                // selects every binding step.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits such as the e-mail bit 0x4 that
            // executeBindings does not test.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports a change here.
        return false;
    }

    @Override
    public final void setFragment(OrderTrackingOtpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 11 is this variable's binding id, the same value setVariable matches. The other
        // notifying setters follow this pattern with their own ids and bits.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setPhoneNumber(String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setErrorMessage(String ErrorMessage) {
        // Stores the value only: no dirty bit is raised and no rebind is requested.
        this.mErrorMessage = ErrorMessage;
    }
    @Override
    public final void setEmail(String Email) {
        this.mEmail = Email;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(OrderTrackingOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setOtpCode(String OtpCode) {
        // The OTP code is kept in mOtpCode; the click handler reads it back from there.
        this.mOtpCode = OtpCode;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and then zeroing the bits inside the lock means a setter called during this pass
        // raises a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String errorMessageHeaderText = null;
        java.lang.String phoneNumber = this.mPhoneNumber;

        // Runs when the phone number changed (0x2) or on a full invalidate (0x20). For example,
        // flags 0x2 rebuild only the header, while 0x1 alone, from a new fragment, skips every
        // block below.
        if ((dirtyFlags & 0x22L) != 0) {
            errorMessageHeaderText = headerText.getResources().getString(R.string.otp_title_desc);
            // String.format fills the resource's format specifiers with the phone number; a %s
            // given a null phone number prints the text null.
            errorMessageHeaderText = String.format(errorMessageHeaderText, phoneNumber);
        }
        // Listeners are attached only on a full invalidate. They never need rebinding, because
        // each tap reads the current fields.
        if ((dirtyFlags & 0x20L) != 0) {
            this.resendButton.setOnClickListener(firstClickCallback);
            timerText.setOnClickListener(secondClickCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, errorMessageHeaderText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // Each field is read once at tap time, so a tap sees the latest values set, whether or not
        // a rebind has run since.
        java.lang.String otpCode = this.mOtpCode;
        OrderTrackingOtpViewModel viewModel = this.mViewModel;
        OrderTrackingOtpFragment fragment = this.mFragment;
        String email = this.mEmail;


        // The id comes from the OnClickListener that was tapped: 1 from resendButton, 2 from
        // timerText.
        switch(callbackArg_0) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Nothing happens while no view model is set; otpCode and email are passed
                    // even when null.
                    viewModel.sendOtp(otpCode, email);
                }
                break;
            }

            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Skipped while no fragment is set.
                    fragment.submitOtp();
                }
                break;
            }
        }
    }

    static {
        viewIndexMap.put(R.id.toolbar, 4);
        viewIndexMap.put(R.id.etOtpCode, 5);
        viewIndexMap.put(R.id.tvOtpRemainingTime, 6);
        viewIndexMap.put(R.id.btnAnotherViewOrder, 7);
    }

    /** The layout's variables by the binding ids their setters notify. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the five ids handled here and false for any other. A value of the wrong
        // type for a known id throws ClassCastException at the cast.
        if (variableId == 11) {
            setFragment((OrderTrackingOtpFragment) variable);
        } else if (variableId == 32) {
            setPhoneNumber((String) variable);
        } else if (variableId == 25) {
            setEmail((String) variable);
        } else if (variableId == 30) {
            setViewModel((OrderTrackingOtpViewModel) variable);
        } else if (variableId == 29) {
            setOtpCode((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
