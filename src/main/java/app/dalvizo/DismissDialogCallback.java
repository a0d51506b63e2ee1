/*
 * Dialog listener whose primary button closes the dialog held in the fragment's dialog field; the
 * secondary button does nothing.
 */
package app.dalvizo;

import app.dialog2.DialogListener;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissDialogCallback extends DialogListener {

    public final DalviZoFragment fragment;

    public DismissDialogCallback(DalviZoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
        // Relies on fragment.dialog having been set when this dialog was shown, as
        // MergeGeneralErrorObserver does.
        fragment.dialog.dismiss();
    }

    @Override
    public void onSecondaryClick() { /* Ignore */ }
}
