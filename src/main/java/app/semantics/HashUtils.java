package app.semantics;

import androidx.compose.ui.text.TextStyle;

public final class HashUtils {
    /**
     * Int overflow wraps silently; a null obj throws. Example: hash 5, i 3, i2 31 gives 248.
     */
    public static int combineHash(int i, int i2, TextStyle obj) {
        return (obj.hashCode() + i) * i2;
    }
}
