/*
 * Binds the card entry form once its root view exists. It looks up the form's nine views and
 * stores them in the AtomicReferences the caller passed in, so other code holding the same
 * references, such as Closure4x1x3, sees these views. It then attaches input listeners and paints
 * each field's error state from the view model. The same pattern runs for every field: a non-null
 * error value shows that text and the error border, and a null value hides the label and applies
 * the success border. Calling invoke again re-applies these states from the current view-model
 * values.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ObjectClickListener
import com.telnedex.beymen.v2.presentation.checkout.payment.components.CardInfoClickListener
import java.util.concurrent.atomic.AtomicReference

/**
 * Every holder is overwritten on each invoke. A lookup that finds no view stores null, and each
 * later use checks for null before touching the view.
 */
internal class AddNewCardScreenAddNewCardScreenClosure4x1x2 (
    private val cardName: AtomicReference<EditText?>,
    private val cardNo: AtomicReference<MasterPassEditText?>,
    private val cardDate: AtomicReference<EditText?>,
    private val cardCvc: AtomicReference<MasterPassEditText?>,
    private val cardNameError: AtomicReference<TextView?>,
    private val cardNoError: AtomicReference<TextView?>,
    private val cardDateError: AtomicReference<TextView?>,
    private val cardCvcError: AtomicReference<TextView?>,
    private val cardCvcInfo: AtomicReference<ImageView?>,
    private val viewModel: AddNewCardViewModel,
    private val context: Context,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument is cast without a check. Anything other than a View throws
        // ClassCastException, and null also fails the cast before any lookup.
        val view = p1 as View
        this.cardName.set(view.findViewById(R.id.cardNameET))
        this.cardNo.set(view.findViewById(R.id.cardNumberET))
        this.cardDate.set(view.findViewById(R.id.expireDateET))
        this.cardCvc.set(view.findViewById(R.id.cvcET))
        this.cardNameError.set(view.findViewById(R.id.errorCardNameTV))
        this.cardNoError.set(view.findViewById(R.id.errorCardNumberTV))
        this.cardDateError.set(view.findViewById(R.id.errorExpireDateTV))
        this.cardCvcError.set(view.findViewById(R.id.errorCvcTV))
        this.cardCvcInfo.set(view.findViewById(R.id.imgInfo))
        val imageView = this.cardCvcInfo.get()
        if (imageView != null) {
            imageView.setOnClickListener(CardInfoClickListener(context, 1));
        }
        val editText = this.cardName.get()
        // The tag, keyed by the field's own id, marks that the text watcher was already added.
        // Without it, each invoke would stack another watcher on the same EditText, and every
        // keystroke would reach the view model once per watcher.
        if (editText != null && editText.getTag(R.id.cardNameET) == null) {
            editText.addTextChangedListener(AddNewCardScreenAddNewCardScreenClosure4x1x2x2(this.viewModel));
            editText.setTag(R.id.cardNameET, true)
        }
        // The card name field shows viewModel.phoneNumberError. Closure4x1x3 fills that value when
        // the otpCode input is blank.
        if (this.viewModel.phoneNumberError.value != null) {
            val textView = this.cardNameError.get()
            if (textView != null) {
                textView.setText(this.viewModel.phoneNumberError.value)
                textView.setVisibility(View.VISIBLE)
            }
            val editText2 = this.cardName.get()
            if (editText2 != null) {
                editText2.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_error))
            }
        } else {
            // Only visibility changes here, so the label keeps its previous text while hidden.
            val textView2 = this.cardNameError.get()
            if (textView2 != null) {
                textView2.setVisibility(View.GONE)
            }
            val editText3 = this.cardName.get()
            if (editText3 != null) {
                editText3.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_success))
            }
        }
        val editText4 = this.cardDate.get()
        if (editText4 != null && editText4.getTag(R.id.expireDateET) == null) {
            editText4.addTextChangedListener(AddNewCardScreenAddNewCardScreenClosure4x1x2x5(this.viewModel));
            editText4.setTag(R.id.expireDateET, true)
        }
        // The expiry field is driven by otpCodeError. Closure4x1x3 sets it for a blank expiry
        // entry or one whose month or year does not parse.
        if (this.viewModel.otpCodeError.value != null) {
            val textView3 = this.cardDateError.get()
            if (textView3 != null) {
                textView3.setText(this.viewModel.otpCodeError.value)
                textView3.setVisibility(View.VISIBLE)
            }
            val editText5 = this.cardDate.get()
            if (editText5 != null) {
                editText5.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_error))
            }
        } else {
            val textView4 = this.cardDateError.get()
            if (textView4 != null) {
                textView4.setVisibility(View.GONE)
            }
            val editText6 = this.cardDate.get()
            if (editText6 != null) {
                editText6.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_success))
            }
        }
        val editText9 = this.cardCvc.get()
        if (editText9 != null) {
            // Unlike the two EditText fields, this has no tag guard. Each invoke passes a fresh
            // CardFieldListener built over the CVC label and field holders.
            editText9.setTextChangeListener(CardFieldListener(this.viewModel, this.cardCvcError, this.cardCvc, 0));
        }
        // cardError carries the CVC message written by the submit validation.
        if (this.viewModel.cardError.value != null) {
            val textView5 = this.cardCvcError.get()
            if (textView5 != null) {
                textView5.setText(this.viewModel.cardError.value)
                textView5.setVisibility(View.VISIBLE)
            }
            val editText10 = this.cardCvc.get()
            if (editText10 != null) {
                editText10.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_error))
            }
        } else {
            val textView6 = this.cardCvcError.get()
            if (textView6 != null) {
                textView6.setVisibility(View.GONE)
            }
            val editText11 = this.cardCvc.get()
            if (editText11 != null) {
                editText11.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_success))
            }
        }
        val editText12 = this.cardNo.get()
        if (editText12 != null) {
            editText12.setTextChangeListener(CardFieldListener(this.viewModel, this.cardNoError, this.cardNo, 1));
        }
        // pinError carries the card number message, which is set when the number is missing, empty
        // or shorter than 16 characters.
        if (this.viewModel.pinError.value != null) {
            val textView7 = this.cardNoError.get()
            if (textView7 != null) {
                textView7.setText(this.viewModel.pinError.value)
                textView7.setVisibility(View.VISIBLE)
            }
            val editText13 = this.cardNo.get()
            if (editText13 != null) {
                editText13.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_error))
            }
        } else {
            val textView8 = this.cardNoError.get()
            if (textView8 != null) {
                textView8.setVisibility(View.GONE)
            }
            val editText14 = this.cardNo.get()
            if (editText14 != null) {
                editText14.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_border_success))
            }
        }
        // The date field also gets a click listener on every invoke, after its error state is
        // painted.
        val editText7 = this.cardDate.get()
        if (editText7 != null) {
            editText7.setOnClickListener(ObjectClickListener(context, editText7, viewModel, 2));
        }
    }
}
