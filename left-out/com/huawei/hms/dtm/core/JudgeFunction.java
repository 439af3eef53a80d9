/*
 * Conditional function __judge whose truth test is its first value. With two values it returns the
 * first when true and otherwise evaluates the second, like a logical or. With three values it
 * evaluates the second when true and the third otherwise.
 */
package com.huawei.hms.dtm.core;

import java.util.List;

public class JudgeFunction extends BaseFunction {

    @Override
    public String getName() {
        return "__judge";
    }

    @Override
    public Value<?> evaluate(ExecContext ctx, List<Value<?>> values) throws FunctionException {
        if (values == null || values.size() < 2 || values.size() > 3) {
            throw new FunctionException("__judge#params error");
        }
        // A null first value counts as false.
        boolean judge = values.get(0) != null && values.get(0).toBoolean();

        if (values.size() == 2) {
            // For [x, y] with x true, x itself comes back unevaluated.
            return judge ?
                    values.get(0) :
                    ExpressionEvaluator.evaluate(ctx, values.get(1));
        } else {
            return judge ?
                    ExpressionEvaluator.evaluate(ctx, values.get(1)) :
                    ExpressionEvaluator.evaluate(ctx, values.get(2));
        }
    }
}
