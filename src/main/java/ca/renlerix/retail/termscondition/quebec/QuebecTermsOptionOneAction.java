/*
 * Adapts a one-argument callback into a no-argument action that sends
 * DownloadState.Dismissed.INSTANCE to it on each invoke and then returns Unit.INSTANCE.
 */
package ca.renlerix.retail.termscondition.quebec;

import kotlin.Unit;

import eula.DownloadState;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class QuebecTermsOptionOneAction implements Function0 {

    public final OneArgFunction onAction;

    public QuebecTermsOptionOneAction(OneArgFunction oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(DownloadState.Dismissed.INSTANCE);
        return Unit.INSTANCE;
    }

}
