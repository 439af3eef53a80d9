package com.huawei.hms.dtm.core;

/**
 * Marker interface for configuration stores.
 *
 */
public interface Configurable {
}
