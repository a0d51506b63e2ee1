/*
 * Wraps a one-argument callback as a no-argument action. Each invoke sends
 * DownloadState.Loading.INSTANCE to that callback and returns Unit.INSTANCE.
 */
package ca.renlerix.retail.termscondition.quebec;

import kotlin.Unit;

import eula.DownloadState;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class QuebecTermsOptionFourAction implements Function0 {

    public final OneArgFunction onAction;

    public QuebecTermsOptionFourAction(OneArgFunction oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(DownloadState.Loading.INSTANCE);
        return Unit.INSTANCE;
    }

}
