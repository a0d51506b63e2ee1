/*
 * Carries the three required non-null string arguments (origin, cardNumber, email) for the
 * navigation action R.id.action_zalmeRix. The constructor validates them and stores them in one
 * HashMap. The getters, equals, hashCode, toString and getArguments all read from that map, and
 * getArguments produces the Bundle handed to the destination.
 */
package app.linkcard.listeners;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionZalmeRixArgs implements NavDirections {

    /**
     * Filled only by the constructor, so every key is present and non-null once construction
     * succeeds.
     */
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        return R.id.action_zalmeRix;
    }

    @NonNull
    public final String getCardNumber() {
        // Non-null here, unlike in ActionCreateProfileForLinkCardArgs, because this constructor
        // rejects a null card number.
        return (String) arguments.get("cardNumber");
    }

    @NonNull
    public final String getEmail() {
        return (String) arguments.get("email");
    }

    @NonNull
    public final String getOrigin() {
        return (String) arguments.get("origin");
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact same class; null or any other class returns false through the else
        // branch.
        boolean sameClass = obj != null && this.getClass() == obj.getClass();
        if (sameClass) {
            ActionZalmeRixArgs other = (ActionZalmeRixArgs) obj;
            // The presence of each key must match between both maps before its value is compared.
            // A mismatch falls through to the return false after the nested blocks.
            if (this.arguments.containsKey("origin") ==  other.arguments.containsKey("origin")) {
                boolean originOR;
                originOR = this.getOrigin() != null ? this.getOrigin().equals(other.getOrigin()) : other.getOrigin() == null;
                if (!originOR) {
                    return false;
                }

                if (this.arguments.containsKey("cardNumber") == other.arguments.containsKey("cardNumber")) {
                    boolean cardNumberOR = this.getCardNumber() != null ? this.getCardNumber().equals(other.getCardNumber()) : other.getCardNumber() == null;
                    if (!cardNumberOR) {
                        return false;
                    }

                    if (this.arguments.containsKey("email") == other.arguments.containsKey("email")) {
                        boolean emailOR;
                        emailOR = this.getEmail() != null ? this.getEmail().equals(other.getEmail()) : other.getEmail() == null;
                        // Reached only after origin and cardNumber matched, so true means all
                        // three keys agree in both presence and value.
                        if (emailOR) {
                            return true;
                        }

                        return false;
                    }
                }
            }

            return false;
        }
        else {
            return sameClass;
        }
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies only keys that are in the map. After the constructor all three are present, so
        // the Bundle holds the origin, cardNumber and email strings.
        if (this.arguments.containsKey("origin")) {
            String string = (String) this.arguments.get("origin");
            bundle.putString("origin", string);
        }

        if (this.arguments.containsKey("cardNumber")) {
            String string = (String) this.arguments.get("cardNumber");
            bundle.putString("cardNumber", string);
        }

        if (this.arguments.containsKey("email")) {
            String string = (String) this.arguments.get("email");
            bundle.putString("email", string);
        }

        return bundle;
    }

    @Override
    public final int hashCode() {
        // Chains origin then cardNumber with multiplier 31, with null counting as 0. For origin
        // "a" (97) and cardNumber "b" (98): 31 * (31 + 97) + 98 = 4066.
        int result = 31 * (31 + (this.getOrigin() != null ? this.getOrigin().hashCode() : 0))
                + (this.getCardNumber() != null ? this.getCardNumber().hashCode() : 0);
        // The running result times 31, the email hash, the multiplier and the action id go to
        // HashCombiner.combine for the final value.
        return HashCombiner.combine(result * 31, this.getEmail() != null ? this.getEmail().hashCode() : 0, 31, R.id.action_zalmeRix);
    }

    @Override
    public final String toString() {
        return "ActionZalmeRix(actionId=" + R.id.action_zalmeRix + ")" + "{origin=" + this.getOrigin() + ", cardNumber=" + this.getCardNumber() + ", email=" + this.getEmail() + "}";
    }


    public ActionZalmeRixArgs(String origin, String cardNum, String accountEmail) {
        super();
        this.arguments = new HashMap();
        // Arguments are checked in the order origin, cardNumber, email, so with several nulls the
        // exception names origin first. Each value is stored as soon as it passes its check.
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        else {
            arguments.put("origin", origin);
        }

        if (cardNum == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        else {
            arguments.put("cardNumber", cardNum);
        }

        if (accountEmail == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        else {
            arguments.put("email", accountEmail);
        }
    }
}
