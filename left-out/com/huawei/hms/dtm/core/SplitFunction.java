/*
 * Splits a string argument into a list of StringValue parts; with a single argument the list holds
 * just that argument, and a non-string first argument or a count outside one to two throws.
 */
package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.List;

public class SplitFunction extends BaseFunction {
    @Override
    public String getName() {
        return "__split";
    }

    @Override
    public Value<?> evaluate(ExecContext execContext, List<Value<?>> list) throws FunctionException {
        if (list != null && list.size() >= 1 && list.size() <= 2 && (list.get(0) instanceof StringValue)) {
            ArrayList arrayList = new ArrayList();
            if (list.size() == 1) {
                arrayList.add(list.get(0));
                return new ListValue2(arrayList);
            }
            // String.split treats the separator as a regular expression and drops trailing empty
            // parts, so "a,b,," split on "," gives [a, b].
            for (String str : ((StringValue) list.get(0)).value().split(list.get(1) != null ? list.get(1).toString() : "")) {
                arrayList.add(new StringValue(str));
            }
            return new ListValue2(arrayList);
        }
        throw new FunctionException("__split#params error");
    }
}
