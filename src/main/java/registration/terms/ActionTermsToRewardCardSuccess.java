/*
 * Navigation action that carries a card number, a name and an origin to its destination under a
 * fixed action id. The constructor stores the three values in a map, and getArguments copies them
 * into a Bundle for the navigation library. equals, hashCode and toString all work from the same
 * three values.
 */
package registration.terms;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionTermsToRewardCardSuccess implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor puts all three keys, so for objects
     * built through it the containsKey checks in equals and getArguments always find them.
     */
    public final HashMap arguments = new HashMap();

    public ActionTermsToRewardCardSuccess(String cardNumber, String name, String origin) {
        super();
        // cardNumber is stored without a null check, so a null card number is kept and later
        // written to the Bundle as null.
        this.arguments.put("cardNumber", cardNumber);
        // name is checked before origin, so when both are null the exception names name.
        if (name != null) {
            this.arguments.put("name", name);
            if (origin != null) {
                this.arguments.put("origin", origin);
            } else {
                throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final int getActionId() {
        // The same id is printed by toString and passed into hashCode, so all three places must
        // change together.
        return 2131361896;
    }

    /**
     * Returns what the constructor stored, which can be null because cardNumber is not checked.
     */
    @NonNull
    public final String getCardNumber() {
        return (String)this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getName() {
        return (String)this.arguments.get("name");
    }

    @NonNull
    public final String getOrigin() {
        return (String)this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The runtime class is compared exactly, so only another ActionTermsToRewardCardSuccess
        // can be equal.
        if (object != null && ActionTermsToRewardCardSuccess.class == object.getClass()) {
            ActionTermsToRewardCardSuccess obj = (ActionTermsToRewardCardSuccess)object;
            if (this.arguments.containsKey("cardNumber") != obj.arguments.containsKey("cardNumber")) {
                return false;
            }
            // Null-aware comparison: two null card numbers count as equal, while a null on only
            // one side makes the objects unequal.
            if (getCardNumber() != null ? !getCardNumber().equals(obj.getCardNumber()) : obj.getCardNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("name") != obj.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(obj.getName()) : obj.getName() != null) {
                return false;
            }
            if (this.arguments.containsKey("origin") != obj.arguments.containsKey("origin")) {
                return false;
            }
            if (getOrigin() != null ? !getOrigin().equals(obj.getOrigin()) : obj.getOrigin() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        // Keys absent from the map are left out of the Bundle, not written as null.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("cardNumber")) {
            String cardNumber = (String)this.arguments.get("cardNumber");
            bundle.putString("cardNumber", cardNumber);
        }
        if (this.arguments.containsKey("name")) {
            String name = (String)this.arguments.get("name");
            bundle.putString("name", name);
        }
        if (this.arguments.containsKey("origin")) {
            String origin = (String)this.arguments.get("origin");
            bundle.putString("origin", origin);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // This is a 31-based fold starting from 1, with 0 used for a null value. For example, null
        // card number and name give (0+31)*31+0 = 961.
        int result = ((getCardNumber() != null ? getCardNumber().hashCode() : 0) + 31) * 31
                + (getName() != null ? getName().hashCode() : 0);
        // The running value times 31, the origin's hash, the multiplier 31 and the action id are
        // all passed to HashCombiner.combine for the final result.
        return HashCombiner.combine(result * 31, getOrigin() != null ? getOrigin().hashCode() : 0, 31, 2131361896);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionTermsConditionToRewardCardSuccess(actionId=2131361896)");
        stringBuilder.append("{cardNumber=");
        stringBuilder.append(getCardNumber());
        stringBuilder.append(", name=");
        stringBuilder.append(getName());
        stringBuilder.append(", origin=");
        stringBuilder.append(getOrigin());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
