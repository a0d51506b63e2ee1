/*
 * Wraps a target and an id as a no-argument function. With id 0 the target is an action to run.
 * With any other id the target is a PtpPaymentArrangementFragment, from which the authorization
 * screen is started.
 */
package app.transactions.ui;

import android.content.Intent;

import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActivityLauncher implements Function0 {
    public final int classId;
    public final Object target;

    public LoginActivityLauncher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 runs the captured action; any other id opens the bank login screen
        switch (this.classId) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                PtpPaymentArrangementFragment ptpPaymentArrangementFragment = (PtpPaymentArrangementFragment) this.target;
                // A null target throws NullPointerException here, before the try block, so that
                // case reaches the caller.
                ptpPaymentArrangementFragment.getClass();
                try {
                    Intent intent = new Intent(ptpPaymentArrangementFragment.getActivity(), (Class<?>) AuthorizationActivity.class);
                    intent.putExtra("isBankLogin", true);
                    // The screen is started from the host activity, so the result with request
                    // code 12 goes to the activity's onActivityResult. If the fragment is
                    // detached, requireActivity throws, and the catch below logs it.
                    ptpPaymentArrangementFragment.requireActivity().startActivityForResult(intent, 12);
                } catch (Exception e) {
                    AppLogger.e(e, "CardSelectionFragment: Activity not found");
                }
                return Unit.INSTANCE;
        }
    }
}
