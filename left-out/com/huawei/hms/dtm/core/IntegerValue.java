/*
 * Holds an Integer parameter that resolves to an IntegerNumberValue without using the context;
 * equality and hash code follow the wrapped Integer, so two instances holding 5 are equal.
 */
package com.huawei.hms.dtm.core;

public class IntegerValue extends BaseParam {
    public IntegerValue(Integer num) {
        super(num);
    }

    @Override
    public Value<?> resolve(ExecContext execContext) {
        return new IntegerNumberValue((Integer) this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntegerValue)) {
            return false;
        }
        return ((Integer) ((IntegerValue) obj).value).equals(this.value);
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) this.value).hashCode();
    }
}
