/*
 * Butter Knife view binding for StoreAddressFragment. The constructor looks up each required view
 * in the inflated layout by id, assigns it to the matching fragment field and attaches click
 * listeners to the two billing views; unbind undoes all of it.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class StoreAddressFragment_ViewBinding implements Unbinder {
    public StoreAddressFragment target;
    public View newAddressBillView;
    public View addressBillView;

    /**
     * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and
     * the description string names the field in that message.
     */
    public StoreAddressFragment_ViewBinding(StoreAddressFragment target, View source) {
        this.target = target;

        target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", AppCompatSpinner.class);
        target.spStore = Utils.findRequiredViewAsType(source, R.id.spStore, "field 'spStore'", AppCompatSpinner.class);
        target.rlDeliveryVehicle = Utils.findRequiredViewAsType(source, R.id.rlDeliveryVehicle, "field 'rlDeliveryVehicle'", RelativeLayout.class);
        target.rlDeliveryVehicleBox = Utils.findRequiredViewAsType(source, R.id.rlDeliveryVehicleBox, "field 'rlDeliveryVehicleBox'", RelativeLayout.class);
        target.cbDeliveryVehicle = Utils.findRequiredViewAsType(source, R.id.cbDeliveryVehicle, "field 'cbDeliveryVehicle'", CheckBox.class);
        target.tvClickCollectInformation = Utils.findRequiredViewAsType(source, R.id.tvClickCollectInformation, "field 'tvClickCollectInformation'", AppCompatTextView.class);
        target.cardViewInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.cardViewInvoiceInfo, "field 'cardViewInvoiceInfo'", CardView.class);
        // The two clickable views are kept in fields so that unbind can detach their listeners
        // later.
        View newAddressBill = Utils.findRequiredView(source, R.id.tvNewAddressBill, "field 'tvNewAddressBill' and method 'btnAddAddressClicked'");
        target.tvNewAddressBill = Utils.castView(newAddressBill, R.id.tvNewAddressBill, "field 'tvNewAddressBill'", TextView.class);
        newAddressBillView = newAddressBill;
        // DebouncingOnClickListener drops repeated clicks that arrive before its reset has run, so
        // a double tap does not open two forms.
        newAddressBill.setOnClickListener(new NewAddressBillClick(target));
        View addressBill = Utils.findRequiredView(source, R.id.llAddressBill, "field 'llAddressBill' and method 'llAddressBillClicked'");
        target.llAddressBill = Utils.castView(addressBill, R.id.llAddressBill, "field 'llAddressBill'", LinearLayout.class);
        addressBillView = addressBill;
        addressBill.setOnClickListener(new AddressBillClick(target));
        target.tvSelectBill = Utils.findRequiredViewAsType(source, R.id.tvSelectBill, "field 'tvSelectBill'", TextView.class);
        target.tvAddressBill = Utils.findRequiredViewAsType(source, R.id.tvAddressBilling, "field 'tvAddressBill'", TextView.class);
    }

    @Override
    public final void unbind() {
        StoreAddressFragment target = this.target;
        // A second unbind call throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the fragment from holding on to views after the layout is gone.
        target.spCity = null;
        target.spStore = null;
        target.rlDeliveryVehicle = null;
        target.rlDeliveryVehicleBox = null;
        target.cbDeliveryVehicle = null;
        target.tvClickCollectInformation = null;
        target.cardViewInvoiceInfo = null;
        target.tvNewAddressBill = null;
        target.llAddressBill = null;
        target.tvSelectBill = null;
        target.tvAddressBill = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbinding.
        newAddressBillView.setOnClickListener(null);
        newAddressBillView = null;
        addressBillView.setOnClickListener(null);
        addressBillView = null;
    }

    /**
     * Forwards a debounced tap on the new-address view to btnAddAddressClicked.
     */
    static class NewAddressBillClick extends DebouncingOnClickListener {
        public final StoreAddressFragment target;


        public NewAddressBillClick(StoreAddressFragment fragment) {
            target = fragment;
        }


        @Override
        public final void doClick(View view) {
            target.btnAddAddressClicked();
        }
    }

    /**
     * Forwards a debounced tap on the billing-address row to llAddressBillClicked, which opens the
     * address bottom sheet.
     */
    static class AddressBillClick extends DebouncingOnClickListener {
        public final StoreAddressFragment target;


        public AddressBillClick(StoreAddressFragment fragment) {
            target = fragment;
        }


        @Override
        public final void doClick(View view) {
            target.llAddressBillClicked();
        }
    }
}
