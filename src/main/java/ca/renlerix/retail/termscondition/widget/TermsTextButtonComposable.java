/*
 * Wraps TitledCard in the Function2 composable shape. The text and the click callback are captured
 * at construction, and each call passes them through with the composer.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TermsTextButtonComposable implements Function2 {
    public final Function0 $onClick;
    public final String $text;

    public TermsTextButtonComposable(String text, Function0 onClick, int changed) {
        this.$text = text;
        this.$onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Throws if the changed argument is null, otherwise ignores it and passes
        // updateChangedFlags(1).
        changedArg.getClass();
        TermsConditionWidgetsKt.TitledCard(this.$text, this.$onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
