/*
 * Re-invokes InteracTermsWebScreenKt.InteracWebScreen with the stored text on the composer passed
 * first; the flags are built from 1, and the second argument only has to be a non-null Integer.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleTextContent implements kotlin.jvm.functions.Function2 {
    public final String text;

    public TitleTextContent(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        InteracTermsWebScreenKt.InteracWebScreen(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
