/*
 * Function named __list that returns its arguments as a ListValue2.
 */
package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Get list
 *
 */
public class ListFunction extends BaseFunction {
    @Override
    public ListValue2 execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        if (params == null) {
            throw new FunctionException("__list#params error");
        }
        // Copies the arguments into a new ArrayList, so later changes to the caller's list don't
        // reach the result; FuncListFunction skips this copy.
        ArrayList<Value<?>> list = new ArrayList<Value<?>>(params);
        return new ListValue2(list);
    }

    @Override
    public String getName() {
        return "__list";
    }
}
