/*
 * Reads the pending-card screen's required cardNumber argument from a navigation Bundle and holds
 * it. fromBundle is the only way to build one, and it throws IllegalArgumentException when the key
 * is absent or holds null.
 */
package app.loyalty.pending;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The pending-card screen's argument: the card number that the add-card step passes. */
public final class PendingCardFragmentArgs implements NavArgs {
    private final String cardNumber;

    private PendingCardFragmentArgs(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @NonNull
    public static PendingCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read, so that the bundle unparcels with this
        // app's classes.
        bundle.setClassLoader(PendingCardFragmentArgs.class.getClassLoader());
        // The key is checked first, so a missing argument and a null value give different
        // messages.
        if (!bundle.containsKey("cardNumber")) {
            throw new IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue");
        }
        String cardNumber = bundle.getString("cardNumber");
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        return new PendingCardFragmentArgs(cardNumber);
    }

    @NonNull
    public String getCardNumber() {
        return cardNumber;
    }
}
