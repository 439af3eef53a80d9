// Stand-in for Huawei location lite's HTTP layer (not served by any registry here): only what the tree uses.
package com.huawei.location.lite.common.http.request;

import java.util.HashMap;

/** HTTP headers by name. */
public class HeadBuilder {
    public final HashMap<String, String> a = new HashMap<>();
}
