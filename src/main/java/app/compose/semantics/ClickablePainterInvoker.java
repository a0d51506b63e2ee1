/*
 * Captures the arguments of a clickable text call so Compose can run
 * TypographyTextKt.clickableText again with them. invoke receives the Composer and an incoming
 * flag int. It reads that int but does not use it, and always passes a changed mask built from the
 * constant 3073 along with the captured defaults.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


import functions.TwoArgFunction;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;

public final class ClickablePainterInvoker implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final AnnotatedString annotatedText;
    public final int style;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int defaults;

    // The passed changed flags are not stored; fixed flags are used on recomposition.
    public ClickablePainterInvoker(long color, AnnotatedString annotatedText, int style, Modifier modifier, kotlin.jvm.functions.Function1 onClick, int changed, int defaults) {
        this.color = color;
        this.annotatedText = annotatedText;
        this.style = style;
        this.modifier = modifier;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // 3073 is odd, so bit 0 is set before updateChangedFlags normalizes the mask, just as the
        // other invokers set it with changed | 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        TypographyTextKt.clickableText(this.color, this.annotatedText, this.style, this.modifier, this.onClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
