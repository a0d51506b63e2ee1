package app.button;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.n1_2;
import androidx.compose.material.G3_2;
import androidx.compose.material.Y_2;
import androidx.compose.material.a0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.U1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.H0_2;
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
        // Content is built only when p accepts the low bits of $changed. Otherwise only G is
        // called.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // scrollState is obtained from the composer on each run before it is combined with the
            // caller's modifier.
            ScrollState scrollState = n1_2.a($composer);
            Modifier scrolled = n1_2.b(this.modifier, scrollState);
            U1_2 colors = a0_2.a;
            // Both colours are read from the same U1_2 local, a0_2.a, through two different
            // getters.
            long background = ((Y_2) $composer.consume(colors)).j();
            long onBackground = ((Y_2) $composer.consume(colors)).f();
            float cornerLarge = Spacing.MEDIUM_24.getSpace_D9Ej5fM();
            // The body lambda captures title, body and both actions, so these fields reach
            // ScrollableBodyContent rather than being drawn here.
            q0.g_2 contentLambda = q0.h_2.c(
                    149470415,
                    new ScrollableBodyContent(this.title, this.body, this.leadingAction, this.trailingAction),
                    $composer
            );
            G3_2.a(scrolled, H0_2.a, background, onBackground, null,
                    cornerLarge, contentLambda, $composer, 1769520, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
