/*
 * A static helper; its private constructor prevents instances.
 */
package text;

/** Joins string parts in order. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        // A null part appends "null", and no parts give an empty string.
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
