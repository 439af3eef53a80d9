package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the installment options page: the toolbar, the installment list and the warning shown instead of it.
 */
public abstract class ActivityInstallmentOptionBinding extends ViewDataBinding {
    public final ToolbarBackTitleBinding toolbar;
    public final LinearLayout llWarning;
    public final TextView tvWarning;
    public final RecyclerView rvInstallment;

    public ActivityInstallmentOptionBinding(Object _bindingComponent, View _root, ToolbarBackTitleBinding toolbar, LinearLayout llWarning, TextView tvWarning, RecyclerView rvInstallment) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.llWarning = llWarning;
        this.tvWarning = tvWarning;
        this.rvInstallment = rvInstallment;
    }
}
