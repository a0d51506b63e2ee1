/*
 * Navigation directions for the move to the link success screen: the constructor checks and stores
 * the card number and screen name in a map, getArguments copies them into a Bundle for the
 * navigation controller, and the action ID is fixed. equals and hashCode compare the two stored
 * values, so two actions with the same arguments count as equal.
 */
package app.loyalty2;

import hashing.HashCombiner;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class LinkSuccessAction implements NavDirections {
    /**
     * Keyed by cardNumber and screenname; after construction both keys are present with non-null
     * values.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Either null argument throws IllegalArgumentException, so no action is ever built with a
     * missing value.
     */
    public LinkSuccessAction(String cardNumber, String screenname) {
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cardNumber", cardNumber);
        if (screenname == null) {
            throw new IllegalArgumentException("Argument \"screenname\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screenname", screenname);
    }

    @Override
    public final int getActionId() {
        return 2131364666;
    }

    @NonNull
    public final String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @NonNull
    public final String getScreenname() {
        return (String) this.arguments.get("screenname");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkSuccessAction linkSuccessAction = (LinkSuccessAction) obj;
        // Key presence is compared before the value so that an absent key and a key mapped to null
        // are told apart.
        if (this.arguments.containsKey("cardNumber") != linkSuccessAction.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(linkSuccessAction.getCardNumber()) : linkSuccessAction.getCardNumber() != null) {
            return false;
        }
        if (this.arguments.containsKey("screenname") != linkSuccessAction.arguments.containsKey("screenname")) {
            return false;
        }
        return getScreenname() == null ? linkSuccessAction.getScreenname() == null : getScreenname().equals(linkSuccessAction.getScreenname());
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The containsKey checks leave a key out of the Bundle rather than writing null, though
        // the constructor fills both.
        if (this.arguments.containsKey("cardNumber")) {
            bundle.putString("cardNumber", (String) this.arguments.get("cardNumber"));
        }
        if (this.arguments.containsKey("screenname")) {
            bundle.putString("screenname", (String) this.arguments.get("screenname"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The card number hash, plus 31 and then times 31, is passed to HashCombiner.combine
        // together with the screen name hash, 31 and the action ID; a null value counts as 0.
        return HashCombiner.combine(((getCardNumber() != null ? getCardNumber().hashCode() : 0) + 31) * 31, getScreenname() != null ? getScreenname().hashCode() : 0, 31, 2131364666);
    }

    @Override
    public final String toString() {
        return "OpenCttLoyaltyLinkSuccess(actionId=2131364666){cardNumber=" + getCardNumber() + ", screenname=" + getScreenname() + "}";
    }
}
