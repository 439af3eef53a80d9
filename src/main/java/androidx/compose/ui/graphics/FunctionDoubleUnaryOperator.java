/*
 * Adapts a Kotlin one-argument function to Java's DoubleUnaryOperator by boxing each operand as a
 * Double and reading the function's result back through Number.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionDoubleUnaryOperator implements DoubleUnaryOperator {
    public final Function1 function;
    public final int kind;

    public FunctionDoubleUnaryOperator(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public double applyAsDouble(double operand) {
        switch (kind) {
            case 0: {
                // A result that is not a Number throws ClassCastException, and a null result
                // throws NullPointerException.
                return ((Number) function.invoke(Double.valueOf(operand))).doubleValue();
            }
            default: {
                return ((Number) function.invoke(Double.valueOf(operand))).doubleValue();
            }
        }
    }
}
