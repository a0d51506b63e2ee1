package app.ui.dialog2;

import android.app.AlertDialog;

/** Receives the three buttons of dialogs2.InfoDialog (the low monthly income confirmation). */
public interface DialogChoiceListener {
    void onPositiveClicked(AlertDialog dialog);

    void onNegativeClicked(AlertDialog dialog);

    void onNeutralClicked(AlertDialog dialog);
}
