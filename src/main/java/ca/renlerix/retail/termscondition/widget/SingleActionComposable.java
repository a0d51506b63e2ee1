/*
 * Wraps RetryScreen in the Function2 composable shape and passes it the callback fixed at
 * construction along with the composer.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SingleActionComposable implements Function2 {
    public final Function0 $content;

    public SingleActionComposable(int i, Function0 content) {
        this.$content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is null-checked and then ignored; RetryScreen receives
        // updateChangedFlags(7) instead.
        changedArg.getClass();
        TermsRetryScreen.RetryScreen(this.$content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
