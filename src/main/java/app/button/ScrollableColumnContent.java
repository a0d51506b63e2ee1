/*
 * Wraps a ScrollableBodyContent in a vertically scrollable surface. A remembered scroll state
 * feeds verticalScroll on the captured modifier, and background and onBackground colours come from
 * the material colours local. The body lambda is remembered and handed to JavaCompose.surface with
 * a rectangle shape. When the low two bits of $changed equal 2 and the composer is skipping,
 * nothing is emitted and the group is skipped.
 */
package app.button;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.compose.semantics.JavaCompose;
import app.ui.typography.Spacing;
import kotlin.Unit;

public final class ScrollableColumnContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String title;
    public final kotlin.jvm.functions.Function2 body;
    public final ButtonData leadingAction;
    public final ButtonData trailingAction;

    public ScrollableColumnContent(Modifier modifier, String title, kotlin.jvm.functions.Function2 body,
                                   ButtonData leadingAction, ButtonData trailingAction) {
        this.modifier = modifier;
        this.title = title;
        this.body = body;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // Remembering the scroll state keeps the position across recompositions; it starts at
            // offset 0.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            // The true argument enables scrolling; the captured modifier is extended rather than
            // replaced.
            Modifier scrolled = ScrollKt.verticalScroll(this.modifier, scrollState, true, null, false);
            ProvidableCompositionLocal<Colors> colors = ColorsKt.getLocalColors();
            // Both colours are read from the same colors local, through two different getters.
            long background = JavaCompose.background($composer.consume(colors));
            long onBackground = JavaCompose.onBackground($composer.consume(colors));
            // Spacing.MEDIUM_24's space value is passed to surface right after the null argument.
            float cornerLarge = Spacing.MEDIUM_24.getSpace_D9Ej5fM();
            // rememberComposableLambda keeps one lambda instance across recompositions and updates
            // it with a ScrollableBodyContent built from the current title, body and actions.
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(
                    149470415,
                    true,
                    new ScrollableBodyContent(this.title, this.body, this.leadingAction, this.trailingAction),
                    $composer,
                    0
            );
            JavaCompose.surface(scrolled, RectangleShapeKt.getRectangleShape(), background, onBackground, null,
                    cornerLarge, (kotlin.jvm.functions.Function2) contentLambda, $composer, 1769520);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
