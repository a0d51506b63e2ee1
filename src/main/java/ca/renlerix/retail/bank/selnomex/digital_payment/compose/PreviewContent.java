/*
 * Draws MakePaymentFeatureBanner.featureBanner on the composer passed first, with flags built from
 * 1; the second argument only has to be a non-null Integer.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewContent implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        MakePaymentFeatureBanner.featureBanner((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
