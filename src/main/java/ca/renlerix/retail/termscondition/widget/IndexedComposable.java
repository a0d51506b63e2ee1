/*
 * Wraps TermsDialog in the Function2 composable shape. Three int values for the title, the body
 * and the cancel button, and the accept callback, are fixed at construction and passed with the
 * composer on every call.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexedComposable implements Function2 {
    public final Function0 $acceptTerms;
    public final int $bodyMessage;
    public final int $cancelButton;
    public final int $titleMessage;

    public IndexedComposable(int titleMessage, int bodyMessage, int cancelButton, Function0 acceptTerms, int changed) {
        this.$titleMessage = titleMessage;
        this.$bodyMessage = bodyMessage;
        this.$cancelButton = cancelButton;
        this.$acceptTerms = acceptTerms;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument only gets a null check; updateChangedFlags(3073) is passed
        // in its place.
        changedArg.getClass();
        TermsDialogWrapper.TermsDialog(this.$titleMessage, this.$bodyMessage, this.$cancelButton, this.$acceptTerms, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
