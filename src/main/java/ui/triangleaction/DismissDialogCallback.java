/*
 * Closes the error dialog held in the fragment's loadingController on either button;
 * ErrorDialogObserver attaches it.
 */
package ui.triangleaction;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

import app.dialog9.DialogActionListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissDialogCallback extends DialogActionListener {

    public final TriangleActionFragment fragment;

    public DismissDialogCallback(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // app.dialog9.DialogActionListener
    public final void onConfirm() {
        // Needs loadingController to have been set from show() before a button can be pressed.
        this.fragment.loadingController.dismiss();
    }

    @Override // app.dialog9.DialogActionListener
    public final void onCancel() {
        this.fragment.loadingController.dismiss();
    }
}
