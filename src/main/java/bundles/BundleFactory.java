package bundles;

import android.os.Bundle;

/**
 * Builds the argument bundles the legacy address screens hand to FragmentAddAddress.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    /** A new bundle holding one string argument, e.g. create("SELECTEDEDIT", "USEEDIT"). */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
