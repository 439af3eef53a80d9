/*
 * Holds direct references to the views of the pre-owned product information form: text inputs and
 * their layouts, a yes/no radio group, six RecyclerViews, several text labels, two nested bindings
 * (toolbar and image warning) and two plain View sections. The constructor only stores the
 * references it is given. It passes 0 observer slots to the base class, and this class declares no
 * variable setter, so nothing here is watched or rebinds. The constructor's parameter order
 * differs from the field order: inputField3 to inputField5 come right after inputField2, llActions
 * after constraintLayout, and the text views are mixed with the price labels. Any subclass must
 * pass its views in that parameter order, because views of the same type can be swapped without a
 * compile error. The fields are final and public, so callers read them straight off the binding,
 * and moneyCardLayout and moneyTransferLayout are typed only as View, so callers cast them to
 * reach anything more specific.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentProductInformationPreOwnedBinding extends ViewDataBinding {
  public final Button submitButton;

  public final TextInputEditText inputField1;

  public final TextInputEditText inputField2;

  public final EditText editTextField;

  public final TextInputEditText inputField6;

  public final RadioGroup radioGroup;

  public final AppCompatImageView imageView;

  public final LinearLayoutCompat llTop;

  public final LinearLayoutCompat llBottom;

  public final ConstraintLayout constraintLayout;

  public final NestedScrollView scrollView;

  public final RadioButton radioButtonYes;

  public final RadioButton radioButtonNo;

  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final RecyclerView recyclerView5;

  public final RecyclerView recyclerView6;

  public final TextInputLayout inputLayout1;

  public final TextInputLayout inputLayout2;

  public final TextInputLayout inputLayout3;

  public final TextInputLayout inputLayout4;

  public final TextInputLayout inputLayout5;

  public final ToolBarBinding toolBar;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextInputEditText inputField3;

  public final TextInputEditText inputField4;

  public final TextInputEditText inputField5;

  public final RecyclerView recyclerView4;

  public final RelativeLayout relativeLayout;

  public final ReturnReasonImagesWarningLayoutBinding warningLayout;

  public final AppCompatTextView tvGiftCardPriceDesc;

  public final AppCompatTextView tvIbanPriceDesc;

  public final AppCompatTextView tvPriceInformation;

  public final AppCompatTextView tvProductImagesCountText;

  public final AppCompatTextView tvProductImagesFormatText;

  public final AppCompatTextView tvSampleImageInfo;

  public final TextView textView8;

  public final LinearLayoutCompat llActions;

  public final AppCompatTextView appTextView3;

  public final TextView messageTextView;

  public final TextView valuePriceTextView;

  public final View moneyCardLayout;

  public final View moneyTransferLayout;

  public FragmentProductInformationPreOwnedBinding(Object _bindingComponent, View _root,
      Button submitButton, TextInputEditText inputField1, TextInputEditText inputField2,
      TextInputEditText inputField3, TextInputEditText inputField4, TextInputEditText inputField5,
      EditText editTextField, TextInputEditText inputField6, RadioGroup radioGroup,
      AppCompatImageView imageView, LinearLayoutCompat llTop, LinearLayoutCompat llBottom,
      ConstraintLayout constraintLayout, LinearLayoutCompat llActions, NestedScrollView scrollView,
      RadioButton radioButtonYes, RadioButton radioButtonNo,
      ReturnReasonImagesWarningLayoutBinding warningLayout, RelativeLayout relativeLayout,
      RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3,
      RecyclerView recyclerView4, RecyclerView recyclerView5, RecyclerView recyclerView6,
      TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3,
      TextInputLayout inputLayout4, TextInputLayout inputLayout5, ToolBarBinding toolBar,
      TextView textView1, TextView textView2, TextView textView3, AppCompatTextView tvGiftCardPriceDesc,
      TextView textView4, AppCompatTextView tvIbanPriceDesc, TextView textView5,
      AppCompatTextView tvPriceInformation, AppCompatTextView tvProductImagesCountText,
      AppCompatTextView tvProductImagesFormatText, TextView textView6, TextView textView7,
      AppCompatTextView tvSampleImageInfo, TextView textView8, AppCompatTextView appTextView3,
      TextView messageTextView, TextView valuePriceTextView, View moneyCardLayout,
      View moneyTransferLayout) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.editTextField = editTextField;
    this.inputField6 = inputField6;
    this.radioGroup = radioGroup;
    this.imageView = imageView;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.radioButtonYes = radioButtonYes;
    this.radioButtonNo = radioButtonNo;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.toolBar = toolBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.recyclerView4 = recyclerView4;
    this.relativeLayout = relativeLayout;
    this.warningLayout = warningLayout;
    this.tvGiftCardPriceDesc = tvGiftCardPriceDesc;
    this.tvIbanPriceDesc = tvIbanPriceDesc;
    this.tvPriceInformation = tvPriceInformation;
    this.tvProductImagesCountText = tvProductImagesCountText;
    this.tvProductImagesFormatText = tvProductImagesFormatText;
    this.tvSampleImageInfo = tvSampleImageInfo;
    this.textView8 = textView8;
    this.llActions = llActions;
    this.appTextView3 = appTextView3;
    this.messageTextView = messageTextView;
    this.valuePriceTextView = valuePriceTextView;
    this.moneyCardLayout = moneyCardLayout;
    this.moneyTransferLayout = moneyTransferLayout;
  }
}
