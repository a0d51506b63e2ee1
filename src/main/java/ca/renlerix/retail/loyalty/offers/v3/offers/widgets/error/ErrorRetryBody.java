/*
 * Replays OfferErrorDialog.OfferErrorDialogContent with the captured retry callback.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorRetryBody implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onRetry$inlined;

    public ErrorRetryBody(int changed, kotlin.jvm.functions.Function0 onRetry) {
        this.$onRetry$inlined = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Flags are always the constant 1, Compose's force bit alone, so the content is made to
        // run rather than skip, and no argument-change bits from the caller are forwarded.
        OfferErrorDialog.OfferErrorDialogContent(this.$onRetry$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
