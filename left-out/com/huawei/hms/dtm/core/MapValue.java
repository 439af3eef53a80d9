/*
 * Holds a map of parameter pairs and resolves it into a ParamsValue keyed by the string form of
 * each resolved key, with each value resolved against the same context.
 */
package com.huawei.hms.dtm.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MapValue extends BaseParam<Map<Param<?>, Param<?>>> {
    public MapValue(Map<Param<?>, Param<?>> map) {
        super(map);
    }

    @Override
    public Value<?> resolve(ExecContext execContext) {
        HashMap hashMap = new HashMap();
        Object params = this.value;
        if (params != null && !((Map) params).isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.value).entrySet()) {
                // Keys that resolve to the same string collide: HashMap.put keeps the last one
                // visited, so which value wins follows the source map's iteration order.
                hashMap.put(((Param) entry.getKey()).resolve(execContext).toString(), ((Param) entry.getValue()).resolve(execContext));
            }
            return new ParamsValue(hashMap);
        }
        return new ParamsValue(hashMap);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MapValue)) {
            return false;
        }
        return ((Map) ((MapValue) obj).value).equals(this.value);
    }

    @Override
    public int hashCode() {
        return ((Map) this.value).hashCode();
    }
}
