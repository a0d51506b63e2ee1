/*
 * One class that serves two composable bodies, chosen by the variant fixed at construction:
 * variant 0 draws InteracScreen.RestrictedContentRow for a view model, and any other variant hosts
 * QuebecTermsHost.Host with a one-argument callback. The payload's runtime type must match the
 * variant.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.interac.payment.InteracPaymentViewModel;

import ca.renlerix.retail.termscondition.quebec.QuebecTermsHost;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SwitchableContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Holds an InteracPaymentViewModel for variant 0 and a Function1 otherwise; a mismatch throws
     * ClassCastException on invoke.
     */
    public final Object payload;

    public SwitchableContent(int flags, int variant, Object payload) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                // The payload is cast before the Composer, so a wrong payload fails first.
                InteracPaymentViewModel interacPaymentViewModel = (InteracPaymentViewModel) this.payload;
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                InteracScreen.RestrictedContentRow(interacPaymentViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, for example 1 or -1.
            default:
                Function1 oneArgFunction = (Function1) this.payload;
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Both branches pass the constant updateChangedFlags(1) and ignore the incoming
                // flags.
                QuebecTermsHost.Host(oneArgFunction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
