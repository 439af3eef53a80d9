/*
 * Groups static helpers for Compose code: map puts, hash-combining steps, string building,
 * Composer group and remembered-value calls, a spacer-plus-modifier step, and a draw-context
 * update. The instance itself is an Easing whose curve depends on an int variant. The Composer
 * helpers start and end groups or write slots on the composer they receive, so their calls must
 * fit the caller's current group structure.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeHelper implements Easing {
    public final int type;

    public ComposeNodeHelper() {
        // The only constructor sets 26, so transform takes its default branch and returns the
        // fraction as given.
        this.type = 26;
    }

    /**
     * Puts two entries, with the ints boxed as Integer; if both keys are equal, the second value
     * wins.
     */
    public static void putIntEntries(int value, HashMap map, String key, int otherValue, String otherKey) {
        map.put(key, value);
        map.put(otherKey, otherValue);
    }

    /**
     * Restores the canvas to its last saved state, then passes the long value unchanged to
     * ComposeValueClassCalls.setDrawContextSize.
     */
    public static void updateDrawContext(DrawContext drawContext, long value) {
        drawContext.getCanvas().restore();
        ComposeValueClassCalls.setDrawContextSize(drawContext, value);
    }

    /**
     * Same as putIntEntries, except the first value is an Integer, which may be null because
     * HashMap accepts null values.
     */
    public static void putIntegerEntries(HashMap map, String key, Integer value, int otherValue, String otherKey) {
        map.put(key, value);
        map.put(otherKey, otherValue);
    }

    /**
     * One step of a hash chain: add the value's hash to the running hash, then multiply, with int
     * overflow wrapping. Float.hashCode uses the bit pattern, so 0.0f and -0.0f hash differently.
     */
    public static int hashStepFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Example: hashStepInt(5, 2, 31) gives (5 + 2) * 31 = 217.
     */
    public static int hashStepInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR; note that value comes last in this
     * parameter order.
     */
    public static int hashStepLong(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * Boolean.hashCode yields 1231 for true and 1237 for false, so true with hash 0 and multiplier
     * 31 gives 38161.
     */
    public static int hashStepBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Creates a scope from the given context with EmptyCoroutineContext as its second argument.
     * updateRememberedValue stores it in the composer's current slot, so later recompositions read
     * it back from the same slot.
     */
    public static RememberedCoroutineScope rememberScope(CoroutineContext context, ComposerImpl composer) {
        RememberedCoroutineScope scope = new RememberedCoroutineScope(context, EmptyCoroutineContext.INSTANCE);
        composer.updateRememberedValue(scope);
        return scope;
    }

    /**
     * Emits a Spacer using ComposeValueClassCalls.heightDp(companion, spacerSize) as its modifier.
     * It then returns widthDp of the other companion for the caller; the two modifiers are
     * independent.
     */
    public static Modifier spacerThenSize(Modifier.Companion companion, float spacerSize, Composer composer,
            Modifier.Companion nextCompanion, float nextSize) {
        SpacerKt.Spacer(ComposeValueClassCalls.heightDp(companion, spacerSize), composer, 0);
        return ComposeValueClassCalls.widthDp(nextCompanion, nextSize);
    }

    /**
     * Ends the current group (a node group when changed is true), opens a group with key, then
     * reads the next stored slot.
     */
    public static Object readAfterGroup(ComposerImpl composer, boolean changed, int key) {
        if (changed) composer.endNode(); else composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        // rememberedValue returns the slot's stored value, or Composer.Empty when nothing is
        // stored there yet.
        return composer.rememberedValue();
    }

    /**
     * The prefix comes first in the output; for example, concatInt(7, "id=") gives "id=7".
     */
    public static String concatInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null uri appends "null".
     */
    public static String concatUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * Opens group key, reads the string resource, then closes the group; the start/end pairing
     * must stay balanced.
     */
    public static String stringResourceInGroup(Composer composer, int key, int resId, Composer resourceComposer) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, resourceComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /**
     * A null first argument throws NullPointerException in the StringBuilder constructor, while a
     * null second or third part appends "null".
     */
    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * These append helpers change the passed builder in place and return its full text, not only
     * the added part. For example, a builder holding "a=" with true and ";" gives "a=true;".
     */
    public static String appendBooleanThenString(String suffix, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Floats append in their shortest round-trip form, so 1.0f becomes "1.0".
     */
    public static String appendFloatThenChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntThenChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntThenString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongThenString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendBooleanThenChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Produces prefix, first, middle, second, suffix in that order; for example, (3, 4, "(", ", ",
     * ")") builds "(3, 4)".
     */
    public static StringBuilder builderWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Unlike builderOfThree, this starts empty, so a null first string appends "null" instead of
     * throwing.
     */
    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Records key in the current remembered slot, then schedules block through Composer.apply to
     * run on the current node with index as its argument.
     */
    public static void applyToComposer(int key, Composer composer, int index, Function2 block) {
        composer.updateRememberedValue(key);
        composer.apply(index, block);
    }

    /**
     * Same steps as applyToComposer, typed for ComposerImpl.
     */
    public static void applyToComposerImpl(int key, ComposerImpl composer, int index, Function2 block) {
        composer.updateRememberedValue(key);
        composer.apply(index, block);
    }

    // Variant 25 is a bounce-out curve; any other variant returns the input unchanged.
    @Override
    public float transform(float fraction) {
        switch (type) {
            case 25:
                {
                    Easing easing = EasingFunctionsKt.getEaseOutBounce();
                    float result;
                    // The first segment is one rising parabola; for example, 0.2 gives 7.5625 *
                    // 0.04 = 0.3025.
                    if (fraction < 0.36363637F) {
                        result = 7.5625F * fraction * fraction;
                    } else {
                        float curve;
                        float offset;
                        if (fraction < 0.72727275F) {
                            // Later segments are flatter parabolas shifted to a higher floor. For
                            // example, 0.5 gives shifted -0.04545456 and curve about 0.015625, for
                            // a result of about 0.765625.
                            float shifted = fraction - 0.54545456F;
                            curve = 7.5625F * shifted * shifted;
                            offset = 0.75F;
                        } else if (fraction < 0.90909094F) {
                            float shifted = fraction - 0.8181818F;
                            curve = 7.5625F * shifted * shifted;
                            offset = 0.9375F;
                        } else {
                            float shifted = fraction - 0.95454544F;
                            curve = 7.5625F * shifted * shifted;
                            offset = 0.984375F;
                        }
                        // At fraction 1, the last segment gives 0.015625 + 0.984375 = 1, so the
                        // curve ends exactly at 1.
                        result = curve + offset;
                    }
                    return result;
                }
            default:
                {
                    Easing easing = EasingKt.getLinearEasing();
                    // Inputs outside 0 to 1 also pass through untouched here.
                    return fraction;
                }
        }
    }
}
