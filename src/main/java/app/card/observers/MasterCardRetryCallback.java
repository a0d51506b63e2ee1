/*
 * Callback for the network-error dialog that ErrorDialogObserver creates. A button click and a
 * dismiss event both dismiss the dialog held in the fragment's errorDialog field.
 */
package app.card.observers;

import app.dialog3.ErrorDialogCallback;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MasterCardRetryCallback extends ErrorDialogCallback {

    public final MasterCardFragment fragment;

    public MasterCardRetryCallback(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // app.dialog3.ErrorDialogCallback
    public final void onButtonClick() {
        // errorDialog is non-null here once ErrorDialogObserver has stored the dialog it showed.
        this.fragment.errorDialog.dismiss();
    }

    @Override // app.dialog3.ErrorDialogCallback
    public final void onDismiss() {
        this.fragment.errorDialog.dismiss();
    }
}
