/*
 * Navigation directions for the link-card action. They hold the screen name "linkCard" and a
 * required card number in a map. The constructor rejects a null number. getArguments, equals,
 * hashCode and toString then all work from that map, so two instances with the same card number
 * are equal and hash alike.
 */
package addcard;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class LinkCardFragmentArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LinkCardFragmentArgs(final String cardNumber) {
        this.arguments.put("screenname", "linkCard");
        // The screen name is already stored when this throws, but the half-built object is never
        // returned to the caller.
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        // Only null is rejected. An empty string is accepted and passed on as is.
        this.arguments.put("cardNumber", cardNumber);
    }

    @NonNull
    public final String getScreenName() {
        return (String) this.arguments.get("screenname");
    }

    @NonNull
    public final String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @Override
    public final int getActionId() {
        return 2131364664;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Keys are copied only when present. A key removed from the public map is left out of the
        // Bundle rather than stored as null.
        if (this.arguments.containsKey("screenname")) {
            String screenname = (String) this.arguments.get("screenname");
            __result.putString("screenname", screenname);
        }
        if (this.arguments.containsKey("cardNumber")) {
            String cardNumber = (String) this.arguments.get("cardNumber");
            __result.putString("cardNumber", cardNumber);
        }
        return __result;
    }

    @Override
    public final int hashCode() {
        // The screen-name hash (0 when null) plus 31, times 31, goes to HashCombiner together with
        // the card-number hash (0 when null), 31 and the action id. Since the screen name is
        // fixed, in practice only the card number changes the result.
        return HashCombiner.combine(((getScreenName() != null ? getScreenName().hashCode() : 0) + 31) * 31,
                getCardNumber() != null ? getCardNumber().hashCode() : 0, 31, getActionId());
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
        // Exact class comparison, so an instance of another directions class is never equal, even
        // with the same entries.
        Class that = LinkCardFragmentArgs.class;
        if (that != current) {
            return false;
        }
        LinkCardFragmentArgs that1 = (LinkCardFragmentArgs) o;
        // Presence of each key is compared before its value, so a missing key and a key mapped to
        // null are not confused.
        if (this.arguments.containsKey("screenname") != that1.arguments.containsKey("screenname")) {
            return false;
        }
        if (this.getScreenName() != null ? !this.getScreenName().equals(that1.getScreenName()) : that1.getScreenName() != null) {
            return false;
        }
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
        // For card number "123", the output ends with "{screenname=linkCard, cardNumber=123}".
        StringBuilder __result = new StringBuilder("OpenCttLoyaltyLinkCardFragment(actionId=").append(getActionId()).append("){");
        __result.append("screenname=").append(getScreenName());
        __result.append(", cardNumber=").append(getCardNumber());
        __result.append("}");
        return __result.toString();
    }
}
