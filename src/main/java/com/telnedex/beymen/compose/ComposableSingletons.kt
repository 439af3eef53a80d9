/*
 * Keeps composable lambdas for the compose screen as fields of one object, so each is built once
 * and passed around as a value instead of being recreated inline. The pieces nest: topBar wraps
 * title, and screenContent places greetingColumn inside a full-size surface.
 */
package com.telnedex.beymen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

// Composable pieces of the compose screen that capture nothing
internal object ComposableSingletons {

    /**
     * White, centred text used as the top bar's title slot.
     */
    val title: @Composable () -> Unit = {
        Text("Hello Compose!", color = Color.White, textAlign = TextAlign.Center)
    }

    val topBar: @Composable () -> Unit = {
        TopAppBar(title = title)
    }

    val addIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, "")
    }

    /**
     * Centres the greeting vertically and horizontally inside whatever container hosts this
     * column.
     */
    val greetingColumn: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Greeting("Beymen")
        }
    }

    /**
     * The padding Scaffold passes in is applied, so the surface does not draw under the top bar.
     */
    val screenContent: @Composable (PaddingValues) -> Unit = {
        Surface(Modifier.fillMaxSize().padding(it), color = MaterialTheme.colors.background, content = greetingColumn)
    }
}
