/*
 * Holds two top-level composable lambdas, each showing one string resource as Medium500Text; as
 * top-level values they are created once and shared by every caller.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text

public val updatedCampaignsText: @Composable () -> Unit = {
    // Medium500Text with defaults for every argument after the text.
    Medium500Text(stringResource(R.string.updated_campaigns))
}

public val personalCampaignsText: @Composable () -> Unit = {
    Medium500Text(stringResource(R.string.personal_campaigns))
}
