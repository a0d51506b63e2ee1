/*
 * Replays OfferActivationFailureSnackBar.AddGenericErrorSnackBar with the snackbar host state and
 * flags captured at construction, as a two-argument function of a composer and a flags integer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorActionBar implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.material.SnackbarHostState $topBar$inlined;
    public final int $changed;

    public ErrorActionBar(androidx.compose.material.SnackbarHostState topBar, int changed) {
        this.$topBar$inlined = topBar;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORing 1 sets Compose's force bit, so the snackbar call runs rather than being skipped.
        // The flags passed to invoke are only unboxed.
        OfferActivationFailureSnackBar.AddGenericErrorSnackBar(this.$topBar$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return kotlin.Unit.INSTANCE;
    }
}
