/*
 * Builds the order-tracking form's binding from an 8-slot view array and routes the button's
 * clicks to the fragment. The constructor creates one click callback. invalidateAll then sets bit
 * 4 and schedules a rebind, and executeBindings attaches the callback when it sees that bit.
 * setFragment stores the fragment and sets bit 1, which asks for a rebind but changes no view.
 * Because the fragment is read at click time, a fragment set after the listener is attached still
 * receives the clicks.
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

import com.telnedex.beymen.R;
import com.telnedex.beymen.generated.callback.OnClickListener;
import com.telnedex.beymen.guestorder.OrderTrackingFragment;

public class OrderTrackingFragmentBindingImpl extends OrderTrackingFragmentBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1 is handed back to _internalCallbackOnClick, which ignores it.
     */
    public final OnClickListener mButtonCallback;

    /**
     * This starts with every bit set so the first hasPendingBindings() reports work; invalidateAll() then narrows it to bit 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 0 and 1, the root and the button, are not listed here; the constructor still reads
        // both from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeaderInfo, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etOrderNumber, 5);
        sViewsWithIds.put(R.id.tvOrderNoPage, 6);
        sViewsWithIds.put(R.id.tvLoginGuest, 7);
    }

    public OrderTrackingFragmentBindingImpl(DataBindingComponent component, View view) {
        // Uses 8 slots and passes no include table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private OrderTrackingFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 becomes a ToolBarBinding, or null when absent. Argument order follows the
        // superclass constructor's parameters, not the slot order.
        super(component, view, (AppCompatButton)bindings[1], (AppCompatEditText)bindings[4], (AppCompatEditText)bindings[5], bindings[2] != null ? ToolBarBinding.bind((View)bindings[2]) : null, (TextView)bindings[7], (TextView)bindings[6]);
        TextView headerInfoText = (TextView)bindings[3];
        this.button.setTag(null);
        ((LinearLayoutCompat)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll, so the rebind that invalidateAll schedules never attaches
        // a null listener.
        this.mButtonCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 4 comes from invalidateAll or the initial -1. For example, flags of 5 (4 from
        // invalidateAll plus 1 from setFragment) attach the listener, while flags of 1 alone are
        // cleared to 0 and change nothing.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.mButtonCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no fragment set, the click is dropped; otherwise it calls requestOtp.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        OrderTrackingFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.requestOtp();
        }

    }

    /**
     * Bit 1 leads to no view work in executeBindings. The notify lets observers of property 11
     * react, and the rebind only clears the flag.
     */
    @Override
    public void setFragment(OrderTrackingFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the fragment's id in the generated id table, as setFragment notifies it.
        if (11 == variableId) {
            // A value of any other type throws ClassCastException here.
            setFragment((OrderTrackingFragment) variable);
            return true;
        }
        return false;
    }
}
