/*
 * Captures the arguments for AppBarComponents.TitleBar, including two colour values held as longs
 * and an ActionIcon. Invoking it replays the call with the Composer it is handed. Only the changed
 * flags are adjusted; the default flags are forwarded as captured.
 */
package app.button;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DetailContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long color;
    public final long background;
    public final ActionIcon detail;
    public final int maxLines;
    public final float letterSpacing;
    public final kotlin.jvm.functions.Function3 content;
    public final WindowInsets padding;
    public final int changedFlags;
    public final int defaultFlags;

    public DetailContent(String text, long color, long background, ActionIcon detail, int maxLines,
                         float letterSpacing, kotlin.jvm.functions.Function3 content, WindowInsets padding,
                         int changedFlags, int defaultFlags) {
        this.text = text;
        this.color = color;
        this.background = background;
        this.detail = detail;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.content = content;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // ORing 1 forces the low bit; a captured 4 becomes 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and both flag words follow the eight captured values, in TitleBar's
        // parameter order.
        AppBarComponents.TitleBar(this.text, this.color, this.background, this.detail, this.maxLines, this.letterSpacing,
                this.content, this.padding, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
