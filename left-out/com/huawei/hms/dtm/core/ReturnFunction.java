/*
 * Wraps the first argument in a ReturnValue, or ValueConstants.EMPTY when there are none; extra
 * arguments are ignored.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

public class ReturnFunction extends BaseFunction {
    @Override
    public String getName() {
        return "__return";
    }

    @Override
    public Value<?> evaluate(ExecContext execContext, List<Value<?>> list) {
        if (list.size() == 0) {
            return new ReturnValue(ValueConstants.EMPTY);
        }
        return new ReturnValue(list.get(0));
    }
}
