/*
 * Wraps another Executable so each ExpressionValue argument is evaluated first, while other
 * arguments pass through unchanged and in order; the wrapped function receives only resolved
 * values, and the wrapper reports its name.
 */
package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.List;

public class ArgResolvingFunction extends BaseFunction {
    private final Executable function;

    public ArgResolvingFunction(Executable executable) {
        this.function = executable;
    }

    /**
     * Builds a new list instead of editing the caller's, so the original arguments stay untouched.
     */
    private static List<Value<?>> resolveArgs(ExecContext execContext, List<Value<?>> list) throws FunctionException {
        ArrayList arrayList = new ArrayList();
        for (Value<?> value : list) {
            if (value instanceof ExpressionValue) {
                value = ExpressionEvaluator.evaluate(execContext, (ExpressionValue) value);
            }
            arrayList.add(value);
        }
        return arrayList;
    }

    @Override
    public Value<?> evaluate(ExecContext execContext, List<Value<?>> list) throws FunctionException {
        return this.function.evaluate(execContext, resolveArgs(execContext, list));
    }

    @Override
    public String getName() {
        return this.function.getName();
    }
}
