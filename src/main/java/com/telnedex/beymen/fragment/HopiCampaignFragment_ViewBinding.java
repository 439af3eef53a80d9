/*
 * Binds HopiCampaignFragment to its layout in the ButterKnife manner. The constructor looks up
 * each id in source and assigns it to the matching field, and wires the apply button to
 * hopiApplyClicked. unbind reverses this by nulling the fields and detaching the click listener.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class HopiCampaignFragment_ViewBinding implements Unbinder {
  public HopiCampaignFragment target;

  /**
   * Kept so unbind can remove the listener it was given.
   */
  public View hopiApplyButton;

  @UiThread
  public HopiCampaignFragment_ViewBinding(final HopiCampaignFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message.
    target.tvParacikInfo = Utils.findRequiredViewAsType(source, R.id.tvParacikInfo, "field 'tvParacikInfo'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etAmountMultiply = Utils.findRequiredViewAsType(source, R.id.etAmountMultiply, "field 'etAmountMultiply'", EditText.class);
    target.tvBasketAmount = Utils.findRequiredViewAsType(source, R.id.tvBasketAmount, "field 'tvBasketAmount'", TextView.class);
    target.tvRemainingCredit = Utils.findRequiredViewAsType(source, R.id.tvRemainingCredit, "field 'tvRemainingCredit'", TextView.class);
    target.rvCampaigns = Utils.findRequiredViewAsType(source, R.id.rvCampaigns, "field 'rvCampaigns'", RecyclerView.class);
    target.tvDefaultParacikInfo = Utils.findRequiredViewAsType(source, R.id.tvDefaultParacikInfo, "field 'tvDefaultParacikInfo'", TextView.class);
    target.llDefaultParacikInfo = Utils.findRequiredViewAsType(source, R.id.llDefaultParacikInfo, "field 'llDefaultParacikInfo'", LinearLayout.class);
    target.svHopiCampaigns = Utils.findRequiredViewAsType(source, R.id.svHopiCampaigns, "field 'svHopiCampaigns'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.buttonHopiApply, "method 'hopiApplyClicked'");
    hopiApplyButton = view;
    // The debouncing listener ignores repeat clicks until it resets, so one fast double tap calls
    // hopiApplyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hopiApplyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HopiCampaignFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParacikInfo = null;
    target.etAmount = null;
    target.etAmountMultiply = null;
    target.tvBasketAmount = null;
    target.tvRemainingCredit = null;
    target.rvCampaigns = null;
    target.tvDefaultParacikInfo = null;
    target.llDefaultParacikInfo = null;
    target.svHopiCampaigns = null;

    hopiApplyButton.setOnClickListener(null);
    hopiApplyButton = null;
  }
}
