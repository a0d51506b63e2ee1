package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

/**
 * Content block for the error dialog. It draws its body only when composer.p returns true.
 */
public final class ErrorDialogContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final androidx.compose.runtime.x0_2 $visible$inlined;

    public ErrorDialogContent(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.x0_2 visible) {
        this.$onDismiss$inlined = onDismiss;
        this.$visible$inlined = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The second argument is false only when the low two bits of intValue equal binary 10,
        // e.g. 2 or 6. It is true for 0, 1 or 3.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // RetryClickHandler gets the same onDismiss and visible instances captured here, so
            // both blocks act on one visibility state.
            androidx.compose.material.G3_2.a(androidx.compose.foundation.layout.K0_2.c(androidx.compose.ui.Modifier.Companion, 0.8f), null, 0L, 0L, null, 0.0f, q0.h_2.c(-1552734659, new RetryClickHandler(this.$onDismiss$inlined, this.$visible$inlined), composer), composer, 1572870, 62);
        } else {
            // On this path the block draws nothing.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
