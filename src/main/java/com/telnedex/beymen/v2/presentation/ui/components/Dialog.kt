/*
 * Provides three Compose building blocks: a modal message dialog with optional buttons, a
 * full-screen loading dialog that loops a Lottie animation, and a height-capped container for
 * sheet content. The message dialog writes false into the caller's state before running each close
 * or button callback. A caller that shows the dialog only while that state is true therefore hides
 * it on every exit path. The loading dialog ignores back presses and outside taps, so it stays up
 * until its caller stops composing it.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.dialogBackground
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * When no state is passed, the default is a new object made on each call, so its writes reach no
 * caller. Callers that need to track closing pass their own hoisted state.
 */
@Composable
fun BeymenGenericDialog(
    header: String,
    content: String,
    isCancelable: Boolean = true,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    closeClick: () -> Unit = { },
    positiveClick: () -> Unit = { },
    negativeClick: () -> Unit = { },
    state: MutableState<Boolean> = mutableStateOf(false)
) {
    // Back press and outside tap are both tied to isCancelable, so this handler runs only for
    // cancelable dialogs. Turning off the platform default width lets the 0.9 width fraction below
    // measure against the whole window.
    Dialog(onDismissRequest = {
        state.value = false
        closeClick()
    }, properties = DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable, usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.background(color = dialogBackground, shape = RectangleShape)) {
            // The card takes 90% of the available width. For example, a 400dp window gives 360dp,
            // and the 24dp padding leaves 312dp for the text and buttons.
            Column(
                modifier = Modifier.fillMaxWidth(0.9f).width(IntrinsicSize.Max).align(Alignment.Center).background(color = Color.White, shape = RectangleShape).padding(24.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The header and icon weights split the row 5:1. With 312dp, the header gets 260dp
                // and the icon 52dp. Without the icon, the header fills the row and is cut to one
                // ellipsized line.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        header,
                        style = androidx.compose.ui.text.TextStyle(
                            color = textColor,
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_medium))
                        ),
                        modifier = Modifier
                            .weight(5f, true),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The close icon appears only when the dialog is cancelable, matching the back
                    // and outside-tap rules. It runs the same sequence as onDismissRequest: clear
                    // the state, then call closeClick.
                    if (isCancelable)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_clear_black_24dp),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable(enabled = true, onClick = { state.value = false; closeClick() })
                                .weight(1f, true)
                        )
                }
                Text(
                    content,
                    style = androidx.compose.ui.text.TextStyle(
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each button is drawn only when its text is non-null. Both buttons sit at the
                    // right end with the negative one first and no gap between them. Each clears
                    // the state before its callback.
                    negativeButtonText?.let {
                        Button(onClick = { state.value = false; negativeClick() }, modifier = Modifier.height(42.dp)) {
                            Text(it)
                        }
                    }
                    positiveButtonText?.let {
                        Button(onClick = { state.value = false; positiveClick() }, modifier = Modifier.height(42.dp)) {
                            Text(it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun BeymenLoadingDialog(modifier: Modifier = Modifier, isBackgroundWhite: Boolean = true) {
    // The composition is null until the raw resource loads, and the animation draws nothing until
    // then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_animation))

    // Int.MAX_VALUE iterations keep the animation looping for as long as this dialog stays
    // composed.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    // An empty dismiss handler plus both dismiss flags off means the user cannot close this
    // dialog. Only removing it from composition hides it.
    Dialog(onDismissRequest = { }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        // The caller's modifier is applied first, then the background and fillMaxSize. With
        // isBackgroundWhite false, only the animation is painted.
        Box(
            modifier = modifier.background(
                color = if (isBackgroundWhite) Color.White else Color.Transparent,
                shape = RectangleShape
            ).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress }
            )
        }
    }
}

// Body of ComposableBottomSheetDialog: the content, at most heightFraction of the screen's height.
@Composable
fun BottomSheet(heightFraction: Float, content: @Composable () -> Unit) {
    // The cap is screen height in dp times the fraction. For example, 800dp times 0.6 gives a
    // maximum of 480dp, while shorter content keeps its own height.
    Box(Modifier.fillMaxWidth().heightIn(max = (LocalConfiguration.current.screenHeightDp * heightFraction).dp)) { content() }
}
