/*
 * Function named __funclist that wraps the argument list it is given in a ListValue2 as is,
 * without copying it.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

/**
 * Get a list function
 *
 */
public class FuncListFunction extends BaseFunction {
    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        // Null arguments fail; an empty list is wrapped like any other.
        if (params == null) {
            throw new FunctionException("__funclist#params error");
        }
        return new ListValue2(params);
    }

    @Override
    public String getName() {
        return "__funclist";
    }
}
