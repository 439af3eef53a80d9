/*
 * Connects SignUpActivity to its layout. The constructor finds eight views by id and stores each
 * in its field, then routes clicks on the submit and back views to the single method
 * buttonClickListener along with the clicked view. Each lookup throws when the id is missing or
 * the view has another type. unbind reverses this once; a second call throws.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;

/** The views and clicks SignUpActivity's @BindView and @OnClick name (what ButterKnife's processor writes). */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as cleared.
   */
  public SignUpActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity gets no field for this view.
   */
  public View submitUserRegisterView;

  public View iconBackView;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Reused for each click view, which is looked up untyped because only its click is needed.
    View view;
    target.tvAydinlatmaMetni = Utils.findRequiredViewAsType(source, R.id.tvAydinlatmaMetni, "field 'tvAydinlatmaMetni'", TextView.class);
    // Field names need not match ids: tvCampaign reads R.id.tvCampaignCommunication, and
    // cbCampaign reads its checkbox.
    target.tvCampaign = Utils.findRequiredViewAsType(source, R.id.tvCampaignCommunication, "field 'tvCampaign'", TextView.class);
    target.cbCampaign = Utils.findRequiredViewAsType(source, R.id.cbCampaignCommunication, "field 'cbCampaign'", CheckBox.class);
    target.phoneRegisterLayout = Utils.findRequiredViewAsType(source, R.id.phoneRegisterLayout, "field 'phoneRegisterLayout'", TextInputLayout.class);
    target.membershipContract = Utils.findRequiredViewAsType(source, R.id.membershipContract, "field 'membershipContract'", TextView.class);
    target.registeredAccountWarningLayout = Utils.findRequiredViewAsType(source, R.id.registeredAccountWarningLayout, "field 'registeredAccountWarningLayout'", LinearLayoutCompat.class);
    target.registeredLoginBtn = Utils.findRequiredViewAsType(source, R.id.registeredLoginBtn, "field 'registeredLoginBtn'", AppCompatButton.class);
    target.birthdayRegister = Utils.findRequiredViewAsType(source, R.id.birthdayRegister, "field 'birthdayRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitUserRegister, "method 'buttonClickListener'");
    submitUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass the clicked view to the same buttonClickListener, so that method
        // receives the button that fired.
        target.buttonClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'buttonClickListener'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClickListener(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAydinlatmaMetni = null;
    target.tvCampaign = null;
    target.cbCampaign = null;
    target.phoneRegisterLayout = null;
    target.membershipContract = null;
    target.registeredAccountWarningLayout = null;
    target.registeredLoginBtn = null;
    target.birthdayRegister = null;

    // Detaching the listeners lets the views drop the anonymous classes that hold target.
    submitUserRegisterView.setOnClickListener(null);
    submitUserRegisterView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
