/*
 * Binds the returnable cargo screen. It resolves its views once, shows the first available cargo
 * company's name in a formatted text, and routes two clicks to events on ReturnableTypeViewModel.
 * setViewModel and LiveData changes set dirty bits and request a rebind, and executeBindings()
 * then reads the model, re-registers the LiveData as observed field 0 and rewrites the text. The
 * click listeners are built in the constructor and attached by the pass that follows
 * invalidateAll().
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.telnedex.beymen.R;
import com.telnedex.beymen.generated.callback.OnClickListener;
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse;
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoOptions;
import com.telnedex.beymen.ui.returnable.ReturnableTypeViewModel;
import com.telnedex.beymen.utils.bindingAdapters.TextViewBindingAdaptersKt;

import java.util.List;

public class FragmentReturnableCargoBindingImpl extends FragmentReturnableCargoBinding implements OnClickListener.Listener {
    /**
     * Indices 0 through 4 are not in the map, because those views are found through their layout
     * tags, which the constructor clears.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Bit 1 marks a change in availableCargoCompanies, bit 2 a replaced viewModel, and bit 4 the
     * one-time listener setup. -1 sets all of them until invalidateAll() replaces the value with 4.
     */
    public long pendingDirtyFlags = -1;
    public final OnClickListener addNewAddressListener;
    public final OnClickListener selectAddressListener;

    static {
        idIndexMap.put(R.id.toolbar, 5);
        idIndexMap.put(R.id.incAlternativeInfo, 6);
        idIndexMap.put(R.id.nsMain, 7);
        idIndexMap.put(R.id.tvTitle, 8);
        idIndexMap.put(R.id.rlCargoInfo, 9);
        idIndexMap.put(R.id.llCargoText, 10);
        idIndexMap.put(R.id.ivLogo, 11);
        idIndexMap.put(R.id.llSendAddress, 12);
        idIndexMap.put(R.id.tvAddressTitle, 13);
        idIndexMap.put(R.id.tvAddNewAddress, 14);
        idIndexMap.put(R.id.llAddressInfo, 15);
        idIndexMap.put(R.id.tvHint, 16);
        idIndexMap.put(R.id.llAddress, 17);
        idIndexMap.put(R.id.tvSelectedAddress, 18);
        idIndexMap.put(R.id.view4, 19);
        idIndexMap.put(R.id.llButtons, 20);
    }

    public FragmentReturnableCargoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, idIndexMap));
    }

    // Receives the views looked up once from the layout and hands them to the base binding.
    private FragmentReturnableCargoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                bindings[6] != null ? RowReturableAlternativeDeliveryBinding.bind((View) bindings[6]) : null,
                (ImageView) bindings[11], (LinearLayout) bindings[17], (LinearLayout) bindings[15],
                (RelativeLayout) bindings[9],
                bindings[5] != null ? ToolBarBinding.bind((View) bindings[5]) : null,
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[18]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        this.selectedAddressText.setTag((Object) null);
        this.changeAddressText.setTag((Object) null);
        this.selectCargoText.setTag((Object) null);
        setRootTag(view);
        // The ids passed here pick the branch in _internalCallbackOnClick: 1 sets the error event
        // and 2 sets the loading event.
        this.selectAddressListener = new OnClickListener(this, 1);
        this.addNewAddressListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        // Id 1 sets errorEvent to TRUE and id 2 sets loadingEvent to TRUE, while any other id, or
        // a null viewModel at click time, does nothing. The model is read when the click happens,
        // so a later setViewModel takes effect without reattaching listeners.
        if (i != 1) {
            if (i == 2) {
                ReturnableTypeViewModel returnableTypeViewModel = this.viewModel;
                if (returnableTypeViewModel != null) {
                    returnableTypeViewModel.getLoadingEvent().setValue(Boolean.TRUE);
                }
            }
        } else {
            ReturnableTypeViewModel returnableTypeViewModel = this.viewModel;
            if (returnableTypeViewModel != null) {
                returnableTypeViewModel.getErrorEvent().setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bits set during this pass for
            // the next pass instead of losing them.
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        ReturnableTypeViewModel returnableTypeViewModel = this.viewModel;
        String cargoText = null;
        // Mask 7 covers bits 1, 2 and 4, so the text is recomputed on a LiveData change, a new
        // model or invalidateAll().
        if ((7 & dirtyFlags) != 0) {
            String cargoName = null;
            MutableLiveData<AvailableCargoCompaniesResponse> availableCargoCompanies = returnableTypeViewModel != null ? returnableTypeViewModel.getAvailableCargoCompanies() : null;
            // Registering under id 0 makes this LiveData's changes call onFieldChange(0, …), and
            // passing null when there is no model drops the previous registration.
            updateLiveDataRegistration(0, availableCargoCompanies);
            AvailableCargoCompaniesResponse value = availableCargoCompanies != null ? availableCargoCompanies.getValue() : null;
            List<AvailableCargoOptions> cargoCompanies = value != null ? value.getAvailableCargoCompanies() : null;
            // Only the first company is shown. For a list of two companies the first one's name is
            // used, while a null response, a null list or an empty list leaves cargoName null, and
            // that null is passed to the format.
            AvailableCargoOptions availableCargoOptions = (cargoCompanies == null || cargoCompanies.size() <= 0) ? null : cargoCompanies.get(0);
            if (availableCargoOptions != null) {
                cargoName = availableCargoOptions.getName();
            }
            cargoText = this.selectedAddressText.getResources().getString(R.string.returnable_type_cargo2, new Object[]{cargoName});
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdaptersKt.bindText(this.selectedAddressText, cargoText);
        }
        // Listeners are attached only when bit 4 is set, which happens through invalidateAll(). Replacing the
        // model does not reattach them.
        if ((dirtyFlags & 4) != 0) {
            this.changeAddressText.setOnClickListener(this.addNewAddressListener);
            this.selectCargoText.setOnClickListener(this.selectAddressListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing clears bits 1 and 2, but executeBindings() tests mask
            // 7, so the text is still recomputed along with the listeners.
            this.pendingDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Only local field 0, the cargo company LiveData, with field id 0 marks bit 1. Returning
        // true asks the base class to schedule a rebind.
        if (i != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(ReturnableTypeViewModel returnableTypeViewModel) {
        // The model is assigned before bit 2 is set, so the scheduled pass reads the new model.
        this.viewModel = returnableTypeViewModel;
        synchronized (this) {
            this.pendingDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    /**
     * Returns true for every id without storing anything, so the model can be set only through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
