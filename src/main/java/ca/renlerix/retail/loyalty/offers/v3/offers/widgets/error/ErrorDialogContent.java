/*
 * Composes a surface 80 percent of the available width whose body is an ErrorRetryContent built
 * from the captured dismiss callback and visibility state. When Compose reports nothing to redo,
 * it skips the whole group instead.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorDialogContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final androidx.compose.runtime.MutableState $visible$inlined;

    public ErrorDialogContent(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState visible) {
        this.$onDismiss$inlined = onDismiss;
        this.$visible$inlined = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Skips only when the low two flag bits equal 2 and the composer is skipping. Flags 6 give
        // 6 & 3 = 2 and may skip, while flags 3 give 3 and always compose.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The body is wrapped in a tracked composable lambda under a fixed key, so the same
            // group is found again on recomposition.
            ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose.surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 0.8f), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1552734659, true, new ErrorRetryContent(this.$onDismiss$inlined, this.$visible$inlined)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
