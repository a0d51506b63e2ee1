/*
 * Forwards the captured retry callback into OfferErrorDialog.OfferErrorDialogContent, the same
 * call ErrorRetryBody makes.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorRetryButton implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onRetry$inlined;

    public ErrorRetryButton(int changed, kotlin.jvm.functions.Function0 onRetry) {
        this.$onRetry$inlined = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Passes updateChangedFlags(1), which sets only the force bit, so the content is composed
        // on each invocation and no argument-change bits from the caller are carried over.
        OfferErrorDialog.OfferErrorDialogContent(this.$onRetry$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
