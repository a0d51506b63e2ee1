/*
 * Carries one non-null card number as navigation arguments for a fixed navigation action. It keeps
 * the number in a map and copies it into a Bundle when navigation asks for the arguments. Equality
 * compares only the card number, while the hash also folds in the action ID, which is the same
 * constant for every instance.
 */
package app.addcard;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class PendingCardFragmentArgs implements NavDirections {
    /**
     * Keyed by "cardNumber"; within this class only the constructor puts a value here.
     */
    public final HashMap arguments = new HashMap();

    public PendingCardFragmentArgs(String cardNumber) {
        // Rejecting null up front keeps the non-null contract of getCardNumber for a freshly built
        // instance.
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cardNumber", cardNumber);
    }

    @NonNull
    public final String getCardNumber() {
        return (String)this.arguments.get("cardNumber");
    }

    @Override
    public final int getActionId() {
        // Returns the same constant for every instance, and this value also feeds hashCode.
        return 2131364667;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && PendingCardFragmentArgs.class == object.getClass()) {
            PendingCardFragmentArgs pendingCardFragmentArgs = (PendingCardFragmentArgs)object;
            // Two instances differ if only one holds the key; the action ID is not compared
            // because it never varies.
            if (this.arguments.containsKey("cardNumber") != pendingCardFragmentArgs.arguments.containsKey("cardNumber")) {
                return false;
            } else {
                return this.getCardNumber() != null ? this.getCardNumber().equals(pendingCardFragmentArgs.getCardNumber()) : pendingCardFragmentArgs.getCardNumber() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies the number under the same "cardNumber" key, so the receiving screen reads it back
        // by that name.
        if (this.arguments.containsKey("cardNumber")) {
            String string = (String)this.arguments.get("cardNumber");
            bundle.putString("cardNumber", string);
        }

        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes the card number hash (0 for null) and the action ID, each with 31, to
        // HashCombiner.combine; equal instances give identical inputs and so identical hashes.
        return HashCombiner.combine(31, this.getCardNumber() != null ? this.getCardNumber().hashCode() : 0, 31, this.getActionId());
    }

    @Override
    public final String toString() {
        return "OpenCttLoyaltyPendingCardFragment(actionId=" + this.getActionId() + "){" + "cardNumber=" + this.getCardNumber() + "}";
    }
}
