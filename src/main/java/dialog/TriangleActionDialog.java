/*
 * A fragment-managed alert dialog with a fixed title, a fixed message and a single OK button; it
 * keeps no state of its own.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/** Tells how triangle actions earn triangles; opened from the earn-actions banner. */
public final class TriangleActionDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // OK gets a null listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.triangle_action_dialog_title)
                .setMessage(R.string.triangle_action_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
