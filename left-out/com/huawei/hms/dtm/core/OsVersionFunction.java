/*
 * Function named osVersion that returns the user-visible Android release string from
 * Build.VERSION.RELEASE; context and arguments are ignored.
 */
package com.huawei.hms.dtm.core;

import android.os.Build;

import java.util.List;

/**
 * Get the system version
 *
 */
public class OsVersionFunction extends BaseFunction {
    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        return new StringValue(Build.VERSION.RELEASE);
    }

    @Override
    public String getName() {
        return "osVersion";
    }
}
