/*
 * Internal implementation of ComposableProvider with an empty body and no state.
 */
package com.telnedex.beymen.v2.presentation.utils

internal class ComposableProviderImpl : ComposableProvider {
}
