/*
 * Navigation directions for the pending-card action. They carry one required card number in a map.
 * The constructor rejects null. getArguments copies the number into a Bundle, and equals, hashCode
 * and toString compare or print only that entry and the fixed action id.
 */
package addcard;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class PendingCardFragmentArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PendingCardFragmentArgs(final String cardNumber) {
        // Only null is rejected here. An empty or badly formed number is stored unchanged.
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cardNumber", cardNumber);
    }

    @NonNull
    public final String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @Override
    public final int getActionId() {
        return 2131364667;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The number is copied only while its key is present, so if the public map loses it, the
        // Bundle is left empty rather than holding null.
        if (this.arguments.containsKey("cardNumber")) {
            String cardNumber = (String) this.arguments.get("cardNumber");
            __result.putString("cardNumber", cardNumber);
        }
        return __result;
    }

    @Override
    public final int hashCode() {
        // With no screen-name argument, the seed is the constant 31. The card-number hash (0 when
        // null), 31 and the action id are then passed to HashCombiner.
        return HashCombiner.combine(31, getCardNumber() != null ? getCardNumber().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class current = o.getClass();
        Class that = PendingCardFragmentArgs.class;
        // Exact class comparison, so only another PendingCardFragmentArgs can be equal.
        if (that != current) {
            return false;
        }
        PendingCardFragmentArgs that1 = (PendingCardFragmentArgs) o;
        // Key presence is compared first, so an absent key and a key mapped to null are treated as
        // different.
        if (this.arguments.containsKey("cardNumber") != that1.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (this.getCardNumber() != null ? !this.getCardNumber().equals(that1.getCardNumber()) : that1.getCardNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final String toString() {
        // For card number "123", the output ends with "{cardNumber=123}".
        StringBuilder __result = new StringBuilder("OpenCttLoyaltyPendingCardFragment(actionId=").append(getActionId()).append("){");
        __result.append("cardNumber=").append(getCardNumber());
        __result.append("}");
        return __result.toString();
    }
}
