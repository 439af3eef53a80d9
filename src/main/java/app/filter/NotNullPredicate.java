package app.filter;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NotNullPredicate implements Predicate {
    // 0 tests the key of a map entry, any other value tests the string itself
    public final int kind;

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey() != null;
            default:
                return (String) obj != null;
        }
    }
}
