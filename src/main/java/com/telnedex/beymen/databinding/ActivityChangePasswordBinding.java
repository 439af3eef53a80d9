/*
 * Gives typed access to the views of the activity_change_password layout. inflate creates the
 * layout and passes its root to bind, which finds each required child by id and builds the
 * binding. The toolbar is an included layout, so it gets its own ToolBarBinding. Every field is
 * set once in the private constructor, so a binding returned by bind never holds a null view.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_change_password: the form and the success panel.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clSuccessContainer;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordAgain;

  /**
   * This is the binding of the included toolbar, not a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolBarBinding resultToolbar;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePassword, @NonNull Button btnGoShopping, @NonNull ConstraintLayout clChangePassword, @NonNull ConstraintLayout clSuccessContainer, @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordAgain, @NonNull ToolBarBinding resultToolbar) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnGoShopping = btnGoShopping;
    this.clChangePassword = clChangePassword;
    this.clSuccessContainer = clSuccessContainer;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.resultToolbar = resultToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to size against until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind always gets the layout's own
    // root; attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, with id still
    // holding the missing view's id. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.btnChangePassword;
      // findChildViewById searches the root's descendants; a view found under this id but of
      // another class fails at the cast, not as null.
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnGoShopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.clChangePassword;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.clSuccessContainer;
      ConstraintLayout clSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessContainer == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordAgain;
      AppCompatEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.result_toolbar;
      // Held as a plain View because only its presence is checked here; ToolBarBinding.bind then
      // looks up the toolbar's own children.
      View resultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resultToolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_resultToolbar = ToolBarBinding.bind(resultToolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnChangePassword, btnGoShopping, clChangePassword, clSuccessContainer, etPassword, etPasswordAgain, binding_resultToolbar);
    }
    // Turns the id into its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
