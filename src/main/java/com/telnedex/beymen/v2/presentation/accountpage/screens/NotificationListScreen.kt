/*
 * Lists the inbox messages held in NotificationListViewModel's uiState inside the shared Content
 * frame, with any error text above the list. Each row shows the message's title, text and date and
 * a delete button that hands the message to the view model. The rows change only when the view
 * model emits a new uiState, so a deleted row goes away with that state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/**
 * The inbox: the messages the view model loaded, newest as the SDK sends them, each with its
 * title, text and date and a delete button. Unread messages have a black title, read ones grey.
 */
@Composable
fun NotificationListScreen(
    navHostController: NavHostController,
    viewModel: NotificationListViewModel = hiltViewModel()
) {
    // Delegated with by, so reading uiState here subscribes this composable and the list
    // recomposes on each new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Content(
        title = stringResource(R.string.text_mobile_notifications),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navHostController.popBackStack() }
    ) {
        // A non-null errorMessage is shown in red above the list rather than replacing it, so
        // loaded messages stay visible.
        uiState.errorMessage?.let {
            Regular400Text(it, Modifier.padding(16.dp), color = Color.Red, fontSize = 13.sp)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // One fixed item from notificationListScreenLambda precedes the messages and scrolls
            // with them.
            item(content = notificationListScreenLambda)
            // Rows are keyed by message id, so a delete removes that row instead of shifting row
            // state; LazyColumn throws if two messages share an id.
            items(uiState.inboxItemList, key = { it.id }) { message ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the texts all width left after the delete button, so long
                    // titles wrap instead of pushing the button out.
                    Column(Modifier.weight(1f)) {
                        // A null title, text or date shows as empty text rather than hiding the
                        // line.
                        Medium500Text(
                            message.title.orEmpty(),
                            color = if (message.isClicked()) Color.Gray else Color.Black,
                            fontSize = 14.sp
                        )
                        Regular400Text(message.message.orEmpty(), Modifier.padding(top = 4.dp), fontSize = 13.sp)
                        Regular400Text(message.date.orEmpty(), Modifier.padding(top = 4.dp), color = Color.Gray, fontSize = 11.sp)
                    }
                    IconButton(onClick = { viewModel.deleteMessage(message) }) {
                        Icon(painterResource(R.drawable.ic_trash_new), contentDescription = null, tint = Color.Unspecified)
                    }
                }
                Divider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
