/*
 * Describes a navigation action carrying a card number and a screen name. The constructor rejects
 * null for either value and stores them under the keys cardNumber and screenname; getArguments
 * copies the map into a Bundle under the same keys, and equals, hashCode and toString read it
 * through the getters.
 */
package app.rewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import hashing.HashCombiner;

import java.util.HashMap;

@Instrumented
public final class LinkSuccessDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public LinkSuccessDirections(String cardNumber, String screenName) {
        if (cardNumber == null) {
            throw new IllegalArgumentException(
                    "Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        arguments.put("cardNumber", cardNumber);
        if (screenName == null) {
            throw new IllegalArgumentException(
                    "Argument \"screenname\" is marked as non-null but was passed a null value.");
        }
        // The key is lowercase screenname while the parameter and getter use screenName; the
        // Bundle built by getArguments uses this same key.
        arguments.put("screenname", screenName);
    }

    @NonNull
    public String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @NonNull
    public String getScreenName() {
        return (String) arguments.get("screenname");
    }

    @Override
    public int getActionId() {
        // The same constant is passed to HashCombiner.combine in hashCode.
        return 2131364666;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LinkSuccessDirections that = (LinkSuccessDirections) object;
        // Compares presence, then value, for cardNumber and then screenname; the action id is not
        // compared because every instance returns the same one.
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber())
                : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("screenname") != that.arguments.containsKey("screenname")) {
            return false;
        }
        return getScreenName() != null ? getScreenName().equals(that.getScreenName())
                : that.getScreenName() == null;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only if present; after normal construction both are.
        if (arguments.containsKey("cardNumber")) {
            String cardNumber = (String) arguments.get("cardNumber");
            __result.putString("cardNumber", cardNumber);
        }
        if (arguments.containsKey("screenname")) {
            String screenName = (String) arguments.get("screenname");
            __result.putString("screenname", screenName);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        // Starts from 31 plus the cardNumber hash (0 for null), then passes that times 31, the
        // screen name hash, 31 and the action id to HashCombiner.combine.
        int result = 1;
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        return HashCombiner.combine(result * 31, getScreenName() != null ? getScreenName().hashCode() : 0,
                31, 2131364666);
    }

    @Override
    public String toString() {
        return "OpenCttLoyaltyLinkSuccess(actionId=" + getActionId() + "){"
                + "cardNumber=" + getCardNumber()
                + ", screenname=" + getScreenName()
                + "}";
    }

}
