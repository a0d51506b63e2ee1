/*
 * Restart lambda for ActionButton. It captures the modifier, title, subtitle, enabled flag and
 * click handler, and calls ActionButton again with them when Compose restarts its scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class ModifierTextLambda implements TwoArgFunction {
    public final boolean enabled;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;
    public final Modifier modifier;

    /**
     * Only the five arguments are stored. Each restart supplies its own flags instead of any value
     * passed here.
     */
    public ModifierTextLambda(Modifier modifier, String title, String subtitle, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Passing 1 sets just the force bit, so the restarted ActionButton runs and treats every
        // argument as possibly changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PtpInteracPaymentKt.ActionButton(this.modifier, this.title, this.subtitle, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
