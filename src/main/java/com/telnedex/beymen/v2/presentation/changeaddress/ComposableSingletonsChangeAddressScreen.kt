/*
 * Holds two stored composable lambdas that emit no UI. Each one reads the change bits and the
 * composer's skipping state only to decide whether to skip its own group.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared empty content lambdas for the dropdown menus of the change address screen.
internal object ComposableSingletonsChangeAddressScreen {
  public val emptyDropdownMenuContent1: ComposableLambda =
      composableLambdaInstance(1220353505, false) { _: ColumnScope, composer: Composer, changed: Int
          ->
        if ((changed and 0x51 != 0x10 || !composer.skipping)) {
        } else {
          // Reached only when the change bits masked with 0x51 equal 0x10 and the composer is
          // skipping; the group it skips is empty either way.
          composer.skipToGroupEnd()
        }
      }

  public val emptyDropdownMenuContent2: ComposableLambda =
      composableLambdaInstance(1478162237, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 != 0x10 || !composer.skipping)) {
        } else {
          composer.skipToGroupEnd()
        }
      }
}
