/*
 * Base for functions that register under their name, replacing any same-name entry.
 */
package com.huawei.hms.dtm.core;

import java.util.Map;

public abstract class BaseFunction implements Executable {
    public void register(Map<String, Executable> map) {
        map.put(getName(), this);
    }
}
