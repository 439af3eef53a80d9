/*
 * Holds the account update form's views, all handed in by the constructor, so the fragment can
 * read and write them. These are the name, surname, email, phone and birthday fields, their input
 * layouts, the gender radio group, the update and change-password buttons and the delete-account
 * text. The view model is attached through setModel, which the concrete subclass implements.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.useraccountupdate.UserAccountUpdateViewModel;

/**
 * Binding for the account update form; the view model is the bound variable and the toolbar an included binding.
 */
public abstract class FragmentUserAccountUpdateBinding extends ViewDataBinding {
  public final Button btnUpdate;
  public final Button btnChangePassword;
  public final TextView btnDeleteAccount;
  public final EditText etBirthDay;
  public final EditText etEmail;
  public final EditText etName;
  public final EditText etPhoneNumber;
  public final EditText etSurname;
  /**
   * Binding of the included toolbar, so its title and back handler are set through
   * ToolBarDatabindingBinding helpers rather than looked up by id.
   */
  public final ToolBarDatabindingBinding toolBar;
  public final RadioButton rbFemale;
  public final RadioButton rbMale;
  public final RadioGroup rgGender;
  public final TextInputLayout tilEmail;
  public final TextInputLayout tilName;
  public final TextInputLayout tilPhoneNumber;
  public final TextInputLayout tilSurname;

  /**
   * The constructor leaves this null, so code that reads it before a model is set gets null.
   */
  public UserAccountUpdateViewModel mModel;

  public FragmentUserAccountUpdateBinding(Object _bindingComponent, View _root, Button btnUpdate, Button btnChangePassword, TextView btnDeleteAccount, EditText etBirthDay, EditText etEmail, EditText etName, EditText etPhoneNumber, EditText etSurname, ToolBarDatabindingBinding toolBar, RadioButton rbFemale, RadioButton rbMale, RadioGroup rgGender, TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilPhoneNumber, TextInputLayout tilSurname) {
    // Reserves two local field slots in ViewDataBinding, which is how many observable sources this
    // binding can watch for changes at once.
    super(_bindingComponent, _root, 2);
    this.btnUpdate = btnUpdate;
    this.btnChangePassword = btnChangePassword;
    this.btnDeleteAccount = btnDeleteAccount;
    this.etBirthDay = etBirthDay;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSurname = etSurname;
    this.toolBar = toolBar;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilSurname = tilSurname;
  }

  /**
   * Implemented by the concrete subclass, which decides how the model reaches the form's views.
   */
  public abstract void setModel(UserAccountUpdateViewModel model);
}
