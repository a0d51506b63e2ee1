/*
 * Captures the arguments for ButtonsKt.ButtonDecider, including a ButtonType config, and replays
 * that call with the Composer passed to invoke. It carries a single flag word, which gets bit 0
 * forced before updateChangedFlags. No default flags are carried. The second invoke argument is
 * unboxed and ignored.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IconButtonContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ButtonType config;
    public final Function0 onClick;
    public final androidx.compose.foundation.BorderStroke interactionSource;
    /**
     * tint holds a Shape and goes to ButtonDecider in fifth position, after interactionSource.
     */
    public final Shape tint;
    public final androidx.compose.material3.ButtonColors colors;
    public final boolean enabled;
    /**
     * content is a kotlin.jvm.functions.Function3, not a kotlin.jvm.functions.Function3 as in ButtonContent, so those content values cannot be
     * swapped in here.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final int changedFlags;

    public IconButtonContent(Modifier modifier, ButtonType config, Function0 onClick,
                             androidx.compose.foundation.BorderStroke interactionSource, Shape tint, androidx.compose.material3.ButtonColors colors,
                             boolean enabled, kotlin.jvm.functions.Function3 content, int changedFlags) {
        this.modifier = modifier;
        this.config = config;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.tint = tint;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // A captured changedFlags of 2 becomes 3 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // config and onClick come before interactionSource, and the content lambda sits just
        // before the Composer and the flag word.
        ButtonsKt.ButtonDecider(this.modifier, this.config, this.onClick, this.interactionSource,
                this.tint, this.colors, this.enabled, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
