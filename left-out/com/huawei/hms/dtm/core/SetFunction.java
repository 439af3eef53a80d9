/*
 * Stores the second argument as a context variable named by the first argument's string, and
 * always returns ValueConstants.EMPTY.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

public class SetFunction extends BaseFunction {
    @Override
    public String getName() {
        return "__set";
    }

    @Override
    public Value<?> evaluate(ExecContext execContext, List<Value<?>> list) {
        Value<?> value;
        // Other argument shapes are silently ignored.
        if (list != null && list.size() == 2 && (value = list.get(0)) != null && (value instanceof StringValue)) {
            execContext.setVariable(((StringValue) value).value(), list.get(1));
        }
        return ValueConstants.EMPTY;
    }
}
