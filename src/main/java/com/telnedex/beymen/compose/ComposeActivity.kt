/*
 * Hosts a Compose screen. The activity sets its content inside the app theme and gives ComposeView
 * a back callback. ComposeView builds a Scaffold with the shared top bar and a floating button
 * that runs that callback. Greeting renders a centred, themed greeting for a name.
 */
package com.telnedex.beymen.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BeymenAndroidTheme() {
                // Going through onBackPressedDispatcher means any registered back callbacks run
                // first, so the floating button acts like the system back key.
                ComposeView(onBackClick = { onBackPressedDispatcher.onBackPressed() })
            }
        }
    }
}

@Composable
fun ComposeView(onBackClick: () -> Unit) {

    val context = LocalContext.current
    val navController = NavController(context)
    Scaffold(
        topBar = ComposableSingletons.topBar,
        floatingActionButton = {
            FloatingActionButton(
                onClick = { onBackClick() }
            ) {
                Icon(Icons.Filled.Add, contentDescription = "")
            }
        }
    ) {
        // content of the screen
    }
}

@Composable
fun Greeting(name: String) {
    // Color.Unspecified lets the colour come from the body1 style or the surrounding content
    // colour instead of being fixed here.
    Text(
        text = "Hello $name!",
        color = Color.Unspecified,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}
