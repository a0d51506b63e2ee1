/*
 * Compose content for the payment success fragment, drawing the payment success screen with a home
 * callback and a dashboard callback built from that fragment. Both callbacks sit in remembered
 * slots and are rebuilt only when the fragment instance differs from the last composition or
 * nothing is stored yet.
 */
package app.brarodex;

import androidx.compose.runtime.Composer;

import app.payments.ui.PaymentSuccessScreen;

import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PtpPaymentSuccessComposable implements Function2 {
    public final PtpPaymentSuccessFragment fragment;

    public PtpPaymentSuccessComposable(PtpPaymentSuccessFragment ptpPaymentSuccessFragment) {
        this.fragment = ptpPaymentSuccessFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body is skipped only when the low two bits of changed equal 2 and the composer says
        // it may skip; any other case composes the screen.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            PtpPaymentSuccessFragment fragment = this.fragment;
            // Reuse the remembered callbacks unless the fragment instance changed
            boolean fragmentChanged = composer.changed(fragment);
            Object onHome = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (fragmentChanged || onHome == empty) {
                onHome = new NavigateHomeAction(fragment);
                composer.updateRememberedValue(onHome);
            }
            Function0 onHomeAction = (Function0) onHome;
            // Compose reads slots in call order, so these change checks and remembered values must
            // keep this order on every composition.
            boolean fragmentChangedAgain = composer.changed(fragment);
            Object onDashboard = composer.rememberedValue();
            if (fragmentChangedAgain || onDashboard == empty) {
                onDashboard = new NavigateToDashboardAction(fragment);
                composer.updateRememberedValue(onDashboard);
            }
            PaymentSuccessScreen.Content(onHomeAction, (Function0) onDashboard, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Always returns Unit.INSTANCE, whichever branch ran.
        return Unit.INSTANCE;
    }
}
