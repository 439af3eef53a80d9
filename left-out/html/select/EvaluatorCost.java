/*
 * Lets a jsoup Evaluator serve as a ToIntFunction by casting the argument and returning its a()
 * value.
 */
package html.select;

import java.util.function.ToIntFunction;

import org.jsoup.select.Evaluator;

public final class EvaluatorCost implements ToIntFunction {

    @Override
    public final int applyAsInt(Object evaluator) {
        return ((Evaluator) evaluator).a();
    }
}
