/*
 * Starts a coroutine in the captured scope on each invocation, running SheetOpenEffect with the
 * accept callback and the accepted state. invoke returns Unit at once and does not wait for that
 * coroutine.
 */
package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LaunchTermsAction implements Function0 {
    public final MutableState $accepted;
    public final Function1 $onAccept;
    public final CoroutineScope $scope;

    public LaunchTermsAction(CoroutineScope scope, Function1 onAccept, MutableState accepted) {
        this.$scope = scope;
        this.$onAccept = onAccept;
        this.$accepted = accepted;
    }

    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine immediately.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetOpenEffect(this.$onAccept, this.$accepted, null));
        return Unit.INSTANCE;
    }
}
