package brilanix;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import ca.renlerix.bank.brilanix.R;

/**
 * Once a promise's confirmation is closed: the next payment without a promise is shown, or the
 * screen is left when none remains.
 */
public final class ConfirmObserver implements Observer<Boolean> {
    public final BrilaNixFragment fragment;

    public ConfirmObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean confirmed) {
        if (!Boolean.TRUE.equals(confirmed)) return;
        NavController navController = fragment.getNavController();
        if (fragment.paymentInfoList.size() > 0) fragment.paymentInfoList.remove(0);
        if (fragment.paymentInfoList.size() > 0) {
            navController.popBackStack(R.id.brilaNixFragment, true);
            fragment.openNextPaymentStep();
        } else {
            navController.popBackStack();
        }
    }
}
