package listeners;

/** Callbacks of the dialog that removes the hold from the selected card. */
public final class PaymentSelectionCallbacks {

    public interface Listener {
        /** The user confirmed removing the hold from the selected card. */
        void onEnableCardConfirmed();
    }
}
