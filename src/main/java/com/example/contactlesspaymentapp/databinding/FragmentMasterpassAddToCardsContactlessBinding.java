/*
 * Inflates fragment_masterpass_add_to_cards_contactless and gives typed access to ten of its child
 * views: four TextInputLayout fields, four input fields, a label and a button. The inflate
 * overloads narrow to one path: inflate unattached, optionally add the root to a parent, then call
 * bind, which casts the root to LinearLayout and resolves each field by id in constructor order.
 * Nothing here reads or validates input; callers do that through the exposed fields.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import pelriren.masterpass.attributes.MasterPassEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_masterpass_add_to_cards_contactless.
 */
public final class FragmentMasterpassAddToCardsContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutCardNoAddToCard;

  /**
   * Two of the four input fields use MasterPassEditText and two use plain EditText; the layout's
   * widget classes must match these types or bind's casts fail.
   */
  @NonNull
  public final MasterPassEditText numberAddToCard;

  @NonNull
  public final TextInputLayout textInputLayoutNameOnCardAddToCard;

  @NonNull
  public final EditText nameOnCardETAddToCard;

  @NonNull
  public final TextInputLayout TILexpireDateETAddToCard;

  @NonNull
  public final EditText expireDateETAddToCard;

  @NonNull
  public final TextInputLayout TILCvcAddToCard;

  @NonNull
  public final MasterPassEditText ETCvcAddToCard;

  @NonNull
  public final TextView tvMasterpassInfoAddToCard;

  @NonNull
  public final Button btnAddToMasterpassAddToCard;

  /**
   * Private: the only way to obtain an instance is bind, which assigns every field exactly once.
   */
  private FragmentMasterpassAddToCardsContactlessBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout textInputLayoutCardNoAddToCard, @NonNull MasterPassEditText numberAddToCard, @NonNull TextInputLayout textInputLayoutNameOnCardAddToCard, @NonNull EditText nameOnCardETAddToCard, @NonNull TextInputLayout TILexpireDateETAddToCard, @NonNull EditText expireDateETAddToCard, @NonNull TextInputLayout TILCvcAddToCard, @NonNull MasterPassEditText ETCvcAddToCard, @NonNull TextView tvMasterpassInfoAddToCard, @NonNull Button btnAddToMasterpassAddToCard) {
    this.rootView = rootView;
    this.textInputLayoutCardNoAddToCard = textInputLayoutCardNoAddToCard;
    this.numberAddToCard = numberAddToCard;
    this.textInputLayoutNameOnCardAddToCard = textInputLayoutNameOnCardAddToCard;
    this.nameOnCardETAddToCard = nameOnCardETAddToCard;
    this.TILexpireDateETAddToCard = TILexpireDateETAddToCard;
    this.expireDateETAddToCard = expireDateETAddToCard;
    this.TILCvcAddToCard = TILCvcAddToCard;
    this.ETCvcAddToCard = ETCvcAddToCard;
    this.tvMasterpassInfoAddToCard = tvMasterpassInfoAddToCard;
    this.btnAddToMasterpassAddToCard = btnAddToMasterpassAddToCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterpassAddToCardsContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root is created standalone for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterpassAddToCardsContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams apply to the root's
    // layout_ attributes without attaching it, and keeps the return value the root itself.
    View root = inflater.inflate(R.layout.fragment_masterpass_add_to_cards_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterpassAddToCardsContactlessBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. The lookup order here must match the
    // constructor's parameter order exactly: four parameters are TextInputLayout, two are EditText
    // and two are MasterPassEditText, so a swap would still compile.
    return new FragmentMasterpassAddToCardsContactlessBinding((LinearLayout) rootView, (TextInputLayout) rootView.findViewById(R.id.textInputLayoutCardNoAddToCard), (MasterPassEditText) rootView.findViewById(R.id.numberAddToCard), (TextInputLayout) rootView.findViewById(R.id.textInputLayoutNameOnCardAddToCard), (EditText) rootView.findViewById(R.id.nameOnCardETAddToCard), (TextInputLayout) rootView.findViewById(R.id.TILexpireDateETAddToCard), (EditText) rootView.findViewById(R.id.expireDateETAddToCard), (TextInputLayout) rootView.findViewById(R.id.TILCvcAddToCard), (MasterPassEditText) rootView.findViewById(R.id.ETCvcAddToCard), (TextView) rootView.findViewById(R.id.tvMasterpassInfoAddToCard), (Button) rootView.findViewById(R.id.btnAddToMasterpassAddToCard));
  }
}
