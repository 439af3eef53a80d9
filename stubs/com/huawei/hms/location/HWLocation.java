// Stand-in for Huawei HMS Location (not served by any registry here): only what the app's glue names.
package com.huawei.hms.location;

/** A location fix from Huawei's location engine; none is ever produced here. */
public class HWLocation {
}
