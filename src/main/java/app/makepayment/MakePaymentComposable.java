/*
 * Renders the make-payment screen as a two-argument composable lambda. It passes the fragment's
 * view model and a map from action keys to handler objects, and each handler captures the same
 * fragment.
 */
package app.makepayment;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.MakePaymentContentKt;

import functions.TwoArgFunction;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;

public final class MakePaymentComposable implements TwoArgFunction {
    public final MakePaymentFragment fragment;

    public MakePaymentComposable(MakePaymentFragment makePaymentFragment) {
        this.fragment = makePaymentFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Render the screen unless the composer reports that this call can be skipped
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            MakePaymentContentKt.makePaymentScreen(MapsKt.mapOf(new Pair[]{new Pair<>("digital_payment_pay_bank_transfer", new PaymentStatusNavigator(this.fragment)), new Pair<>("make_payment_back_action", new PopBackStackHandler(this.fragment)), new Pair<>("digital_payment_tc_action", new PaymentActionHandler(this.fragment)), new Pair<>("digital_payment_interac_transfer_action", new NavigateToCardDetailsAction(this.fragment)), new Pair<>("digital_payment_info_modal_click", new NavigateWithArgsAction(this.fragment))}), this.fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
