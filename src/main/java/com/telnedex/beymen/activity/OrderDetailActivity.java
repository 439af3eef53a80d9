/*
 * Shows one order's details, prices and addresses in views bound by Butter Knife. Construction
 * injects a lazily resolved OrderDetailViewModel and creates a Handler. onCreate registers an
 * observer on the view model's thank-you status, binds the views, sends a page-view event and sets
 * up the toolbar's back button. For a signed-in user whose intent carries an orderid extra, it
 * calls getOrderDetail after a short delay; a user who is not signed in is sent to login instead.
 * setupActivity hides the optional price rows through initView.
 */
package com.telnedex.beymen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.ui.orderDetail.OrderDetailViewModel;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrderDetailActivity extends BaseActivity {
  public static final int defaultValue;

  /**
   * Koin's inject returns a Lazy, so the view model is resolved on the first getValue call, which
   * happens in onCreate; later calls return that same instance.
   */
  public final Lazy<OrderDetailViewModel> viewModel;

  /**
   * The no-argument Handler uses the Looper of the thread that constructs the activity, which for
   * an Activity is the main thread, so the delayed order request runs there.
   */
  public final Handler handler;

  @BindView(R.id.billingAddressAddress)
  TextView billingAddressAddress;

  @BindView(R.id.billingAddressName)
  TextView billingAddressName;

  @BindView(R.id.billingAddressPhone)
  TextView billingAddressPhone;

  @BindView(R.id.deliveryAddressEmail)
  TextView deliverAddressEmail;

  @BindView(R.id.deliveryAddressAddress)
  TextView deliveryAddressAddress;

  @BindView(R.id.deliveryAddressName)
  TextView deliveryAddressName;

  @BindView(R.id.deliveryAddressPhone)
  TextView deliveryAddressPhone;

  @BindView(R.id.llCampaignPrice)
  LinearLayout llCampaignPrice;

  @BindView(R.id.llCouponPrice)
  LinearLayout llCouponPrice;

  @BindView(R.id.llGiftCardPrice)
  LinearLayout llGiftCardPrice;

  @BindView(R.id.llGroupOrderItems)
  LinearLayout llGroupOrderItems;

  @BindView(R.id.llHopiCouponPrice)
  LinearLayout llHopiCouponPrice;

  @BindView(R.id.llImfCardPrice)
  LinearLayout llImfCardPrice;

  @BindView(R.id.llLabelPrice)
  LinearLayout llLabelPrice;

  @BindView(R.id.llOneCardPrice)
  LinearLayout llOneCardPrice;

  @BindView(R.id.llTotalDiscountPrice)
  LinearLayout llTotalDiscountPrice;

  @BindView(R.id.tvCampaignPrice)
  TextView tvCampaignPrice;

  @BindView(R.id.tvCargoPrice)
  TextView tvCargoPrice;

  @BindView(R.id.tvCouponPrice)
  TextView tvCouponPrice;

  @BindView(R.id.tvGiftCardPrice)
  TextView tvGiftCardPrice;

  @BindView(R.id.tvHopiPrice)
  TextView tvHopiPrice;

  @BindView(R.id.tvImfCardPrice)
  TextView tvImfCardPrice;

  @BindView(R.id.tvLabelPrice)
  TextView tvLabelPrice;

  @BindView(R.id.tvOneCardPrice)
  TextView tvOneCardPrice;

  @BindView(R.id.tvOrderCode)
  TextView tvOrderCode;

  @BindView(R.id.tvOrderDate)
  TextView tvOrderDate;

  @BindView(R.id.tvOrderState)
  TextView tvOrderState;

  @BindView(R.id.tvPaymentMethod)
  TextView tvPaymentMethod;

  @BindView(R.id.tvPaymentTotalPrice)
  TextView tvPaymentTotalPrice;

  @BindView(R.id.tvTotalDiscountPrice)
  TextView tvTotalDiscountPrice;

  @BindView(R.id.tvTotalPrice)
  TextView tvTotalPrice;

  static {
    defaultValue = 0;

  }

  public OrderDetailActivity() {
    viewModel = KoinJavaComponent.inject(OrderDetailViewModel.class);
    handler = new Handler();
  }

  /**
   * This only hides the optional price rows, and initView needs the bound fields to be non-null
   * when it runs.
   */
  @Override
  public final void setupActivity(Bundle bundle) {
    initView();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With the activity as lifecycle owner, updates arrive only while the activity is at least
    // started, and the observer is removed when it is destroyed. It is registered before
    // ButterKnife.bind, so the view fields are still null at this point.
    viewModel.getValue().getThankYouStatus().observe(this, new IndexedObserver(this, 2));
    // Fills the @BindView fields from the activity's current content view, and throws if any bound
    // id is missing.
    ButterKnife.bind(this);
    BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("/customer/order/detail", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BeymenApplication.getPageViewSource()));
    backButton.setVisibility(View.VISIBLE);
    toolbarTitle.setText(R.string.order_detail_title);
    toolbarTitle.setVisibility(View.VISIBLE);
    // The toolbar's back button behaves the same as the system back action.
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        OrderDetailActivity.this.onBackPressed();
      }
    });
    // Nothing is fetched without a signed-in user, and a signed-in user whose intent lacks the
    // orderid extra also gets no request.
    if (BeymenApplication.getClientPreferences().getUser() != null) {
      if (getIntent().hasExtra("orderid")) {
        String orderId = getIntent().getStringExtra("orderid");
        // The request is posted 500 ms later on the handler's thread instead of being sent at
        // once; orderId is captured as an effectively final local.
        handler.postDelayed(new Runnable() {
          @Override
          public final void run() {
            viewModel.getValue().getOrderDetail(orderId);
          }
        }, 500L);
      }
    } else {
      // The user is not signed in, so the screen opens login instead of requesting the order.
      NavigationHelper.navigateToLogin(3, this);
    }
  }

  /** The optional price rows stay hidden until the order shows which of them have an amount. */
  private void initView() {
    llCampaignPrice.setVisibility(View.GONE);
    llCouponPrice.setVisibility(View.GONE);
    llGiftCardPrice.setVisibility(View.GONE);
    llHopiCouponPrice.setVisibility(View.GONE);
    llImfCardPrice.setVisibility(View.GONE);
    llLabelPrice.setVisibility(View.GONE);
    llOneCardPrice.setVisibility(View.GONE);
    llTotalDiscountPrice.setVisibility(View.GONE);
  }

  @Override
  public final int getLayoutResId() { return R.layout.activity_order_detail; }
}
