/*
 * Builds a typed holder for the share basket screen's views. inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up each required child by id and only
 * then calls the private constructor. A binding is therefore either complete, with every child
 * field non-null, or never created, because bind throws on the first missing id. The fields are
 * final and stay tied to one view tree.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_share_basket: the three share options and their expandable details.
 */
public final class ActivityShareBasketBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot returns it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareViaEmail;

  @NonNull
  public final Button btnShareViaSalesConsultant;

  @NonNull
  public final EditText etSharedNameSurname;

  @NonNull
  public final ImageView ivShareViaEmailAccordion;

  @NonNull
  public final ImageView ivShareViaSalesConsultant;

  @NonNull
  public final LinearLayout llShareViaEmailDetails;

  @NonNull
  public final LinearLayout llShareViaSalesConsultantDetails;

  @NonNull
  public final RelativeLayout rlShareViaEmail;

  @NonNull
  public final RelativeLayout rlShareViaLink;

  @NonNull
  public final RelativeLayout rlShareViaSalesConsultant;

  /**
   * Private so that bind is the only way in, which means each argument was found in the same view
   * tree.
   */
  private ActivityShareBasketBinding(@NonNull LinearLayout rootView, @NonNull Button btnShareViaEmail, @NonNull Button btnShareViaSalesConsultant, @NonNull EditText etSharedNameSurname, @NonNull ImageView ivShareViaEmailAccordion, @NonNull ImageView ivShareViaSalesConsultant, @NonNull LinearLayout llShareViaEmailDetails, @NonNull LinearLayout llShareViaSalesConsultantDetails, @NonNull RelativeLayout rlShareViaEmail, @NonNull RelativeLayout rlShareViaLink, @NonNull RelativeLayout rlShareViaSalesConsultant) {
    this.rootView = rootView;
    this.btnShareViaEmail = btnShareViaEmail;
    this.btnShareViaSalesConsultant = btnShareViaSalesConsultant;
    this.etSharedNameSurname = etSharedNameSurname;
    this.ivShareViaEmailAccordion = ivShareViaEmailAccordion;
    this.ivShareViaSalesConsultant = ivShareViaSalesConsultant;
    this.llShareViaEmailDetails = llShareViaEmailDetails;
    this.llShareViaSalesConsultantDetails = llShareViaSalesConsultantDetails;
    this.rlShareViaEmail = rlShareViaEmail;
    this.rlShareViaLink = rlShareViaLink;
    this.rlShareViaSalesConsultant = rlShareViaSalesConsultant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_ attributes on the root element are not turned into
   * LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityShareBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself, because inflating with true
   * would return the parent rather than the new root and bind would then search the wrong tree;
   * when attachToParent is true the parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivityShareBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBasketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor to the error
    // below, with id still holding the one that failed; lookups run in field order, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.btnShareViaEmail;
      Button btnShareViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnShareViaEmail == null) {
        break missingId;
      }

      id = R.id.btnShareViaSalesConsultant;
      Button btnShareViaSalesConsultant = ViewBindings.findChildViewById(rootView, id);
      if (btnShareViaSalesConsultant == null) {
        break missingId;
      }

      id = R.id.etSharedNameSurname;
      EditText etSharedNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSharedNameSurname == null) {
        break missingId;
      }

      id = R.id.ivShareViaEmailAccordion;
      ImageView ivShareViaEmailAccordion = ViewBindings.findChildViewById(rootView, id);
      if (ivShareViaEmailAccordion == null) {
        break missingId;
      }

      id = R.id.ivShareViaSalesConsultant;
      ImageView ivShareViaSalesConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivShareViaSalesConsultant == null) {
        break missingId;
      }

      id = R.id.llShareViaEmailDetails;
      LinearLayout llShareViaEmailDetails = ViewBindings.findChildViewById(rootView, id);
      if (llShareViaEmailDetails == null) {
        break missingId;
      }

      id = R.id.llShareViaSalesConsultantDetails;
      LinearLayout llShareViaSalesConsultantDetails = ViewBindings.findChildViewById(rootView, id);
      if (llShareViaSalesConsultantDetails == null) {
        break missingId;
      }

      id = R.id.rlShareViaEmail;
      RelativeLayout rlShareViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlShareViaEmail == null) {
        break missingId;
      }

      id = R.id.rlShareViaLink;
      RelativeLayout rlShareViaLink = ViewBindings.findChildViewById(rootView, id);
      if (rlShareViaLink == null) {
        break missingId;
      }

      id = R.id.rlShareViaSalesConsultant;
      RelativeLayout rlShareViaSalesConsultant = ViewBindings.findChildViewById(rootView, id);
      if (rlShareViaSalesConsultant == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends in
      // ClassCastException here.
      return new ActivityShareBasketBinding((LinearLayout) rootView, btnShareViaEmail, btnShareViaSalesConsultant, etSharedNameSurname, ivShareViaEmailAccordion, ivShareViaSalesConsultant, llShareViaEmailDetails, llShareViaSalesConsultantDetails, rlShareViaEmail, rlShareViaLink, rlShareViaSalesConsultant);
    }
    // For example, if rlShareViaLink is absent, getResourceName gives a name ending in
    // id/rlShareViaLink and the exception message carries it, so the missing layout id shows in
    // the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
