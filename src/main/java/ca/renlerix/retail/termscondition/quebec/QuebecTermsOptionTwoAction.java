/*
 * Adapts a one-argument callback into a no-argument action that passes
 * DownloadState.Failed.INSTANCE to it on each invoke and returns Unit.INSTANCE.
 */
package ca.renlerix.retail.termscondition.quebec;

import kotlin.Unit;

import eula.DownloadState;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class QuebecTermsOptionTwoAction implements Function0 {

    public final OneArgFunction onAction;

    public QuebecTermsOptionTwoAction(OneArgFunction oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(DownloadState.Failed.INSTANCE);
        return Unit.INSTANCE;
    }

}
