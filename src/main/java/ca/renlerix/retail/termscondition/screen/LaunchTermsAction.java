package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.H_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Each click builds a new SheetOpenEffect from onAccept and accepted, with a null last argument,
 * so no effect instance is reused between clicks.
 */
public final class LaunchTermsAction implements Function0 {
    public final MutableState $accepted;
    public final Function1 $onAccept;
    public final H_2 $scope;

    public LaunchTermsAction(H_2 scope, Function1 onAccept, MutableState accepted) {
        this.$scope = scope;
        this.$onAccept = onAccept;
        this.$accepted = accepted;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.e_2.c(this.$scope, null, null, new ProvinceSelectorScreenKt.SheetOpenEffect(this.$onAccept, this.$accepted, null), 3);
        return Unit.INSTANCE;
    }
}
