/*
 * An empty interface with no members, so implementing it adds no methods.
 */
package com.telnedex.beymen.v2.presentation.utils.webview;

public interface ContentWebViewActivity_GeneratedInjector {
}
