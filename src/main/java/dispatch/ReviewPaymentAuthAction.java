/*
 * A Kotlin no-argument callback that, for selector 0, sends the user from the review fragment to
 * the authorization screen and returns Unit. Other selectors only return Unit.
 */
package dispatch;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ReviewPaymentAuthAction implements Function0 {
    public final Object target;
    // Picks the branch that invoke() runs.
    public final int selector;

    public ReviewPaymentAuthAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // target must be the ReviewPaymentFragment. The cast happens outside the try, so a
                // wrong type still throws to the caller.
                Fragment fragment = (ReviewPaymentFragment) target;
                try {
                    Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
                    intent.putExtra("isBankLogin", true);
                    // The activity is started from the host activity, not the fragment, so the
                    // result for request code 12 is delivered to the activity. requireActivity
                    // throws IllegalStateException if the fragment is not attached.
                    fragment.requireActivity().startActivityForResult(intent, 12);
                } catch (Exception e) {
                    // Any exception from building or starting the intent is logged and swallowed.
                    // invoke still returns Unit, so the caller is not told that navigation failed.
                    Timber.Forest.e(e, "ReviewFragment: Activity not found");
                }
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here).
                return Unit.INSTANCE;
        }
    }
}
