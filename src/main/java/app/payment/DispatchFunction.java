/*
 * Zero-argument callback whose action depends on kind. Kind 0 treats target as a
 * PendingPaymentFragment and starts AuthorizationActivity for a bank login. Any other kind casts
 * target to Braze, passes it to Braze.C and returns the result.
 */
package app.payment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import nl.a_2;

public final class DispatchFunction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Fragment fragment;
        Intent intent;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                fragment = (PendingPaymentFragment) obj;
                try {
                    intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
                    intent.putExtra("isBankLogin", true);
                    // Request code 12 identifies this launch in the activity's result callback. If
                    // the fragment is detached, requireActivity throws, or the null context from
                    // getActivity fails, and the catch handles both.
                    fragment.requireActivity().startActivityForResult(intent, 12);
                } catch (Exception e) {
                    // A failed launch is only logged, and the callback still returns Unit.
                    a_2.a.e(e, "ReviewFragment: Activity not found");
                }
                return Unit.INSTANCE;
            default:
                // A target that is not a Braze throws ClassCastException here.
                return Braze.C((Braze) obj);
        }
    }
}
