/*
 * Function named platform that always returns the constant string Android, whatever the context or
 * arguments.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

/**
 * Get the platform information
 *
 */
public class PlatformFunction extends BaseFunction {
    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        return new StringValue("Android");
    }

    @Override
    public String getName() {
        return "platform";
    }
}
