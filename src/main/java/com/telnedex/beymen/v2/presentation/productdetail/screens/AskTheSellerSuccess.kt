/*
 * Shows the confirmation screen after a question to the seller is sent: an icon, three centred
 * texts and a continue button, all inside ContentScaffold. Where the user goes next depends on
 * whether a model was passed: with one, both back and the button open that product's detail, but
 * only when it has a productId. Without one, back pops the nav stack to the seller questions route
 * and the button opens home with a cleared task. The screen owns a bottom sheet state and a slot
 * for the sheet's content and hands both to ContentScaffold; when notifications are off, an effect
 * fills the slot and launches a coroutine on the screen's scope.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.ContentScaffold
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerDataModel
import kotlinx.coroutines.launch

/**
 * Both parameters may be null; if model and controller are both null, back does nothing.
 */
@Composable
fun AskTheSellerSuccess(
    model: AskTheSellerDataModel?,
    controller: NavHostController? = null,
) {
    // Captured by onBack, the button and the sheet code, so every navigation call uses the Context
    // of the hosting view.
    val context = LocalContext.current
    val view = LocalView.current
    val title = stringResource(R.string.ask_a_question_about_the_product)
    // Starts hidden, and skipHalfExpanded = true removes the half-open stop, so the sheet moves
    // between hidden and fully expanded only.
    val state = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden, skipHalfExpanded = true,
    )
    // Holds the sheet's composable content and stays null until the notification effect sets it;
    // remember keeps the same slot across recompositions, so ContentScaffold sees the value
    // written later.
    val sheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?> =
        remember { mutableStateOf(null) }
    // Coroutines launched here are cancelled when this screen leaves composition; the same scope
    // is handed to the sheet code so it can hide the sheet.
    val scope = rememberCoroutineScope()

    // With a model, goes to product detail only if productId is non-null, after passing it through
    // toInt() and back to text; without a model, pops back to the 'seller_questions_screen' route
    // and keeps that route on the stack, since inclusive is false.
    val onBack: () -> Unit = {
        if (model != null)
            model.productId?.let { NavigationHelper.openProductDetail(context, it.toInt().toString()) }
        else
            controller?.popBackStack("seller_questions_screen", false)
    }

    // The sheet state and the content slot go to the scaffold, which hosts the sheet for this
    // screen.
    ContentScaffold(
        backIconRes = R.drawable.back,
        topComponentTitle = title,
        onBackIconClick = onBack,
        bodyBackgroundColor = colorResource(R.color.white),
        scaffoldState = state,
        modalBottomSheetContent = sheetContent,
        body = {
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp),
            ) {
                // isEnabled above is a plain call, not a state read, so changing the setting in
                // system settings does not by itself cause this body to recompose.
                Image(
                    painter = painterResource(id = R.drawable.ic_successully_added),
                    contentDescription = "Successfully added icon",
                    modifier = Modifier
                        .size(64.dp)
                        .padding(top = 16.dp),
                )
                // The three texts differ only in string, size and font: this title is 15sp Medium
                // over the regular font file, the description is 13sp Normal, and the direction is
                // 13sp over the medium font file.
                Medium500Text(
                    text = stringResource(R.string.submitted_question), modifier = Modifier
                        .padding(16.dp),
                    textAlign = TextAlign.Center, style = TextStyle(
                        color = TextColor, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(
                            Font(R.font.ttnorms_regular)
                        )
                    )
                )
                Regular400Text(
                    text = stringResource(R.string.desc_submitted_question_success),
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center, style = TextStyle(
                        color = TextColor, fontSize = 13.sp, fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(
                            Font(R.font.ttnorms_regular)
                        )
                    )
                )
                Medium500Text(
                    text = stringResource(R.string.direction_submitted_question_success),
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center, style = TextStyle(
                        color = TextColor, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(
                            Font(R.font.ttnorms_medium)
                        )
                    )
                )


                // Uses the same product-detail rule as onBack, but with no model it opens home
                // with a cleared task instead of popping the nav stack.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(56.dp),
                    text = stringResource(R.string.continue_shopping_success),
                    onClick = {
                        if (model != null) {
                            // A null productId makes this click do nothing.
                            model.productId?.let { NavigationHelper.openProductDetail(context, it.toInt().toString()) }
                        } else
                        {
                            NavigationHelper.openHomeClearTask(context)
                        }
                    })
                // Notifications are off: offer a bottom sheet that leads to the notification settings
                if (!isEnabled) {
                    // Keyed on Unit, so the effect starts again only if this branch leaves
                    // composition and then comes back.
                    LaunchedEffect(Unit) {
                        // Runs once when this branch enters composition, so the sheet content is
                        // set a single time while notifications stay disabled.
                        sheetContent.value = { AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2(context, state, scope)(this) }
                        // Launched once, so recompositions do not reopen the sheet.
                        scope.launch(block = AskTheSellerSuccessAskTheSellerSuccessClosure2x1x3(state))
                    }
                }
            }
        },
    )
}
