/*
 * Navigation directions for the get-card action. They carry the fixed screen name "getCard" and an
 * empty card number in a map. getArguments copies those entries into a Bundle for the destination.
 * equals, hashCode and toString all read through the same map, so two instances are equal when
 * their class and entries match.
 */
package addcard;

import hashing.HashCombiner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class GetCardFragmentArgs implements NavDirections {
    /**
     * Keyed by argument name. The getters cast values back to String, so storing any other type
     * here would throw ClassCastException when it is read.
     */
    public final HashMap arguments = new HashMap();

    public GetCardFragmentArgs() {
        this.arguments.put("screenname", "getCard");
        this.arguments.put("cardNumber", "");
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
        // The action id is a constant shared by every instance, so it never makes two instances
        // differ.
        return 2131364665;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only when present, so a key removed from the public map is left out
        // of the Bundle rather than stored as null.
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
        // The screen name's hash (0 when null) plus 31 is multiplied by 31. That value, the card
        // number's hash (0 when null), 31 and the action id are then handed to HashCombiner, which
        // decides the final result.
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
        // Exact class comparison rather than instanceof, so only another GetCardFragmentArgs can
        // be equal.
        Class that = GetCardFragmentArgs.class;
        if (that != current) {
            return false;
        }
        GetCardFragmentArgs that1 = (GetCardFragmentArgs) o;
        // Key presence is checked before values, so an absent key and a key mapped to null are
        // treated as different.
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

    @NonNull
    @Override
    public final String toString() {
        // With the default entries, the output ends with "{screenname=getCard, cardNumber=}",
        // since the card number is empty.
        StringBuilder __result = new StringBuilder("OpenCttLoyaltyLinkCardFragmentForGetCard(actionId=").append(getActionId()).append("){");
        __result.append("screenname=").append(getScreenName());
        __result.append(", cardNumber=").append(getCardNumber());
        __result.append("}");
        return __result.toString();
    }
}
