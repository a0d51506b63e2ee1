/*
 * Compose restart lambda that redraws SectionHeader with the captured modifier, title, subtitle
 * and click callback when this scope is rerun.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

public final class TextSectionLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    /**
     * The trailing int is not stored; title, subtitle and callback are kept exactly as given.
     */
    public TextSectionLambda(
            Modifier modifier, String title, String subtitle, Function0 onClick, int arg) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored and replaced by updateChangedFlags(1); the final 0
        // is a fixed value passed on every call.
        SectionHeaderKt.SectionHeader(
                this.modifier,
                this.title,
                this.subtitle,
                this.onClick,
                ((Composer) composer),
                RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
