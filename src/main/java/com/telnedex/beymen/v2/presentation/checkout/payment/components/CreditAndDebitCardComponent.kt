/*
 * Shows the checkout card-entry form by inflating an XML layout inside Compose and connecting its
 * fields to PaymentOptionsViewModel. The factory block inflates the view and attaches a card-type
 * callback. Depending on the global BIN digit-count setting, that callback reports a masked card
 * number to the caller and asks the view model for installments. The update block runs after
 * inflation and again when state it reads changes. Each time, it re-attaches listeners and
 * repaints every field's error label and border from the view model's error values. maskCardNumber
 * builds the short masked string that is passed to fourCharOfCardNo.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import pelriren.masterpass.attributes.CardNumberTextListener
import pelriren.masterpass.attributes.MasterPassEditText
import com.google.android.material.textfield.TextInputEditText
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ObjectClickListener
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

/**
 * fourCharOfCardNo receives only masked numbers. The view model receives the raw card number and
 * the typed name, and it supplies the error strings shown under each field.
 */
@Composable
fun CreditAndDebitCardComponent(
    modifier: Modifier = Modifier,
    paymentOptionsViewModel: PaymentOptionsViewModel,
    fourCharOfCardNo: (String) -> Unit
) {

    // The callbacks built in the factory capture this value from the composition that inflated the
    // view. The second check in each callback instead re-reads the setting on every call.
    val checkBinNumberDigitCount = BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount
    var cardNo by remember {
        mutableStateOf("")
    }
    // This context is used by the update block for drawables and click listeners. The factory
    // lambda uses the context parameter that AndroidView passes to it.
    val context = LocalContext.current

    CheckBox(context).isChecked = true

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // AndroidView calls factory once to inflate the layout and then runs update against
            // the same root. Both blocks therefore look fields up by id, since update receives
            // only the root view.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    LayoutInflater.from(context)
                        .inflate(R.layout.fragment_credit_card_payment_jc, null, false).apply {
                            // Inside this apply block, this local hides the remembered cardNo
                            // state. Only the local is used below, to attach the card-type
                            // callback.
                            val cardNo: MasterPassEditText =
                                findViewById(R.id.cardNumberEt)
                            val cardNameSurname: TextInputEditText =
                                findViewById(R.id.nameAndSurnameET)
                            val cardDate: EditText =
                                findViewById(R.id.expireDateET)
                            val cardCvc: MasterPassEditText = findViewById(R.id.cvcEt)

                            // The callback is set in factory, so it is attached once per inflated
                            // view rather than on every update pass.
                            cardNo.setCardTypeCallback(object :
                                CardNumberTextListener {
                                override fun onCardNumberFormatted(cardNumber: String?) {
                                    // Each callback acts only when the configured digit count
                                    // matches its own length, so exactly one of the two reports
                                    // for a given setting; any other value reports nothing.
                                    if (checkBinNumberDigitCount == 8 && cardNumber != null) {
                                        // Example: with the setting at 8 and a formatted number
                                        // "4111 1111 1111 1111", the caller receives "4111 ****
                                        // **** ****".
                                        fourCharOfCardNo(maskCardNumber(cardNumber))
                                    }

                                    if (BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount == 8) {
                                        // The possibly null cardNumber is passed straight on,
                                        // whereas the masking call above is skipped when it is
                                        // null.
                                        paymentOptionsViewModel.getCreditCardInstallments(
                                            cardNumber
                                        )
                                    }
                                }

                                override fun onCardNumberChanged(cardNumber: String?) {
                                    // Mirrors onCardNumberFormatted for the six-digit setting.
                                    if (checkBinNumberDigitCount == 6 && cardNumber != null) {
                                        // Example: with the setting at 6 and "411111" typed so
                                        // far, trimming leaves "411111", and the caller receives
                                        // "4111 **** **** ****".
                                        fourCharOfCardNo(maskCardNumber(cardNumber))
                                    }

                                    if (BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount == 6) {
                                        paymentOptionsViewModel.getCreditCardInstallments(
                                            cardNumber
                                        )
                                    }
                                }
                            })

                        }
                },
                update = { view ->

                    val cardNumber: MasterPassEditText? = view.findViewById(R.id.cardNumberEt)
                    val nameAndSurname: EditText? = view.findViewById(R.id.nameAndSurnameET)
                    val expireDateET: EditText? = view.findViewById(R.id.expireDateET)
                    val cvcEt: MasterPassEditText? = view.findViewById(R.id.cvcEt)
                    val imgInfo: ImageView? = view.findViewById(R.id.imgInfo)

                    val cardNumberErrorTextView: TextView? =
                        view.findViewById(R.id.errorCardNumberTV)
                    val cardNameErrorTextView: TextView? =
                        view.findViewById(R.id.errorCardNameSurnameTV)
                    val cardExpireDateErrorTextView: TextView? =
                        view.findViewById(R.id.errorExpireDateTV)
                    val cvcErrorTextView: TextView? = view.findViewById(R.id.errorCvcTV)


                    imgInfo?.setOnClickListener(
                        CardInfoClickListener(
                            context,
                            0
                        )
                    )


                    (nameAndSurname?.getTag(R.id.nameAndSurnameET) as? TextWatcher)?.let {
                        // Update runs repeatedly, so the watcher added on the previous pass is
                        // stored as a tag keyed by the field's own id and removed here first.
                        // Without this, each pass would add another watcher and every keystroke
                        // would fire all of them.
                        nameAndSurname?.removeTextChangedListener(it)
                    }
                    nameAndSurname?.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // Any edit clears the stored name error. The error label and error
                            // border are then dropped on the next update pass that reads the
                            // cleared value.
                            paymentOptionsViewModel.cardNameError.value = null

                        }

                        // This watcher needs no work here; the empty body only satisfies the
                        // TextWatcher interface.
                        override fun beforeTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // If sequence is null, Kotlin's nullable toString produces the text
                            // "null". Otherwise the full current field text is copied into
                            // cardNameText on every change.
                            val text = sequence.toString()
                            paymentOptionsViewModel.cardNameText.value = text
                        }
                    }.also { nameAndSurname?.setTag(R.id.nameAndSurnameET, it) })

                    if (paymentOptionsViewModel.cardNameError.value != null) {
                        // The label and the border are chosen from the same error value. A
                        // non-null error shows its message with the error border; null hides the
                        // label and applies the success border.
                        cardNameErrorTextView?.apply {
                            text = paymentOptionsViewModel.cardNameError.value
                            visibility = View.VISIBLE
                        }

                        nameAndSurname?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_error)
                    } else {
                        // GONE, rather than INVISIBLE, also removes the label's space from the
                        // layout, so the fields below move up.
                        cardNameErrorTextView?.visibility = View.GONE
                        nameAndSurname?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_success)
                    }

                    (expireDateET?.getTag(R.id.expireDateET) as? TextWatcher)?.let {
                        // This follows the same tag-and-remove pattern as the name field, keyed by
                        // the expiry field's id, so only one watcher stays attached.
                        expireDateET?.removeTextChangedListener(it)
                    }
                    expireDateET?.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // Editing only clears the expiry error; this watcher does not copy the
                            // date text into the view model.
                            paymentOptionsViewModel.expiryError.value = null
                        }

                        override fun beforeTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        // This is left empty, so the expiry field does no per-keystroke work
                        // beyond the error reset after the change.
                        override fun onTextChanged(
                            sequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                    }.also { expireDateET?.setTag(R.id.expireDateET, it) })
                    if (paymentOptionsViewModel.expiryError.value != null) {
                        cardExpireDateErrorTextView?.apply {
                            text = paymentOptionsViewModel.expiryError.value
                            visibility = View.VISIBLE
                        }

                        expireDateET?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_error)
                    } else {
                        cardExpireDateErrorTextView?.visibility = View.GONE
                        expireDateET?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_success)
                    }
                    cvcEt?.setTextChangeListener(
                        CardInputListener(
                            viewModel = paymentOptionsViewModel,
                            cvcErrorTextView,
                            editText = cvcEt,
                            kind = 0
                        )
                    )
                    if (paymentOptionsViewModel.cvcError.value != null) {
                        // The CVC field follows the same show-or-hide rule as the name field,
                        // driven by cvcError.
                        cvcErrorTextView?.apply {
                            text = paymentOptionsViewModel.cvcError.value
                            visibility = View.VISIBLE
                        }

                        // The border drawable is fetched again on every update pass, so each
                        // field's background always matches the current error state.
                        cvcEt?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_error)
                    } else {
                        cvcErrorTextView?.visibility = View.GONE
                        cvcEt?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_success)
                    }


                    cardNumber?.setTextChangeListener(
                        CardInputListener(
                            viewModel = paymentOptionsViewModel,
                            cardNumberErrorTextView,
                            editText = cardNumber,
                            kind = 1
                        )
                    )
                    if (paymentOptionsViewModel.cardNumberError.value != null) {
                        // The card number error is checked after its listener is set on this pass,
                        // so the error current at this moment is what gets displayed.
                        cardNumberErrorTextView?.apply {
                            text = paymentOptionsViewModel.cardNumberError.value
                            visibility = View.VISIBLE
                        }

                        // The error and success drawables are the same two resources used for
                        // every field, so all four inputs share one visual error style.
                        cardNumber?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_error)

                    } else {
                        cardNumberErrorTextView?.visibility = View.GONE
                        cardNumber?.background =
                            ContextCompat.getDrawable(context, R.drawable.edittext_border_success)
                    }

                    expireDateET?.let {
                        // A View holds a single OnClickListener, so the listener set here on each
                        // pass replaces the one from the previous pass instead of stacking.
                        it.setOnClickListener(
                            ObjectClickListener(
                                context,
                                it,
                                paymentOptionsViewModel,
                                1
                            )
                        )
                    }
                },
            )
        }

    }


}

// Keeps the first four characters of the trimmed card number and masks the rest.
fun maskCardNumber(cardNo: String): String {
    // Characters at or below a space are stripped only from the ends before counting; inner spaces
    // remain. For example, "12 34" keeps "12 3" as its first four characters.
    if (cardNo.trim { it <= ' ' }.length >= 4) {
        return "${cardNo.trim { it <= ' ' }.substring(0, 4)} **** **** ****"
    }
    // Input that has fewer than four characters after trimming, including empty input, returns an
    // empty string, and the callbacks pass that on to fourCharOfCardNo unchanged.
    return ""
}
