package app.interac.payment;

import androidx.navigation.NavController;

import android.content.Intent;

import androidx.activity.u_2;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * One class for two actions chosen by kind. For 0, target must be a PaymentCardSelectionFragment,
 * and for any other value an NavController. A mismatch throws ClassCastException.
 */
public final class CardSelectionAction implements Function0 {

    public final int kind;

    public final Object target;

    public CardSelectionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PaymentCardSelectionFragment fragment = (PaymentCardSelectionFragment) obj;
                // Any exception while starting the activity is logged and swallowed, so invoke
                // still returns normally.
                try {
                    Intent intent = new Intent(fragment.getActivity(), (Class<?>) AuthorizationActivity.class);
                    intent.putExtra("isBankLogin", true);
                    // The result is delivered to the hosting activity with request code 12, not to
                    // this fragment.
                    fragment.requireActivity().startActivityForResult(intent, 12);
                } catch (Exception e) {
                    nl.a_2.a.e(e, "CardSelectionFragment: Activity not found");
                }
                return Unit.INSTANCE;
            default:
                NavController controller = (NavController) obj;
                u_2 callback = controller.f;
                // enabled only while more than one entry is on the back stack
                boolean enabled = false;
                if (controller.g && controller.b() > 1) {
                    enabled = true;
                }
                callback.f(enabled);
                return Unit.INSTANCE;
        }
    }
}
