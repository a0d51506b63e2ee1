package app.card.observers;

/** The dialog that CancelDialogClickListener and ConfirmDialogClickListener close after telling the listener. */
public interface CallbackHolder {
    void dismiss();
}
