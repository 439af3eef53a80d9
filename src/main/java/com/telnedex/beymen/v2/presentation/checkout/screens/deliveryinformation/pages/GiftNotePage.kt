/*
 * Shows a screen for editing a gift note: a text field seeded from the stored "giftNote"
 * preference, a list of gift products when any are given, and a save button pinned to the bottom
 * on top of that list. The button column's positioning callback receives buttonsHeight, and that
 * value feeds the bottom spacing of the list. Back navigation compares the edited note with the
 * stored one and asks for confirmation in a bottom sheet only when they differ.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.address.components.ExpandableTextComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.PageBackground
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.R

@Composable
fun GiftNotePage(giftProducts: List<CartItemModel>?, onBackClick: () -> Unit) {
  val context = LocalContext.current
  val view: View = LocalView.current
  // Starts at 0, so until the buttons are first laid out the list ends with only the 12dp margin.
  val buttonsHeight = remember { mutableIntStateOf(0) }
  val density = LocalDensity.current
  // Keeps the last products visible above the buttons laid over the bottom of the list
  val productsBottomSpacing = 12.dp + with(density) { buttonsHeight.intValue.toDp() }
  // A missing stored note is treated as an empty string, so the field never starts as null.
  val giftNote = remember { mutableStateOf(BeymenApplication.getPreferences().getString("giftNote") ?: "") }
  // Recomputed when giftNote changes, because that is the only Compose state it reads. With
  // nothing stored, typing "a" makes it true, and deleting back to "" makes it false again.
  val isChangeGiftNote = remember {
    derivedStateOf {
      giftNote.value != (BeymenApplication.getPreferences().getString("giftNote") ?: "")
    }
  }
  // With no unsaved change, back calls onBackClick directly. Otherwise it opens a dialog where
  // only onContinueEditClick navigates back, while onLeavePageClick just closes the dialog.
  Content(
      title = stringResource(R.string.add_gift_note),
      navigationIcon = R.drawable.ic_back,
      onBackClick = {
        if(isChangeGiftNote.value){
          ComposableDialogManager.show(context) {
            OnBackBottomSheet(
              title = stringResource(R.string.unsaved_data_discard_warning),
              text = "",
              onLeavePageText = stringResource(R.string.action_proceed).toUpperCaseTurkish(),
              onContinueEditText = stringResource(R.string.leave_page),
              onLeavePageClick = {
                ComposableDialogManager.dismiss()
              },
              onContinueEditClick = {
                onBackClick()
                ComposableDialogManager.dismiss()
              }
            )
          }
        }else{
          onBackClick()
        }
      },
      backgroundColor = PageBackground,
  ) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      Spacer(modifier = Modifier.height(9.dp))
      // Edits change only the local giftNote state. The preference is not written here, so the
      // dirty check keeps comparing against the stored value.
      ExpandableTextComponent(
          modifier = Modifier.padding(16.dp),
          value = giftNote.value,
          onValueChange = { giftNote.value = it },
          maxChars = 1000,
          placeHolder = stringResource(R.string.please_add_package_note)
      )

      // The list and the button column share this Box. The column is declared later, so it is
      // drawn over the bottom of the list, which is why the list needs the extra bottom spacing.
      Box(
          modifier = Modifier
              .fillMaxHeight(1f)) {
        // With null or no gift products only the note field and the save button appear, and the
        // measured button height goes unused.
        if(!giftProducts.isNullOrEmpty()){
          LazyColumn(
              modifier = Modifier
                  .padding(vertical = 0.dp, horizontal = 16.dp),
              content = GiftNotePageGiftNotePageClosure2x1x2x1(productsBottomSpacing, giftProducts)
          )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.White)
                .onGloballyPositioned(GiftNotePageGiftNotePageClosure2x1x2x2x1(buttonsHeight)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
          Divider(
              modifier = Modifier
                  .fillMaxWidth(1f)
          )
          // Always enabled, even when the note is empty or unchanged. The click handler gets the
          // context, the view, the note state and the back callback.
          BeymenButton(
              modifier = Modifier
                  .padding(vertical = 16.dp, horizontal = 17.dp)
                  .fillMaxWidth(1f)
                  .height(53.dp),
              text = stringResource(id = R.string.save).toUpperCaseTurkish(),
              textStyle = TextStyle(
                  fontSize = 16.sp,
                  fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                  letterSpacing = 1.4.sp
              ),
              enabled = true,
              onClick = GiftNotePageGiftNotePageClosure2x1x2x3x1(context, view, giftNote, onBackClick)
          )
        }
      }
    }

  }
}
