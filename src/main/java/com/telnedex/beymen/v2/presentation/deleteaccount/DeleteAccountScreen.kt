package com.telnedex.beymen.v2.presentation.deleteaccount

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.utils.getActivity
import com.telnedex.beymen.v2.presentation.deleteaccount.components.DeleteAccountDescriptionStepLayout
import com.telnedex.beymen.v2.presentation.deleteaccount.components.DeleteAccountOtpStepLayout

/**
 * The delete-account page: a back row with its title, then the description step or, when the
 * server asks for one, the OTP step. Once the account is deleted the page goes back.
 */
@Composable
fun DeleteAccountScreen(
    navigateBack: () -> Unit,
    viewModel: DeleteAccountViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Deleted: home, as log-out goes (AccountViewModel), where the page is the app's; else back.
    LaunchedEffect(uiState.isDeleted) {
        if (uiState.isDeleted) (context.getActivity() as? HomeActivity)?.apply { navController.navigate(R.id.navigation_new_mainpage, null, null); showBottomNav(); currentTag = "HOME" } ?: navigateBack()
    }
    // The server's message for a step that failed (a wrong code, say), shown as the OTP step shows its own check.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // Scrolls: the description's column fills the height, its divider and button come after it.
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                modifier = Modifier.clickable { navigateBack() }
            )
            Spacer(Modifier.width(16.dp))
            Text(text = stringResource(R.string.delete_account))
        }
        if (uiState.isOtpStep) {
            DeleteAccountOtpStepLayout(viewModel)
        } else {
            DeleteAccountDescriptionStepLayout(viewModel)
        }
    }
}
