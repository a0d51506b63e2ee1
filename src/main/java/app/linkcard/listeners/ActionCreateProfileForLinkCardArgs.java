/*
 * Carries the arguments for the navigation action R.id.action_createProfileForLinkCard. The
 * constructor validates five string values and stores them in one HashMap, and the getters,
 * equals, hashCode, toString and getArguments all read that same map. getArguments turns the map
 * into the Bundle the navigation library hands to the destination, copying only the keys that are
 * present. Two instances are equal when each key is present in both maps or absent in both, and
 * the values match, with null matching only null.
 */
package app.linkcard.listeners;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionCreateProfileForLinkCardArgs implements NavDirections {
    /**
     * Keyed by argument name. When the object is built through the constructor, all five keys
     * (origin, cardNumber, postalCode, birthYear, email) are present.
     */
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        // The same id is mixed into hashCode and printed by toString.
        return R.id.action_createProfileForLinkCard;
    }

    @Nullable
    public final String getBirthYear() {
        return (String) arguments.get("birthYear");
    }

    @Nullable
    public final String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @NonNull
    public final String getEmail() {
        // Annotated non-null because the constructor rejects a null email.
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

        // Compares exact classes rather than using instanceof; a null or other-class argument ends
        // with false through the else branch.
        boolean sameClass = obj != null && this.getClass() == obj.getClass();
        if (sameClass) {
            ActionCreateProfileForLinkCardArgs other = (ActionCreateProfileForLinkCardArgs) obj;
            // Each level first requires the key to be present in both maps or absent in both. A
            // presence mismatch at any level skips the remaining checks and falls through to the
            // final return false.
            if (this.arguments.containsKey("origin") == other.arguments.containsKey("origin")) {
                boolean originOR;
                // Null-safe comparison: a null value equals only another null, and otherwise
                // String.equals decides.
                originOR = this.getOrigin() != null ? this.getOrigin().equals(other.getOrigin()) : other.getOrigin() == null;
                if (!originOR) {
                    return false;
                }

                if (this.arguments.containsKey("cardNumber") == other.arguments.containsKey("cardNumber")) {
                    boolean cardNumberOR;
                    cardNumberOR = this.getCardNumber() != null ? this.getCardNumber().equals(other.getCardNumber()) : other.getCardNumber() == null;
                    if (!cardNumberOR) {
                        return false;
                    }

                    if (this.arguments.containsKey("postalCode") == other.arguments.containsKey("postalCode")) {
                        boolean postalCodeOR;
                        postalCodeOR = this.getPostalCode() != null ? this.getPostalCode().equals(other.getPostalCode()) : other.getPostalCode() == null;
                        if (!postalCodeOR) {
                            return false;
                        }

                        if (this.arguments.containsKey("birthYear") ==  other.arguments.containsKey("birthYear")) {
                            boolean birthYearOR;
                            birthYearOR = this.getBirthYear() != null ? this.getBirthYear().equals(other.getBirthYear()) : other.getBirthYear() == null;
                            if (!birthYearOR) {
                                return false;
                            }

                            if (this.arguments.containsKey("email") == other.arguments.containsKey("email")) {
                                boolean emailOR;
                                emailOR = this.getEmail() != null ? this.getEmail().equals(other.getEmail()) : other.getEmail() == null;
                                // Email is the last of the five keys checked, so reaching true
                                // means origin, cardNumber, postalCode, birthYear and email all
                                // matched in presence and value.
                                if (emailOR) {
                                    return true;
                                }

                                return false;
                            }
                        }
                    }
                }
            }

            return false;
        }
        else {
            return sameClass;
        }
    }

    @Nullable
    public final String getPostalCode() {
        return (String) arguments.get("postalCode");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if it is in the map, so a missing key is also missing from the
        // Bundle instead of being stored as null. A present key whose value is null is still
        // written.
        if (this.arguments.containsKey("origin")) {
            String string = (String) this.arguments.get("origin");
            bundle.putString("origin", string);
        }

        if (this.arguments.containsKey("cardNumber")) {
            String string = (String) this.arguments.get("cardNumber");
            bundle.putString("cardNumber", string);
        }

        if (this.arguments.containsKey("postalCode")) {
            String string = (String) this.arguments.get("postalCode");
            bundle.putString("postalCode", string);
        }

        if (this.arguments.containsKey("birthYear")) {
            String string = (String) this.arguments.get("birthYear");
            bundle.putString("birthYear", string);
        }

        if (this.arguments.containsKey("email")) {
            String string = (String) this.arguments.get("email");
            bundle.putString("email", string);
        }

        return bundle;
    }

    @Override
    public final int hashCode() {
        // Chains origin, cardNumber, postalCode and birthYear with multiplier 31, with null
        // counting as 0. For origin "a" (hash 97) and a null cardNumber, the first step gives 31 *
        // (31 + 97) + 0 = 3968.
        int result = 31 * (31 + (this.getOrigin() != null ? this.getOrigin().hashCode() : 0))
                + (this.getCardNumber() != null ? this.getCardNumber().hashCode() : 0);
        result = result * 31 + (this.getPostalCode() != null ? this.getPostalCode().hashCode() : 0);
        result = result * 31 + (this.getBirthYear() != null ? this.getBirthYear().hashCode() : 0);
        // The running result times 31, the email hash, the multiplier and the action id go to
        // HashCombiner.combine for the final value. equals compares the same five values, so equal
        // objects feed it equal inputs.
        return HashCombiner.combine(result * 31, this.getEmail() != null ? this.getEmail().hashCode() : 0, 31, R.id.action_createProfileForLinkCard);
    }

    @Override
    public final String toString() {
        return "ActionCreateProfileForLinkCard(actionId=" + R.id.action_createProfileForLinkCard + ")"
                + "{origin=" + this.getOrigin() + ", cardNumber=" + this.getCardNumber() + ", postalCode=" + this.getPostalCode() + ", birthYear=" + this.getBirthYear() + ", email=" + this.getEmail() + "}";
    }

    public ActionCreateProfileForLinkCardArgs(String origin, String cardNum, String accountEmail) {
        super();
        this.arguments = new HashMap();
        // Origin is checked before anything is stored, so a null origin fails while the map is
        // still empty. In either failure case the instance never reaches the caller.
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("origin", origin);
            // cardNumber is stored as given, even when null, which is why its getter is nullable.
            this.arguments.put("cardNumber", cardNum);
            // postalCode and birthYear are not constructor parameters; they always start as empty
            // strings here.
            this.arguments.put("postalCode", "");
            this.arguments.put("birthYear", "");
            // Email is validated last, after origin, cardNumber, postalCode and birthYear are
            // already in the map. The exception still keeps the half-filled instance from being
            // returned.
            if (accountEmail == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("email", accountEmail);
            }
        }
    }

}
