/*
 * Function named sdkVersion that returns the device API level from Build.VERSION.SDK_INT as a
 * decimal string, for example 33 becomes "33".
 */
package com.huawei.hms.dtm.core;

import android.os.Build;

import java.util.List;

/**
 * Get the SDK version
 *
 */
public class SdkVersionFunction extends BaseFunction {
    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        return new StringValue(String.valueOf(Build.VERSION.SDK_INT));
    }

    @Override
    public String getName() {
        return "sdkVersion";
    }
}
