/*
 * Adapts a one-argument callback into a no-argument action that, on each invoke, passes
 * EulaEffect.ShowToast.INSTANCE to it and returns Unit.INSTANCE.
 */
package ca.renlerix.retail.termscondition.quebec;

import kotlin.Unit;

import eula.EulaEffect;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class QuebecTermsAcceptAction implements Function0 {

    public final OneArgFunction onAccept;

    public QuebecTermsAcceptAction(OneArgFunction oneArgFunction) {
        this.onAccept = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        this.onAccept.invoke(EulaEffect.ShowToast.INSTANCE);
        return Unit.INSTANCE;
    }

}
