/*
 * Captures a centered title-text call and replays it through TypographyTextKt.centeredTitleText.
 * This invoker has no defaults field: its last argument is always the constant 192, whatever the
 * caller supplied when building it.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextCaptionInvoker implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int style;
    public final int align;
    public final int changed;

    public TextCaptionInvoker(String label, Modifier modifier, String text, long color, int style, int align, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.align = align;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // With bit 0 forced on, a captured changed of 2 is passed as 3 into updateChangedFlags.
        // The incoming flag int plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Integer.MAX_VALUE and 0 are fixed values here, not captured ones.
        TypographyTextKt.centeredTitleText(this.label, this.modifier, this.text, this.color, this.style, this.align, Integer.MAX_VALUE, 0, composer, flags, 192);
        return Unit.INSTANCE;
    }
}
