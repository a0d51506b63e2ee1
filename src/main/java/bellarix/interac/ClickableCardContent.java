/*
 * Carries the arguments of one InteracScreen.ActionButton call, namely modifier, title, subtitle,
 * enabled state and click action, and replays that call each time Compose invokes it with a
 * Composer.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class ClickableCardContent implements TwoArgFunction {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Passed to ActionButton as its click handler; this class never calls it directly.
     */
    public final Function0 onClick;

    public ClickableCardContent(Modifier modifier, String title, String subtitle, boolean enabled, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // There is no skip branch here, so the button is drawn on every invocation whatever flags
        // arrive.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flag argument is the constant RecomposeScopeImplKt.updateChangedFlags(1), however the instance was built.
        InteracScreen.ActionButton(modifier, title, subtitle, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
