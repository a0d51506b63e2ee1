/*
 * Returns prefix, then the list's toString text, then suffix, all as one string.
 */
package app.util.text;

import java.util.List;

public final class TextJoiner {

    public static String join(String prefix, String suffix, List input) {
        return new StringBuilder(prefix).append(input).append(suffix).toString();
    }
}
