package app.card.toggle;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import kotlin.Unit;
import functions.OneArgFunction;

/**
 * Passes a value to the observer only while the fragment is RESUMED. In any other lifecycle state
 * the value is dropped, not queued. Always returns Unit.INSTANCE.
 */
public final class ResumedInvoker implements OneArgFunction {
    public final Observer lifecycleObserver;
    public final MasterCardFragment fragment;

    public ResumedInvoker(MasterCardFragment fragment, Observer lifecycleObserver) {
        this.fragment = fragment;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public Object invoke(Object state) {
        switch(fragment.getLifecycle().getCurrentState()) {
            case RESUMED:
                lifecycleObserver.onChanged(state);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
