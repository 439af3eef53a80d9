/*
 * Holds a list of parameters and resolves it into a ListValue2 by resolving each element, in
 * order, against the same execution context.
 */
package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.List;

public class ListValue extends BaseParam {
    public ListValue(List<Param<?>> list) {
        super(list);
    }

    @Override
    public Value<?> resolve(ExecContext execContext) {
        ArrayList arrayList = new ArrayList();
        Object params = this.value;
        // A null or empty list resolves to an empty ListValue2 instead of failing.
        if (params != null && !((List) params).isEmpty()) {
            for (Param param : (List<Param>) (List) this.value) {
                arrayList.add(param.resolve(execContext));
            }
            return new ListValue2(arrayList);
        }
        return new ListValue2(arrayList);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ListValue)) {
            return false;
        }
        // Equality compares the unresolved parameter lists element by element, so it relies on
        // each Param's own equals.
        return ((List) ((ListValue) obj).value).equals(this.value);
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }

    @Override
    public int hashCode() {
        return ((List) this.value).hashCode();
    }
}
