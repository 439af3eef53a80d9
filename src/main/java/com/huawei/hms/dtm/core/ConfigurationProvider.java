/*
 * Contract for supplying a configuration ID, a reporting switch, an Executor, a resource version
 * and per-key user profile values, and for receiving a Bundle for each executed event.
 */
package com.huawei.hms.dtm.core;

import android.os.Bundle;

import java.util.concurrent.Executor;

public interface ConfigurationProvider {

    public String getConfigurationID();

    public boolean isReportToHwAnalytics();

    public void onEventExecuted(String eventId, Bundle bundle);

    public Executor getCoreExecutor();

    public String getResourceVersion();

    public String getUserProfile(String mixerKey);

}
