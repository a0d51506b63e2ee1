/*
 * Show listener that expands a Material bottom sheet dialog as soon as it appears.
 */
package biometric.successdialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(final DialogInterface dialog) {
        // Locates the sheet's design_bottom_sheet container and sets its behavior to
        // STATE_EXPANDED so the sheet opens fully instead of at peek height. The casts assume the
        // dialog is a BottomSheetDialog.
        BottomSheetBehavior.from(
            ((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet))).setState(
            BottomSheetBehavior.STATE_EXPANDED);
    }
}
