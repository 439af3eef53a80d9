package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text

public val updatedCampaignsText: ComposableLambdaImpl = ComposableLambdaImpl(2055198937, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.D()
        } else {
            // The mask 131070 tells Medium500Text to use defaults for every argument after the
            // text.
            Medium500Text(StringResources_androidKt.b(composer, R.string.updated_campaigns), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

/**
 * Same shape as updatedCampaignsText, showing the personal campaigns label.
 */
public val personalCampaignsText: ComposableLambdaImpl = ComposableLambdaImpl(987615938, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.D()
        } else {
            Medium500Text(StringResources_androidKt.b(composer, R.string.personal_campaigns), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)
