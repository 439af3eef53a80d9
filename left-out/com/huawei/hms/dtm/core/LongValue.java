/*
 * Holds a Long parameter that resolves to a LongNumberValue without using the context; two
 * instances are equal when their Long values are, e.g. 7L and 7L.
 */
package com.huawei.hms.dtm.core;

public class LongValue extends BaseParam<Long> {
    public LongValue(Long l) {
        super(l);
    }

    @Override
    public Value<?> resolve(ExecContext execContext) {
        return new LongNumberValue(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return ((LongValue) obj).value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return ((Long) this.value).hashCode();
    }
}
