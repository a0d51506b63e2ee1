/*
 * Restart callback that runs the labeled option button again with the captured modifier, title,
 * subtitle, enabled flag and click callback.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class ClickableCardLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Passed unchanged to the button as its click handler.
     */
    public final Function0 onClick;

    public ClickableCardLambda(Modifier modifier, String title, String subtitle, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Change flags are built from the constant 1 through updateChangedFlags, not from the
        // constructor's int.
        PaymentComposables3Kt.LabeledOptionButton(this.modifier, title, this.subtitle, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
