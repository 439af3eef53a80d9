package pelriren.masterpass.attributes;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient that keeps the default behaviour.
 */
final class SilentWebChromeClient extends WebChromeClient {
    /**
     * Adds no overrides, so every callback keeps the platform default of WebChromeClient.
     */
    public SilentWebChromeClient() {
    }
}
