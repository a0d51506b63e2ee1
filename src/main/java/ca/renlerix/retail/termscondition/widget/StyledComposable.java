/*
 * Wraps AcceptDeclineButtons in the Function2 composable shape. The modifier, the decline and
 * eye-button callbacks, the title and subtitle ints, and the changed and default values are
 * captured at construction and passed with the composer on every call.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StyledComposable implements Function2 {
    /**
     * $$changed is ORed with 1 before updateChangedFlags; for a stored 4, 4 | 1 gives 5. $$default
     * is passed unchanged as the last argument.
     */
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onDecline;
    public final Function0 $onEyeButtonClick;
    public final int $subtitle;
    public final int $title;

    public StyledComposable(Modifier modifier, Function0 onDecline, Function0 onEyeButtonClick, int title, int subtitle, int changed, int defaults) {
        this.$modifier = modifier;
        this.$onDecline = onDecline;
        this.$onEyeButtonClick = onEyeButtonClick;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument is only null-checked; the stored value is used in its
        // place.
        changedArg.getClass();
        AcceptDeclineButtonsKt.AcceptDeclineButtons(this.$modifier, this.$onDecline, this.$onEyeButtonClick, this.$title, this.$subtitle, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
