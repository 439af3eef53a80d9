/*
 * Mirror of __judge with the truth test inverted. With two values it returns the first when false
 * and otherwise evaluates the second, like a logical and. With three it evaluates the second when
 * false and the third otherwise.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

public class JudgeNotFunction extends BaseFunction {

    @Override
    public String getName() {
        return "__judgenot";
    }

    @Override
    public Value<?> evaluate(ExecContext ctx, List<Value<?>> values) throws FunctionException {
        if (values == null || values.size() < 2 || values.size() > 3) {
            throw new FunctionException("__judgenot#params error");
        }
        // A null first value counts as false, so with two values a null first value is returned as
        // is.
        boolean judge = values.get(0) != null && values.get(0).toBoolean();

        if (values.size() == 2) {
            return !judge ?
                    values.get(0) :
                    ExpressionEvaluator.evaluate(ctx, values.get(1));
        } else {
            return !judge ?
                    ExpressionEvaluator.evaluate(ctx, values.get(1)) :
                    ExpressionEvaluator.evaluate(ctx, values.get(2));
        }
    }
}
