/*
 * Implements the _ge comparison: both arguments are converted to doubles, and the result tells
 * whether the first is at least the second.
 */
package com.huawei.hms.dtm.core;

import com.huawei.hms.dtm.core.util.Logger;

import java.util.List;

public class GreaterEqualFunction extends BaseFunction {
    @Override
    public String getName() {
        return "_ge";
    }

    @Override
    public ResultFactory evaluate(ExecContext execContext, List<Value<?>> list) throws FunctionException {
        String str;
        // A wrong argument count or a null argument throws; a value that converts to NaN only logs
        // an error and yields false.
        if ((list != null && list.size() == 2) && list.get(0) != null && list.get(1) != null) {
            Double d = list.get(0).toDouble();
            if (!Double.isNaN(d.doubleValue())) {
                Double d2 = list.get(1).toDouble();
                if (!Double.isNaN(d2.doubleValue())) {
                    // Double.compare ranks -0.0 below 0.0, so -0.0 against 0.0 gives false, while
                    // 2 against 2 compares as 0 and gives true.
                    return ResultFactory.of(Double.compare(d.doubleValue(), d2.doubleValue()) >= 0);
                }
                str = list.get(1).toString() + " can not to compare as a number.";
            } else {
                str = list.get(0).toString() + " can not to compare as a number.";
            }
            Logger.error("DTM-Execute", str);
            return ResultFactory.of(false);
        }
        throw new FunctionException("_ge#wrong params");
    }
}
