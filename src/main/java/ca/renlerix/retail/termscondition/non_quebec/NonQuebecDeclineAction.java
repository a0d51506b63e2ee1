/*
 * Adapts a one-argument callback into a no-argument action: each invoke passes
 * EulaEffect.ShowToast.INSTANCE to the callback given at construction and returns Unit.INSTANCE.
 */
package ca.renlerix.retail.termscondition.non_quebec;

import kotlin.Unit;

import eula.EulaEffect;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class NonQuebecDeclineAction implements Function0 {

    public final OneArgFunction onDecline;

    public NonQuebecDeclineAction(OneArgFunction oneArgFunction) {
        this.onDecline = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        this.onDecline.invoke(EulaEffect.ShowToast.INSTANCE);
        return Unit.INSTANCE;
    }

}
