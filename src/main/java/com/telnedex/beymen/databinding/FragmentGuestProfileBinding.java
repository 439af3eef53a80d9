/*
 * Declares the data binding base for the guest profile screen. The generated subclass passes in
 * the buttons, text views and root layout, and provides the setter for the guestProfileViewModel
 * field.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.profile.GuestProfileViewModel;

public abstract class FragmentGuestProfileBinding extends ViewDataBinding {
  public final Button aboutBeymenButton;
  public final Button campaignTermsButton;
  public final Button campaignsButton;
  public final Button favoriteButton;
  public final Button loginButton;
  public final Button operationGuideButton;
  public final Button orderTrackingButton;
  public final Button qrPaymentButton;
  public final Button signUpButton;
  public final Button storeListButton;
  public final ConstraintLayout rootLayout;
  public final TextView versionTextView;
  public final TextView textViewAwo;

  /**
   * Starts as null; code that reads it must allow for that until a view model has been set.
   */
  public GuestProfileViewModel guestProfileViewModel;

  public FragmentGuestProfileBinding(Object _bindingComponent, View _root, Button aboutBeymenButton,
      Button campaignTermsButton, Button campaignsButton, Button favoriteButton, Button loginButton,
      Button operationGuideButton, Button orderTrackingButton, Button qrPaymentButton, Button signUpButton,
      Button storeListButton, ConstraintLayout rootLayout, TextView versionTextView, TextView textViewAwo) {
    // Passes zero as the count of locally observed fields.
    super(_bindingComponent, _root, 0);
    this.aboutBeymenButton = aboutBeymenButton;
    this.campaignTermsButton = campaignTermsButton;
    this.campaignsButton = campaignsButton;
    this.favoriteButton = favoriteButton;
    this.loginButton = loginButton;
    this.operationGuideButton = operationGuideButton;
    this.orderTrackingButton = orderTrackingButton;
    this.qrPaymentButton = qrPaymentButton;
    this.signUpButton = signUpButton;
    this.storeListButton = storeListButton;
    this.rootLayout = rootLayout;
    this.versionTextView = versionTextView;
    this.textViewAwo = textViewAwo;
  }

  /**
   * Each concrete subclass decides how a new view model is stored and when the views are
   * refreshed.
   */
  public abstract void setGuestProfileViewModel(GuestProfileViewModel viewModel);
}
