// Stand-in for media3's BundleableUtil (removed from media3; no served version has it): the app only
// takes its class loader.
package androidx.media3.common.util;

public final class BundleableUtil {
    private BundleableUtil() {
    }
}
