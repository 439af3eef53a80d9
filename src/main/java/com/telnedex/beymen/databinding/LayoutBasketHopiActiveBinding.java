package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnedex.beymen.R;

/**
 * Views of the cart's linked-Hopi panel (layout_basket_hopi_active, included in fragment_cart as
 * hopiLayout): the card with the campaign name, the info and remove buttons and the Hopi code field.
 */
public class LayoutBasketHopiActiveBinding {
  public final View root;
  public final View hopiCard;
  public final View rlHopiActive;
  public final View ivHopiRemove;
  public final View ivHopiInfo;
  public final TextView tvHopiCampaignName;
  public final EditText hopiCodeEditText;

  private LayoutBasketHopiActiveBinding(View root) {
    this.root = root;
    this.hopiCard = root.findViewById(R.id.hopiCard);
    this.rlHopiActive = root.findViewById(R.id.rlHopiActive);
    this.ivHopiRemove = root.findViewById(R.id.ivHopiRemove);
    this.ivHopiInfo = root.findViewById(R.id.ivHopiInfo);
    this.tvHopiCampaignName = root.findViewById(R.id.tvHopiCampaignName);
    this.hopiCodeEditText = root.findViewById(R.id.hopiCodeEditText);
  }

  public static LayoutBasketHopiActiveBinding bind(View root) {
    return new LayoutBasketHopiActiveBinding(root);
  }
}
