package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.G_2;

import kotlin.Unit;

/**
 * Re-runs headline1Text with the captured values. A null second invoke argument throws on
 * unboxing.
 */
public final class PainterTextLambda implements kotlin.jvm.functions.Function2 {
    public final long $backgroundColor;
    public final G_2 $fontFamily;
    public final Modifier $modifier;
    public final H0.c_2 $painter;
    public final int $style;
    public final String $text;
    public final int $textAlign;
    public final long $textColor;

    public PainterTextLambda(H0.c_2 painter, Modifier modifier, String text, long textColor, int style, int textAlign, long backgroundColor, G_2 fontFamily, int changed) {
        this.$painter = painter;
        this.$modifier = modifier;
        this.$text = text;
        this.$textColor = textColor;
        this.$style = style;
        this.$textAlign = textAlign;
        this.$backgroundColor = backgroundColor;
        this.$fontFamily = fontFamily;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        H0.c_2 painter = this.$painter;
        Modifier modifier = this.$modifier;
        String text = this.$text;
        long textColor = this.$textColor;
        int style = this.$style;
        int textAlign = this.$textAlign;
        long backgroundColor = this.$backgroundColor;
        G_2 fontFamily = this.$fontFamily;
        // A constant is passed, so no captured field affects changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(113246257);
        // textColor and backgroundColor are both longs, and style and textAlign both ints, so
        // either pair could be swapped without a compile error.
        AppTextComponents.headline1Text(painter, modifier, text, textColor, style, textAlign, backgroundColor, fontFamily, composer, changed);
        return Unit.INSTANCE;
    }
}
