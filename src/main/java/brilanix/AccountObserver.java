package brilanix;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

/** The gateway answered the promise: it is recorded, so its confirmation is shown. */
public final class AccountObserver implements Observer<String> {
    public final BrilaNixFragment fragment;

    public AccountObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String answer) {
        fragment.getViewModel().cardData.setValue(Boolean.TRUE);
    }
}
