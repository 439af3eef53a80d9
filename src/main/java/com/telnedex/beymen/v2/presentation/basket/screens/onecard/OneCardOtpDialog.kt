/*
 * Shows a modal dialog for entering a One Card verification code, with a countdown that closes it
 * when time runs out. Remembered state holds the typed pin, an error flag and a restart flag, and
 * these are handed to the field and button handlers. The caller's callbacks carry the pin out,
 * request a new code and close the dialog. The countdown is a produceState coroutine keyed on the
 * restart flag, so changing that flag relaunches it.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Background
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.TextSecondary
import kotlinx.coroutines.delay

/**
 * Every callback defaults to an empty lambda. A Compose Dialog stays on screen until the caller
 * stops composing it, so a caller that omits onDismiss gets a dialog that neither back press,
 * outside tap nor timer expiry removes.
 */
@Composable
fun OneCardOtpDialog(
    onVerifyPin: (String) -> Unit = {},
    onResendPin: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Text of the code field; remember keeps it across recompositions but not after the dialog
    // leaves composition.
    val pin = remember { mutableStateOf("")}
    // Drives the field's error styling and message; nothing in this body sets it, only the
    // handlers given below receive it.
    val errorPin = remember { mutableStateOf(false) }
    // Serves as the produceState key: any change to it, true or false, cancels the running
    // countdown and starts the producer block again.
    val restartRemainingTime = remember { mutableStateOf(false) }

    // ─ Kalan süre sayacı ───────────────────────────────────────────────────
    val remainingTime by produceState(
        initialValue = 180,                               // 3 dakika saniye
        restartRemainingTime.value
    ) {
        // produceState keeps its value across key changes, so a restart alone does not bring the
        // count back to 180; this branch does. Clearing the flag changes the key once more, so the
        // block runs again, skips this branch and counts down from 180.
        if (restartRemainingTime.value) {
            restartRemainingTime.value = false
            value = 180
        }
        while (value > 0) {
            // The delay is in milliseconds, so the shown count drops by one each second; 180
            // passes take three minutes.
            delay(1_000)
            value -= 1
        }
        // If a key change or leaving composition cancels the coroutine mid-wait, delay throws and
        // this line is skipped, so only a countdown that reaches zero closes the dialog.
        if (value == 0) onDismiss()                       // süre sonu → dialog kapa
    }

    // usePlatformDefaultWidth = false drops the platform's fixed dialog width so the card's
    // fractional width applies; back press and outside taps both route to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier.background(Background)
        ) {
            // ─ Dialog kartı ─────────────────────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.92f)
                    .width(IntrinsicSize.Max)
                    .align(Alignment.Center)
                    .background(Color.White)
                    .padding(18.dp)
            ) {
                /* Başlık + Kapat (X) */
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weights 5 and 1 give the title five sixths of the row and the close icon one
                    // sixth; a long title is cut to one line with an ellipsis.
                    Medium500Text(
                        text = stringResource(R.string.title_one_card_otp),
                        modifier = Modifier.weight(5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = TextPrimary,
                            fontSize = 18.sp
                        )
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear_black_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = OneCardOtpDialogOneCardOtpDialogClosure4x1x1x1x1x1(onDismiss))
                            .weight(1f)
                    )
                }

                /* Açıklama */
                Regular400Text(
                    text = stringResource(R.string.text_dialog_one_card_pin),
                    style = TextStyle(
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

                /* Onay Kodu alanı */
                FormField(
                    label = "Doğrulama Kodu",
                    inputType = FormFieldInputType.NUMBER,
                    value = pin.value,
                    onValueChange = OneCardOtpDialogOneCardOtpDialogClosure4x1x1x2x1(errorPin, pin),
                    isError = errorPin.value,
                    errorMessage = "Lütfen geçerli bir doğrulama kodu giriniz."
                )

                /* Kalan süre */
                Spacer(Modifier.height(8.dp))
                // The count is plain seconds, so 125 reads as "125", not minutes and seconds.
                Regular400Text(
                    text = "Kalan Süre: $remainingTime",
                    style = TextStyle(
                        color = TextSecondary,
                        fontSize = 12.sp
                    )
                )

                // The verify button below is always enabled; its handler receives onVerifyPin, the
                // pin and the error flag, so any check of an empty or short code happens there.
                Spacer(Modifier.height(16.dp))

                /* Doğrula butonu */
                BeymenButton(
                    text = "Doğrula",
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.4.sp
                    ),
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    onClick = OneCardOtpDialogOneCardOtpDialogClosure4x1x1x3x1(onVerifyPin, pin, errorPin),
                )

                // The resend handler below receives the restart flag and onResendPin; whenever
                // that flag becomes true, the producer's branch resets the countdown to 180.
                Spacer(Modifier.height(8.dp))

                /* Kodu tekrar gönder */
                BorderedBeymenButton(
                    text = "Kodu Tekrar Gönder",
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.4.sp
                    ),
                    enabled = true,
                    modifier = Modifier
                        .height(54.dp)
                        .fillMaxWidth(),
                    onClick = OneCardOtpDialogOneCardOtpDialogClosure4x1x1x4x1(restartRemainingTime, onResendPin)
                )
            }
        }
    }
}
