/*
 * Declares the view references for an installment option row (a bank icon, a container and a
 * nested option list) together with the InstallmentOptionItem variable. The view fields are final
 * and fixed by the constructor. The item is stored through setInstallmentOption, which every
 * subclass must implement.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.model.responses.installmentOptions.InstallmentOptionItem;

public abstract class ItemInstallmentContainerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Public and non-final, unlike the view fields, so it can be assigned after construction.
     */
    public InstallmentOptionItem installmentOption;

    public final AppCompatImageView bankIcon;

    public final LinearLayout container;

    public final RecyclerView optionList;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemInstallmentContainerBinding(Object _bindingComponent, View _root,
        AppCompatImageView bankIcon, LinearLayout container,
        RecyclerView optionList) {
        super(_bindingComponent, _root, 0);
        this.bankIcon = bankIcon;
        this.container = container;
        this.optionList = optionList;
    }

    public abstract void setInstallmentOption(InstallmentOptionItem installmentOption);
}
