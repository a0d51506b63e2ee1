/*
 * Wraps ProvinceSelectorWidget in the two-argument Function2 shape. The view model and the event
 * callback are fixed at construction, and each call passes them on with the composer.
 */
package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import config.urls.UrlHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TermsScreenContent implements Function2 {
    public final Function1 $onEvent;
    public final UrlHolder $viewModel;

    public TermsScreenContent(UrlHolder viewModel, Function1 onEvent, int changed) {
        this.$viewModel = viewModel;
        this.$onEvent = onEvent;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Throws NullPointerException if the changed argument is null; otherwise its value is
        // ignored, and updateChangedFlags(1) is passed instead.
        changedArg.getClass();
        ProvinceSelectorScreenKt.ProvinceSelectorWidget(this.$viewModel, this.$onEvent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
