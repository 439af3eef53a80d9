/*
 * Binding for the store address form, which binds no variables or expressions. It keeps a single
 * dirty bit that invalidateAll sets and executeBindings clears, and a rebind writes to no view.
 * viewIndexMap assigns the form's 24 view ids to consecutive slots 1 to 24, covering its text
 * input layouts and fields, a location icon, the city, district and neighborhood selector buttons,
 * and the remaining option and identifier views.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.telnedex.beymen.R;

public class StoreAddressAddLayoutBindingImpl extends StoreAddressAddLayoutBinding  {

    /**
     * Keys are resource ids and values slot indices. Ids must be unique, because a repeated put
     * replaces the earlier slot.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.textInputLayoutNameSurname, 1);
        viewIndexMap.put(R.id.nameSurnameET, 2);
        viewIndexMap.put(R.id.textInputLayoutEmailAddress, 3);
        viewIndexMap.put(R.id.emailAddAddressET, 4);
        viewIndexMap.put(R.id.textInputLayoutPhone, 5);
        viewIndexMap.put(R.id.phoneET, 6);
        viewIndexMap.put(R.id.textInputLayoutAddress, 7);
        viewIndexMap.put(R.id.addressET, 8);
        viewIndexMap.put(R.id.ivLocation, 9);
        viewIndexMap.put(R.id.citySelectorButton, 10);
        viewIndexMap.put(R.id.districtSelectorButton, 11);
        viewIndexMap.put(R.id.tvNeighborhoodTitle, 12);
        viewIndexMap.put(R.id.neighborhoodSelectorButton, 13);
        viewIndexMap.put(R.id.textInputLayoutaddressDesc, 14);
        viewIndexMap.put(R.id.addressDescriptionET, 15);
        viewIndexMap.put(R.id.voiceOption, 16);
        viewIndexMap.put(R.id.rdIndividual, 17);
        viewIndexMap.put(R.id.rdCorporate, 18);
        viewIndexMap.put(R.id.textInputLayoutTC, 19);
        viewIndexMap.put(R.id.tcIdentiferET, 20);
        viewIndexMap.put(R.id.textInputLayoutTaxNo, 21);
        viewIndexMap.put(R.id.taxNoET, 22);
        viewIndexMap.put(R.id.textInputLayoutLocation, 23);
        viewIndexMap.put(R.id.taxLocationET, 24);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until executeBindings runs.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, because nothing is bound.
            this.dirtyFlags = 0L;
        }
    }

    public StoreAddressAddLayoutBindingImpl(int localFieldCount, Object bindingComponent, View view) {
        // localFieldCount goes straight to ViewDataBinding as the number of observed local fields,
        // yet onFieldChange still ignores every change.
        super(localFieldCount, bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
