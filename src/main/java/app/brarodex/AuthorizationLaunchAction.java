/*
 * Wraps a payment fragment as a no-argument Kotlin callback that opens the authorization screen
 * for a bank login and returns Unit.
 */
package app.brarodex;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import logging.AppLogger;

public final class AuthorizationLaunchAction implements Function0 {
    public final BraroDexPaymentFragment fragment;

    public AuthorizationLaunchAction(BraroDexPaymentFragment braroDexPaymentFragment) {
        this.fragment = braroDexPaymentFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        try {
            Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
            intent.putExtra("isBankLogin", true);
            // The result goes to the host activity under request code 12. requireActivity throws
            // when the fragment is detached, and the catch below logs that and swallows it.
            fragment.requireActivity().startActivityForResult(intent, 12);
        } catch (Exception e) {
            AppLogger.INSTANCE.e(e, "ReviewFragment: Activity not found");
        }
        return Unit.INSTANCE;
    }
}
