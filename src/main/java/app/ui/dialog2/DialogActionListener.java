package app.ui.dialog2;

import android.app.AlertDialog;

/** Receives the two buttons of dialogs2.AccountEmploymentInfoDialog (discard the unsaved changes or not). */
public interface DialogActionListener {
    void onConfirmed(AlertDialog dialog);

    void onDeclined(AlertDialog dialog);
}
