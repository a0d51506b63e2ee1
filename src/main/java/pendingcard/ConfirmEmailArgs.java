/*
 * Turns a navigation Bundle into the pending card screen's arguments, and rejects a bundle that
 * has no card number.
 */
package pendingcard;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Arguments of the pending card screen: the card number entered on the add card screen.
 */
public final class ConfirmEmailArgs {
    @NonNull
    private final String cardNumber;

    private ConfirmEmailArgs(@NonNull String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @NonNull
    public static ConfirmEmailArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read, so the bundle unparcels its contents
        // with this app's classes.
        bundle.setClassLoader(ConfirmEmailArgs.class.getClassLoader());
        String cardNumber = bundle.getString("cardNumber");
        // getString returns null both for a missing key and for a stored null, so either case
        // throws here. For example, an empty Bundle gives IllegalArgumentException.
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        return new ConfirmEmailArgs(cardNumber);
    }

    @NonNull
    public String getCardNumber() {
        return cardNumber;
    }
}
