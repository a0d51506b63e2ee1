/*
 * Shows the earn-actions help as a platform AlertDialog, built from string resources with a single
 * OK button.
 */
package help;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.renlerix.app.R;

/** The "how it works" help of the earn-actions screen. */
public final class TriangleActionHelpDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The OK button has no listener, so tapping it only dismisses the dialog, which is
        // AlertDialog's default.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.triangle_action_help_title)
                .setMessage(R.string.triangle_action_help_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
