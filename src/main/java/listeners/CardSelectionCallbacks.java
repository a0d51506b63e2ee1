package listeners;

/** Callbacks of the dialog that puts a hold on the selected card. */
public final class CardSelectionCallbacks {

    public interface Listener {
        /** The user confirmed the hold on the selected card. */
        void onDisableCardConfirmed();
    }
}
