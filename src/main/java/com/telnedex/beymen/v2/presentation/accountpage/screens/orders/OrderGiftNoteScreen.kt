/*
 * Lets the customer mark which of an order's gift products stay in the gift package and edit the
 * order's gift note, then saves both together. The checkbox choices live in an in-memory map and
 * the note in remembered text state, and the save click reads both to build a GiftPackageRequest.
 * That request goes to the view model's repository, and the emitted NetworkResult values drive the
 * loading dialog and a toast; a success also closes the screen. Products without an id get no
 * checkbox and are left out of the request.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.telnedex.beymen.R
import com.telnedex.beymen.model.request.GiftPackageItem
import com.telnedex.beymen.model.request.GiftPackageRequest
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import kotlinx.coroutines.launch

/**
 * Gift note of an order: the order's gift products, each kept in the gift package or taken out of
 * it, and the note. Saving sends both; on success the screen closes.
 */
@Composable
fun OrderGiftNoteScreen(
    activity: Activity,
    giftProducts: List<OrderItem>,
    orderGiftNote: String?,
    orderId: Long?,
    closeAction: () -> Unit,
    viewModel: OrderGiftViewModel = hiltViewModel()
) {
    // Each save runs in this scope, which is tied to the composition, so a collection still
    // running is cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The note's length limit comes from a resource; the text field's change handler enforces it.
    val maxLength = integerResource(R.integer.gift_note_maximum)
    // The note starts from the order's existing note, with null turned into an empty string.
    // remember initialises it on first composition only, so a later orderGiftNote argument does
    // not replace the user's edits.
    var note by remember { mutableStateOf(orderGiftNote.orEmpty()) }
    // Set from every result the save flow emits: true only while the last result was OnLoading.
    var isLoading by remember { mutableStateOf(false) }
    // Holds only the products whose checkbox was toggled. A missing id reads as true (kept in the
    // package), both for the checkbox and for the request. Example: of ids 1, 2 and 3, unchecking
    // 2 leaves {2=false}, and the request then carries 1=true, 2=false, 3=true.
    val inPackage = remember { mutableStateMapOf<Long, Boolean>() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // collecting coroutine.
    val savedMessage = stringResource(R.string.gift_note_saved_success)

    // Drawn next to Content, so the dialog covers the form while the save is in flight.
    if (isLoading) BeymenLoadingDialog()
    Content(
        title = stringResource(R.string.add_gift_note),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = closeAction
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // A product with a null id is skipped here, and the request's mapNotNull drops it in
            // the same way.
            giftProducts.forEach { product ->
                val id = product.id ?: return@forEach
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = inPackage[id] ?: true,
                        onCheckedChange = { inPackage[id] = it }
                    )
                    // Missing brand or name parts become empty strings, so the label can start or
                    // end with a space.
                    Regular400Text("${product.brandName.orEmpty()} ${product.displayName.orEmpty()}", fontSize = 13.sp)
                }
            }
            // An edit that would exceed the limit is rejected whole, not truncated. Example: with
            // a limit of 200 and 195 characters typed, pasting 10 more leaves the note at 195.
            OutlinedTextField(
                value = note,
                onValueChange = { if (it.length <= maxLength) note = it },
                modifier = Modifier.fillMaxWidth().height(160.dp).padding(top = 16.dp),
                placeholder = { Regular400Text(stringResource(R.string.add_gift_note_prompt)) }
            )
            // Counter such as "12/200", updated on each accepted edit.
            Regular400Text("${note.length}/$maxLength", Modifier.align(Alignment.End).padding(top = 4.dp), fontSize = 11.sp)
            // The button is disabled without an order id. The click handler still returns early on
            // null, which the elvis operator needs to get a non-null id, and a blank note is sent
            // as null rather than as an empty string.
            BeymenButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
                text = stringResource(R.string.save),
                enabled = orderId != null,
                onClick = {
                    val request = GiftPackageRequest(
                        orderId ?: return@BeymenButton,
                        note.ifBlank { null },
                        giftProducts.mapNotNull { p -> p.id?.let { GiftPackageItem(it, inPackage[it] ?: true) } }
                    )
                    scope.launch {
                        // Each click starts a new collection of the repository flow; every emitted
                        // result updates the loading flag before it is handled.
                        viewModel.repository.saveOrderGiftPackage(request).collect { result ->
                            isLoading = result is NetworkResult.OnLoading
                            when (result) {
                                is NetworkResult.OnSuccess -> {
                                    // The server's message is shown when present, otherwise the
                                    // local success text.
                                    Toast.makeText(activity, result.message ?: savedMessage, Toast.LENGTH_SHORT).show()
                                    // Closing after the toast, so the toast still shows on the
                                    // activity once the screen is gone.
                                    closeAction()
                                }
                                is NetworkResult.OnError -> result.message?.let {
                                    // An error without a message shows nothing. The screen stays
                                    // open with its choices, so the user can save again.
                                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            )
        }
    }
}
