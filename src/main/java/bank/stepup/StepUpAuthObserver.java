/*
 * Observes a Boolean for the step-up screen, but only unboxes the value and calls getClass on the
 * fragment, so its sole effect is a NullPointerException when either is null.
 */
package bank.stepup;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;

public final class StepUpAuthObserver implements Observer {
    public final StepUpAuthFragment fragment;

    public StepUpAuthObserver(StepUpAuthFragment stepUpAuthFragment) {
        this.fragment = stepUpAuthFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Boolean) obj).booleanValue();
        this.fragment.getClass();
    }
}
