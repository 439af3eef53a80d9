/*
 * Inflates fragment_masterpass_edit_cards_contactless and holds its LinearLayout root, a button
 * and a RecyclerView as final fields. Both inflate overloads reach bind, which casts the root and
 * looks up the two children by id.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_masterpass_edit_cards_contactless.
 */
public final class FragmentMasterpassEditCardsContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNAddCards;

  /**
   * The binding sets no adapter or layout manager here; a RecyclerView shows nothing until its
   * holder supplies both.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  private FragmentMasterpassEditCardsContactlessBinding(@NonNull LinearLayout rootView, @NonNull Button BTNAddCards, @NonNull RecyclerView cardsRecyclerView) {
    this.rootView = rootView;
    this.BTNAddCards = BTNAddCards;
    this.cardsRecyclerView = cardsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterpassEditCardsContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterpassEditCardsContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind; attachment, when
    // asked for, is the separate addView step.
    View root = inflater.inflate(R.layout.fragment_masterpass_edit_cards_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterpassEditCardsContactlessBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and the ids must hold a Button and a RecyclerView, or the
    // casts fail.
    return new FragmentMasterpassEditCardsContactlessBinding((LinearLayout) rootView, (Button) rootView.findViewById(R.id.BTNAddCards), (RecyclerView) rootView.findViewById(R.id.cardsRecyclerView));
  }
}
