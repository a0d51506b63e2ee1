/*
 * Converts the Number to a float and records the flag with the composer, ignoring the result. It
 * then returns the color passed through JavaCompose.copyAlpha with that float.
 */
package app.compose.semantics;

import androidx.compose.runtime.ComposerImpl;

public final class ColorWithAlphaKt {
    public static long colorWithAlpha(Number number, ComposerImpl composerImpl, boolean flag, long color) {
        float floatValue = number.floatValue();
        composerImpl.changed(flag);
        return JavaCompose.copyAlpha(color, floatValue);
    }
}
