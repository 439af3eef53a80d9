/*
 * Small string-building helpers that join values with a prefix, suffix or trailing character.
 */
package androidx.compose.runtime;

public final class StringConcat {
    /**
     * For example, concat(3, "x=", ";") returns "x=3;".
     */
    public static String concat(int value, String prefix, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the two appended parts.
     */
    public static String append(StringBuilder builder, String string, char c) {
        builder.append(string);
        builder.append(c);
        return builder.toString();
    }
}
