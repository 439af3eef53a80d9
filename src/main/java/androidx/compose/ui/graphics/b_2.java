package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to a DoubleUnaryOperator; both types behave the same.
 */
public final class b_2 implements DoubleUnaryOperator {
    public final Function1 b;
    public final int a;

    public b_2(int i, Function1 function1) {
        this.a = i;
        this.b = function1;
    }

    public double applyAsDouble(double d) {
        switch (a) {
            case 0: {
                // The function must return a Number, or the cast throws; a null result throws
                // NullPointerException.
                return ((Number) b.invoke(Double.valueOf(d))).doubleValue();
            }
            default: {
                return ((Number) b.invoke(Double.valueOf(d))).doubleValue();
            }
        }
    }
}
