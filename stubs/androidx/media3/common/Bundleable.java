// Stand-in for media3's Bundleable (removed from media3; no served version has it): only what the app names.
package androidx.media3.common;

import android.os.Bundle;

/** An object that can be rebuilt from a Bundle. */
public interface Bundleable {
    /** Rebuilds an object from a Bundle. */
    interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
