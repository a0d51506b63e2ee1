package app.semantics;

import androidx.compose.ui.text.TextStyle;

public final class HashUtils {
    /**
     * Int overflow wraps silently; a null style throws. Example: style hash 5, hash 3, multiplier
     * 31 gives 248.
     */
    public static int combineHash(int hash, int multiplier, TextStyle style) {
        return (style.hashCode() + hash) * multiplier;
    }
}
