/*
 * Wraps OptionButtons in the Function2 composable shape. The title, the body, the click and
 * dismiss callbacks, and a changed value are captured at construction, and each call passes them
 * along with the composer.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TermsTextComposable implements Function2 {
    public final String $body;
    /**
     * The stored changed value is handed to OptionButtons unchanged as its final argument; it is
     * not run through updateChangedFlags.
     */
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final String $title;

    public TermsTextComposable(String title, String body, Function0 onClick, Function0 onDismiss, int i, int changed) {
        this.$title = title;
        this.$body = body;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument gets only a null check, and its value never reaches
        // OptionButtons.
        changedArg.getClass();
        // Positions matter: RecomposeScopeImplKt.updateChangedFlags(1) comes before the stored $$changed, which OptionButtons takes
        // last. Keep this order if the OptionButtons parameters change.
        TermsConditionWidgetsKt.OptionButtons(this.$title, this.$body, this.$onClick, this.$onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.$$changed);
        return Unit.INSTANCE;
    }
}
